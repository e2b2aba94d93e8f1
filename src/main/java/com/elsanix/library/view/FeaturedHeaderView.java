/*
 * A single text view used as a header row that implements AdView. It shows the title of the Ad it
 * is given. onInitViews applies the themed ad price font color through ThemesAspect's around
 * advice, then adds left padding and a text style. The remaining AdView calls do nothing. The
 * theme color is reached the same way as in the other views here: a join point is built from a
 * static part created at class load, and a closure performs the plain field read.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.model.Ad;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.managers.ResourcesManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FeaturedHeaderView extends AppCompatTextView implements AdView {


    /**
     * All styling lives here. The constructors only call the superclass.
     */
    protected void onInitViews() {
        // The theme color is read through ThemesAspect, which resolves it from the current theme.
        JoinPoint joinPoint = Factory.makeJP(tjpThemeAdPriceFontColorGet, this, this);
        ThemesAspect themesAspect = ThemesAspect.aspectOf();
        Object[] closureState = {this, this, joinPoint};
        // The color is whatever ThemesAspect's advice returns for the themeAdPriceFontColor field
        // read.
        setTextColor(themesAspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                new FeaturedHeaderView$ThemeAdPriceFontColorClosure(closureState), joinPoint));
        // 8 dp is converted to pixels for the left padding only.
        setPadding(ResourcesManager.getInstance(getContext()).dpiToPixels(8.0F), 0, 0, 0);
        // This is applied after the color. If the style defines a text color, it replaces the
        // themed one.
        setTextAppearance(getContext(), R.style.RobotoTextViewMediumStyle);
    }

    public FeaturedHeaderView(Context context) {
        super(context);
    }

    public FeaturedHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeaturedHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The closure calls this to read the field from target, which onInitViews sets to this.
     */
    static final int readThemeAdPriceFontColor(FeaturedHeaderView self, FeaturedHeaderView target,
                                               JoinPoint joinPoint) {
        return target.themeAdPriceFontColor;
    }

    private Ad ad;

    @Override
    public void setData(Ad data) {
        // A null Ad is stored, but the text from the previous call stays.
        this.ad = data;
        if (data != null) {
            setText(data.getTitle());
        }
    }

    @Override
    public Ad getData() {
        return ad;
    }

    @AThemeColor(vvalue = R.attr.themeAdPriceFontColor)
    private int themeAdPriceFontColor;

    /**
     * cancel, setFavorite, showProgressBar and hideProgressBar have no effect on this view.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void setFavorite(boolean b) {

    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    /**
     * Creates the static part for the themeAdPriceFontColor field read that onInitViews passes to
     * makeJP.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FeaturedHeaderView.java", FeaturedHeaderView.class);
        tjpThemeAdPriceFontColorGet = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "themeAdPriceFontColor",
                        "com.elsanix.library.view.FeaturedHeaderView", "int"), 35);
    }

    /**
     * This is set at class load by the static initializer, before any instance can use it.
     */
    private static JoinPoint.StaticPart tjpThemeAdPriceFontColorGet;
    static {
        FeaturedHeaderView.initJoinPoints();
    }
}
