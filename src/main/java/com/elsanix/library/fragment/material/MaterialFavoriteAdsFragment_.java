/*
 * Subclass that gives MaterialFavoriteAdsFragment its views. onCreate installs its own
 * OnViewChangedNotifier while init_ registers this fragment as a listener, then restores the
 * previous notifier. onCreateView inflates fragment_swipeable_list when the parent returns no
 * view. onViewCreated fires the notifier, which calls onViewChanged: it looks up listView and
 * emptyView and then runs onInitViews. onDestroyView drops those references, and a nested builder
 * creates instances carrying arguments.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.view.BridgeTextView;
import com.fortysevendeg.swipelistview.SwipeListView;
import com.velvetro.aspects.annotations.AFragmentPage;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AFragmentPage(vvalue = R.string.page_material_favorite_ads)
public final class MaterialFavoriteAdsFragment_
		extends MaterialFavoriteAdsFragment
		implements HasViews, OnViewChangedListener {

	private View contentView_;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier returns the notifier it displaces; restoring it afterwards keeps the
		// registration in init_ scoped to this fragment's own notifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null before onCreateView and after onDestroyView, when no content view is held.
		return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_swipeable_list, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing these after the parent's teardown keeps the fragment from holding the old view
		// hierarchy; onViewChanged rebinds them for the next view.
		contentView_ = null;
		listView = null;
		emptyView = null;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	/**
	 * The Builder for the {@link com.elsanix.library.fragment.material.MaterialFavoriteAdsFragment_} fragment.
	 * It's a subclass of {@link FragmentBuilder}, and can get your fragment
	 */
	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// A missing id yields null here, which onInitViews would then dereference.
		listView = ((SwipeListView) hasViews.internalFindViewById(R.id.swipeable_list));
		emptyView = ((BridgeTextView) hasViews.internalFindViewById(R.id.empty));
		onInitViews();
	}

	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MaterialFavoriteAdsFragment> {

		@Override
		public MaterialFavoriteAdsFragment build() {
			// The builder always returns this subclass, so the view binding and onInitViews run
			// for fragments it creates.
			MaterialFavoriteAdsFragment_ fragment_ = new MaterialFavoriteAdsFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
