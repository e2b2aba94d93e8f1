/*
 * Subclass of MaterialCollapsibleView that supplies its view hierarchy. On the first
 * onFinishInflate it inflates R.layout.view_collapsible into itself and fires its own
 * OnViewChangedNotifier, which calls back onViewChanged to fill the parent's protected view fields
 * and then run onInitViews. Each constructor registers this object with that notifier through
 * init_, so the binding is ready before any inflation. The static build methods construct an
 * instance and call onFinishInflate themselves.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class MaterialCollapsibleView_
    extends MaterialCollapsibleView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice when onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialCollapsibleView_(Context context) {
        super(context);
        init_();
    }

    public MaterialCollapsibleView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialCollapsibleView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public MaterialCollapsibleView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static MaterialCollapsibleView build(Context context) {
        MaterialCollapsibleView_ instance = new MaterialCollapsibleView_(context);
        // Called by hand because a view created in code gets no onFinishInflate from a layout
        // inflater, and the children and bindings only exist after it.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_collapsible, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static registration targets whichever notifier is current, so this object's notifier
        // is swapped in for the call and the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a view of the wrong type surfaces as a ClassCastException at the cast in
        // onViewChanged.
        return ((T) findViewById(id));
    }

    public static MaterialCollapsibleView build(Context context, AttributeSet attrs) {
        MaterialCollapsibleView_ instance = new MaterialCollapsibleView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialCollapsibleView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MaterialCollapsibleView_ instance = new MaterialCollapsibleView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialCollapsibleView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        MaterialCollapsibleView_ instance = new MaterialCollapsibleView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        contentViewStub = ((ViewStub) hasViews.internalFindViewById(R.id.content_view_stub));
        contentContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.content_container));
        expandableRecyclerViewScrimBottom = ((View) hasViews.internalFindViewById(R.id.expandable_recycler_view_scrim_bottom));
        readMoreView = ((TextView) hasViews.internalFindViewById(R.id.read_more_view));
        readLessView = ((TextView) hasViews.internalFindViewById(R.id.read_less_view));
        // Must run after the assignments above, since onInitViews uses the content container and
        // both toggle views directly.
        onInitViews();
    }

}
