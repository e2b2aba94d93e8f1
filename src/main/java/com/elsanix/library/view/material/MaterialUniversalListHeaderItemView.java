/*
 * Shows one header line of a universal list as text whose color comes from the current theme.
 * setData copies the item's id, text and the item itself onto the view, rendering the text as HTML
 * when the item says so. onInitViews reads textColor through getTextColor, which hands the read to
 * ThemesAspect's around advice along with a closure that returns the raw field. The text view
 * field is filled by a subclass, so setData and the color setters need it bound first.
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

public class MaterialUniversalListHeaderItemView extends RelativeLayout {

    /**
     * Describes the textColor field read; built once for the class and reused for every join point
     * getTextColor creates.
     */
    private static JoinPoint.StaticPart textColorGetPart;

    @AThemeColor(vvalue = R.attr.themeBreadcrumbsFontColor)
    private int textColor;

    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected PatchedTextView textView;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MaterialUniversalListHeaderItemView.java", MaterialUniversalListHeaderItemView.class);
        textColorGetPart = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "textColor", "com.elsanix.library.view.material.MaterialUniversalListHeaderItemView",
                "int"), 33);
    }

    protected PatchedTextView getTextView() {
        return textView;
    }

    public MaterialUniversalListHeaderItemView(Context context) {
        super(context);
    }

    public MaterialUniversalListHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialUniversalListHeaderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onInit() {
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setData(UniversalListItem data){
        // A null item leaves id, text and tag as they were.
        if (data != null) {
            setId(data.getId());
            getTextView().setText(data.isHtml() ? HtmlHelper.fromHtml(data.getText()) : data.getText());
            setTag(data);
        }
    }

    protected void onInitViews(){
        getTextView().setTextColor(getTextColor());

    }

    // The theme color is read through the around advice of ThemesAspect
    private int getTextColor() {
        JoinPoint point = Factory.makeJP(textColorGetPart, this, this);
        ThemesAspect aspect = ThemesAspect.aspectOf();
        // The same view fills both target slots; the closure reads the field from state[1].
        Object[] state = {this, this, point};
        return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new MaterialUniversalListHeaderItemView$TextColorClosure(state),
                point);
    }

    /**
     * The first argument is unused; the value always comes from target.
     */
    static final int textColorBody(MaterialUniversalListHeaderItemView view,
            MaterialUniversalListHeaderItemView target, JoinPoint point) {
        return target.textColor;
    }

    public void setTextColor(int color){
        getTextView().setTextColor(color);
    }
}
