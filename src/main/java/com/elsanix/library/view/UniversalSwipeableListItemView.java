/*
 * Shows a list row with a text view and a separate front view, filled from a UniversalListItem,
 * with an optional divider background on the row itself. The text and front colours come from two
 * theme-annotated fields, and each is read through its own ThemesAspect path in textColor() or
 * bgColor() rather than from the field directly. Subclass setup calls onInit during construction
 * and onInitViews after textView and front are bound. Unlike UniversalListItemView, setData here
 * has no capitalize option and shows the arrow for two item types.
 */
package com.elsanix.library.view;

import com.velvetro.aspects.ThemesAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.ViewWithDivider;
import com.elsanix.library.model.UniversalListItem;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

public class UniversalSwipeableListItemView extends RelativeLayout implements ViewWithDivider {
    /**
     * One static description per colour field, built once in the static block and reused to make a
     * new join point on every read.
     */
    private static JoinPoint.StaticPart ajc$tjp_textColor;
    private static JoinPoint.StaticPart ajc$tjp_bgColor;

    static {
        Factory factory = new Factory("UniversalSwipeableListItemView.java", UniversalSwipeableListItemView.class);
        ajc$tjp_textColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "textColor", "com.elsanix.library.view.UniversalSwipeableListItemView", "int"), 300);
        ajc$tjp_bgColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "bgColor", "com.elsanix.library.view.UniversalSwipeableListItemView", "int"), 301);
    }

    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected PatchedTextView textView;
    /**
     * Bound from the layout; it receives the theme background colour, while the row's own
     * background is left to setDividerEnabled.
     */
    protected View front;
    @AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
    private int textColor;
    @AThemeColor(vvalue = R.attr.themeBgColor)
    private int bgColor;

    public UniversalSwipeableListItemView(final Context context) {
        super(context);
    }

    public UniversalSwipeableListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalSwipeableListItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onInit() {
        setGravity(Gravity.CENTER_VERTICAL);
    }

    protected void onInitViews() {
        // Both front and textView must be bound before this runs, or these calls throw on null.
        getFront().setBackgroundColor(getBgColor());
        getTextView().setTextColor(getTextColor());
    }

    public void setData(final UniversalListItem data) {
        // A null item is ignored, leaving the row as an earlier call left it.
        if(data != null){
            setId(data.getId());
            final String text = data.getText();
            getTextView().setText(data.isHtml() ? HtmlHelper.fromHtml(text) : text);
            // For example, an item of type SWIPEABLE_ITEM_WITH_ARROW or ITEM_WITH_ARROW gets the
            // arrow to the right of the text; any other type clears all four compound drawables,
            // undoing an arrow from an earlier setData call.
            switch (data.getUniversalListItemType()){
                case SWIPEABLE_ITEM_WITH_ARROW:
                case ITEM_WITH_ARROW:
                    getTextView().setCompoundDrawables(null, null, ResourcesManager.getInstance().getDrawable(R.drawable.ic_arrow), null);
                    break;
                default:
                    getTextView().setCompoundDrawables(null, null, null, null);
                    break;
            }
            // Stores the item on the view so code holding only the view can get it back with
            // getTag.
            setTag(data);
        }
    }

    protected PatchedTextView getTextView() {
        return textView;
    }

    protected View getFront() {
        return front;
    }

    // Reads of the color fields are intercepted by ThemesAspect, which supplies the theme colors.
    private int getTextColor() {
        return textColor();
    }

    private int getBgColor() {
        return bgColor();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDividerEnabled(boolean dividerEnabled) {
        if(dividerEnabled){
            setBackgroundResource(R.drawable.ic_background_divider);
        } else {
            // Passing null removes any background, including the divider drawable set by the other
            // branch.
            Compatibility.setBackgroundForView(this, null);
        }
    }

    private int textColor() {
        // Builds a join point for this single read, with this view as both the executing object
        // and the target.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_textColor, this, this);
        // The closure returns the raw field value boxed by Conversions.intObject when run; the
        // caller receives whatever the advice returns.
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new TextColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int textColor_aroundBody0(UniversalSwipeableListItemView self, UniversalSwipeableListItemView target, JoinPoint joinPoint) { return target.textColor; }

    static final class TextColorClosure extends AroundClosure {
        TextColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(textColor_aroundBody0((UniversalSwipeableListItemView) state[0], (UniversalSwipeableListItemView) state[1], (JoinPoint) state[2])); }
    }

    private int bgColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_bgColor, this, this);
        // Same path as textColor() but with the bgColor static part and closure, so the advice
        // receives a join point for the bgColor read.
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new BgColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int bgColor_aroundBody2(UniversalSwipeableListItemView self, UniversalSwipeableListItemView target, JoinPoint joinPoint) { return target.bgColor; }

    static final class BgColorClosure extends AroundClosure {
        BgColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(bgColor_aroundBody2((UniversalSwipeableListItemView) state[0], (UniversalSwipeableListItemView) state[1], (JoinPoint) state[2])); }
    }
}
