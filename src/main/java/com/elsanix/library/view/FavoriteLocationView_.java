/*
 * Subclass that binds FavoriteLocationView to its layout. The first onFinishInflate inflates
 * view_favorite_location into the view itself and notifies this instance's own notifier. That
 * notifier calls onViewChanged, which looks up the four child views, assigns the parent's fields
 * and then calls onInitViews. The constructors register the view as a listener on its own
 * notifier. The build factories construct an instance and call onFinishInflate directly, so
 * code-created views get the same binding as XML-inflated ones.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class FavoriteLocationView_ extends FavoriteLocationView implements HasViews, OnViewChangedListener {
    
    /**
     * Guards against inflating twice. onFinishInflate can be reached both from build and from the
     * framework after XML inflation.
     */
    private boolean alreadyInflated_ = false;
    
    /**
     * The notifier belongs to this instance. init_ registers the view on it, and onFinishInflate
     * fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    
    public FavoriteLocationView_(Context context) {
        super(context);
        init_();
    }
    
    public FavoriteLocationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }
    
    public FavoriteLocationView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }
    
    /**
     * The view is created in code, so the framework will not call onFinishInflate. Calling it here
     * performs the inflation and binding.
     */
    public static FavoriteLocationView build(Context context) {
        FavoriteLocationView_ instance = new FavoriteLocationView_(context);
        instance.onFinishInflate();
        return instance;
    }
    
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children are attached to this view. Inflation must come before notifyViewChanged,
            // because onViewChanged looks the children up by id.
            inflate(getContext(), R.layout.view_favorite_location, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook still runs on every call, including repeat calls that skip
        // inflation.
        super.onFinishInflate();
    }
    
    /**
     * The static registration targets whichever notifier is current. So this swaps in the
     * instance's notifier, registers the view, and then restores the previous notifier so that
     * other views under construction are not affected.
     */
    private void init_() {
        OnViewChangedNotifier onViewChangedNotifier__ =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier__);
    }
    
    /**
     * The cast is unchecked. A view of the wrong type fails with ClassCastException at the
     * caller's assignment, not here.
     */
    public <T extends View>T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
    
    public static FavoriteLocationView build(Context context, AttributeSet attrs) {
        FavoriteLocationView_ instance = new FavoriteLocationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }
    
    public static FavoriteLocationView build(Context context, AttributeSet attrs, int defStyleAttr) {
        FavoriteLocationView_ instance = new FavoriteLocationView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }
    
    /**
     * The ACustomFont advice from FontsAspect runs with the TextView before the field is assigned.
     * onInitViews comes last because it uses all four fields.
     */
    public void onViewChanged(HasViews hasViews) {
        TextView locationName = (TextView) hasViews.internalFindViewById(R.id.location_name);
        JoinPoint joinPoint = Factory.makeJP(FavoriteLocationView_.tjpLocationNameSet, this, this, locationName);
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(locationName, joinPoint);
        locationNameView = locationName;
        locationFavView = (CheckBox) hasViews.internalFindViewById(R.id.location_fav);
        front = hasViews.internalFindViewById(R.id.front);
        edit = hasViews.internalFindViewById(R.id.edit);
        onInitViews();
    }
    
    /**
     * Creates the static part describing the assignment to locationNameView, which onViewChanged
     * passes to FontsAspect.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory(
                                       "FavoriteLocationView_.java",
                                       FavoriteLocationView_.class);
        tjpLocationNameSet =
                factory.makeSJP(
                                  "field-set",
                                  factory.makeFieldSig("4", "locationNameView",
                                                       "com.elsanix.library.view.FavoriteLocationView",
                                                       "android.widget.TextView"),
                                  95);
    }
    
    private static JoinPoint.StaticPart tjpLocationNameSet;
    static {
        FavoriteLocationView_.initJoinPoints();
    }
    
}
