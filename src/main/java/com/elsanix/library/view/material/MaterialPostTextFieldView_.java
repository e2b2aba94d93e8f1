/*
 * Wires MaterialPostTextFieldView to its layout and to resource dimensions. Each constructor calls
 * init_, which reads the padding and default height dimensions and registers this view as the
 * listener of its own notifier. onFinishInflate inflates the layout into this view on its first
 * call only, then notifies the listener, so onViewChanged looks up the three child views and calls
 * onInitViews. The static build methods construct an instance and call onFinishInflate at once,
 * for code that creates the view without XML inflation.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialPostTextFieldView_ extends MaterialPostTextFieldView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so later calls skip inflation and only reach the
     * superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialPostTextFieldView_(Context context) {
        super(context);
        init_();
    }

    public MaterialPostTextFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialPostTextFieldView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static MaterialPostTextFieldView build(Context context) {
        MaterialPostTextFieldView_ instance_ = new MaterialPostTextFieldView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    public static MaterialPostTextFieldView build(Context context, AttributeSet attrs) {
        MaterialPostTextFieldView_ instance_ = new MaterialPostTextFieldView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static MaterialPostTextFieldView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MaterialPostTextFieldView_ instance_ = new MaterialPostTextFieldView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_material_post_text_field, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the static registration below lands on it; the
        // previous notifier is put back at the end of init_.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = this.getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getDimension returns pixels as a float; the getters truncate these to int.
        requiredPadding = resources_.getDimension(R.dimen.view_material_universal_item_padding_left);
        defaultEditTextHeight = resources_.getDimension(R.dimen.view_universal_item_height);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        textInputLayout = (TextInputLayout) hasViews.internalFindViewById(R.id.textInputLayout);
        editText = (EditText) hasViews.internalFindViewById(R.id.edit_text);
        required = (TextView) hasViews.internalFindViewById(R.id.required);
        onInitViews();
    }
}
