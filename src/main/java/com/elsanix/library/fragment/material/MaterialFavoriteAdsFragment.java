/*
 * Shows the favorite ads in a swipeable list, read by a CursorLoader from Contract.FavoriteAd with
 * the newest timestamp first. onInitViews starts the loader and builds an adapter whose rows
 * reload stale ads through AdExtInfoLoader. It then wires the list. Each row's tag holds either
 * that loader or an Ad, and the click handler reads it back to open the ad page through
 * showAdPage, whose Bundle is produced inside FragmentsNavigatorAspect's around advice. Two atomic
 * flags, set from activate and notify, carry list-position restore requests to onInitViews and
 * onLoadFinished.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.view.View;
import android.widget.AdapterView;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.adapter.FavoriteAdsAdapter;
import com.elsanix.library.fragment.BaseListFragment;
import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.model.extra.AdExtInfoLoader;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.extra.material.MaterialFavoriteAdsViewsFactory;
import com.elsanix.library.view.material.MaterialFavoriteAdView;
import com.fortysevendeg.swipelistview.SwipeListView;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ScreenSizeManager;
import com.velvetro.utils.common.managers.ToastManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@AFragmentPage(vvalue = R.string.page_material_favorite_ads)
public class MaterialFavoriteAdsFragment extends BaseListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * Loader id shared by initLoader, onCreateLoader, onLoadFinished and onLoaderReset; those
	 * switches act only on this value.
	 */
	protected static final int ALL_FAVORITE_ADS_LOADER = 1;

	// join point descriptors of the advised methods
	private static JoinPoint.StaticPart hideSearchActionBarPart;
	private static JoinPoint.StaticPart showAdPagePart;

	static {
		// Runs once at class load, so both static parts are set before hideSearchActionBar or
		// showAdPage can build a join point from them.
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("MaterialFavoriteAdsFragment.java", MaterialFavoriteAdsFragment.class);
		hideSearchActionBarPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "hideSearchActionBar",
				"com.elsanix.library.fragment.material.MaterialFavoriteAdsFragment", "", "", "", "void"), 193);
		showAdPagePart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "showAdPage", "com.elsanix.library.fragment.material.MaterialFavoriteAdsFragment",
				"int:com.elsanix.library.model.Ad", "position:ad", "", "android.os.Bundle"), 197);
	}

	private FavoriteAdsAdapter adsAdapter;

	protected SwipeListView listView;

	@Override
	protected SwipeListView getListView() {
		return listView;
	}

	@ACustomFont(vvalue = R.string.font_helvetica_neue_light)
	protected BridgeTextView emptyView;

	protected BridgeTextView getEmptyView() {
		return emptyView;
	}

	/**
	 * Reached from the subclass's onViewChanged after listView and emptyView are bound, so every
	 * getListView and getEmptyView call below sees the bound views.
	 */
	protected void onInitViews() {
		if (hasRestoredState()) {
			// getAndSet(false) consumes the flag that activate sets, so the position restore
			// happens once and the general instance-state restore is skipped for that pass.
			if (scheduleListViewStateRestoreToPosition.getAndSet(false)) {
				restoreListViewState();
			} else {
				onRestoreInstanceState(getSavedInstanceState());
			}
		}

		// The cursor arrives later in onLoadFinished, which swaps it into the adapter stored
		// below.
		getLoaderManager().initLoader(ALL_FAVORITE_ADS_LOADER, null, this);

		final FavoriteAdsAdapter adapter = new FavoriteAdsAdapter(getActivity(), null, false) {

			private final String TAG = FavoriteAdsAdapter.class.getSimpleName() + " material";

			private ViewsFactory viewsFactory;

			@Override
			public ViewsFactory getViewsFactory() {
				// Created lazily, so each adapter instance builds at most one views factory.
				if (viewsFactory == null) {
					viewsFactory = new MaterialFavoriteAdsViewsFactory();
				}
				return viewsFactory;
			}

			@Override
			public void bindView(View view, Context context, Cursor cursor) {

				final MaterialFavoriteAdView wrappedView = (MaterialFavoriteAdView) view;

				cancelLoader(wrappedView);

				// Held only weakly, so this cache does not keep recycled row views alive.
				getWeakCache().add(new WeakReference<AdView>(wrappedView));

				final Ad ad = Ad.fromCursor(cursor);

				final Ad exchanged = exchangeAd(ad);

				wrappedView.setData(exchanged);
				wrappedView.setFavorite(true);

				// 12 * 60 * 60 * 1000 = 43,200,000 ms; the debug value is 5 * 60 * 1000 = 300,000
				// ms.
				long updateInterval = 12 * 60 * 60 * 1000; // 12 hours
				if (VelvetroApplication.DEBUG) {
					updateInterval = 5 * 60 * 1000; // 5 minutes
				}

				// Example: an ad last updated 13 hours ago has an age of 46,800,000 ms, which
				// exceeds 43,200,000, so it is reloaded; one updated 11 hours ago is shown as is.
				long contentAge = System.currentTimeMillis() - exchanged.getUpdateTimestamp();
				if (contentAge > updateInterval) {
					if (VelvetroApplication.DEBUG) {
						Logger.d(TAG, "Update favorite ad, after " + contentAge + "ms");
					}
					// The loader works on a copy marked not loaded, so the ad already shown stays
					// untouched, and onFail can fall back to it as the row's tag.
					Ad copy = exchanged.copy();
					copy.setIsLoaded(false);
					AdExtInfoLoader loader = new AdExtInfoLoader(wrappedView, copy, null);
					// While loading, the tag is the loader itself; the click handler reads the ad
					// back from it through getAd.
					view.setTag(loader);
					loader.load(new AdExtInfoLoader.LoaderListener() {
						@Override
						public void onSuccess(Ad ad, boolean cached) {
							// Stamping the time before saving means the next bind within the
							// interval skips the reload. On a cached result the tag stays the
							// loader.
							ad.setUpdateTimestamp(System.currentTimeMillis());
							if (!cached) {
								wrappedView.setTag(ad);
							}
							onAdLoaded(ad);
							ContentProvidersHelper.fads().update(ad, false);
						}

						@Override
						public void onFail() {
							wrappedView.setTag(exchanged);
						}
					});

				} else {
					if (VelvetroApplication.DEBUG) {
						Logger.d(TAG, "Show favorite ad, update is not needed");
					}
					wrappedView.setTag(exchanged);
				}
			}

		};
		setAdsAdapter(adapter);

		// The progress indicator follows the empty view: it shows while the list has no rows and
		// hides once the empty view is hidden.
		getEmptyView().setOnVisibilityChangeListener(new BridgeTextView.OnVisibilityChangeListener() {
			@Override
			public void setVisibility(int visibility) {
				if (visibility == View.VISIBLE) {
					showProgress();
				} else {
					hideProgress();
				}
			}
		});

		getListView().setDivider(null);
		// A negative divider height of 8 dp in pixels makes adjacent rows overlap by that amount.
		getListView().setDividerHeight(-ResourcesManager.getInstance().dpiToPixels(8.0F));
		getListView().setEmptyView(getEmptyView());
		getListView().setAdapter(adapter);
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A tag that is neither a loader nor an Ad, or a loader whose ad is null, leaves
				// the click with no effect.
				if (view != null) {
					final Object object = view.getTag();
					Ad ad = null;
					if (object instanceof AdExtInfoLoader) {
						ad = ((AdExtInfoLoader) object).getAd();
					} else if (object instanceof Ad) {
						ad = (Ad) object;
					}
					if (ad != null) {
						if (!ad.isDeleted()) {
							showAdPage(position, ad);
						} else {
							ToastManager.getInstance().showToast(R.string.toast_expired_ad_cant_be_opened);
						}
					}
				}
			}
		});

		// Left swipe offset is the screen width less 100 dp; for example, 1080 px wide with 100 dp
		// equal to 300 px gives 780 px.
		float itemWidth = ScreenSizeManager.getInstance().screenSize().getWidth()
				- ResourcesManager.getInstance().dpiToPixels(100.0F);
		getListView().setOffsetLeft(itemWidth);

		// Its body only builds a join point and runs NotificationsAspect's before advice.
		hideSearchActionBar();
	}

	@ANotify(vvalue = R.string.receiver_activity_main)
	public void hideSearchActionBar() {
		// the notification is sent by the woven NotificationsAspect advice
		JoinPoint joinPoint = Factory.makeJP(hideSearchActionBarPart, this, this);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
	}

	@AFragmentsTransition(animationIn = R.anim.slide_in_right, animationOut = R.anim.slide_out_right, //
			page = R.string.page_material_ads, target = R.id.detailed_view_fragment_holder, uniquePage = true)
	public Bundle showAdPage(final int position, final Ad ad) {
		// FragmentsNavigatorAspect performs the transition around buildAdPageArgs
		JoinPoint joinPoint = Factory.makeJP(showAdPagePart, this, this, Conversions.intObject(position), ad);
		FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
		// The order here must match the indices ShowAdPageClosure casts: fragment at 0, boxed
		// position at 1, ad at 2, join point at 3.
		Object[] closureState = {this, Conversions.intObject(position), ad, joinPoint};
		return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new ShowAdPageClosure(closureState),
				joinPoint);
	}

	/**
	 * Body of showAdPage, reached only through ShowAdPageClosure.run when the around advice
	 * proceeds; the Bundle it returns is what showAdPage returns.
	 */
	static final Bundle buildAdPageArgs(MaterialFavoriteAdsFragment fragment, int position, Ad ad, JoinPoint joinPoint) {
		final Bundle args = new Bundle();

		args.putInt("EXTRA_POSITION", position);
		args.putParcelable("EXTRA_AD", ad);
		// The page type travels as its toString text.
		args.putString("EXTRA_FROM_PAGE_TYPE", FromPageType.FROM_FAVORITES.toString());

		return args;
	}

	@Override
	public android.support.v4.content.Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Any id other than ALL_FAVORITE_ADS_LOADER gets no loader.
		switch (id) {
		case ALL_FAVORITE_ADS_LOADER:
			// A null projection selects all columns, and a null selection matches every favorite
			// row.
			return new CursorLoader(getActivity(),
					Contract.FavoriteAd.contentUri, null, null, null,
					"timestamp DESC");

		default:
			return null;
		}
	}

	@Override
	public void onLoadFinished(android.support.v4.content.Loader<Cursor> loader, final Cursor data) {
		switch (loader.getId()) {
		case ALL_FAVORITE_ADS_LOADER:
			Bundle saved = null;
			// Set by ACTION_BEFORE_UNFAVORITE in notify; the list state is captured now, before
			// the new cursor is swapped in, so it can be reapplied after the row disappears.
			if (scheduleListViewStateRestore.getAndSet(false)) {
				saved = new Bundle();
				saveListViewState(saved);
			}
			final Bundle finalSaved = saved;
			// Posting defers the swap to the list view's message queue; data and finalSaved are
			// captured as finals for the runnable.
			getListView().post(new Runnable() {
				@Override
				public void run() {
					final FavoriteAdsAdapter adapter = getAdsAdapter();
					if (adapter != null) {
						adapter.swapCursor(data);

						// An empty result shows the empty view, so the progress is hidden and the
						// view's text is set to the no-favorites message.
						if (adapter.isEmpty()) {
							hideProgress();

							final BridgeTextView emptyView = getEmptyView();
							if (emptyView != null) {
								emptyView.setText(R.string.fragment_fav_empty_message);
							}
						}
					}
					// Applies the snapshot from before the swap, resets the restore attempt count,
					// and then runs the no-argument restore, in that order.
					if (finalSaved != null) {
						restoreListViewState(finalSaved);
						resetRestoreAtempts();
						restoreListViewState();
					}
				}
			});
			break;

		default:
			break;
		}
	}

	@Override
	public void onLoaderReset(android.support.v4.content.Loader<Cursor> loader) {
		switch (loader.getId()) {
		case ALL_FAVORITE_ADS_LOADER:
			// Detaching the empty view and releasing the cursor keeps the list from touching the
			// cursor the loader is about to close.
			SwipeListView listView = getListView();
			if (listView != null) {
				listView.setEmptyView(null);
			}

			FavoriteAdsAdapter adapter = getAdsAdapter();
			if (adapter != null) {
				adapter.swapCursor(null);
			}

			performSafeCursorSwap(adapter);

			break;
		}
	}

	/**
	 * Both are consumed with getAndSet(false), so each request triggers one restore.
	 */
	private final AtomicBoolean scheduleListViewStateRestore = new AtomicBoolean();
	private final AtomicBoolean scheduleListViewStateRestoreToPosition = new AtomicBoolean();

	@Override
	public Object notify(Bundle bundle) {
		Object result = null;
		// ACTION_GO_BACK, ACTION_PAGE_ID and ACTION_RESTORE_CATEGORIES_PAGE answer here without
		// calling super; ACTION_PAGE_ID returns the page string resource id.
		switch (extractAction(bundle)) {
		case Constants.ACTION_GO_BACK:
			switchToCategoriesPage();
			result = true;
			break;
		case Constants.ACTION_RESTORED:
			setupActionBar(R.string.page_material_favorite_ads);
			result = super.notify(bundle);
			break;
		case Constants.ACTION_PAGE_ID:
			result = R.string.page_material_favorite_ads;
			break;
		case Constants.ACTION_RESTORE_CATEGORIES_PAGE:
			result = true;
			break;
		case Constants.ACTION_BEFORE_UNFAVORITE:
			// Falls through so the superclass still handles the action after the restore is
			// scheduled.
			scheduleListViewStateRestore.set(true);
			//$FALL-THROUGH$
		default:
			result = super.notify(bundle);
			break;
		}
		return result;
	}

	private FavoriteAdsAdapter getAdsAdapter() {
		return adsAdapter;
	}

	private void setAdsAdapter(FavoriteAdsAdapter adsAdapter) {
		this.adsAdapter = adsAdapter;
	}

	@Override
	protected void onAdapterCleanup() {
		// Requires onInitViews to have run; before that the adapter field is null.
		getAdsAdapter().destroy();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Below API 23 the action bar is set up from this overload.
		if (!Compatibility.atLeastM23()) {
			onAttachAction();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		onAttachAction();
	}

	private void onAttachAction() {
		setupActionBar(R.string.page_material_favorite_ads);
	}

	@Override
	public void activate(Bundle savedInstanceState, Object... args) {
		super.activate(savedInstanceState, args);
		// A saved EXTRA_POSITION is applied to the list, and the flag makes onInitViews run the
		// position restore instead of the general instance-state restore.
		if (savedInstanceState != null && savedInstanceState.containsKey("EXTRA_POSITION")) {
			restoreListViewState(savedInstanceState.getInt("EXTRA_POSITION"));
			scheduleListViewStateRestoreToPosition.set(true);
		}
	}

}
