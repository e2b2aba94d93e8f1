/*
 * Extends MaterialPostFieldSetTitleView by inflating its layout and binding its text view.
 * Construction calls init_, which registers this instance as a listener on its own notifier and
 * runs onInit. The first onFinishInflate inflates view_material_post_field_set_title into the view
 * and notifies, which reaches onViewChanged; that looks up R.id.text and then calls onInitViews.
 * The build methods call onFinishInflate themselves, so instances built in code end up bound the
 * same way as ones inflated from XML.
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

public final class MaterialPostFieldSetTitleView_ extends MaterialPostFieldSetTitleView implements HasViews, OnViewChangedListener {

    /**
     * Makes inflation and binding happen once; a second onFinishInflate call only reaches the
     * superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialPostFieldSetTitleView_(Context context) {
        super(context);
        init_();
    }

    public MaterialPostFieldSetTitleView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialPostFieldSetTitleView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MaterialPostFieldSetTitleView build(Context context) {
        MaterialPostFieldSetTitleView_ instance = new MaterialPostFieldSetTitleView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation has to come before the notification, because onViewChanged looks up
            // R.id.text among the inflated children.
            inflate(getContext(), R.layout.view_material_post_field_set_title, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registers on the notifier installed on the previous line, which is this instance's own,
        // so this view's notification is what triggers onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        onInit();
        // Puts back the outer notifier so this constructor does not leave its own notifier
        // installed for views built afterwards.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static MaterialPostFieldSetTitleView build(Context context, AttributeSet attrs) {
        MaterialPostFieldSetTitleView_ instance = new MaterialPostFieldSetTitleView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialPostFieldSetTitleView build(Context context, AttributeSet attrs, int defStyle) {
        MaterialPostFieldSetTitleView_ instance = new MaterialPostFieldSetTitleView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // textView stays null until this runs, so setData and setTextColor need the view to have
        // gone through onFinishInflate first.
        textView = ((PatchedTextView) hasViews.internalFindViewById(R.id.text));
        onInitViews();
    }
}
