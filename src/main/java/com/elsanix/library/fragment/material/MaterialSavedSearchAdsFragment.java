/*
 * Shows the ads list for a saved search, built on MaterialBaseAdsFragment, with pull-to-refresh,
 * an options menu and, outside a pager, a categories toolbar. onViewChanged finds the swipe layout
 * and then hands off to the base class. onInitViews wires the refresh listener, menu resource and
 * toolbar helper, then fires the two notifiers so queued search-bar and toolbar callbacks run once
 * views exist. Other views are found lazily and cached in their getters. notify handles a few
 * action codes itself; for the rest it delegates, then matches the refresh spinner and gesture to
 * the base class's no-locations flag and error.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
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
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ToastManager;

import org.androidannotations.api.view.HasViews;

@AFragmentPage(vvalue = R.string.page_material_saved_search_ads)
@AReceiver(vvalue = R.string.receiver_fragment_saved_search_page)
public final class MaterialSavedSearchAdsFragment extends MaterialBaseAdsFragment {

    /**
     * Builds a join point for this constructor's execution and passes it to NotificationsAspect's
     * after-advice method; ajc$tjp_1 is already set because the static initializer runs before any
     * instance exists.
     */
    public MaterialSavedSearchAdsFragment() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

    /**
     * Assigned in onViewChanged; null before then, and the null-checking methods below do nothing
     * in that case.
     */
    private SwipeRefreshLayoutEx swipeRefreshLayout;
    private MenuItem filtersMenuItem;

    private Toolbar toolbar;
    private CategoriesToolbarHelper categoriesToolbarHelper;
    private CategoriesToolbarHelper.CategoriesToolbarIncomeBridge categoriesToolbarIncomeBridge;
    
    private CardView locationsCard;
    private View locationsLabel;

    private SearchViewExWithLocationsHint searchViewInput;

    /**
     * Stays 0 on best-of screens, so onCreateOptionsMenu's "> 0" check inflates no menu for them.
     */
    private int menuResId;
    /**
     * setSearchBarQuery adds callbacks to this notifier, and onInitViews triggers them with
     * action().
     */
    private final ActionNotifier searchBarViewNotifier = new ActionNotifier();

    private View toolbar1Holder;

    /**
     * Pager children never create a helper, so they get CategoriesToolbarHelper.STUB; callers can
     * use the result without a null check.
     */
    final CategoriesToolbarHelper getCategoriesToolbarHelper() {
        return categoriesToolbarHelper == null? CategoriesToolbarHelper.STUB : categoriesToolbarHelper;
    }
    
    private SwipeRefreshLayoutEx getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * Ends a running refresh animation and turns the pull gesture back on; does nothing until the
     * swipe layout has been found.
     */
    @Override
    protected void stopRefreshingAndEnableIt() {
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            enablePullToRefresh(true);
        }
    }

    @Override
    protected void enablePullToRefresh(boolean enable) {
        if(swipeRefreshLayout != null){
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    /**
     * True for any non-null error except the 404 connectivity message, so a null error or the 404
     * text leaves the spinner alone in notify.
     */
    private boolean isErrorWithPullToRefresh(String error) {
        return error != null &&
                !error.equals(getSafeString(R.string.connectivity_error_message_404));
    }

    private View getToolbar1Holder() {
        return toolbar1Holder;
    }

    @Override
    protected boolean isCurrentlyPulled() {
        return swipeRefreshLayout != null ? swipeRefreshLayout.isRefreshing() : false;
    }

    /**
     * Adds "ss_" in front of the base key, so a base value of "abc" becomes "ss_abc".
     */
    @Override
    protected String featured() {
        return "ss_" + super.featured();
    }

    @Override
    protected void onInitViews() {
        toolbar1Holder = findViewById(R.id.fragment_material_ads_toolbar_holder);

        super.onInitViews();

        // Uses the getter without a null check, so the swipe layout must already be set by
        // onViewChanged when this runs.
        getSwipeRefreshLayout().setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // reload only when there is at least one favorite location
                        ContentProvidersHelper.flocations().count(new StateRunnable<Integer>() {
                            @Override
                            public void run() {
                                Integer state = getState();
                                // A null count changes nothing, so the spinner keeps its current
                                // state.
                                if (state != null) {
                                    // Zero favorites: stop the spinner, re-enable the gesture and
                                    // show a long toast. Any other count goes to clearReload().
                                    if (state == 0) {
                                        stopRefreshingAndEnableIt();
                                        ToastManager.getInstance().showToast(R.string.fragment_fav_auto_location_failed_message, Toast.LENGTH_LONG);
                                    }
                                    else {
                                        clearReload();
                                    }
                                }
                            }
                        });
                    }
                }
        );
        // Only screens that are not best-of get an options menu.
        if (!isBestOf()) {
            menuResId = R.menu.fragment_material_sub_categories;
            setHasOptionsMenu(true);
        }

        // Only a standalone fragment (not a pager child) builds the toolbar helper; the bridge
        // gives the helper lazy access to this fragment's toolbar, search input and locations
        // views.
        if (!isPagerChild()) {
            categoriesToolbarIncomeBridge = new CategoriesToolbarHelper.CategoriesToolbarIncomeBridge() {
                @Override
                public Toolbar getToolbar(){
                    return MaterialSavedSearchAdsFragment.this.getToolbar();
                }

                @Override
                public SearchViewExWithLocationsHint getInputView(){
                    return MaterialSavedSearchAdsFragment.this.getSearchViewInput();
                }

                @Override
                public CardView getLocationsCard(){
                    return MaterialSavedSearchAdsFragment.this.getLocationsCard();
                }

                @Override
                public View getLocationsLabel(){
                    return MaterialSavedSearchAdsFragment.this.getLocationsLabel();
                }

                @Override
                public TabLayout getTabs(){
                    // This screen has no tab strip.
                    return null;
                }

                @Override
                public View.OnClickListener getLocationsViewOnClickListener(){
                    // Hides the keyboard, hides the locations card, and then opens the
                    // favorite-locations page.
                    return new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getCategoriesToolbarHelper().hideKeyboard();
                            ViewHelper.setViewsVisibility(View.GONE, getLocationsCard());
                            showMaterialFavoriteLocationsPage();
                        }
                    };
                }
            };

            categoriesToolbarHelper = new CategoriesToolbarHelper(getActivity(), categoriesToolbarIncomeBridge);
        }

        // Views now exist, so queued search-bar callbacks and toolbar callbacks run here.
        getSearchBarViewNotifier().action();
        getToolbarNotifier().action();
    }

    private int getMenuResId() {
        return menuResId;
    }

    @Override
    public void showProgress() {
        // While the pull spinner is running, the base progress indicator is neither shown nor
        // hidden, so only the spinner is visible.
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

        // Assigned before delegating, so setup that runs afterwards and calls
        // getSwipeRefreshLayout() finds it set.
        swipeRefreshLayout = (SwipeRefreshLayoutEx) findViewById(R.id.pull_to_refresh_component);

        super.onViewChanged(hasViews);
    }

    @Override
    public Object notify(Bundle bundle) {
        // numeric action codes delivered through the notification bundle
        switch (extractAction(bundle)) {
            // Closing the keyboard and releasing the toolbar helper still fall through to the base
            // notify and the refresh sync below. The home and page-id cases return at once and
            // skip both.
            case Constants.ACTION_CLOSE_KEYBOARD: {
                hideKeyboardInternal();
                break;
            }
            case Constants.ACTION_HOME: {
                getCategoriesToolbarHelper().homePressed();
                return true;
            }
            case Constants.ACTION_BLOCK_ANIMATIONS: {
                final CategoriesToolbarHelper toolbarHelper = getCategoriesToolbarHelper();
                if (toolbarHelper != null) {
                    toolbarHelper.release();
                }
                break;
            }
            case Constants.ACTION_PAGE_ID: {
                return R.string.page_material_saved_search_ads;
            }
        }
        final Object result = super.notify(bundle);

        // With no locations, pull-to-refresh is switched off and the spinner stopped. Otherwise a
        // real error (see isErrorWithPullToRefresh) stops the spinner and re-enables the gesture.
        if (isNoLocationsFoundFlag()) {
            enablePullToRefresh(false);
            getSwipeRefreshLayout().setRefreshing(false);
        }
        else if (isErrorWithPullToRefresh(getError())) {
            stopRefreshingAndEnableIt();
        }

        return result;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The Activity overload runs onAttachAction only below API 23; the Context overload below
        // always runs it.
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
        setupActionBar(R.string.page_material_saved_search_ads);
    }

    private MenuItem getFiltersMenuItem() {
        return filtersMenuItem;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        View v = view();
        // a pager child that is not visible on screen leaves the menu untouched
        boolean showMenu = !(isPagerChild() && v != null);
        if (!showMenu) {
            Rect rect = new Rect();
            view().getGlobalVisibleRect(rect);
            showMenu = (rect.width() != 0 && rect.height() != 0);
        }
        if (showMenu) {
            menu.clear();
            final int menuResId = getMenuResId();
            // A menuResId of 0 (best-of screens) inflates nothing, and findItem then returns
            // whatever action_filters item the menu already holds, or null.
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
            // Both handled items consume the event. Edit-locations also records an analytics event
            // and hides the keyboard before opening the favorite-locations page.
            switch (item.getItemId()) {
                case R.id.action_edit_locations:
                    AllAnalyticsServices.getInstance().addLocIconTapped();
                    getCategoriesToolbarHelper().hideKeyboard();
                    showMaterialFavoriteLocationsPage();
                    return true;
                case R.id.action_filters:{
                    showSearchFilters();
                    return true;
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void highlightFiltersIcon(boolean against) {
        super.highlightFiltersIcon(against);
        MenuItem item = getFiltersMenuItem();
        if (item != null) {
            if (against) {
                item.setIcon(R.drawable.ic_material_filter_active);
                MenuItemCompat.setContentDescription(item, ResourcesManager.getInstance().getString(R.string.content_description_search_filters_active));
            }
            else {
                item.setIcon(R.drawable.ic_material_filter);
                MenuItemCompat.setContentDescription(item, ResourcesManager.getInstance().getString(R.string.content_description_search_filters_disabled));
            }
        }
    }

    /**
     * The body only passes a join point for this method's execution to NotificationsAspect's
     * before-advice method; the annotation supplies the receiver string id.
     */
    @ANotify(vvalue = R.string.receiver_search_filters_activator)
    public void showSearchFilters(){
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    /**
     * Caches the view only once found; a null lookup is retried on the next call.
     * getLocationsLabel and getToolbar follow the same pattern.
     */
    protected CardView getLocationsCard() {
        if (locationsCard == null) {
            locationsCard = (CardView) findViewById(R.id.locations_card);
        }
        return locationsCard;
    }

    protected View getLocationsLabel() {
        if (locationsLabel == null) {
            locationsLabel = (View) findViewById(R.id.locations_label);
        }
        return locationsLabel;
    }

    @Override
    protected SearchViewExWithLocationsHint getSearchViewInput() {
        if (searchViewInput == null) {
            searchViewInput = (SearchViewExWithLocationsHint) findViewById(R.id.toolbar_search_input);

            if (searchViewInput == null) {
                searchViewInput = (SearchViewExWithLocationsHint) findViewByIdInParent(R.id.toolbar_search_input);
            }
        }
        return searchViewInput;
    }
    
    @Override
    protected int getLayoutResId() {
        // Pager children use the plain list layout; a standalone fragment uses the ads layout that
        // includes the toolbar.
        return isPagerChild()?
                R.layout.fragment_material_list :  R.layout.fragment_material_ads_list;
    }

    private ActionNotifier getSearchBarViewNotifier() {
        return searchBarViewNotifier;
    }

    @Override
    public void setSearchBarQuery(String q) {
        super.setSearchBarQuery(q);

        // The query is captured as state so it can be applied after the views exist. The callback
        // sets it without submitting and then removes itself, so each query is applied at most
        // once.
        getSearchBarViewNotifier().addCallback(new StateRunnable<String>(q) {
            @Override
            public void run() {
                final SearchViewExWithLocationsHint inputView = getSearchViewInput();
                if (inputView != null) {
                    inputView.setQuery(getState(), false);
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
     * Builds the static join-point descriptions for the constructor and for showSearchFilters. The
     * static block below calls this, so both are set before any aspect call uses them.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialSavedSearchAdsFragment.java", MaterialSavedSearchAdsFragment.class);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.fragment.material.MaterialSavedSearchAdsFragment", "", "", ""), 43);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showSearchFilters", "com.elsanix.library.fragment.material.MaterialSavedSearchAdsFragment", "", "", "", "void"), 359);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }
}
