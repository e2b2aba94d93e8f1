/*
 * A single text view used as a footer row that implements AdView. It shows the title of the Ad it
 * is given. FeaturedFooterView_ calls onInitViews once, after construction. That call centers the
 * text, applies the theme's second font color through ThemesAspect's around advice, sets
 * RecyclerView layout params, adds bottom padding and applies a text style. The remaining AdView
 * calls do nothing.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.model.Ad;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.managers.ResourcesManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FeaturedFooterView extends AppCompatTextView implements AdView {

    private Ad ad;

    public FeaturedFooterView(Context context) {
        super(context);
    }

    public FeaturedFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeaturedFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This runs from FeaturedFooterView_.onViewChanged.
     */
    protected void onInitViews() {
        setGravity(Gravity.CENTER);
        // The theme color is read through ThemesAspect, which resolves it from the current theme.
        JoinPoint joinPoint = Factory.makeJP(tjpListItemSecondFontColorGet, this, this);
        ThemesAspect themesAspect = ThemesAspect.aspectOf();
        Object[] closureState = {this, this, joinPoint};
        // The color is whatever ThemesAspect's advice returns for the listItemSecondFontColor
        // field read. The closure performs the plain read.
        setTextColor(themesAspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                new FeaturedFooterView$ListItemSecondFontColorClosure(closureState), joinPoint));
        // These params replace any layout params the view already had. The width matches the
        // parent and the height wraps the text.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // 8 dp is converted to pixels for the bottom padding, and the other sides are set to 0.
        setPadding(0, 0, 0, ResourcesManager.getInstance(getContext()).dpiToPixels(8.0F));
        // This runs after setTextColor. If the style defines a text color, it replaces the themed
        // color set above.
        setTextAppearance(getContext(), R.style.RobotoTextViewMediumStyle);
    }

    /**
     * The closure calls this to read the field from target, which onInitViews sets to this.
     */
    static final int readListItemSecondFontColor(FeaturedFooterView self, FeaturedFooterView target,
                                                 JoinPoint joinPoint) {
        return target.listItemSecondFontColor;
    }

    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;

    /**
     * cancel, setFavorite, showProgressBar and hideProgressBar have no effect on this view.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void setData(Ad data) {
        // A null Ad is stored, but the text set by the previous call stays.
        this.ad = data;
        if(data != null){
            setText(data.getTitle());
        }
    }

    @Override
    public Ad getData() {
        return ad;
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
     * Creates the static part for the listItemSecondFontColor field read used in onInitViews.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FeaturedFooterView.java", FeaturedFooterView.class);
        tjpListItemSecondFontColorGet = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor",
                        "com.elsanix.library.view.FeaturedFooterView", "int"), 38);
    }

    /**
     * This is set by the static initializer at class load, before any onInitViews call.
     */
    private static JoinPoint.StaticPart tjpListItemSecondFontColorGet;
    static {
        FeaturedFooterView.initJoinPoints();
    }
}
