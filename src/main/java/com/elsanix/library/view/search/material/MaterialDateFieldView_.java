/*
 * Builds MaterialDateFieldView instances. It inflates their layout once and binds the label and
 * date text views that setData and the click handler write to.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialDateFieldView_
    extends MaterialDateFieldView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is inflated and views bound only once. build calls it
     * explicitly, and the framework may call it again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialDateFieldView_(Context context) {
        super(context);
        init_();
    }

    public MaterialDateFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialDateFieldView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Finishes inflation straight away, so the returned view already has text and date bound and
     * is ready for setData.
     */
    public static MaterialDateFieldView build(Context context) {
        MaterialDateFieldView_ instance = new MaterialDateFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must come before the notification, because onViewChanged looks up text and
            // date inside the inflated layout; until then both stay null.
            inflate(getContext(), R.layout.view_material_date_field, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier current so that registering the listener and running onInit
        // attach to it. The previous notifier is restored afterwards, so other views are
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }


    public static MaterialDateFieldView build(Context context, AttributeSet attrs) {
        MaterialDateFieldView_ instance = new MaterialDateFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialDateFieldView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MaterialDateFieldView_ instance = new MaterialDateFieldView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Called by the notifier after inflation. The ids text and date must exist in
     * view_material_date_field.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        text = ((TextView) hasViews.internalFindViewById(R.id.text));
        date = ((TextView) hasViews.internalFindViewById(R.id.date));
    }

}
