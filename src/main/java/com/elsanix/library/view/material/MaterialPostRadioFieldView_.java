/*
 * A concrete radio field that inflates its layout, binds the label and required views, and then
 * calls afterViews. Each constructor registers this object with its own view-change notifier.
 * onFinishInflate inflates once and fires that notifier, which calls onViewChanged. The build
 * factories run onFinishInflate right away, so the label's click handling is in place when they
 * return.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class MaterialPostRadioFieldView_ extends MaterialPostRadioFieldView
		implements HasViews, OnViewChangedListener {

	/**
	 * Set on the first inflation so that a second onFinishInflate call, for example from build and
	 * then from the framework, does not inflate the layout again.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public MaterialPostRadioFieldView_(Context context) {
		super(context);
		init_();
	}

	public MaterialPostRadioFieldView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public MaterialPostRadioFieldView_(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init_();
	}

	public static MaterialPostRadioFieldView build(Context context) {
		MaterialPostRadioFieldView_ instance = new MaterialPostRadioFieldView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			// Adds the layout's children to this view before the notifier binds them.
			inflate(getContext(), R.layout.view_material_post_radio_field, this);
			onViewChangedNotifier_.notifyViewChanged((HasViews) this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// registerOnViewChangedListener adds to whichever notifier is installed, so this
		// instance's notifier is installed around the call and the previous one is put back.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	public static MaterialPostRadioFieldView build(Context context, AttributeSet attrs) {
		MaterialPostRadioFieldView_ instance = new MaterialPostRadioFieldView_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static MaterialPostRadioFieldView build(Context context, AttributeSet attrs,
			int defStyle) {
		MaterialPostRadioFieldView_ instance = new MaterialPostRadioFieldView_(context, attrs, defStyle);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		text = (TextView) hasViews.internalFindViewById(R.id.text);
		required = (TextView) hasViews.internalFindViewById(R.id.required);
		// This runs only after both views are bound, because afterViews sets a click listener on
		// the label.
		afterViews();
	}

}
