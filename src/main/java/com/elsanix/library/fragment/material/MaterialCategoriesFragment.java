/*
 * Shows material categories as pages of a ViewPager with tabs, fed by a cursor loader, alongside a
 * search toolbar and a locations card. onInitViews starts the loader and registers a page-change
 * listener. It then builds a bridge that hands the views to a CategoriesToolbarHelper, and fires
 * searchBarViewNotifier so queued search queries reach the search view. Each loaded cursor
 * rebuilds the pager adapter unless the categories are unchanged. The selected page is restored
 * from the saved category href or the stored index, and any bundle kept by activate is passed on
 * to the active page. activate, deactivate and notify handle their own actions first and otherwise
 * forward to the active child page while the fragment is added; saveViewPagerPosition stores the
 * selected index and href on going back, deactivation and state saving.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.NotificationsAspect;
import java.lang.invoke.MethodHandles;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elsanix.library.R;
import com.elsanix.library.adapter.material.MaterialCategoriesPagesAdapter;
import com.elsanix.library.common.ActionNotifier;
import com.elsanix.library.common.CategoriesHelper;
import com.elsanix.library.common.CategoriesToolbarHelper;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.common.StateRunnable;
import com.elsanix.library.common.ViewPagerHelper;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.interfaces.ManageableFragment;
import com.elsanix.library.manager.MoPubLocalParametersHelper;
import com.elsanix.library.manager.RecentlyRestoredFragmentsManager;
import com.elsanix.library.model.Category;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.view.SearchViewEx;
import com.elsanix.library.view.SearchViewExWithLocationsHint;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;
import com.velvetro.utils.common.managers.VoiceAccessibilityManager;

import java.util.Collections;
import java.util.List;

/**
 * The page annotation gives the same page id that notify returns for ACTION_PAGE_ID and that
 * onAttachAction passes to setupActionBar.
 */
@AFragmentPage(vvalue = R.string.page_material_categories)
public class MaterialCategoriesFragment extends BaseManageableFragment implements LoaderManager.LoaderCallbacks<Cursor> {
	private static final String TAG = MaterialCategoriesFragment.class.getSimpleName();

	/**
	 * The only loader id used here: onCreateLoader, onLoadFinished and onLoaderReset act only for
	 * this id, and onCreateLoader returns null for any other.
	 */
	protected static final int CATEGORIES_LOADER = 1;

	/**
	 * Holds callbacks queued by setSearchBarQuery, which run when action() is called at the end of
	 * onInitViews or on a later action() call.
	 */
	private final ActionNotifier searchBarViewNotifier = new ActionNotifier();

	protected InputMethodManager inputMethodManager;
	protected CardView locationsCard;
	protected View locationsLabel;
	protected ViewPager materialCategoriesPager;
	protected TabLayout tabLayout;
	protected SearchViewExWithLocationsHint searchViewInput;

	/**
	 * Written only from onPageScrollStateChanged, where the field-accessor aspect's before advice
	 * receives each new value ahead of the assignment.
	 */
	@AFieldAccessor(vvalue = R.string.field_viewpager_scroll_state)
	private Object viewPagerScrollState;

	/**
	 * Created in onInitViews; its getters read this fragment's fields on each call, so the helper
	 * sees whatever views are current.
	 */
	private CategoriesToolbarHelper.CategoriesToolbarIncomeBridge categoriesToolbarIncomeBridge;

	private CategoriesToolbarHelper categoriesToolbarHelper;

	/**
	 * Set by activate from EXTRA_CURRENT_CATEGORY_HREF or by saveViewPagerPosition, and read by
	 * onCategoriesLoaded to choose the page to show.
	 */
	private String selectCategoryHref;

	protected Toolbar toolbar;

	private String getSelectCategoryHref() {
		return selectCategoryHref;
	}

	private void setSelectCategoryHref(String selectCategoryHref) {
		this.selectCategoryHref = selectCategoryHref;
	}

	/**
	 * Before onInitViews creates the helper this returns CategoriesToolbarHelper.STUB, so callers
	 * such as the home and keyboard actions never get null.
	 */
	private CategoriesToolbarHelper getCategoriesToolbarHelper() {
		if (categoriesToolbarHelper == null) {
			return CategoriesToolbarHelper.STUB;
		}
		return categoriesToolbarHelper;
	}

	protected InputMethodManager getInputMethodManager() {
		return inputMethodManager;
	}

	protected View getLocationsLabel() {
		return locationsLabel;
	}

	protected CardView getLocationsCard() {
		return locationsCard;
	}

	protected SearchViewExWithLocationsHint getSearchViewInput() {
		return searchViewInput;
	}

	protected ViewPager getMaterialCategoriesPager() {
		return materialCategoriesPager;
	}

	protected TabLayout getTabLayout() {
		return tabLayout;
	}

	/**
	 * Asks the active page for its page id via notify; only the three listed page ids lead to
	 * ACTION_FILLUP_MOPUB_PARAMS being sent through this fragment's own notify.
	 */
	private void fillMoPubLocalParams() {
		if (isAdded()) {
			Fragment fragment = ViewPagerHelper.getActiveFragment(getChildFragmentManager(), getMaterialCategoriesPager());
			if (null != fragment && fragment instanceof ManageableFragment) {
				// 5 asks the active page for its page id
				Integer action = (Integer) ((ManageableFragment) fragment).notify(buildBundle(Constants.ACTION_PAGE_ID));
				// A page that does not answer the page id query returns null, and nothing is sent.
				if (null != action) {
					int page = action;
					if (page == R.string.page_material_category_ads
							|| page == R.string.page_material_saved_search_ads
							|| page == R.string.page_material_sub_categories) {
						notify(buildBundle(Constants.ACTION_FILLUP_MOPUB_PARAMS));
					}
				}
			}
		}
	}

	/**
	 * Order matters: the loader is started, the listener added, the bridge and helper built, and
	 * only then are queued search callbacks run.
	 */
	protected void onInitViews() {
		// With no args, the cursor arrives later in onLoadFinished, so the pager may have no
		// adapter until then.
		getLoaderManager().initLoader(CATEGORIES_LOADER, null, this);

		getMaterialCategoriesPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			private static final JoinPoint.StaticPart ajc$tjp_clearSearchQuery;

			static {
			    Class<?> type = MethodHandles.lookup().lookupClass();
			    Factory factory = new Factory("MaterialCategoriesFragment.java", type);
			    ajc$tjp_clearSearchQuery = factory.makeSJP("method-execution", factory.makeMethodSig(0x2, "clearSearchQuery", type, new Class[]{}, new String[]{}, new Class[0], void.class), 164);
			}

			private static final JoinPoint.StaticPart ajc$tjp_clearAllSearchFieldValues;

			static {
			    Class<?> type = MethodHandles.lookup().lookupClass();
			    Factory factory = new Factory("MaterialCategoriesFragment.java", type);
			    ajc$tjp_clearAllSearchFieldValues = factory.makeSJP("method-execution", factory.makeMethodSig(0x2, "clearAllSearchFieldValues", type, new Class[]{}, new String[]{}, new Class[0], void.class), 150);
			}

			private final String TAG = ViewPager.class.getSimpleName();

			// One helper per listener instance, used only to drop the cat, subcat and keyphrase
			// extras when the page changes.
			private final MoPubLocalParametersHelper moPubLocalParametersHelper = new MoPubLocalParametersHelper();

			// The method body only builds a join point and hands it to NotificationsAspect's
			// before advice; the receiver named in the annotation is what gets notified.
			@ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
			private void clearAllSearchFieldValues() {
			    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_clearAllSearchFieldValues, this, this);
			    NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
			}

			@ANotify(vvalue = R.string.receiver_activity_main)
			private void clearSearchQuery() {
			    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_clearSearchQuery, this, this);
			    NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Compared with categoryActualIndex so reselecting the stored page causes no
				// clearing. Example: stored 2 and page 2 selected, so nothing runs; page 3
				// selected, so fields and query are cleared, 3 is stored and the ad parameters are
				// refilled.
				if (Prefs.getInstance().getUserPreferences().categoryActualIndex().get() != position) {
					MaterialCategoriesFragment.this.notify(buildBundle(Constants.ACTION_VIEW_PAGER_ITEM_SELECTED));
					moPubLocalParametersHelper.deleteExtraLocalParams("cat", "subcat", "keyphrase");
					clearAllSearchFieldValues();
					clearSearchQuery();
					Prefs.getInstance().getUserPreferences().categoryActualIndex().put(position);
					// Called after storing the new index, so the newly active page is the one
					// asked for its id.
					fillMoPubLocalParams();
				}


				// Runs on every selection, even when the index did not change.
				if (VoiceAccessibilityManager.getInstance().isVoiceActive()) {
					// Clear the focused page view before announcing the selected tab
					View pagerFocusedChild = getMaterialCategoriesPager().getFocusedChild();
					if (pagerFocusedChild != null) {
						pagerFocusedChild.clearFocus();
					}

					sendAccessibilityEventForTab(position);
				}
			}

			@Override
			public void onPageScrollStateChanged(int stateno) {
				// The int is boxed once so the aspect and the field receive the same object.
				Object viewPagerScrollStateValue = stateno;
				JoinPoint viewPagerScrollStatePoint = Factory.makeJP(ajc$tjp_1, this, this, viewPagerScrollStateValue);
				FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(viewPagerScrollStateValue, viewPagerScrollStatePoint);
				viewPagerScrollState = viewPagerScrollStateValue;
			}
		});

		categoriesToolbarIncomeBridge = new CategoriesToolbarHelper.CategoriesToolbarIncomeBridge() {
			@Override
			public Toolbar getToolbar() {
				return MaterialCategoriesFragment.this.getToolbar();
			}

			@Override
			public SearchViewExWithLocationsHint getInputView() {
				return MaterialCategoriesFragment.this.getSearchViewInput();
			}

			@Override
			public CardView getLocationsCard() {
				return MaterialCategoriesFragment.this.getLocationsCard();
			}

			@Override
			public View getLocationsLabel() {
				return MaterialCategoriesFragment.this.getLocationsLabel();
			}

			@Override
			public TabLayout getTabs() {
				return MaterialCategoriesFragment.this.getTabLayout();
			}

			@Override
			public View.OnClickListener getLocationsViewOnClickListener() {
				// A new listener is built on each call, so the helper should fetch it only when
				// wiring the card.
				return new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The keyboard is hidden and the card removed before the favorite
						// locations page is opened over it.
						getCategoriesToolbarHelper().hideKeyboard();
						ViewHelper.setViewsVisibility(View.GONE, getLocationsCard());
						showMaterialFavoriteLocationsPage();
					}
				};
			}
		};
		getToolbarNotifier().action(); // the toolbar is the action bar before the helper hands it to the drawer
		// The bridge must exist before this point because the helper is built from it.
		categoriesToolbarHelper = new CategoriesToolbarHelper(getActivity(), categoriesToolbarIncomeBridge);

		// Fire the notifier only after the helper exists, so queued callbacks such as a pending
		// search query see the initialized views.
		getSearchBarViewNotifier().action();
	}

	/**
	 * Stores the current index in categoryIndex, which is separate from the categoryActualIndex
	 * used by the page listener, and remembers that page's href. If the adapter has no category at
	 * that index, the previous href is kept.
	 */
	private void saveViewPagerPosition() {
		if (VelvetroApplication.DEBUG) Logger.d(TAG, "saveViewPagerPosition");
		ViewPager viewPager = getMaterialCategoriesPager();
		if (null != viewPager) {
			int position = viewPager.getCurrentItem();
			if (VelvetroApplication.DEBUG) Logger.d(TAG, "ViewPager position: " + position);
			Prefs.getInstance().getUserPreferences().categoryIndex().put(position);

			PagerAdapter adapter = viewPager.getAdapter();
			if (adapter instanceof MaterialCategoriesPagesAdapter) {
				MaterialCategoriesPagesAdapter pagesAdapter = (MaterialCategoriesPagesAdapter) adapter;
				// Guards against an index past the adapter's end, e.g. right after a reload with
				// fewer categories.
				if (position < pagesAdapter.getCount()) {
					Category category = pagesAdapter.getItemByIndex(position);
					if (null != category) {
						String href = category.getHref();
						if (VelvetroApplication.DEBUG) Logger.d(TAG, "ViewPager href: " + href);
						setSelectCategoryHref(href);
					}
				}
			}
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		switch (id) {
			case CATEGORIES_LOADER:
				return new CursorLoader(getActivity(),
						Contract.Category.contentUri,
						null,
						"SELECT SUB BY ID",
						new String[]{"0"},
						null);
			default:
				return null;
		}
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		if (null != loader) {
			switch (loader.getId()) {
				case CATEGORIES_LOADER:
					ViewPager viewPager = getMaterialCategoriesPager();
					if (null != viewPager) {
						PagerAdapter pagerAdapter = viewPager.getAdapter();
						if (pagerAdapter instanceof MaterialCategoriesPagesAdapter) {
							final MaterialCategoriesPagesAdapter materialCategoriesPagesAdapter = (MaterialCategoriesPagesAdapter) pagerAdapter;
							if (materialCategoriesPagesAdapter.hasCursor(cursor)) {
								break;
							}

							List<Category> oldCategories = materialCategoriesPagesAdapter.cloneCategories();
							List<Category> newCategories = CategoriesHelper.cursorToList(cursor);
							// If either list is null, the comparison is skipped and the pager is
							// rebuilt.
							if (null != oldCategories && null != newCategories) {
								int length = oldCategories.size();
								if ((length == newCategories.size())) {
									boolean changed = false;
									Collections.sort(oldCategories);
									Collections.sort(newCategories);
									for (int i = 0; i < length; i++) {
										Category oldCategory = oldCategories.get(i);
										Category newCategory = newCategories.get(i);
										// A null element on either side counts as a change.
										if (null != oldCategory && null != newCategory && oldCategory.equals(newCategory)) {
											continue;
										}
										changed = true;
										break;
									}
									if (!changed) {
										break;
									}
								}
							}
						}
					}
					// Reached on the first load, when the pager has no category adapter, and
					// whenever the contents differ.
					onCategoriesLoaded(cursor);
					break;
			}
		}
	}

	/**
	 * Builds a fresh adapter over the cursor on every call, then restores the selection, binds the
	 * tabs and fills the ad parameters.
	 */
	private void onCategoriesLoaded(Cursor cursor) {
		ViewPager viewPager = getMaterialCategoriesPager();
		if (null != viewPager) {
			final MaterialCategoriesPagesAdapter materialCategoriesPagesAdapter = new MaterialCategoriesPagesAdapter(getChildFragmentManager(), cursor, false);
			int count = materialCategoriesPagesAdapter.getCount();
			if (count > 0) {
				// Keeps every page alive by setting the limit to the page count; with zero pages
				// the pager's default limit stays.
				viewPager.setOffscreenPageLimit(count);
			}
			viewPager.setAdapter(materialCategoriesPagesAdapter);
			materialCategoriesPagesAdapter.notifyDataSetChanged();

			String currentCategoryHref = getSelectCategoryHref();
			// An empty href or "all" selects the stored categoryIndex; otherwise the first
			// case-insensitive href match is selected, and with no match the pager stays on the
			// adapter's default page.
			if (TextUtils.isEmpty(currentCategoryHref)
					|| StringAnalyzer.equalIgnoreCase(currentCategoryHref, "all")) {
				if (VelvetroApplication.DEBUG) Logger.d(TAG, "Restore ViewPager position into: " + Prefs.getInstance().getUserPreferences().categoryIndex().get());
				viewPager.setCurrentItem(Prefs.getInstance().getUserPreferences().categoryIndex().get());
			} else {
				for (int i = 0, l = materialCategoriesPagesAdapter.getCount(); i < l; ++i) {
					Category category = materialCategoriesPagesAdapter.getItemByIndex(i);
					if (null != category) {
						String categoryHref = category.getHref();
						if (StringAnalyzer.equalIgnoreCase(categoryHref, currentCategoryHref)) {
							viewPager.setCurrentItem(i);
							break;
						}
					}
				}
			}

			TabLayout tabLayout = getTabLayout();
			if (null != tabLayout) {
				// Bound after the adapter and current item are set, so the tabs show the restored
				// selection.
				tabLayout.setupWithViewPager(viewPager);
			}

			sendAccessibilityEventForSelectedTab();

			fillMoPubLocalParams();

			// The bundle stored by activate is cleared before forwarding so it is delivered only
			// once; if no ManageableFragment page is active, it is dropped.
			Bundle bundle = deactivateBundle();
			if (null != bundle) {
				deactivateBundle(null);
				Fragment fragment = ViewPagerHelper.getActiveFragment(getChildFragmentManager(), getMaterialCategoriesPager());
				if (null != fragment && fragment instanceof ManageableFragment) {
					bundle.putInt("EXTRA_ACTION", Constants.ACTION_MERGE_DEACTIVATED_BUNDLE);
					((ManageableFragment) fragment).notify(bundle);
				}
			}
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		if (null != loader) {
			switch (loader.getId()) {
				case CATEGORIES_LOADER:
					ViewPager viewPager = getMaterialCategoriesPager();
					if (null != viewPager) {
						PagerAdapter pagerAdapter = viewPager.getAdapter();
						if (pagerAdapter instanceof MaterialCategoriesPagesAdapter) {
							final MaterialCategoriesPagesAdapter materialCategoriesPagesAdapter = (MaterialCategoriesPagesAdapter) pagerAdapter;
							materialCategoriesPagesAdapter.changeCursor(null);
						}
					}
					break;
			}
		}
	}

	@Override
	public void activate(Bundle bundle, Object... args) {
		deactivateBundle(bundle);

		if (args != null && args.length > 0) {
			for (Object argument : args) {
				if (argument != null && argument instanceof Bundle) {
					Bundle categoriesArgs = (Bundle) argument;
					if (categoriesArgs.containsKey("EXTRA_CURRENT_CATEGORY_HREF")) {
						setSelectCategoryHref(categoriesArgs.getString("EXTRA_CURRENT_CATEGORY_HREF"));
					}
				}
			}
		}

		if (isAdded()) {
			Fragment fragment = ViewPagerHelper.getActiveFragment(getChildFragmentManager(), getMaterialCategoriesPager());
			if (null != fragment && fragment instanceof ManageableFragment) {
				((ManageableFragment) fragment).activate(bundle, args);
			}
		}
	}

	@Override
	public Bundle deactivate() {
		if (isAdded()) {
			saveViewPagerPosition();
			Fragment fragment = ViewPagerHelper.getActiveFragment(getChildFragmentManager(), getMaterialCategoriesPager());
			if (null != fragment && fragment instanceof ManageableFragment) {
				return ((ManageableFragment) fragment).deactivate();
			}
		}
		return super.deactivate();
	}

	private void showKeyboardInternal() {
		SearchViewExWithLocationsHint searchView = getSearchViewInput();
		if (null != searchView) {
			searchView.showKeyboard();
		}
	}

	private void hideKeyboardInternal() {
		SearchViewExWithLocationsHint searchView = getSearchViewInput();
		if (null != searchView) {
			searchView.hideKeyboard();
		}
	}

	/**
	 * Animations are switched off while the query is cleared and the keyboard hidden, then
	 * switched back on.
	 */
	private void clearThenHideKeyboard() {
		CategoriesToolbarHelper toolbarHelper = getCategoriesToolbarHelper();
		if (null != toolbarHelper) {
			toolbarHelper.dontAnimate();
		}
		SearchViewEx searchView = getSearchViewInput();
		if (null != searchView) {
			searchView.clear();
		}
		hideKeyboardInternal();
		if (null != toolbarHelper) {
			toolbarHelper.animate();
		}
	}

	@Override
	public Object notify(Bundle bundle) {
		final int action = extractAction(bundle);
		switch (action) {
			// page id query
			case Constants.ACTION_PAGE_ID:
				return R.string.page_material_categories;
			// home pressed
			case Constants.ACTION_HOME:
				getCategoriesToolbarHelper().homePressed();
				return true;
			// animation end; falls through
			case Constants.ACTION_ANIMATION_END:
				if (VelvetroApplication.DEBUG) Logger.d(TAG, this + " ACTION_ANIMATION_END");
			case Constants.ACTION_RESTORED:
				RecentlyRestoredFragmentsManager.getInstance().notify(bundle);
				return true;
			// Saves the position and then, unlike the next case, lets the bundle be forwarded to a
			// child page.
			case Constants.ACTION_GO_BACK:
				saveViewPagerPosition();
				break;
			case Constants.ACTION_SAVE_VIEW_PAGER_POSITION:
				saveViewPagerPosition();
				return super.notify(bundle);
			case Constants.ACTION_SHOW_KEYBOARD:
				showKeyboardInternal();
				return super.notify(bundle);
			case Constants.ACTION_CLOSE_KEYBOARD:
				hideKeyboardInternal();
				return super.notify(bundle);
			case Constants.ACTION_CLEAR:
				clearThenHideKeyboard();
				return super.notify(bundle);
			case Constants.ACTION_BLOCK_ANIMATIONS:
				CategoriesToolbarHelper toolbarHelper = getCategoriesToolbarHelper();
				if (null != toolbarHelper) {
					toolbarHelper.release();
				}
				return super.notify(bundle);
			case Constants.ACTION_SET_QUERY:
				// A missing "data" value sets an empty query; the query is applied through the
				// search bar notifier.
				setSearchBarQuery(bundle.getString("data", ""));
				return true;
		}

		// A non-empty EXTRA_TOKEN addresses a child page by fragment tag; otherwise the active
		// page gets the bundle.
		if (isAdded()) {
			final String token = bundle.getString("EXTRA_TOKEN");
			Fragment fragment;
			if (!TextUtils.isEmpty(token)) {
				fragment = ViewPagerHelper.getFragmentByTag(getChildFragmentManager(), token);
			} else {
				fragment = ViewPagerHelper.getActiveFragment(getChildFragmentManager(), getMaterialCategoriesPager());
			}
			if (null != fragment && fragment instanceof ManageableFragment) {
				return ((ManageableFragment) fragment).notify(bundle);
			}
		}

		// Reached when the fragment is not added or no ManageableFragment page was found.
		return super.notify(bundle);
	}

	/**
	 * Runs through FragmentsNavigatorAspect's around advice, which takes the closure that leads to
	 * the $body method and returns whatever the advice returns.
	 */
	@AFragmentsTransition(page = R.string.page_material_favorite_locations, stack = true, animate = false, uniquePage = true, target = R.id.detailed_view_fragment_holder)
	public Bundle showMaterialFavoriteLocationsPage() {
	    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
	    return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialCategoriesFragment$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
	}

	/**
	 * Static entry used by the closure to reach the instance body.
	 */
	static final Bundle showMaterialFavoriteLocationsPage_aroundBody0(MaterialCategoriesFragment ajc$this, JoinPoint joinPoint) {
	    return ajc$this.showMaterialFavoriteLocationsPage$body();
	}

	/**
	 * Builds the bundle with EXTRA_TAKE_FAV_LOCATIONS_SNAPSHOT set to true.
	 */
	private Bundle showMaterialFavoriteLocationsPage$body() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("EXTRA_TAKE_FAV_LOCATIONS_SNAPSHOT", true);
		return bundle;
	}

	@Override
	public Toolbar getToolbar() {
		return toolbar;
	}

	private ActionNotifier getSearchBarViewNotifier() {
		return searchBarViewNotifier;
	}

	/**
	 * Queues the query until the next notifier action, so a query set before onInitViews is
	 * applied once the views exist. The callback removes itself after running, so it applies once.
	 */
	protected void setSearchBarQuery(final String query) {
		getSearchBarViewNotifier().addCallback(new StateRunnable<String>(query) {
			@Override
			public void run() {
				SearchViewExWithLocationsHint searchViewExWithLocationsHint = getSearchViewInput();
				if (null != searchViewExWithLocationsHint) {
					final String data = getState();
					searchViewExWithLocationsHint.setQuery(data, false);
				}
				getSearchBarViewNotifier().removeCallback(this);
			}
		});
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The position and href are saved before the base class writes the state.
		saveViewPagerPosition();
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// From API 23 on, onAttach(Context) runs the attach action
		if (!Compatibility.atLeastM23()) {
			onAttachAction();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		onAttachAction();
	}

	/**
	 * Sets up the action bar with this page's id.
	 */
	private void onAttachAction() {
		setupActionBar(R.string.page_material_categories);
	}

	private void sendAccessibilityEventForSelectedTab() {
		sendAccessibilityEventForTab(getTabLayout().getSelectedTabPosition());
	}

	/**
	 * A missing tab or an empty title sends no accessibility event.
	 */
	private void sendAccessibilityEventForTab(int position) {
		TabLayout.Tab tab = getTabLayout().getTabAt(position);
		CharSequence tabTitle = tab != null ? tab.getText() : null;
		if (!TextUtils.isEmpty(tabTitle)) {
			VoiceAccessibilityManager.getInstance().sendEvent(R.string.accessibility_event_category_tab_selected, tabTitle.toString());
		}
	}


    /**
     * Builds the static join point parts for the viewPagerScrollState field set and the
     * showMaterialFavoriteLocationsPage execution; called from the static initializer, so they
     * exist before any instance uses them.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialCategoriesFragment.java", MaterialCategoriesFragment.class);
        ajc$tjp_1 = factory.makeSJP("field-set", factory.makeFieldSig("2", "viewPagerScrollState", "com.elsanix.library.fragment.material.MaterialCategoriesFragment", "java.lang.Object"), 190);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMaterialFavoriteLocationsPage", "com.elsanix.library.fragment.material.MaterialCategoriesFragment", "", "", "", "android.os.Bundle"), 547);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }
}
