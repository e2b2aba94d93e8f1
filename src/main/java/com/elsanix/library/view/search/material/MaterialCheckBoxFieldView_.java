package com.elsanix.library.view.search.material;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Builds the switch in code. Each constructor loads dimensions and calls onInit, and each build
 * also runs onFinishInflate.
 */
public final class MaterialCheckBoxFieldView_
    extends MaterialCheckBoxFieldView
    implements HasViews
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialCheckBoxFieldView_(Context context) {
        super(context);
        init_();
    }

    public MaterialCheckBoxFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialCheckBoxFieldView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static MaterialCheckBoxFieldView build(Context context) {
        MaterialCheckBoxFieldView_ instance = new MaterialCheckBoxFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes the notifier run once, even though build calls onFinishInflate and a
        // layout inflater may call it again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Any listener registered during onInit goes to this view's notifier, and the previous
        // notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = this.getContext().getResources();
        // These fields must be set before onInit, which copies them into the view.
        textSize = resources_.getDimension(R.dimen.view_search_field_text_size);
        height = resources_.getDimensionPixelSize(R.dimen.view_material_search_field_middle_height);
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

    /**
     * This static build method is used to create a new instance of the view, to
     * be used in Java code (the Java equivalent to inflating the XML layout).
     */
    public static MaterialCheckBoxFieldView build(Context context, AttributeSet attrs) {
        MaterialCheckBoxFieldView_ instance = new MaterialCheckBoxFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * This static build method is used to create a new instance of the view, to
     * be used in Java code (the Java equivalent to inflating the XML layout).
     */
    public static MaterialCheckBoxFieldView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MaterialCheckBoxFieldView_ instance = new MaterialCheckBoxFieldView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

}
