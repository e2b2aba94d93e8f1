/*
 * Magnifier icon of the search view that reports visibility requests instead of applying them.
 * Through @ANotify with the receiver_search_view_events string, setVisibility only passes the
 * requested value to NotificationsAspect's before advice and never calls ImageView's
 * setVisibility. The SearchViewElement methods visible, invisible and gone change the real
 * visibility through super. That bypasses the override, so they send no notification.
 */
package com.elsanix.library.view.material.search;

import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elsanix.library.R;
import com.elsanix.library.view.material.search.interfaces.SearchViewElement;
import com.velvetro.aspects.annotations.ANotify;

public class SearchMagIcon extends ImageView implements SearchViewElement {
    /**
     * Static description of the execution of setVisibility(int), built once and shared by every
     * join point created in that method.
     */
    private static JoinPoint.StaticPart ajc$tjp_setVisibility;

    static {
        Factory factory = new Factory("SearchMagIcon.java", SearchMagIcon.class);
        ajc$tjp_setVisibility = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setVisibility", "com.elsanix.library.view.material.search.SearchMagIcon", "int", "visibility", "", "void"), 400);
    }

    public SearchMagIcon(Context context) {
        super(context);
    }

    public SearchMagIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchMagIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument View constructor exists only from API level 21.
     */
    @TargetApi(21)
    public SearchMagIcon(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Every caller, including one that holds this as a plain View, reaches only the before advice.
     * The requested value is boxed as the single join point argument, and the icon's visibility
     * stays as it was.
     */
    @Override
    @ANotify(vvalue = R.string.receiver_search_view_events)
    public void setVisibility(int visibility) {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_setVisibility, this, this, Conversions.intObject(visibility)));
        // Intentionally empty: the visibility itself is changed through visible(), invisible() and gone()
    }

    /**
     * Calls super so the override above is skipped and showing the icon sends no notification.
     */
    @Override
    public void visible() {
        super.setVisibility(VISIBLE);
    }

    @Override
    public void invisible() {
        super.setVisibility(INVISIBLE);
    }

    /**
     * GONE also frees the icon's space in the layout, whereas INVISIBLE from invisible() keeps it.
     */
    @Override
    public void gone() {
        super.setVisibility(GONE);
    }

}
