/*
 * Builds MaterialGroupFieldView instances. It inflates view_material_group_field into each one a
 * single time and binds the items layout that setData fills with sub-field views.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialGroupFieldView_
    extends MaterialGroupFieldView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is inflated and items bound only once, even if the
     * method is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialGroupFieldView_(Context context) {
        super(context);
        init_();
    }

    public MaterialGroupFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialGroupFieldView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Finishes inflation straight away, so items is bound before the caller can pass in a field.
     */
    public static MaterialGroupFieldView build(Context context) {
        MaterialGroupFieldView_ instance = new MaterialGroupFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must come before the notification, because onViewChanged finds items
            // inside the inflated layout.
            inflate(getContext(), R.layout.view_material_group_field, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view as a listener on its own notifier, then restores the previous one.
        // Unlike the date view, nothing runs between these steps.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }


    public static MaterialGroupFieldView build(Context context, AttributeSet attrs) {
        MaterialGroupFieldView_ instance = new MaterialGroupFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialGroupFieldView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MaterialGroupFieldView_ instance = new MaterialGroupFieldView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called by the notifier after inflation. The id items must exist in
        // view_material_group_field.
        items = ((LinearLayout) hasViews.internalFindViewById(R.id.items));
    }

}
