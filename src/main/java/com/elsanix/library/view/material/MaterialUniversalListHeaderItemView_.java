/*
 * Binds the list header view to the small-item layout. init_ registers this view with its own
 * notifier and calls onInit, which centers children vertically before the layout exists. The first
 * onFinishInflate inflates the layout and fires onViewChanged, which finds the text view and calls
 * onInitViews to apply the theme text color. The build methods create and finish an instance in
 * one call.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.view.PatchedTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialUniversalListHeaderItemView_ extends MaterialUniversalListHeaderItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation, which would add a duplicate set of children to this layout.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialUniversalListHeaderItemView_(Context context) {
        super(context);
        init_();
    }

    public MaterialUniversalListHeaderItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialUniversalListHeaderItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static MaterialUniversalListHeaderItemView build(Context context) {
        MaterialUniversalListHeaderItemView_ instance_ = new MaterialUniversalListHeaderItemView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    public static MaterialUniversalListHeaderItemView build(Context context, AttributeSet attrs) {
        MaterialUniversalListHeaderItemView_ instance_ = new MaterialUniversalListHeaderItemView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static MaterialUniversalListHeaderItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MaterialUniversalListHeaderItemView_ instance_ = new MaterialUniversalListHeaderItemView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_material_universal_list_small_item, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        // Runs on every call, including repeats after the layout is already inflated.
        super.onFinishInflate();
    }

    private void init_() {
        // Static registration goes to whichever notifier is current, so this one is swapped in
        // first and the old one restored after.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Must precede onInitViews, which calls setTextColor on this field and would throw if it
        // were null.
        textView = (PatchedTextView) hasViews.internalFindViewById(R.id.text);
        onInitViews();
    }
}
