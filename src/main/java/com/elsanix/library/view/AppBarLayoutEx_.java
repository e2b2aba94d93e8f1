/*
 * Gives AppBarLayoutEx the AndroidAnnotations build factories and inflation hook. No layout is
 * inflated and no listener is registered with this view's notifier, so the notify in
 * onFinishInflate reaches nothing; the factories construct the view and finish it in one call.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppBarLayoutEx_
    extends AppBarLayoutEx
    implements HasViews
{

    /**
     * Keeps the notify step to the first onFinishInflate call.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AppBarLayoutEx_(Context context) {
        super(context);
        init_();
    }

    public AppBarLayoutEx_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static AppBarLayoutEx build(Context context) {
        AppBarLayoutEx_ instance = new AppBarLayoutEx_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast of findViewById's result to the caller's type; a mismatch throws at the
     * caller's assignment.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static AppBarLayoutEx build(Context context, AttributeSet attrs) {
        AppBarLayoutEx_ instance = new AppBarLayoutEx_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

}
