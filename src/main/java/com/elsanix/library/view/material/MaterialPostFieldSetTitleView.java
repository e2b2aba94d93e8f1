/*
 * Header row of a post field set: a RelativeLayout holding one PatchedTextView that shows a
 * UniversalListItem's text, parsed as HTML when the item says so. The text color comes from the
 * textColor field, which is read only through the ThemesAspect around advice: getTextColor builds
 * a join point and gives the aspect a TextColorClosure whose proceed step returns the raw field.
 * onInit and onInitViews are hooks for a subclass, and onInitViews can run only once textView has
 * been assigned.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.view.PatchedTextView;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.string.HtmlHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MaterialPostFieldSetTitleView extends RelativeLayout {
    /**
     * Static description of the textColor read, built once in the static initializer and reused
     * for every join point that getTextColor creates.
     */
    private static JoinPoint.StaticPart textColorGetJoinPoint;
    @AThemeColor(vvalue = R.attr.themeBreadcrumbsFontColor)
    private int textColor;
    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected PatchedTextView textView;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MaterialPostFieldSetTitleView.java", MaterialPostFieldSetTitleView.class);
        textColorGetJoinPoint = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "textColor", "com.elsanix.library.view.material.MaterialPostFieldSetTitleView", "int"),
                33);
    }

    // Reads textColor through the ThemesAspect around advice.
    private int getTextColor() {
        // Both this and target are the view itself, matching the slot order the closure unpacks:
        // this, target, join point.
        JoinPoint joinPoint = Factory.makeJP(textColorGetJoinPoint, this, this);
        ThemesAspect aspect = ThemesAspect.aspectOf();
        Object[] state = {this, this, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new TextColorClosure(state),
                joinPoint);
    }

    /**
     * Proceed body for the advice; it returns the stored field unchanged, so any theme color
     * substitution happens inside the aspect.
     */
    static final int textColorAroundBody(MaterialPostFieldSetTitleView thisView, MaterialPostFieldSetTitleView target,
            JoinPoint joinPoint) {
        return target.textColor;
    }

    protected PatchedTextView getTextView() {
        return textView;
    }

    public MaterialPostFieldSetTitleView(Context context) {
        super(context);
    }

    public MaterialPostFieldSetTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialPostFieldSetTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onInit() {
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setData(UniversalListItem data) {
        // A null item leaves the id, text and tag as they were.
        if (data != null) {
            setId(data.getId());
            getTextView().setText(data.isHtml() ? HtmlHelper.fromHtml(data.getText()) : data.getText());
            // The item itself becomes the tag, so a caller can get from the view back to its data.
            setTag(data);
        }
    }

    protected void onInitViews() {
        // Applies the theme color; a later setTextColor call replaces it, as
        // MaterialPostFieldSetView does for required fields.
        getTextView().setTextColor(getTextColor());
    }

    /**
     * Sets the text view color directly and leaves the aspect-read textColor field untouched.
     */
    public void setTextColor(int textColor) {
        getTextView().setTextColor(textColor);
    }
}
