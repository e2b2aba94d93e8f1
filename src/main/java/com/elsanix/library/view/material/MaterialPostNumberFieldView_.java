/*
 * A concrete number field that wires MaterialPostNumberFieldView to its layout through the
 * AndroidAnnotations view-change notifier. Construction reads the required padding, runs onInit
 * and registers this object as a listener. Inflation happens later, in onFinishInflate, which
 * finds the label, picker and required views and then calls onInitViews. The build factories
 * construct the view and call onFinishInflate at once, so the views exist when they return; a view
 * created from XML gets onFinishInflate from the framework instead.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.view.widget.HorizontalNumberPicker;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class MaterialPostNumberFieldView_ extends MaterialPostNumberFieldView
		implements HasViews, OnViewChangedListener {

	/**
	 * Guards against inflating the layout twice when onFinishInflate is called both by build and
	 * by the framework.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public MaterialPostNumberFieldView_(Context context) {
		super(context);
		init_();
	}

	public MaterialPostNumberFieldView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public MaterialPostNumberFieldView_(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init_();
	}

	/**
	 * Returns the view with its layout already inflated and bound, ready for setData.
	 */
	public static MaterialPostNumberFieldView build(Context context) {
		MaterialPostNumberFieldView_ instance = new MaterialPostNumberFieldView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			// Inflating into this view adds the layout's children; the notifier then calls
			// onViewChanged to bind them.
			inflate(getContext(), R.layout.view_material_number_field, this);
			onViewChangedNotifier_.notifyViewChanged((HasViews) this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// The listener registration below only reaches this instance's notifier while that
		// notifier is installed as the current one, so the previous notifier is swapped out here
		// and restored at the end.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		Resources resources_ = getContext().getResources();
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		// Required number fields use the double left padding dimension, converted to pixels.
		requiredPadding = resources_.getDimension(R.dimen.view_material_universal_item_double_padding_left);
		onInit();
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	public static MaterialPostNumberFieldView build(Context context, AttributeSet attrs) {
		MaterialPostNumberFieldView_ instance = new MaterialPostNumberFieldView_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static MaterialPostNumberFieldView build(Context context, AttributeSet attrs,
			int defStyle) {
		MaterialPostNumberFieldView_ instance = new MaterialPostNumberFieldView_(context, attrs, defStyle);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The fields are bound before onInitViews, because that method reads the label's padding
		// and attaches the picker listener.
		text = (TextView) hasViews.internalFindViewById(R.id.text);
		numberPicker = (HorizontalNumberPicker) hasViews.internalFindViewById(R.id.number_picker);
		required = (TextView) hasViews.internalFindViewById(R.id.required);
		onInitViews();
	}

}
