/*
 * Subclass whose constructors run onInit while its own view-changed notifier is installed, and
 * which notifies that notifier on the first onFinishInflate only; the build methods construct an
 * instance and call onFinishInflate themselves, since no inflater does it for them.
 */
package com.elsanix.library.view.extra.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VerticalViewPager_
    extends VerticalViewPager
    implements HasViews
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public VerticalViewPager_(Context context) {
        super(context);
        init_();
    }

    public VerticalViewPager_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static VerticalViewPager build(Context context) {
        VerticalViewPager_ instance = new VerticalViewPager_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps repeated onFinishInflate calls from notifying twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous notifier is restored after onInit, so only work done inside onInit reaches
        // this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static VerticalViewPager build(Context context, AttributeSet attrs) {
        VerticalViewPager_ instance = new VerticalViewPager_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

}
