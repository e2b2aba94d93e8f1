/*
 * Concrete MaterialAttributeView that inflates R.layout.view_attribute into itself and links its
 * child views through the AndroidAnnotations view-change notifier. Each constructor runs init_,
 * which reads the top padding dimension, calls onInit and registers this object with its own
 * notifier. onFinishInflate inflates the layout once; the notifier then calls onViewChanged, which
 * looks up key and value and calls onInitViews. The build factories call onFinishInflate
 * themselves so that instances created in code get their children. The alreadyInflated_ flag
 * prevents a second inflation when the framework calls onFinishInflate after XML inflation.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class MaterialAttributeView_
    extends MaterialAttributeView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is added only once per instance.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialAttributeView_(Context context) {
        super(context);
        init_();
    }

    public MaterialAttributeView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialAttributeView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public MaterialAttributeView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static MaterialAttributeView build(Context context) {
        MaterialAttributeView_ instance = new MaterialAttributeView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_attribute, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        // Runs after the children exist and onInitViews has been called.
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this instance's notifier is
        // swapped in first and the previous one is restored at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Must be read before onInit, which applies it as top padding.
        paddingTop = resources.getDimensionPixelSize(R.dimen.attr_padding_top);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static MaterialAttributeView build(Context context, AttributeSet attrs) {
        MaterialAttributeView_ instance = new MaterialAttributeView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialAttributeView build(Context context, AttributeSet attrs, int defStyle) {
        MaterialAttributeView_ instance = new MaterialAttributeView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialAttributeView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        MaterialAttributeView_ instance = new MaterialAttributeView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Called once per inflation; the TextView casts assume the layout defines key and value as
     * TextViews.
     */
    public void onViewChanged(HasViews hasViews) {
        key = ((TextView) hasViews.internalFindViewById(R.id.key));
        value = ((TextView) hasViews.internalFindViewById(R.id.value));
        onInitViews();
    }
}
