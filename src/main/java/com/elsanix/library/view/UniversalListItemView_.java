/*
 * Concrete form of UniversalListItemView that inflates its layout and binds the text view. Each
 * constructor runs init_, which registers this view with its own OnViewChangedNotifier.
 * onFinishInflate then inflates the layout once and fires that notifier, which calls onViewChanged
 * to bind textView and then call onInitViews. The build factories call onFinishInflate themselves,
 * so views made in code get the same setup as views inflated from XML.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UniversalListItemView_
		extends UniversalListItemView
		implements HasViews, OnViewChangedListener {

	/**
	 * Stops a second inflation when both a build factory and the framework call onFinishInflate.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public UniversalListItemView_(Context context) {
		super(context);
		init_();
	}

	public UniversalListItemView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public UniversalListItemView_(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init_();
	}

	public static UniversalListItemView build(Context context) {
		UniversalListItemView_ instance = new UniversalListItemView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			// Inflates the children into this view itself, so the findViewById lookups in
			// onViewChanged search them.
			inflate(getContext(), R.layout.view_universal_list_item, this);
			onViewChangedNotifier_.notifyViewChanged((HasViews) this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Swaps this instance's notifier in only while registering and then restores the previous
		// one, so the listener lands on this view's notifier and any outer notifier is left as it
		// was.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		onInit();
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	public static UniversalListItemView build(Context context, AttributeSet attrs) {
		UniversalListItemView_ instance = new UniversalListItemView_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static UniversalListItemView build(Context context, AttributeSet attrs, int defStyle) {
		UniversalListItemView_ instance = new UniversalListItemView_(context, attrs, defStyle);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The cast fails if the layout's R.id.text is not a PatchedTextView; textView must be set
		// here before onInitViews reads it.
		textView = (PatchedTextView) hasViews.internalFindViewById(R.id.text);
		onInitViews();
	}

}
