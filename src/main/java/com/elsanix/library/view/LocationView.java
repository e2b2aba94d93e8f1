/*
 * Shows one Location as a list row with a name line, an optional count of selected subareas in a
 * second colour, a favourite checkbox and an edit button. setData decides visibility, padding, the
 * trailing arrow and the text from whether the location is observable and what its area type is.
 * Subclasses must bind the child views and padding fields, then call onInitViews once they exist.
 * Theme colours and the edit drawable are read through ThemesAspect around advice: each private
 * reader builds a join point for the field read and passes a closure that can return the raw
 * field.
 */
package com.elsanix.library.view;

import com.velvetro.aspects.ThemesAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.model.Location;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.managers.ResourcesManager;

public class LocationView extends RelativeLayout {
    /**
     * Static join-point descriptors for reads of the three themed fields, created once in the
     * static block and reused on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_listItemFontColor;
    private static JoinPoint.StaticPart ajc$tjp_listItemSecondFontColor;
    private static JoinPoint.StaticPart ajc$tjp_editDrawable;

    static {
        Factory factory = new Factory("LocationView.java", LocationView.class);
        ajc$tjp_listItemFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "listItemFontColor", "com.elsanix.library.view.LocationView", "int"), 300);
        ajc$tjp_listItemSecondFontColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.LocationView", "int"), 301);
        ajc$tjp_editDrawable = factory.makeSJP("field-get", factory.makeFieldSig("2", "editDrawable", "com.elsanix.library.view.LocationView", "android.graphics.drawable.Drawable"), 302);
    }

    /**
     * The themed fields are read only through the aspect-routed accessors below, never directly by
     * the row logic.
     */
    @AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
    private int listItemFontColor;

    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;

    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected TextView locationNameView;

    protected CheckBox locationFavView;

    @AThemeDrawable(vvalue = R.attr.themeLocationAboutIcon)
    private Drawable editDrawable;

    private Location data;
    protected View edit;
    protected View container;
    /**
     * Left padding for the name in pixels. It stays 0 unless a subclass assigns it, as
     * LocationView_ does from dimension resources.
     */
    protected int viewListItemPaddingLeft;
    protected int viewListItemPaddingLeftLarge;

    /**
     * Requires locationNameView and edit to be bound already. Sets alignment, the main theme
     * colour and the themed edit background.
     */
    protected void onInitViews() {
        getLocationNameView().setGravity(Gravity.CENTER_VERTICAL);
        getLocationNameView().setTextColor(getListItemFontColor());
        Compatibility.setBackgroundForView(getEdit(), getEditDrawable());
    }

    protected View getEdit() {
        return edit;
    }

    protected View getContainer() {
        return container;
    }

    protected int getViewListItemPaddingLeftLarge() {
        return viewListItemPaddingLeftLarge;
    }

    protected int getViewListItemPaddingLeft() {
        return viewListItemPaddingLeft;
    }


    public LocationView(Context context) {
        super(context);
    }

    public LocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Location getData() {
        return this.data;
    }

    public void setData(Location data) {
        // Stored before the null check, so null clears the row's location and makes edit clicks do
        // nothing, while the views keep what was last set.
        this.data = data;
        if(data == null) {
            return;
        }
        boolean observeable = data.observeable();
        // Observable non-LOCATION areas hide the favourite box and take the larger padding. Every
        // other case shows the box with the normal padding.
        if(observeable && data.getAreaType() != Location.AreaType.LOCATION) {
            getLocationFavView().setVisibility(View.GONE);
            getLocationNameView().setPadding(getViewListItemPaddingLeftLarge(), 0, 0, 0);
        } else {
            getLocationFavView().setVisibility(View.VISIBLE);
            getLocationNameView().setPadding(getViewListItemPaddingLeft(), 0, 0, 0);
        }

        // Only observable LOCATION areas get the edit button. The listener reads getData() at
        // click time, so it follows later setData calls instead of keeping this location.
        if(observeable && data.getAreaType() == Location.AreaType.LOCATION) {
            getEdit().setVisibility(View.VISIBLE);
            getEdit().setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Location location = getData();
                    if(location != null) {
                        openLocation(location);
                    }
                }

                // Empty on purpose: the notification is sent by the aspect handling @ANotify.
                @ANotify(vvalue = R.string.receiver_fragment_locations)
                public void openLocation(Location location) {

                }
            });
        } else {
            getEdit().setVisibility(View.GONE);
            // Removes any listener set by an earlier observable LOCATION, so the hidden button
            // holds no click handler.
            getEdit().setOnClickListener(null);
        }

        // The trailing arrow appears only when the area is observable and edit is gone, which
        // means an observable non-LOCATION area. Edit's visibility is set just above, so this must
        // stay after that block.
        getLocationNameView().setCompoundDrawables(null, null, (observeable && getEdit().getVisibility() == View.GONE) ?
                ResourcesManager.getInstance().getDrawable(R.drawable.ic_arrow) : null, null);

        // Example: a name of Paris with 2 selected subareas gives Paris, a newline, then "2", the
        // plural word and the selected word. nameLength is 5, so the span covers the newline and
        // the whole second line, and the name keeps the main colour.
        if (data.getAreaType() == Location.AreaType.LOCATION && data.getSelectedSubareasCount() > 0) {
            int selectedSublocations = data.getSelectedSubareasCount();
            // A count of exactly 1 picks the singular string; any larger count picks the plural.
            String sublocationWord = selectedSublocations == 1 ?
                    ResourcesManager.getInstance().getString(R.string.common_sublocation) :
                    ResourcesManager.getInstance().getString(R.string.common_sublocations);
            int nameLength = data.getName().length();
            SpannableString string = new SpannableString(data.getName() + "\n" + selectedSublocations + " " +
                                                          sublocationWord + " " + ResourcesManager.getInstance().getString(R.string.common_selected));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getListItemSecondFontColor());
            // EXCLUSIVE_EXCLUSIVE means text later inserted at either end of the range does not
            // take the colour.
            string.setSpan(colorSpan, nameLength, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getLocationNameView().setText(string);
        } else {
            getLocationNameView().setText(data.getName());
        }
    }

    protected TextView getLocationNameView() {
        return locationNameView;
    }

    protected CheckBox getLocationFavView() {
        return locationFavView;
    }

    public void setTypeface(Typeface font) {
        getLocationNameView().setTypeface(font);
    }

    public void setFavorite(boolean isFav) {
        getLocationFavView().setChecked(isFav);
    }

    private Drawable getEditDrawable() {
        // Goes through the aspect-routed reader so ThemesAspect decides the value returned for the
        // field.
        return editDrawable();
    }

    private int getListItemFontColor() {
        return listItemFontColor();
    }

    private int getListItemSecondFontColor() {
        return listItemSecondFontColor();
    }


    /**
     * Builds a join point for this field read and hands ThemesAspect's around advice a closure.
     * The returned int is whatever that advice yields; the closure's run gives the advice the raw
     * field.
     */
    private int listItemFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_listItemFontColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ListItemFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Reads the raw field. Both self and target are this instance, and joinPoint is not used here.
     */
    static final int listItemFontColor_aroundBody0(LocationView self, LocationView target, JoinPoint joinPoint) { return target.listItemFontColor; }

    static final class ListItemFontColorClosure extends AroundClosure {
        ListItemFontColorClosure(Object[] state) { super(state); }
        /**
         * AroundClosure.run returns Object, so the int is boxed. state holds the this, this and
         * join point passed at creation.
         */
        @Override public Object run(Object[] args) { return Conversions.intObject(listItemFontColor_aroundBody0((LocationView) state[0], (LocationView) state[1], (JoinPoint) state[2])); }
    }

    private int listItemSecondFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_listItemSecondFontColor, this, this);
        // Same advice method as the main colour, but with this field's own join point.
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ListItemSecondFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int listItemSecondFontColor_aroundBody2(LocationView self, LocationView target, JoinPoint joinPoint) { return target.listItemSecondFontColor; }

    static final class ListItemSecondFontColorClosure extends AroundClosure {
        ListItemSecondFontColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(listItemSecondFontColor_aroundBody2((LocationView) state[0], (LocationView) state[1], (JoinPoint) state[2])); }
    }

    private Drawable editDrawable() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_editDrawable, this, this);
        // Uses a different ThemesAspect advice method from the colour readers. No boxing is needed
        // in the closure because Drawable is already an object.
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$8$f07b5fae(new EditDrawableClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final Drawable editDrawable_aroundBody4(LocationView self, LocationView target, JoinPoint joinPoint) { return target.editDrawable; }

    static final class EditDrawableClosure extends AroundClosure {
        EditDrawableClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return editDrawable_aroundBody4((LocationView) state[0], (LocationView) state[1], (JoinPoint) state[2]); }
    }
}
