/*
 * Gives MaterialUniversalListItemView its layout and child lookup. Each constructor runs init_,
 * which registers this view as a view-change listener and calls onInit. The first onFinishInflate
 * inflates view_material_universal_list_item into this view and notifies the listeners.
 * onViewChanged then stores R.id.text in textView and calls onInitViews. Views created in code
 * must come from build(), which calls onFinishInflate itself.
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

public final class MaterialUniversalListItemView_
        extends MaterialUniversalListItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so a repeated call neither inflates the layout again nor
     * reruns onViewChanged.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier; this view registers itself on it in init_ and fires it in
     * onFinishInflate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialUniversalListItemView_(Context context) {
        super(context);
        init_();
    }

    public MaterialUniversalListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialUniversalListItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * The layout is inflated before the notification, so findViewById in onViewChanged can already
     * see R.id.text.
     */
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_material_universal_list_item, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    /**
     * Installs this view's notifier as the current one while registering, so the listener ends up
     * on onViewChangedNotifier_. The previous notifier is then restored so other views under
     * construction are left untouched.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Calls onFinishInflate by hand because a view constructed in code is not inflated from XML;
     * without this call, textView stays null and setData throws.
     */
    public static MaterialUniversalListItemView build(Context context) {
        MaterialUniversalListItemView_ instance = new MaterialUniversalListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialUniversalListItemView build(Context context, AttributeSet attrs) {
        MaterialUniversalListItemView_ instance = new MaterialUniversalListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialUniversalListItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MaterialUniversalListItemView_ instance = new MaterialUniversalListItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Order matters here: textView has to be assigned before onInitViews calls setTextColor on it.
     */
    public void onViewChanged(HasViews hasViews) {
        textView = ((PatchedTextView) hasViews.internalFindViewById(R.id.text));
        onInitViews();
    }

}
