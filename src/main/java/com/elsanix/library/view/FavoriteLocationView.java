/*
 * A RelativeLayout row that shows one favorite Location with its name, a favorite checkbox, a
 * front panel and an edit button. FavoriteLocationView_ inflates the layout, fills the four view
 * fields and then calls onInitViews, which applies the themed text color, background color and
 * edit drawable. Each themed value is read through a private getter. The getter hands
 * ThemesAspect's around advice a closure over the annotated field instead of reading the field
 * itself. setData decides which controls are visible, wires the edit click, and builds the name
 * text, which can carry a colored second line counting the selected subareas. The static
 * initializer creates the join point static parts that the getters need, so they exist before any
 * instance is used.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.model.Location;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class FavoriteLocationView extends RelativeLayout {

    /**
     * Holds the Location last passed to setData. The edit click listener reads it when the click
     * happens, so a later setData changes which location is opened.
     */
    private Location data;

    /**
     * The four view fields stay null until FavoriteLocationView_.onViewChanged assigns them from
     * the inflated layout. onInitViews, setData and setFavorite all dereference them, so those
     * calls must come after binding.
     */
    protected CheckBox locationFavView;

    /**
     * FavoriteLocationView_ runs FontsAspect's before advice with the TextView just before
     * assigning this annotated field.
     */
    @ACustomFont(vvalue = R.string.font_helvetica_neue_medium)
    protected TextView locationNameView;

    protected View front;

    protected View edit;

    /**
     * Runs once, from FavoriteLocationView_.onViewChanged, after every view field is set.
     */
    protected void onInitViews() {
        getLocationNameView().setTextColor(getListItemFontColor());
        getLocationNameView().setGravity(Gravity.CENTER_VERTICAL);
        // A CardView front gets its color through setCardBackgroundColor, which keeps the card's
        // own background. Any other view gets a plain background color.
        if (getFront() instanceof CardView) {
            ((CardView) getFront()).setCardBackgroundColor(getBgColor());
        } else {
            getFront().setBackgroundColor(getBgColor());
        }

        Compatibility.setBackgroundForView(getEdit(), getEditDrawable());
    }

    public FavoriteLocationView(Context context) {
        super(context);
    }

    public FavoriteLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavoriteLocationView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * These accessors are the only way the rest of the class reaches the bound views. They return
     * null before the layout is bound.
     */
    protected View getEdit() {
        return edit;
    }

    protected View getFront() {
        return front;
    }

    protected TextView getLocationNameView() {
        return locationNameView;
    }

    protected CheckBox getLocationFavView() {
        return locationFavView;
    }

    // Theme values are read through ThemesAspect, which resolves them from the current theme.
    private Drawable getEditDrawable() {
        // Creates the join point for the editDrawable field read. It then passes ThemesAspect's
        // around advice a closure whose run() does the actual read through readEditDrawable. The
        // value returned is whatever the advice yields.
        JoinPoint joinPoint = Factory.makeJP(tjpEditDrawableGet, this, this);
        ThemesAspect themesAspect = ThemesAspect.aspectOf();
        // The view appears twice and is followed by the join point, matching the indexes each
        // closure's run() casts.
        Object[] closureState = {this, this, joinPoint};
        return themesAspect.ajc$around$com_velvetro_aspects_ThemesAspect$8$f07b5fae(
                new FavoriteLocationView$EditDrawableClosure(closureState), joinPoint);
    }

    /**
     * This uses the same pattern as getEditDrawable, for an int color.
     */
    private int getListItemFontColor() {
        JoinPoint joinPoint = Factory.makeJP(tjpListItemFontColorGet, this, this);
        ThemesAspect themesAspect = ThemesAspect.aspectOf();
        Object[] closureState = {this, this, joinPoint};
        // All three int color getters share this one around advice. The closure type and the join
        // point passed in decide which field is read.
        return themesAspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                new FavoriteLocationView$ListItemFontColorClosure(closureState), joinPoint);
    }

    /**
     * This reads the second text color, used for the subarea line that setData builds.
     */
    private int getListItemSecondFontColor() {
        JoinPoint joinPoint = Factory.makeJP(tjpListItemSecondFontColorGet, this, this);
        ThemesAspect themesAspect = ThemesAspect.aspectOf();
        Object[] closureState = {this, this, joinPoint};
        return themesAspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                new FavoriteLocationView$ListItemSecondFontColorClosure(closureState), joinPoint);
    }

    /**
     * This reads the background color that onInitViews applies to the front view.
     */
    private int getBgColor() {
        JoinPoint joinPoint = Factory.makeJP(tjpBgColorGet, this, this);
        ThemesAspect themesAspect = ThemesAspect.aspectOf();
        Object[] closureState = {this, this, joinPoint};
        return themesAspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                new FavoriteLocationView$BgColorClosure(closureState), joinPoint);
    }

    /**
     * This is the plain field read that the closures call back into. It reads from target, which
     * every getter in this class sets to this.
     */
    static final Drawable readEditDrawable(FavoriteLocationView self, FavoriteLocationView target,
                                           JoinPoint joinPoint) {
        return target.editDrawable;
    }

    static final int readListItemFontColor(FavoriteLocationView self, FavoriteLocationView target,
                                           JoinPoint joinPoint) {
        return target.listItemFontColor;
    }

    static final int readListItemSecondFontColor(FavoriteLocationView self, FavoriteLocationView target,
                                                 JoinPoint joinPoint) {
        return target.listItemSecondFontColor;
    }

    static final int readBgColor(FavoriteLocationView self, FavoriteLocationView target,
                                 JoinPoint joinPoint) {
        return target.bgColor;
    }

    /**
     * The edit click listener uses this to fetch the current Location at click time.
     */
    private Location getData() {
        return data;
    }

    /**
     * Passing null stores null but changes no view, so the row keeps showing its previous content.
     */
    public void setData(Location data) {
        this.data = data;
        if (data != null) {
            boolean observeable = data.observeable();
            // The checkbox is hidden only for an observeable location whose area type is not
            // LOCATION. For example, observeable=false always shows it.
            if (observeable && data.getAreaType() != Location.AreaType.LOCATION) {
                getLocationFavView().setVisibility(View.GONE);
            } else {
                getLocationFavView().setVisibility(View.VISIBLE);
            }
            // Edit is shown only when observeable and of type LOCATION. So observeable with
            // another type gives no checkbox and no edit. LOCATION type gives both.
            // observeable=false gives only the checkbox.
            if (observeable && data.getAreaType() == Location.AreaType.LOCATION) {
                getEdit().setVisibility(View.VISIBLE);
                // A new listener replaces the previous one on every setData call with a qualifying
                // location.
                getEdit().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Location location = getData();
                        // The null check covers a later setData(null), which clears data but does
                        // not remove this listener.
                        if (location != null) {
                            // The source passed along is the string resource id of the favorite
                            // locations page, not the page text.
                            openLocation(R.string.favorite_locations_page, location);
                        }
                    }

                    @ANotify(vvalue = R.id.edit)
                    public void openLocation(int source, Location location) {
                        JoinPoint joinPoint = Factory.makeJP(tjpOpenLocation, this, this,
                                Conversions.intObject(source), location);
                        NotificationsAspect.aspectOf()
                                .ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
                    }
                });
            } else {
                getEdit().setVisibility(View.GONE);
                // The listener is cleared so that a hidden edit view from an earlier setData stops
                // reacting to clicks.
                getEdit().setOnClickListener(null);
            }

            // This must come after the edit visibility is set, because it reads that visibility.
            // The arrow appears in the end slot only for an observeable location whose edit button
            // is gone, meaning the non-LOCATION case.
            getLocationNameView().setCompoundDrawables(null, null, observeable && (getEdit().getVisibility() == GONE) ? ResourcesManager.getInstance().getDrawable(R.drawable.ic_arrow) : null, null);
            // Concatenating the result into a String keeps only its text, so any spans from the
            // HTML conversion are dropped.
            String locationName = "" + HtmlHelper.fromHtml(data.getName());
            // The second line is added only for LOCATION entries with at least one selected
            // subarea. A count of 0 leaves just the name.
            if (data.getAreaType() == Location.AreaType.LOCATION && data.getSelectedSubareasCount() > 0) {
                int count = data.getSelectedSubareasCount();
                // A count of exactly 1 uses the singular resource. Any larger count uses the
                // plural one.
                String subLocationName = count == 1 ? ResourcesManager.getInstance().getString(R.string.common_sublocation) : ResourcesManager.getInstance().getString(R.string.common_sublocations);
                // The colored span starts at the newline. With name "Park" (length 4) and count 2,
                // the text is "Park\n2 <plural> <selected>". The span covers index 4 to the end,
                // so only the second line is recolored.
                int base = locationName.length();

                SpannableString content = new SpannableString(locationName + "\n" + count + " " + subLocationName + " " + ResourcesManager.getInstance().getString(R.string.common_selected));
                content.setSpan(new ForegroundColorSpan(getListItemSecondFontColor()), base, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                getLocationNameView().setText(content);
            } else {
                getLocationNameView().setText(locationName);
            }
        }
    }

    /**
     * This needs the layout to be bound, since it dereferences the checkbox.
     */
    public void setFavorite(boolean favorite) {
        getLocationFavView().setChecked(favorite);
    }

    /**
     * Each field carries the theme attribute it corresponds to. The class reads these fields only
     * inside the read* methods, which run through ThemesAspect's closures.
     */
    @AThemeDrawable(vvalue = R.attr.themeLocationAboutIcon)
    private Drawable editDrawable;
    @AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
    private int listItemFontColor;
    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;
    @AThemeColor(vvalue = R.attr.themeBgColor)
    private int bgColor;

    /**
     * Builds one static part for each themed field read and one for the execution of openLocation.
     * Factory.makeJP in the getters and the listener combines them with the current instance.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FavoriteLocationView.java", FavoriteLocationView.class);
        tjpEditDrawableGet = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "editDrawable", "com.elsanix.library.view.FavoriteLocationView",
                        "android.graphics.drawable.Drawable"), 56);
        tjpListItemFontColorGet = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemFontColor", "com.elsanix.library.view.FavoriteLocationView",
                        "int"), 64);
        tjpListItemSecondFontColorGet = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor",
                        "com.elsanix.library.view.FavoriteLocationView", "int"), 68);
        tjpBgColorGet = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "bgColor", "com.elsanix.library.view.FavoriteLocationView", "int"),
                72);
        // Anonymous classes cannot declare static fields, so the click listener's join point is kept here.
        tjpOpenLocation = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openLocation", "com.elsanix.library.view.FavoriteLocationView$1",
                        "int:com.elsanix.library.model.Location", "fromId:location", "", "void"), 140);
    }

    /**
     * These are null until the static initializer below runs. That happens at class load, before
     * any instance method can call makeJP with them.
     */
    private static JoinPoint.StaticPart tjpEditDrawableGet;
    private static JoinPoint.StaticPart tjpListItemFontColorGet;
    private static JoinPoint.StaticPart tjpListItemSecondFontColorGet;
    private static JoinPoint.StaticPart tjpBgColorGet;
    private static JoinPoint.StaticPart tjpOpenLocation;
    static {
        FavoriteLocationView.initJoinPoints();
    }

}
