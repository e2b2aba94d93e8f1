/*
 * Shows ads one per page in a ViewPager and pages more in when the user reaches the end. A
 * BulkAdsLoader drives loading through an AttachedView callback object. Its ads and featured
 * cursors are stored in fields and reported to a two-action notifier, whose callback rebuilds the
 * pager adapter when either cursor differs from the adapter's. Reaching the last page calls
 * loadMore, which is guarded by the loading flag, sends the kept load-more links in a bulk search
 * and reports an empty free-ads result. Position, source page type, category href and load-more
 * links travel through activate/deactivate bundles and saved instance state.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.adapter.material.MaterialAdsPagesAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.ReuseableTwoActionsNotifier;
import com.elsanix.library.common.ViewPagerHelper;
import com.elsanix.library.db.CursorHelper;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.interfaces.ManageableFragment;
import com.elsanix.library.loaders.bulk.BulkAdsLoader;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.StringsArray;
import com.elsanix.library.receivers.LoadMoreLinksKeeper;
import com.elsanix.library.view.extra.material.VerticalViewPager;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Page and receiver registration use these resource ids; notify() answers ACTION_PAGE_ID with the
 * same page string.
 */
@AFragmentPage(vvalue = R.string.page_material_ads)
@AReceiver(vvalue = R.string.receiver_ad_actions)
public class MaterialAdsFragment extends BaseManageableFragment {

	/**
	 * Debug log tags start with this, usually followed by the instance hashCode so separate
	 * instances can be told apart.
	 */
	static final String TAG = MaterialAdsFragment.class.getSimpleName();
	/**
	 * Static, so it is shared by every instance: it maps a gallery hash to its last image
	 * position. activate fills it, the adapter's state provider reads it, and deactivate clears
	 * it.
	 */
	static final HashMap<String,Integer> galleryPagerPositions = new HashMap<String, Integer>();

	private Ad ad;

    @AFieldAccessor(vvalue = R.string.field_map_was_loaded_hashmap, weakReference = false, persistent = true)
	private Object mapWasLoadedHashMap = new HashMap<String, Boolean>();

	@SuppressWarnings("WeakerAccess")
	protected ViewPager materialAdsPager;

	/**
	 * True while a load-more request is in flight. loading() sets it, loaded() clears it, and
	 * onLoadFinished does nothing while it is set.
	 */
	AtomicBoolean loading = new AtomicBoolean();


	/**
	 * Index of the current page. onPageSelected updates it, bundles restore it, and it is
	 * reapplied after cursor swaps and finished loads.
	 */
	int position;

	/**
	 * The callback object adapts the loader to this fragment; most methods forward to the
	 * fragment's methods of the same name.
	 */
	private BulkAdsLoader bulkAdsLoader = new BulkAdsLoader(true, new BulkAdsLoader.AttachedView() {
		@Override
		public Activity getActivity() {
			return MaterialAdsFragment.this.getActivity();
		}

		@Override
		public LoaderManager loaderManager() {
			return getLoaderManager();
		}

		@Override
		public void hideBottomProgress() {
			MaterialAdsFragment.this.hideBottomProgress();
		}

		@Override
		public void showBottomProgress() {
			MaterialAdsFragment.this.showBottomProgress();
		}

		@Override
		public void adsAdapterSwapFavoritesCursor(final Cursor cursor) {
			MaterialAdsFragment.this.adsAdapterSwapFavoritesCursor(cursor);
		}

		@Override
		public void adsAdapterSwapCursor(final Cursor cursor) {
			MaterialAdsFragment.this.adsAdapterSwapCursor(cursor);
		}

		@Override
		public void freeAdsAdapterSwapCursor(final Cursor cursor) {
			MaterialAdsFragment.this.freeAdsAdapterSwapCursor(cursor);
		}

		@Override
		public void notifyDataSetChanged(final boolean force) {
			MaterialAdsFragment.this.notifyDataSetChanged(force);
		}

		@Override
		public String getPageName() {
			return MaterialAdsFragment.this.getPageName();
		}

		@Override
		public String getPageName(final String prefix, final String cat) {
			return MaterialAdsFragment.this.getPageName(prefix, cat);
		}

		@Override
		public int adsLoaderId() {
			// Favorites use the favorite-ads loader and every other source uses the ads loader,
			// matching the choice in onInitViews.
			return fromPageType == FromPageType.FROM_FAVORITES ? R.string.loader_favorite_ads : R.string.loader_ads;
		}

		@Override
		public boolean loadingGet() {
			return loading.get();
		}

		@Override
		public boolean adsAdapterHasItems() {
			return MaterialAdsFragment.this.adsAdapterHasItems();
		}

		@Override
		public boolean adsAdapterHasFeaturedItems() {
			return MaterialAdsFragment.this.adsAdapterHasFeaturedItems();
		}

		@Override
		public String featured() {
			return MaterialAdsFragment.this.featured();
		}

		@Override
		public void onLoadFinished() {
			// While a load-more is still marked in flight, a finished load is ignored and the
			// progress views and pager stay as they are.
			if (loading.get()) {
				return;
			}
			// hide progress
			ViewHelper.setViewsVisibility(View.GONE, detailsStub);
			hideBottomProgress();
			// An empty adapter sends ACTION_GO_BACK to this fragment's own notify. That action is
			// not in notify's switch, so it goes to the active child fragment or to super.
			if (adsAdapterIsEmpty()) {
				if (VelvetroApplication.DEBUG) {
					Logger.d(TAG + "." + MaterialAdsFragment.this.hashCode(), "no_ads_found");
				}
				MaterialAdsFragment.this.notify(buildBundle(Constants.ACTION_GO_BACK));
			} else {
				if (VelvetroApplication.DEBUG) {
					Logger.d(TAG + "." + MaterialAdsFragment.this.hashCode(), "ads_found");
				}
				// The position is reapplied before unlocking, so the pager stays locked until the
				// restored page is showing.
				materialAdsPager.setCurrentItem(position);
				// unlock the pager after a short delay
				materialAdsPager.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (materialAdsPager instanceof VerticalViewPager) {
							((VerticalViewPager)materialAdsPager).unlock();
						}
					}
				}, 600L);
			}
		}

		@Override
		public void loaded() {
			// Ignored while the fragment is not added; in that case the loading flag stays set.
			if (isAdded()) {
				MaterialAdsFragment.this.loaded();
				hideBottomProgress();
			}
		}

		@Override
		public void detachEmptyView() {}

		@Override
		public void performSafeCursorSwapForAdapter() {}
	});

	/**
	 * Collects the ads-cursor and featured-cursor deliveries; its callback is registered in the
	 * constructor.
	 */
	final ReuseableTwoActionsNotifier reuseableTwoActionsNotifier = new ReuseableTwoActionsNotifier();
	/**
	 * Holds the links for the next page. setCurrentCategoryHref keeps its href in step with the
	 * category.
	 */
	private LoadMoreLinksKeeper loadMoreLinksKeeper = new LoadMoreLinksKeeper();

	/**
	 * The latest cursors from the loader, which may be newer than the ones the current adapter
	 * holds.
	 */
	Cursor adsCursor;
	Cursor featuredCursor;

	protected View detailsStub;
	protected View progressBottom;

	/**
	 * Counts page selections that changed the position; deactivate reports it in buckets.
	 */
	private int swipesCount;

	/**
	 * Registers the loader callbacks, which deactivate removes again, and the notifier callback
	 * that applies delivered cursors to the pager.
	 */
	public MaterialAdsFragment() {
		bulkAdsLoader.addCallbacks();
		reuseableTwoActionsNotifier.addCallback(new Runnable() {
			@Override
			public void run() {
				// The notifier is reset at the start of each run so it can be reused for later
				// deliveries.
				reuseableTwoActionsNotifier.reset();
				// swap cursors into a new adapter if they changed
				if (materialAdsPager != null) {
					MaterialAdsPagesAdapter adapter = ((MaterialAdsPagesAdapter)materialAdsPager.getAdapter());
					final Cursor cursor = adapter != null ? adapter.cursor() : null;
					final Cursor featuredCursor = adapter != null ? adapter.featuredCursor() : null;
					// A new adapter is built, rather than swapping cursors into the old one, only
					// when either cursor differs by CursorHelper.equals. A missing adapter counts
					// as null cursors.
					if (!CursorHelper.equals(cursor, adsCursor)
							|| !CursorHelper.equals(featuredCursor, MaterialAdsFragment.this.featuredCursor)) {
						MaterialAdsPagesAdapter materialAdsPagesAdapter = new MaterialAdsPagesAdapter(getChildFragmentManager());
						materialAdsPagesAdapter.setImagesPagerStateProvider(new MaterialAdsPagesAdapter.ImagesPagerStateProvider() {
							@Override
							public int getPosition(String hash) {
								if (galleryPagerPositions.containsKey(hash)) {
									final Integer i = galleryPagerPositions.get(hash);
									return i != null ? i : -1;
								}
								return -1;
							}
						});
						materialAdsPagesAdapter.setCategoryHref(getCurrentCategoryHref());
						materialAdsPagesAdapter.setFromPageType(getFromPageType());
						materialAdsPagesAdapter.swapCursor(adsCursor);
						materialAdsPagesAdapter.swapFeatured(MaterialAdsFragment.this.featuredCursor);
						materialAdsPager.setAdapter(materialAdsPagesAdapter);
						adapter = materialAdsPagesAdapter;
					}

					// The test uses the current item, not position. For example, current 0,
					// position 4 and count 3 still calls setCurrentItem(4), which ViewPager clamps
					// to the last page.
					int currentItem = materialAdsPager.getCurrentItem();
					if (currentItem != position) {
						if (currentItem < adapter.getCount()) {
							materialAdsPager.setCurrentItem(position);
						}
					}
					// An empty adapter after the swap navigates back to the favorite ads page.
					if (adapter.isEmpty()) {
						showFavoriteAdsPageBack();
					}
				}
			}
		});
	}

	/**
	 * UNKNOWN until activate or restored state sets it.
	 */
	private FromPageType fromPageType = FromPageType.UNKNOWN;

	public final static String EXTRA_AD = "EXTRA_AD";
	public final static String EXTRA_FROM_PAGE_TYPE = "EXTRA_FROM_PAGE_TYPE";
	public final static String EXTRA_CATEGORY_HREF = "EXTRA_CATEGORY_HREF";

	/**
	 * Returns the previous flag value, so false means this caller now owns the load. The first
	 * call returns false and sets the flag; a second call returns true, so onLoadMore exits.
	 */
	private boolean loading(){
		boolean b = loading.getAndSet(true);
		if (!b) {
			if (VelvetroApplication.DEBUG) {
				Logger.d(TAG + "." + hashCode(), "loading");
			}
		}
		return b;
	}

	final void loaded() {
		if (VelvetroApplication.DEBUG) {
			Logger.d(TAG + "." + hashCode(), "loaded");
		}
		loading.set(false);
	}
	
	@Override
	public Bundle deactivate() {
		galleryPagerPositions.clear();
		if(swipesCount == 0){
			AllAnalyticsServices.getInstance().adDetailsSwiped("0");
		}else if(swipesCount > 0 && swipesCount <= 5){
			AllAnalyticsServices.getInstance().adDetailsSwiped("1-5");
		}else if(swipesCount > 5 && swipesCount <= 10){
			AllAnalyticsServices.getInstance().adDetailsSwiped("6-10");
		}else if(swipesCount > 10 && swipesCount <= 20){
			AllAnalyticsServices.getInstance().adDetailsSwiped("11-20");
		}else if(swipesCount > 20){
			AllAnalyticsServices.getInstance().adDetailsSwiped("21-N");
		}
		bulkAdsLoader.removeCallbacks();
		Bundle bundle = super.deactivate();
		// super may return null, so a fresh bundle is used then.
		if (bundle == null) {
			bundle = new Bundle();
		}
		// remember the load-more links and the position in the pager
		if (loadMoreLinksKeeper != null) {
			loadMoreLinksKeeper.onSaveInstanceState(bundle);
		}
		// activate reads this key back on the next activation.
		bundle.putInt("EXTRA_POSITION", position);
		bundle.putBoolean("EXTRA_MERGE", false);
		return bundle;
	}

	protected String featured() {
		// For href "cars", this gives "featured_cars", or "ss_featured_cars" for saved searches.
		return fromPageType == FromPageType.FROM_SAVED_SEARCHES ? "ss_" + featuredFor(getCurrentCategoryHref()) : featuredFor(getCurrentCategoryHref());
	}

    private String featuredFor(final String cat) {
        return "featured_" + cat;
    }

    @AMainThread
	final void showBottomProgress() {
	    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
	    MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdsFragment$AjcClosure5(new Object[]{this, joinPoint}), joinPoint);
	}

	/**
	 * Static entry that the closure calls to reach the body.
	 */
	static final void showBottomProgress_aroundBody4(MaterialAdsFragment ajc$this, JoinPoint joinPoint) {
	    ajc$this.showBottomProgress$body();
	}

	private void showBottomProgress$body() {
		ViewHelper.setViewsVisibility(View.VISIBLE, progressBottom);
	}

	@AMainThread
	final void hideBottomProgress() {
	    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
	    MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdsFragment$AjcClosure3(new Object[]{this, joinPoint}), joinPoint);
	}

	/**
	 * Static entry that the closure calls to reach the body.
	 */
	static final void hideBottomProgress_aroundBody2(MaterialAdsFragment ajc$this, JoinPoint joinPoint) {
	    ajc$this.hideBottomProgress$body();
	}

	private void hideBottomProgress$body() {
		ViewHelper.setViewsVisibility(View.GONE, progressBottom);
	}

	final boolean adsAdapterIsEmpty() {
		// True with no pager, no adapter, or an adapter of another type.
		final PagerAdapter adapter = materialAdsPager != null ? materialAdsPager.getAdapter() : null;
		if (adapter instanceof MaterialAdsPagesAdapter) {
			return ((MaterialAdsPagesAdapter) adapter).isEmpty();
		}
		return true;
	}

	/**
	 * With force set, an empty adapter is not notified. Without force, a MaterialAdsPagesAdapter
	 * is always notified.
	 */
	final void notifyDataSetChanged(final boolean force) {
		final PagerAdapter adapter = materialAdsPager != null ? materialAdsPager.getAdapter() : null;
		if (adapter instanceof MaterialAdsPagesAdapter) {
			if (!force || !adsAdapterIsEmpty()) {
				materialAdsPager.getAdapter().notifyDataSetChanged();
			}
		}
	}

	final boolean adsAdapterHasItems() {
		// False when the pager or a MaterialAdsPagesAdapter is absent.
		final PagerAdapter adapter = materialAdsPager != null ? materialAdsPager.getAdapter() : null;
		if (adapter instanceof MaterialAdsPagesAdapter) {
			return ((MaterialAdsPagesAdapter) adapter).hasAds();
		}
		return false;
	}

	final boolean adsAdapterHasFeaturedItems() {
		// False when the pager or a MaterialAdsPagesAdapter is absent.
		final PagerAdapter adapter = materialAdsPager != null ? materialAdsPager.getAdapter() : null;
		if (adapter instanceof MaterialAdsPagesAdapter) {
			return ((MaterialAdsPagesAdapter) adapter).hasFeaturedAds();
		}
		return false;
	}

	/**
	 * Only stores the cursor and marks action 1. The adapter is changed later by the notifier
	 * callback.
	 */
	final void adsAdapterSwapCursor(final Cursor cursor) {
		adsCursor = cursor;
		reuseableTwoActionsNotifier.completeAction1();
		reuseableTwoActionsNotifier.action();
	}

	/**
	 * The featured cursor counts as action 2; the ads and favorites cursors both count as action
	 * 1.
	 */
	final void freeAdsAdapterSwapCursor(final Cursor cursor) {
		featuredCursor = cursor;
		reuseableTwoActionsNotifier.completeAction2();
		reuseableTwoActionsNotifier.action();
	}
	final void adsAdapterSwapFavoritesCursor(final Cursor cursor) {
		adsCursor = cursor;
		reuseableTwoActionsNotifier.completeAction1();
		reuseableTwoActionsNotifier.action();
	}

	@AFragmentsTransition(page = R.string.page_material_favorite_ads, animationIn = R.animator.slide_out_back, animationOut = R.animator.slide_in_back, uniquePage = true, restoreState = true, target = R.id.detailed_view_fragment_holder)
	public Bundle showFavoriteAdsPageBack() {
	    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
	    return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialAdsFragment$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
	}

	/**
	 * Static entry that the closure calls to reach the body.
	 */
	static final Bundle showFavoriteAdsPageBack_aroundBody0(MaterialAdsFragment ajc$this, JoinPoint joinPoint) {
	    return ajc$this.showFavoriteAdsPageBack$body();
	}

	private Bundle showFavoriteAdsPageBack$body() {
		return null;
	}

	final FromPageType getFromPageType() {
		return fromPageType;
	}

	private void setFromPageType(final FromPageType fromPageType) {
		this.fromPageType = fromPageType;
	}

	protected ViewPager getMaterialAdsPager() {
		return materialAdsPager;
	}

	/**
	 * Restoring state comes before the loaders so that fromPageType is known when the ads or
	 * favorites loader is chosen. The featured free-ads loader is started for every source type.
	 */
	protected void onInitViews() {
		if (materialAdsPager instanceof VerticalViewPager) {
			((VerticalViewPager) materialAdsPager).lock();
		}

		if (hasRestoredState()) {
			if (VelvetroApplication.DEBUG) {
				Logger.d(TAG + ".886.init", "hasRestoredState");
			}
			onRestoreInstanceState(getSavedInstanceState());
		} else {
			if (VelvetroApplication.DEBUG) {
				Logger.d(TAG + ".886.init", "!hasRestoredState");
			}
		}
		bulkAdsLoader.registerLoadersIn();
		if (fromPageType != null) {
			if (fromPageType == FromPageType.FROM_FAVORITES) {
				bulkAdsLoader.initLoader(R.string.loader_favorite_ads);
			} else {
				bulkAdsLoader.initLoader(R.string.loader_ads);
			}
		}
		bulkAdsLoader.initLoader(R.string.loader_featured_free_ads);

		materialAdsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageSelected(int i) {
				if (materialAdsPager == null) {
					return;
				}

				// A swipe is counted only when the selected page actually changes.
				if(MaterialAdsFragment.this.position != i){
					swipesCount += 1;
				}
				MaterialAdsFragment.this.position = i;

				int itemsCount = materialAdsPager.getAdapter().getCount();
				if (itemsCount <= 0) {
					return;
				}

				// With count 10, selecting page 9 triggers a load; with count 1, selecting page 0
				// does too.
				if (i == itemsCount - 1
						|| itemsCount == 1 ) {
					onLoadMore();
				}
			}

			private void onLoadMore() {
				// Favorites never page further.
				if (fromPageType == FromPageType.FROM_FAVORITES) {
					return;
				}

				// When a load is already in flight, nothing happens. Otherwise the flag is now set
				// and progress is shown before the request.
				if (loading()) {
					return;
				}

				showBottomProgress();
				MaterialAdsFragment.this.loadMore();
			}
		});
	}

	/**
	 * Passes the request straight to the API client.
	 */
	private void bulkSearchAds(final StringsArray links, final String num, final String prefix, final String requestName) {
		getApiClient().bulkSearchAds(links, num, prefix, requestName);
	}

	private void fakeBulkSearchFreeAds() {
		bulkAdsLoader.fakeFreeAdsResultEmpty();
	}

	/**
	 * Turns the kept links into strings and bumps the ads search counter before the bulk search.
	 * It then bumps the free-ads counter and reports an empty free-ads result through the loader,
	 * with no second search.
	 */
	private void loadMore() {
		if (loadMoreLinksKeeper == null) {
			return;
		}
		if (VelvetroApplication.DEBUG) {
			Logger.d(TAG, "Try Load more items to bottom");
		}

		final String cat = getCurrentCategoryHref();
		final Link[] links = loadMoreLinksKeeper.getLinks();

		// Leaving early must clear the loading flag; otherwise loading() would keep returning true
		// and block every later load-more.
		if (TextUtils.isEmpty(cat) || links == null || links.length <= 0){
			loaded();
			hideBottomProgress();
			if (VelvetroApplication.DEBUG) {
				Logger.d(TAG, "No location found or category href is empty");
			}
			return;
		}

		String[] s = new String[links.length];
		int c = 0;
		for (Link link : links) {
			s[c] = link.toString();
			c++;
		}

		bulkAdsLoader.resetSearchAdsResultNotifier();
		bulkAdsLoader.incrementAdsSearchCounter();
		bulkSearchAds(new StringsArray(s), cat, getPageNamePrefix(), getTag());

		bulkAdsLoader.incrementFreeAdsSearchCounter();
		fakeBulkSearchFreeAds();
	}

	private String curCategoryHref;

	/**
	 * Keeps the load-more keeper's href in step with the category.
	 */
	protected void setCurrentCategoryHref(String curCategoryHref) {
		this.curCategoryHref = curCategoryHref;
		if (loadMoreLinksKeeper != null) {
			loadMoreLinksKeeper.setHref(curCategoryHref);
		}
	}

	protected String getCurrentCategoryHref() {
		return curCategoryHref;
	}

	protected String getPageNamePrefix() {
		return getPageNamePrefix(null);
	}

	/**
	 * With FROM_TOP_LEVEL and prefix "x", this gives "x_PagerMaterialCategoryAdsFragment_".
	 * FROM_SAVED_SEARCHES gives "MaterialSavedSearchAdsFragment" with no trailing separator, so
	 * the category follows it directly.
	 */
	protected String getPageNamePrefix(final String prefix) {
		String tabPrefix = "MaterialCategoryAdsFragment_";
		final FromPageType type = getFromPageType();
		switch (type) {
			case FROM_TOP_LEVEL:
				tabPrefix = "PagerMaterialCategoryAdsFragment_";
				break;
			case FROM_SAVED_SEARCHES:
				tabPrefix = "MaterialSavedSearchAdsFragment";
				break;
			default:
        }
		return !TextUtils.isEmpty(prefix) ? prefix + "_" + tabPrefix : tabPrefix;
	}

	protected String getPageName() {
		return getPageName(null);
	}

	protected String getPageName(final String prefix) {
		return getPageName(prefix, getCurrentCategoryHref());
	}
	
	/**
	 * With a null prefix, the default type and category "cars", this gives
	 * "MaterialCategoryAdsFragment_cars".
	 */
	protected String getPageName(final String prefix, final String category) {
		return getPageNamePrefix(prefix) + category;
	}

	@Override
	public void activate(Bundle activationState, Object... params) {
		super.activate(activationState, params);
		if (params != null && params.length > 0) {
			for (Object param : params){
				if (param instanceof Bundle) {
					Bundle b = (Bundle) param;
					if (b.containsKey(EXTRA_AD)) {
						ad = b.getParcelable(EXTRA_AD);
					}
					if (b.containsKey(EXTRA_FROM_PAGE_TYPE)) {
						setFromPageType(FromPageType.valueOf(b.getString(EXTRA_FROM_PAGE_TYPE, FromPageType.UNKNOWN.toString())));
					}
					if (b.containsKey("EXTRA_POSITION")) {
						position = b.getInt("EXTRA_POSITION");
					}
					if (b.containsKey(EXTRA_CATEGORY_HREF)) {
						setCurrentCategoryHref(b.getString(EXTRA_CATEGORY_HREF));
					}
					// The load-more links are restored from every bundle parameter, not only from
					// bundles that contain them.
					if (loadMoreLinksKeeper != null) {
						loadMoreLinksKeeper.onRestoreInstanceState(b);
					}
					// extract last pager item position for the current ad
					String pagerLastItemHash = "";
					Integer pagerLastItemPosition = -1;
					if (b.containsKey("EXTRA_PAGER_LAST_ITEM_KEY")) {
						pagerLastItemHash = b.getString("EXTRA_PAGER_LAST_ITEM_KEY");
					}

					if (b.containsKey("EXTRA_PAGER_LAST_ITEM_VAL")) {
						pagerLastItemPosition = b.getInt("EXTRA_PAGER_LAST_ITEM_VAL");
					}
					// The pair is stored only when both a non-empty hash and a position of 0 or
					// more are present.
					if (!TextUtils.isEmpty(pagerLastItemHash) && pagerLastItemPosition >= 0) {
						galleryPagerPositions.put(pagerLastItemHash, pagerLastItemPosition);
					}
					printLinksToLoadMoreItems("activate");
				}
			}
		}
	}

	@SuppressWarnings("StringBufferReplaceableByString")
	@Override
	public Object notify(final Bundle b){
		switch (extractAction(b)) {
			case Constants.ACTION_PAGE_ID:
				return R.string.page_material_ads;
			case Constants.ACTION_FAKE_FREE_ADS_RESULT_EMPTY:
				bulkAdsLoader.incrementFreeAdsSearchCounter();
				fakeBulkSearchFreeAds();
				return true;
		}

		if (isAdded()) {
			final Fragment childFragment = ViewPagerHelper.getActiveFragment(getChildFragmentManager(), getMaterialAdsPager());
			if (childFragment instanceof ManageableFragment) {
				return ((ManageableFragment)childFragment).notify(b);
			}
			final List<Fragment> fragments = getChildFragmentManager().getFragments();
			for (Fragment fragment : fragments) {
				// Skips this fragment itself so it does not forward to itself.
				if (equals(fragment)) {
					continue;
				}
				if (fragment.getUserVisibleHint() && fragment instanceof ManageableFragment) {
					return ((ManageableFragment)fragment).notify(b);
				}
			}
		}
		return super.notify(b);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (ad != null) {
			outState.putByteArray(EXTRA_AD, ad.marshall());
		} else {
			outState.putByteArray(EXTRA_AD, null);
		}
		outState.putInt("EXTRA_POSITION", position);
		outState.putString(EXTRA_FROM_PAGE_TYPE, fromPageType.toString());
		outState.putString(EXTRA_CATEGORY_HREF, curCategoryHref);

		if (loadMoreLinksKeeper != null) {
			loadMoreLinksKeeper.onSaveInstanceState(outState);
		}

		Parcel p = Parcel.obtain();
		p.writeValue(outState);
		byte[] b = p.marshall();
		p.recycle();
		int l = b.length;
		
		if (VelvetroApplication.DEBUG) {
			Logger.d(TAG, "onSaveInstanceState Bundle size: " + l + "bytes");
		}

		super.onSaveInstanceState(outState);
	}

	/**
	 * Mirrors onSaveInstanceState and is called from onInitViews when restored state exists. The
	 * ad is replaced only when bytes are present.
	 */
	private void onRestoreInstanceState(final Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			if (VelvetroApplication.DEBUG) {
				Logger.d(TAG + ".886.restore", "onRestoreInstanceState 1");
			}
			byte[] b = savedInstanceState.getByteArray(EXTRA_AD);
			if (b != null) {
				ad = Ad.fromBlob(b);
			}
			position = savedInstanceState.getInt("EXTRA_POSITION");
			setFromPageType(FromPageType.valueOf(savedInstanceState.getString(EXTRA_FROM_PAGE_TYPE, FromPageType.UNKNOWN.toString())));
			setCurrentCategoryHref(savedInstanceState.getString(EXTRA_CATEGORY_HREF));
			loadMoreLinksKeeper.onRestoreInstanceState(savedInstanceState);
			if (VelvetroApplication.DEBUG) {
				Logger.d(TAG + ".886.restore", "onRestoreInstanceState 2");
			}
			printLinksToLoadMoreItems("restore");
		}
	}

	/**
	 * Debug-only dump of the keeper's href and each link, tagged with the caller's label.
	 */
	private void printLinksToLoadMoreItems(final String tag) {
		if (loadMoreLinksKeeper != null) {
			if (VelvetroApplication.DEBUG) {
				Logger.d(TAG + ".886." + tag, "this.loadMoreLinksKeeper href is " + loadMoreLinksKeeper.getHref());
			}
			Link[] links = loadMoreLinksKeeper.getLinks();
			if (links != null) {
				for (int i = 0; i < links.length ; i++) {
					if (VelvetroApplication.DEBUG) {
						Logger.d(TAG + ".886." + tag, "this.loadMoreLinksKeeper link[" + i + "] is " + links[i]);
					}
				}
			} else {
				if (VelvetroApplication.DEBUG) {
					Logger.d(TAG + ".886." + tag, "this.loadMoreLinksKeeper links object is null");
				}
			}
		} else {
			if (VelvetroApplication.DEBUG) {
				Logger.d(TAG + ".886." + tag, "this.loadMoreLinksKeeper object is null");
			}
		}
	}

    /**
     * Builds the three static join point parts used by the aspect-routed methods. The static
     * initializer runs it, so they are set before any instance call.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialAdsFragment.java", MaterialAdsFragment.class);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showBottomProgress", "com.elsanix.library.fragment.material.MaterialAdsFragment", "", "", "", "void"), 327);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "hideBottomProgress", "com.elsanix.library.fragment.material.MaterialAdsFragment", "", "", "", "void"), 329);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showFavoriteAdsPageBack", "com.elsanix.library.fragment.material.MaterialAdsFragment", "", "", "", "android.os.Bundle"), 402);
    }

    /**
     * Static parts shared by every instance's join points.
     */
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }
}
