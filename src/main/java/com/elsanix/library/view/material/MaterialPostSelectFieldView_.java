/*
 * A concrete select field that inflates its layout and binds the label, hint and required views.
 * Each constructor reads the required padding and runs onInit, which attaches the row's click
 * handler, while this instance's notifier is installed. onFinishInflate inflates once and fires
 * the notifier, which binds the views through onViewChanged and then calls onInitViews. The build
 * factories call onFinishInflate immediately, so setData can be called on the view they return.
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

public final class MaterialPostSelectFieldView_ extends MaterialPostSelectFieldView
		implements HasViews, OnViewChangedListener {

	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public MaterialPostSelectFieldView_(Context context) {
		super(context);
		init_();
	}

	public MaterialPostSelectFieldView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public MaterialPostSelectFieldView_(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init_();
	}

	public static MaterialPostSelectFieldView build(Context context) {
		MaterialPostSelectFieldView_ instance = new MaterialPostSelectFieldView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		// Inflates at most once, even when both build and the framework call this method.
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.view_material_post_select_field, this);
			onViewChangedNotifier_.notifyViewChanged((HasViews) this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Listener registration goes to the currently installed notifier, so this instance's
		// notifier is installed for the duration of init and the previous one is restored
		// afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		Resources resources_ = getContext().getResources();
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		// Select fields use the single left padding dimension for required labels, converted to
		// pixels.
		requiredPadding = resources_.getDimension(R.dimen.view_material_universal_item_padding_left);
		// onInit runs before inflation; it only sets properties and listeners on this view, so the
		// child views do not need to exist yet.
		onInit();
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	public static MaterialPostSelectFieldView build(Context context, AttributeSet attrs) {
		MaterialPostSelectFieldView_ instance = new MaterialPostSelectFieldView_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static MaterialPostSelectFieldView build(Context context, AttributeSet attrs,
			int defStyle) {
		MaterialPostSelectFieldView_ instance = new MaterialPostSelectFieldView_(context, attrs, defStyle);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// All three views must be bound before setData, which uses each of them.
		text = (TextView) hasViews.internalFindViewById(R.id.text);
		hintText = (TextView) hasViews.internalFindViewById(R.id.hint_text);
		required = (TextView) hasViews.internalFindViewById(R.id.required);
		onInitViews();
	}

}
