/*
 * Shows one list row: a text view inside a vertically centred RelativeLayout, filled from a
 * UniversalListItem and optionally given a divider background. Subclass setup calls onInit during
 * construction, and calls onInitViews only after textView has been bound, because onInitViews
 * needs that view. The theme text colour is read through textColor(), which passes the field read
 * to ThemesAspect instead of returning the field directly. setData can be called again on the same
 * view, and each call resets the id, text, arrow and tag.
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
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.ViewWithDivider;
import com.elsanix.library.model.UniversalListItem;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.helpers.string.WordCapitalize;
import com.velvetro.utils.common.managers.ResourcesManager;

public class UniversalListItemView extends RelativeLayout implements ViewWithDivider {
    /**
     * Static description of the read of the textColor field, built once in the static block and
     * reused by every textColor() call to make a new join point for that call.
     */
    private static JoinPoint.StaticPart ajc$tjp_textColor;

    static {
        Factory factory = new Factory("UniversalListItemView.java", UniversalListItemView.class);
        ajc$tjp_textColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "textColor", "com.elsanix.library.view.UniversalListItemView", "int"), 300);
    }

    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected PatchedTextView textView;
    @AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
    private int textColor;

    public UniversalListItemView(final Context context) {
        super(context);
    }

    public UniversalListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalListItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onInit() {
        setGravity(Gravity.CENTER_VERTICAL);
    }

    protected void onInitViews() {
        // Must run after textView is assigned; calling it earlier would make getTextView() return
        // null.
        getTextView().setTextColor(getTextColor());
    }

    /**
     * Delegates with capitalize off, so the text is shown exactly as the item stores it.
     */
    public void setData(final UniversalListItem data) {
        setData(data, false);
    }

    public void setData(final UniversalListItem data, boolean capitalize) {
        // A null item is ignored, so the row keeps whatever an earlier call set.
        if(data != null){
            setId(data.getId());
            // Capitalization runs before HTML parsing, so when isHtml is true the capitalized
            // markup is what gets parsed.
            final String text = capitalize ? WordCapitalize.capitalizeEveryWord(data.getText()) : data.getText();
            getTextView().setText(data.isHtml() ? HtmlHelper.fromHtml(text) : text);
            // Only ITEM_WITH_ARROW gets the right-hand arrow; every other type clears all four
            // compound drawables, so a later setData call with a non-arrow item removes an arrow
            // set earlier.
            switch (data.getUniversalListItemType()){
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

    // Reads of this field are intercepted by ThemesAspect, which supplies the theme color.
    private int getTextColor() {
        return textColor();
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
        // The closure holds the view and the join point; when run, it returns the raw field value
        // boxed by Conversions.intObject, and the advice's return value is what the caller gets.
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new TextColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int textColor_aroundBody0(UniversalListItemView self, UniversalListItemView target, JoinPoint joinPoint) { return target.textColor; }

    static final class TextColorClosure extends AroundClosure {
        TextColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(textColor_aroundBody0((UniversalListItemView) state[0], (UniversalListItemView) state[1], (JoinPoint) state[2])); }
    }
}
