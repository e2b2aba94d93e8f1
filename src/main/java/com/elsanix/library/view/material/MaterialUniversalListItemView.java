/*
 * Shows one UniversalListItem as a line of text inside a RelativeLayout, and stores the item's id
 * as the view id and the item itself as the tag. The text color is never read from the field
 * directly. getTextColor goes through textColor(), which builds an AspectJ join point for the
 * field read and hands it to ThemesAspect's around advice, along with a closure that can read the
 * stored value. The subclass MaterialUniversalListItemView_ calls onInit from its constructors and
 * calls onInitViews once textView has been found, and setData depends on that lookup having
 * happened.
 */
package com.elsanix.library.view.material;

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
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.view.PatchedTextView;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

/**
 * List row that shows one UniversalListItem as text; textColor() and the font of textView are
 * supplied through the annotations, not set in this class.
 */
public class MaterialUniversalListItemView extends RelativeLayout {
    /**
     * Static description of the read of textColor, built once in the static block and reused by
     * every join point that textColor() creates.
     */
    private static JoinPoint.StaticPart ajc$tjp_textColor;

    static {
        Factory factory = new Factory("MaterialUniversalListItemView.java", MaterialUniversalListItemView.class);
        ajc$tjp_textColor = factory.makeSJP("field-get", factory.makeFieldSig("2", "textColor", "com.elsanix.library.view.material.MaterialUniversalListItemView", "int"), 300);
    }

    @AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
    private int textColor;

    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected PatchedTextView textView;

    /**
     * Yields the around advice's result rather than the stored field value.
     */
    private int getTextColor() {
        return textColor();
    }

    protected PatchedTextView getTextView() {
        return textView;
    }

    public MaterialUniversalListItemView(Context context) {
        super(context);
    }

    public MaterialUniversalListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialUniversalListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs from the subclass constructor before any layout is inflated, so it may touch only this
     * layout and never textView.
     */
    protected void onInit() {
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Keeps the item's text as given, with no word capitalization.
     */
    public void setData(UniversalListItem data) {
        setData(data, false);
    }

    /**
     * A null item is ignored, which leaves the id, text and tag from any earlier call in place.
     * textView must already be assigned by onFinishInflate; otherwise getTextView() returns null
     * and setText throws a NullPointerException.
     */
    public void setData(UniversalListItem data, boolean capitalize) {
        if (data!=null){
            setId(data.getId());
            CharSequence text = capitalize ? WordCapitalize.capitalizeEveryWord(data.getText()) : data.getText();
            // For an HTML item, the unmodified getText() is passed to HtmlHelper.fromHtml and the
            // value computed above is not used, so capitalize affects only plain items.
            getTextView().setText(data.isHtml() ? HtmlHelper.fromHtml(data.getText()) : text);
            setTag(data);
        }
    }

    /**
     * Runs after onViewChanged has assigned textView, so the color resolved through ThemesAspect
     * lands on the inflated child.
     */
    protected void onInitViews() {
        getTextView().setTextColor(getTextColor());
    }

    /**
     * The int returned is whatever ThemesAspect's around advice returns for this join point. The
     * closure gives that advice a way to reach the plain field.
     */
    private int textColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_textColor, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new TextColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Reads target's stored field directly and does not use self; this is what the closure runs
     * when the advice proceeds.
     */
    static final int textColor_aroundBody0(MaterialUniversalListItemView self, MaterialUniversalListItemView target, JoinPoint joinPoint) { return target.textColor; }

    /**
     * Holds {this, this, joinPoint} as its state, and run() unpacks them in that order. The int is
     * boxed with Conversions.intObject because AroundClosure.run returns Object.
     */
    static final class TextColorClosure extends AroundClosure {
        TextColorClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return Conversions.intObject(textColor_aroundBody0((MaterialUniversalListItemView) state[0], (MaterialUniversalListItemView) state[1], (JoinPoint) state[2])); }
    }
}
