/*
 * Shows the ads of one material category, with pull-to-refresh, an options menu for locations and
 * filters, and a categories toolbar helper that only a fragment outside a pager creates.
 * onViewChanged stores the swipe layout before delegating to the parent. onInitViews installs the
 * refresh listener, menu and toolbar helper, then signals the search-bar and toolbar notifiers.
 * notify handles bus actions, then adjusts the refresh state after the parent's handling. View
 * getters look up views lazily and cache what they find.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.ActionNotifier;
import com.elsanix.library.common.CategoriesToolbarHelper;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.StateRunnable;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.view.SearchViewExWithLocationsHint;
import com.elsanix.library.view.extra.SwipeRefreshLayoutEx;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ToastManager;

import org.androidannotations.api.view.HasViews;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AFragmentPage(vvalue = R.string.page_material_category_ads)
public class MaterialCategoryAdsFragment extends MaterialBaseAdsFragment {

    private SwipeRefreshLayoutEx swipeRefreshLayout;
    private SearchViewExWithLocationsHint searchViewInput;
    private View toolbarHolder;
    private int menuResId;
    private CardView locationsCard;
    private View locationsLabel;
    private MenuItem filtersMenuItem;
    private CategoriesToolbarHelper categoriesToolbarHelper;
    private CategoriesToolbarHelper.CategoriesToolbarIncomeBridge categoriesToolbarIncomeBridge;
    private final ActionNotifier searchBarViewNotifier = new ActionNotifier();
    private Toolbar toolbar;


    /**
     * Returns the STUB helper when none was built (a pager child, or before onInitViews), so
     * callers such as hideKeyboard and homePressed need no null checks.
     */
    private CategoriesToolbarHelper getCategoriesToolbarHelper() {
        return categoriesToolbarHelper == null ? CategoriesToolbarHelper.STUB : categoriesToolbarHelper;
    }

    private SwipeRefreshLayoutEx getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    protected void stopRefreshingAndEnableIt() {
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            enablePullToRefresh(true);
        }
    }

    /**
     * True for any non-null error except the 404 connectivity message: null gives false, the 404
     * text gives false, and any other message gives true.
     */
    private boolean isErrorWithPullToRefresh(String error) {
        return error != null && !error.equals(getSafeString(R.string.connectivity_error_message_404));
    }

    private View getToolbarHolder() {
        return toolbarHolder;
    }

    @Override
    protected boolean isCurrentlyPulled() {
        // Reports false when the swipe layout is absent.
        return swipeRefreshLayout != null ? swipeRefreshLayout.isRefreshing() : false;
    }

    @Override
    protected void onInitViews() {
        toolbarHolder = findViewById(R.id.fragment_material_ads_toolbar_holder);
        super.onInitViews();
        getSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Counts entries from ContentProvidersHelper.flocations() asynchronously. A count
                // of 0 stops the spinner and shows a toast, any other count calls clearReload, and
                // a null count leaves the spinner as it is.
                ContentProvidersHelper.flocations().count(new StateRunnable<Integer>() {
                    @Override
                    public void run() {
                        Integer size = getState();
                        if (size != null) {
                            if (size.intValue() == 0) {
                                stopRefreshingAndEnableIt();
                                ToastManager.getInstance().showToast(R.string.fragment_fav_auto_location_failed_message, Toast.LENGTH_LONG);
                            } else {
                                clearReload();
                            }
                        }
                    }
                });
            }
        });
        // Best-of lists get no options menu; menuResId stays 0, so onCreateOptionsMenu inflates
        // nothing.
        if (!isBestOf()) {
            menuResId = R.menu.fragment_material_sub_categories;
            setHasOptionsMenu(true);
        }
        // Only a fragment outside a pager builds its own toolbar helper. The bridge hands the
        // helper this fragment's views through getters, so they are resolved when the helper asks
        // for them.
        if (!isPagerChild()) {
            categoriesToolbarIncomeBridge = new CategoriesToolbarHelper.CategoriesToolbarIncomeBridge() {

                @Override
                public Toolbar getToolbar() {
                    return MaterialCategoryAdsFragment.this.getToolbar();
                }

                @Override
                public SearchViewExWithLocationsHint getInputView() {
                    return getSearchViewInput();
                }

                @Override
                public CardView getLocationsCard() {
                    return MaterialCategoryAdsFragment.this.getLocationsCard();
                }

                @Override
                public View getLocationsLabel() {
                    return MaterialCategoryAdsFragment.this.getLocationsLabel();
                }

                @Override
                public View.OnClickListener getLocationsViewOnClickListener() {
                    return new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Clicking the locations view hides the keyboard and the card before
                            // opening the favourite locations page.
                            getCategoriesToolbarHelper().hideKeyboard();
                            ViewHelper.setViewsVisibility(View.GONE, getLocationsCard());
                            showMaterialFavoriteLocationsPage();
                        }
                    };
                }

                @Override
                public TabLayout getTabs() {
                    // No tab layout is supplied to the helper for this screen.
                    return null;
                }
            };
            categoriesToolbarHelper = new CategoriesToolbarHelper(getActivity(), categoriesToolbarIncomeBridge);
        }
        // Signals both notifiers once the views can be looked up; the callback added by
        // setSearchBarQuery is registered on the first of them.
        getSearchBarViewNotifier().action();
        getToolbarNotifier().action();
    }

    @Override
    protected int getLayoutResId() {
        // A pager child uses the plain list layout, and a standalone fragment uses the ads list
        // layout.
        return isPagerChild() ? R.layout.fragment_material_list : R.layout.fragment_material_ads_list;
    }

    @Override
    protected void enablePullToRefresh(boolean enable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    private int getMenuResId() {
        return menuResId;
    }

    @Override
    public void showProgress() {
        // While the pull spinner is showing, the parent's progress indicator is suppressed so that
        // only one indicator is visible; hideProgress mirrors this check.
        if (!getSwipeRefreshLayout().isRefreshing()) {
            super.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (!getSwipeRefreshLayout().isRefreshing()) {
            super.hideProgress();
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigned before delegating, so any code the parent runs from this callback already sees
        // the swipe layout.
        swipeRefreshLayout = (SwipeRefreshLayoutEx) findViewById(R.id.pull_to_refresh_component);
        super.onViewChanged(hasViews);
    }

    @Override
    public Object notify(Bundle data) {
        // ACTION_PAGE_ID and ACTION_HOME return at once. The other listed actions, and unlisted
        // ones, fall through to the parent's notify and then to the refresh-state adjustment
        // below.
        switch (extractAction(data)) {
            case Constants.ACTION_PAGE_ID:
                return R.string.page_material_category_ads;
            case Constants.ACTION_BLOCK_ANIMATIONS:
                CategoriesToolbarHelper helper = getCategoriesToolbarHelper();
                if (helper != null) {
                    helper.release();
                }
                break;
            case Constants.ACTION_CLOSE_KEYBOARD:
                hideKeyboardInternal();
                break;
            case Constants.ACTION_HOME:
                getCategoriesToolbarHelper().homePressed();
                return true;
        }
        Object result = super.notify(data);
        // With no locations, refreshing cannot work (the pull handler also stops on a zero count),
        // so the gesture is disabled and the spinner stopped. Otherwise any error other than the
        // 404 message re-enables pulling.
        if (isNoLocationsFoundFlag()) {
            enablePullToRefresh(false);
            getSwipeRefreshLayout().setRefreshing(false);
        } else {
            if (isErrorWithPullToRefresh(getError())) {
                stopRefreshingAndEnableIt();
            }
        }
        return result;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Context overload always calls onAttachAction; this overload calls it only when
        // Compatibility.atLeastM23() is false.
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
        setupActionBar(R.string.page_category_ads);
    }

    private MenuItem getFiltersMenuItem() {
        return filtersMenuItem;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // For a pager child whose view has zero visible width or height (for example a 0 by 1200
        // rectangle for an off-screen page), the menu is left untouched so the visible page's
        // items are not cleared.
        View view = view();
        boolean isNeedToSkip = false;
        if (isPagerChild() && view != null) {
            Rect rect = new Rect();
            view().getGlobalVisibleRect(rect);
            isNeedToSkip = rect.width() == 0 || rect.height() == 0;
        }
        if (!isNeedToSkip) {
            menu.clear();
            int menuResId = getMenuResId();
            // With menuResId 0 the menu is still cleared, and filtersMenuItem then becomes null
            // because findItem finds nothing.
            if (menuResId > 0) {
                inflater.inflate(menuResId, menu);
            }
            filtersMenuItem = menu.findItem(R.id.action_filters);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            int itemId = item.getItemId();
            // The locations item logs an analytics tap and hides the keyboard before opening the
            // page; the filters item first clears focus from the search input.
            if (itemId == R.id.action_edit_locations) {
                AllAnalyticsServices.getInstance().addLocIconTapped();
                getCategoriesToolbarHelper().hideKeyboard();
                showMaterialFavoriteLocationsPage();
                return true;
            }
            if (itemId == R.id.action_filters) {
                SearchViewExWithLocationsHint searchViewInput = getSearchViewInput();
                if (searchViewInput != null) {
                    searchViewInput.clearFocus();
                }
                showSearchFilters();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void highlightFiltersIcon(boolean highlight) {
        super.highlightFiltersIcon(highlight);
        // The parent is updated first; the icon and accessibility description change only when the
        // filters item exists in the current menu.
        if (filtersMenuItem != null) {
            if (highlight) {
                filtersMenuItem.setIcon(R.drawable.ic_material_filter_active);
                MenuItemCompat.setContentDescription(filtersMenuItem, ResourcesManager.getInstance().getString(R.string.content_description_search_filters_active));
            } else {
                filtersMenuItem.setIcon(R.drawable.ic_material_filter);
                MenuItemCompat.setContentDescription(filtersMenuItem, ResourcesManager.getInstance().getString(R.string.content_description_search_filters_disabled));
            }
        }
    }

    @ANotify(vvalue = R.string.receiver_search_filters_activator)
    public void showSearchFilters() {
        // The method has no logic of its own: it builds a join point from the static part below
        // and passes it to NotificationsAspect's before advice.
        JoinPoint point = Factory.makeJP(showSearchFiltersJoinPoint, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    protected CardView getLocationsCard() {
        // A failed lookup is not cached, so a null result is retried on the next call;
        // getLocationsLabel and getToolbar work the same way.
        if (locationsCard == null) {
            locationsCard = (CardView) findViewById(R.id.locations_card);
        }
        return locationsCard;
    }

    protected View getLocationsLabel() {
        if (locationsLabel == null) {
            locationsLabel = findViewById(R.id.locations_label);
        }
        return locationsLabel;
    }

    @Override
    protected SearchViewExWithLocationsHint getSearchViewInput() {
        // Looks in this fragment's own view first, then in the parent's hierarchy.
        if (searchViewInput == null) {
            searchViewInput = (SearchViewExWithLocationsHint) findViewById(R.id.toolbar_search_input);
            if (searchViewInput == null) {
                searchViewInput = (SearchViewExWithLocationsHint) findViewByIdInParent(R.id.toolbar_search_input);
            }
        }
        return searchViewInput;
    }

    private ActionNotifier getSearchBarViewNotifier() {
        return searchBarViewNotifier;
    }

    @Override
    public void setSearchBarQuery(String searchQuery) {
        super.setSearchBarQuery(searchQuery);
        // The callback applies the captured query once the search view can be found, then removes
        // itself so later notifier signals don't set an old query again.
        getSearchBarViewNotifier().addCallback(new StateRunnable<String>(searchQuery) {

            @Override
            public void run() {
                SearchViewExWithLocationsHint searchView = getSearchViewInput();
                if (searchView != null) {
                    searchView.setQuery(getState(), false);
                }
                getSearchBarViewNotifier().removeCallback(this);
            }
        });
    }

    @Override
    public Toolbar getToolbar() {
        if (toolbar == null) {
            toolbar = (Toolbar) findViewById(R.id.categories_toolbar);
        }
        return toolbar;
    }

    /**
     * Describes the execution of showSearchFilters and is built once, when the class loads.
     */
    private static final JoinPoint.StaticPart showSearchFiltersJoinPoint;

    static {
        Factory factory = new Factory("MaterialCategoryAdsFragment.java", MaterialCategoryAdsFragment.class);
        showSearchFiltersJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showSearchFilters", "com.elsanix.library.fragment.material.MaterialCategoryAdsFragment", "", "", "", "void"), 323);
    }
}
