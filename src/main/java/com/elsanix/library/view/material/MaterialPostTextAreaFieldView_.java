/*
 * A concrete text area that inflates its layout, binds the input layout, edit text and required
 * marker, and then runs onInitViews. Construction reads the required padding and the default
 * height from dimension resources while this instance's notifier is installed, and registers this
 * object so that inflation can call onViewChanged. onFinishInflate inflates only once. The build
 * factories call it immediately, so the returned view already has its views bound and its input
 * type set.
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
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class MaterialPostTextAreaFieldView_ extends MaterialPostTextAreaFieldView
		implements HasViews, OnViewChangedListener {

	/**
	 * True after the first inflation; later onFinishInflate calls go straight to the framework's
	 * handling.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public MaterialPostTextAreaFieldView_(Context context) {
		super(context);
		init_();
	}

	public MaterialPostTextAreaFieldView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public MaterialPostTextAreaFieldView_(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init_();
	}

	public static MaterialPostTextAreaFieldView build(Context context) {
		MaterialPostTextAreaFieldView_ instance = new MaterialPostTextAreaFieldView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.view_material_post_text_area_field, this);
			onViewChangedNotifier_.notifyViewChanged((HasViews) this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Listener registration goes to whichever notifier is current, so this instance's notifier
		// is installed first and the previous one is restored at the end.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		Resources resources_ = getContext().getResources();
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		// Both sizes are converted from dimension resources to pixels, and the getters truncate
		// them to int.
		requiredPadding = resources_.getDimension(R.dimen.view_material_universal_item_padding_left);
		defaultEditTextHeight = resources_.getDimension(R.dimen.view_universal_item_height);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	public static MaterialPostTextAreaFieldView build(Context context, AttributeSet attrs) {
		MaterialPostTextAreaFieldView_ instance = new MaterialPostTextAreaFieldView_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static MaterialPostTextAreaFieldView build(Context context, AttributeSet attrs,
			int defStyle) {
		MaterialPostTextAreaFieldView_ instance = new MaterialPostTextAreaFieldView_(context, attrs, defStyle);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		textInputLayout = (TextInputLayout) hasViews.internalFindViewById(R.id.textInputLayout);
		editText = (EditText) hasViews.internalFindViewById(R.id.edit_text);
		required = (TextView) hasViews.internalFindViewById(R.id.required);
		// onInitViews needs the edit text, so it runs only after the three lookups.
		onInitViews();
	}

}
