/*
 * Inflates view_material_text_field into a MaterialTextFieldView and binds its text and editText.
 * It follows the same notifier pattern as the select field: init_ registers this object as the
 * view-change listener during construction, and onFinishInflate inflates the layout and notifies
 * it. onViewChanged then binds the views and calls onInitViews, so the text watcher is attached
 * only once the edit box exists. The static build methods call onFinishInflate themselves, so
 * instances made in code come back fully bound.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialTextFieldView_ extends MaterialTextFieldView implements HasViews, OnViewChangedListener {
    /**
     * Field initialisers run after super() returns and before init_, so the notifier already
     * exists when init_ registers with it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialTextFieldView_(Context context) {
        super(context);
        init_();
    }

    public MaterialTextFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialTextFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MaterialTextFieldView build(Context context) {
        MaterialTextFieldView_ instance = new MaterialTextFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The guard keeps a second call from inflating the layout again and attaching a second
        // text watcher.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_material_text_field, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this notifier current so the registration targets it, then restores
        // the previous one. onInit runs before inflation, when no views are bound.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static MaterialTextFieldView build(Context context, AttributeSet attrs) {
        MaterialTextFieldView_ instance = new MaterialTextFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialTextFieldView build(Context context, AttributeSet attrs, int defStyle) {
        MaterialTextFieldView_ instance = new MaterialTextFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        text = (TextView) hasViews.internalFindViewById(R.id.text);
        editText = (EditText) hasViews.internalFindViewById(R.id.edit_text);
        // Runs only after both views are assigned, because onInitViews adds the text watcher to
        // editText.
        onInitViews();
    }
}
