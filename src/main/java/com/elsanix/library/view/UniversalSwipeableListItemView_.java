/*
 * Concrete form of UniversalSwipeableListItemView, set up like UniversalListItemView_ but
 * inflating a different layout and binding two views. Each constructor registers this view on its
 * own notifier. onFinishInflate inflates the layout once and fires that notifier, which calls
 * onViewChanged to bind textView and front before onInitViews applies the colours. The build
 * factories run onFinishInflate directly for views created in code.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UniversalSwipeableListItemView_
		extends UniversalSwipeableListItemView
		implements HasViews, OnViewChangedListener {

	/**
	 * Stops a second inflation when both a build factory and the framework call onFinishInflate.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public UniversalSwipeableListItemView_(Context context) {
		super(context);
		init_();
	}

	public UniversalSwipeableListItemView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public UniversalSwipeableListItemView_(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init_();
	}

	public static UniversalSwipeableListItemView build(Context context) {
		UniversalSwipeableListItemView_ instance = new UniversalSwipeableListItemView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			// Inflates the children into this view itself, so the lookups in onViewChanged search
			// them.
			inflate(getContext(), R.layout.view_universal_list_dl_item, this);
			onViewChangedNotifier_.notifyViewChanged((HasViews) this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// This instance's notifier is current only while this view registers, and then the
		// previous notifier is restored.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		onInit();
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	public static UniversalSwipeableListItemView build(Context context, AttributeSet attrs) {
		UniversalSwipeableListItemView_ instance = new UniversalSwipeableListItemView_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static UniversalSwipeableListItemView build(Context context, AttributeSet attrs, int defStyle) {
		UniversalSwipeableListItemView_ instance = new UniversalSwipeableListItemView_(context, attrs, defStyle);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		textView = (PatchedTextView) hasViews.internalFindViewById(R.id.text);
		// front must be found here, because onInitViews calls setBackgroundColor on it right
		// after.
		front = (View) hasViews.internalFindViewById(R.id.front);
		onInitViews();
	}

}
