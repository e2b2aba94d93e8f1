/*
 * Subclass of OverScreenLayout hooked into the AndroidAnnotations view-change notification. Each
 * of the three constructors registers the notifier, and the first onFinishInflate notifies
 * listeners once before the normal finish-inflate work. The three static build methods match the
 * constructors and run onFinishInflate themselves, so views made in code go through the same
 * inflation step.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OverScreenLayout_ extends OverScreenLayout
    implements HasViews
{

    /**
     * Set on the first onFinishInflate so later calls skip the notification and only run the
     * superclass work.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OverScreenLayout_(Context context)
    {
        super(context);
        alreadyInflated_ = false;
        init_();
    }

    public OverScreenLayout_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        alreadyInflated_ = false;
        init_();
    }

    public OverScreenLayout_(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        alreadyInflated_ = false;
        init_();
    }

    public static OverScreenLayout build(Context context, AttributeSet attrs)
    {
        OverScreenLayout_ view = new OverScreenLayout_(context, attrs);
        // Called by hand because a view created in code is not inflated from XML.
        view.onFinishInflate();
        return view;
    }

    public static OverScreenLayout build(Context context, AttributeSet attrs, int defStyle)
    {
        OverScreenLayout_ view = new OverScreenLayout_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    public static OverScreenLayout build(Context context)
    {
        OverScreenLayout_ view = new OverScreenLayout_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate()
    {
        if(!alreadyInflated_)
        {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_()
    {
        // replaceNotifier returns the previous notifier, so swapping this one in and straight back
        // leaves the current notifier unchanged.
        OnViewChangedNotifier.replaceNotifier(OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_));
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        return (T)findViewById(id);
    }
}
