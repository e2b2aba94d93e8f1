/*
 * Subclass of MoPubView hooked into the AndroidAnnotations view-change notification. Each
 * constructor registers the notifier, and the first onFinishInflate call notifies listeners once
 * before the normal finish-inflate work. The static build methods give views created in code the
 * same inflation step.
 */
package com.elsanix.library.view.ads.mopub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoPubView_ extends MoPubView
    implements HasViews
{

    /**
     * Guards the notification so that a second onFinishInflate, for example from build and then a
     * layout, does not notify twice.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MoPubView_(Context context)
    {
        super(context);
        alreadyInflated_ = false;
        init_();
    }

    public MoPubView_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        alreadyInflated_ = false;
        init_();
    }

    public static MoPubView build(Context context, AttributeSet attrs)
    {
        MoPubView_ view = new MoPubView_(context, attrs);
        // Called by hand because a view created in code is not inflated from XML.
        view.onFinishInflate();
        return view;
    }

    public static MoPubView build(Context context)
    {
        MoPubView_ view = new MoPubView_(context);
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
        // replaceNotifier returns the previous notifier, so swapping this one in and immediately
        // back leaves the current notifier as it was.
        OnViewChangedNotifier.replaceNotifier(OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_));
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        return (T)findViewById(id);
    }
}
