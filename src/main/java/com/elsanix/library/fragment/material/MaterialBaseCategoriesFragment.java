/*
 * Shows a list of categories from the category content provider and routes each tap either to a
 * child category page or to an ads page for a search. Loading runs in two steps: CATEGORY_LOADER
 * looks up the current category by href, and its result restarts CATEGORIES_LOADER, which fetches
 * that category's children into the adapter. Loading starts from notify actions, from a Bundle
 * with EXTRA_LOAD_NOW passed to activate, or from onAvailable. Several methods reach their effect
 * through AspectJ advice (pit stop, main thread, fragment navigation, notifications) using
 * closures and static join point descriptors. Views are bound through an AndroidAnnotations
 * notifier before onInitViews wires up the list.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.elsanix.library.R;
import com.elsanix.library.activity.MaterialSearchFiltersActivity_;
import com.elsanix.library.adapter.material.MaterialDefaultCategoriesAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.analytics.Swrve;
import com.elsanix.library.common.ActionNotifier;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.interfaces.ContentView;
import com.elsanix.library.interfaces.ObjectChecker;
import com.elsanix.library.manager.CategoriesFragmentsManager;
import com.elsanix.library.manager.MoPubLocalParametersHelper;
import com.elsanix.library.manager.RecentlyRestoredFragmentsManager;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.extra.SearchFieldsQueryConverter;
import com.elsanix.library.model.hacks.ContentViewGetter;
import com.elsanix.library.pitstop.core.threads.MaterialBaseCategoriesFragmentLPT;
import com.elsanix.library.pitstop.core.threads.MaterialBaseCategoriesFragmentLPTI;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.receivers.PersonalsStateWatcher;
import com.elsanix.library.receivers.SearchFiltersActivator;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.SearchBar;
import com.elsanix.library.view.SearchViewEx;
import com.elsanix.library.view.extra.material.FragmentOnViewClickListener;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StringArrayHelper;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.tonicartos.superslim.LayoutManager;

import kotlinx.coroutines.Job;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Subclasses provide the page moves (showCategoriesPage, showCategoriesPageBack) and the search
 * input view. This base class owns the loaders, the adapter, the progress state and the notify
 * protocol.
 */
public abstract class MaterialBaseCategoriesFragment extends MaterialBaseSearchFiltersFragment implements LoaderManager.LoaderCallbacks<Cursor>, ContentView, MaterialBaseCategoriesFragmentLPTI, HasViews, OnViewChangedListener {
    private static final String TAG;
    /**
     * Loader ids dispatched in onCreateLoader, onLoadFinished and onLoaderReset; any other id goes
     * to the superclass.
     */
    private static final int CATEGORIES_LOADER = 1;
    private static final int CATEGORY_LOADER = 2;
    /**
     * Markers searched in a leaf category's href, "query=" first and then "q="; the text after the
     * marker becomes the search query.
     */
    private static final String QUERY_PARAM = "query=";
    private static final String Q_PARAM = "q=";
    /**
     * One static descriptor per advised method, ten in all, set once by ajc$preClinit from the
     * static initializer. Each makeJP call pairs one of them with the live arguments.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;

    @Override
    public Bundle deactivate() {
        ContentViewGetter.stop(this);
        return super.deactivate();
    }

    /**
     * Per-fragment notifier. It collects the view-changed listener registered in onInit and is
     * fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    private ActionNotifier getLoadActionNotifier() {
        return loadActionNotifier;
    }

    /**
     * Bridges the filter actions from notify: one branch opens the filters screen for the current
     * category's href, the other reloads the filters.
     */
    private final SearchFiltersActivator.OnShowSearchFiltersListener onShowSearchFiltersListener = new SearchFiltersActivator.OnShowSearchFiltersListener() {
        @Override
        public void showSearchFilters() {
            // Both checks matter: without isAdded the intent has no host, and without a loaded
            // category there is no href to pass.
            if (isAdded()) {
                Category category = getCategory();
                if (category != null) {
                    // restoreBurger is the inverse of isUpAsArrow, so the filters screen shows the
                    // drawer icon only when this page is not showing an up arrow.
                    MaterialSearchFiltersActivity_.intent(MaterialBaseCategoriesFragment.this).href(category.getHref()).restoreBurger(!isUpAsArrow()).start();
                }
            }
        }

        @Override
        public void onSearchFiltersChanged() {
            loadSearchFilters();
        }
    };

    private SearchFiltersActivator.OnShowSearchFiltersListener getOnShowSearchFiltersListener() {
        return onShowSearchFiltersListener;
    }

    /**
     * Current category. It is null until CATEGORY_LOADER delivers a row, and it is set back to
     * null when that loader resets.
     */
    private Category category;

    @Override
    public Category getCategory() {
        return category;
    }

    private void setCategory(Category category) {
        this.category = category;
    }

    /**
     * Cursor that backs the current category. It is kept so that it can be passed to
     * closeCursorIfNeeded when a new cursor replaces it or the loader resets.
     */
    private Cursor categoryCursor;

    private final ActionNotifier loadActionNotifier = new ActionNotifier();
    private final PersonalsStateWatcher personalsStateWatcher = new PersonalsStateWatcher();
    private final MoPubLocalParametersHelper moPubLocalParametersHelper = new MoPubLocalParametersHelper();

    private PersonalsStateWatcher getPersonalsStateWatcher() {
        return personalsStateWatcher;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while onInit runs, so the listener registration lands
        // in this notifier. The previous notifier is put back afterwards so other components are
        // not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        onInit(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void onInit(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Looks up views in the inflated layout. Before onCreateView sets contentView, this returns
     * null rather than throwing.
     */
    @Override
    public View findViewById(int id) {
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the superclass view when there is one, and otherwise inflates getLayoutResId(), so
        // subclasses can change the layout by overriding that method.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(getLayoutResId(), container, false);
        }
        setupViewsOnDetach(contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing the notifier only after super.onViewCreated means the views exist when
        // onViewChanged binds them.
        onViewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the four views by id before onInitViews runs, because onInitViews dereferences the
        // recycler and empty views without null checks.
        emptyView = (BridgeTextView) hasViews.internalFindViewById(R.id.empty);
        recyclerView = (EmptyRecyclerView) hasViews.internalFindViewById(R.id.recycler_list);
        fragmentProgressBar = (ProgressBar) hasViews.internalFindViewById(R.id.fragment_progress);
        noCategoriesView = hasViews.internalFindViewById(R.id.no_subcategories_found);
        onInitViews();
    }

    private MaterialDefaultCategoriesAdapter categoriesAdapter;

    private MaterialDefaultCategoriesAdapter getCategoriesAdapter() {
        return categoriesAdapter;
    }

    private void setCategoriesAdapter(MaterialDefaultCategoriesAdapter categoriesAdapter) {
        this.categoriesAdapter = categoriesAdapter;
    }

    private BridgeTextView emptyView;

    private BridgeTextView getEmptyView() {
        return emptyView;
    }

    private EmptyRecyclerView recyclerView;

    @Override
    protected EmptyRecyclerView getRecyclerView() {
        return recyclerView;
    }

    Job job;

    protected void onInitViews() {
        // Sets the progress or "no categories" state from hasNoData before any data arrives. At
        // first hasNoData is false, so the spinner shows.
        updateProgressViewVisibilityState();
        showSearchActionBar();
        getPersonalsStateWatcher().setListener(new PersonalsStateWatcher.OnActionistener() {
            @Override
            public void onPersonalsStateChanged(Boolean personalsEnabled) {
                Category category = getCategory();
                // Falls back to the main page only when a non-root category (id != 0) marked as
                // personals is open and personals were explicitly turned off; a null flag changes
                // nothing.
                if (category != null && category.getId() != 0 && personalsEnabled != null && !personalsEnabled && category.isPersonals()) {
                    showMainCategoriesPage();
                }
            }
        });

        // Sets the layout manager before the adapter is attached, so the list has a layout when
        // rows arrive.
        LayoutManager manager = new LayoutManager(getActivity());
        getRecyclerView().setLayoutManager(manager);

        // Applies saved state once and then clears it, so a later onInitViews does not restore the
        // same bundle again.
        if (hasRestoredState()) {
            RecentlyRestoredFragmentsManager.getInstance().restored(this);
            onRestoreInstanceState(getSavedInstanceState());
            setSavedInstanceState(null);
        }

        // The adapter starts with no cursor; CATEGORIES_LOADER fills it later through swapCursor.
        MaterialDefaultCategoriesAdapter adapter = new MaterialDefaultCategoriesAdapter(getActivity(), null);
        setCategoriesAdapter(adapter);

        // When the empty view appears, the progress state is recomputed, which shows either the
        // spinner or the "no categories" view; when it hides, the spinner is hidden.
        getEmptyView().setOnVisibilityChangeListener(new BridgeTextView.OnVisibilityChangeListener() {
            @Override
            public void setVisibility(int visibility) {
                if (visibility == View.VISIBLE) {
                    updateProgressViewVisibilityState();
                } else {
                    hideProgress();
                }
            }
        });

        getRecyclerView().setEmptyView(getEmptyView());
        getRecyclerView().setAdapter(adapter);

        // The listener gets the fragment through getFragment and skips the click when that returns
        // null.
        getRecyclerView().setOnViewItemClickListener(new FragmentOnViewClickListener<MaterialBaseCategoriesFragment, Category>(this) {
            @Override
            public void onViewClick(int position, Category category, int x, int y) {
                MaterialBaseCategoriesFragment fragment = getFragment();
                if (fragment != null) {
                    fragment.checkCategoryBeforeOpen(category, x, y);
                }
            }
        });
    }

    /**
     * True when the last CATEGORIES_LOADER result was null or had no rows. It selects between the
     * "no categories" view and the spinner.
     */
    protected boolean hasNoData;

    private void updateProgressViewVisibilityState() {
        if (hasNoData) {
            ViewHelper.setViewsVisibility(View.VISIBLE, noCategoriesView);
            hideProgress();
        } else {
            ViewHelper.setViewsVisibility(View.GONE, noCategoriesView);
            showProgress();
        }
    }

    private ProgressBar fragmentProgressBar;
    private View noCategoriesView;

    private ProgressBar getFragmentProgressBar() {
        return fragmentProgressBar;
    }

    @Override
    public void showProgress() {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "showProgress (" + this + ")");
        }
        ProgressBar pb = getFragmentProgressBar();
        if (pb != null) {
            pb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "hideProgress (" + this + ")");
        }
        ProgressBar pb = getFragmentProgressBar();
        if (pb != null) {
            pb.setVisibility(View.GONE);
        }
    }

    // Woven join point: the aspect runs the original body through the closure.
    @APitStop(vvalue = R.string.pitstop_wait_for_personals_approval)
    private void checkCategoryBeforeOpen(Category category, int x, int y) {
        // Boxes x and y for the join point's argument array; the same values go, boxed, into the
        // closure state that the aspect later runs.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this,
                new Object[]{category, Conversions.intObject(x), Conversions.intObject(y)});
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {this, category, Conversions.intObject(x), Conversions.intObject(y), point};
        aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialBaseCategoriesFragment$AjcClosure1(state), point);
    }

    /**
     * Ignores null and UNKNOWN categories. A category with children opens its children page. A
     * leaf builds a Search from its href, reports it to analytics and tracking, and opens the ads
     * page.
     */
    static final void checkCategoryBeforeOpen_aroundBody0(MaterialBaseCategoriesFragment fragment, Category category,
            int x, int y, JoinPoint point) {
        if (category == null || category.getCategoryType() == Category.CategoryType.UNKNOWN) {
            return;
        }

        if (category.hasSubcategories()) {
            fragment.showCategoriesPage(category);
        } else {
            Search search = new Search();

            String href = category.getHref();
            search.setHref(href);
            // startIndex stays -1 for an empty href, so no query is set. For example,
            // "/search?query=bikes" gives 8 + 6 = 14, and the query is "bikes".
            int startIndex = -1;
            if (!TextUtils.isEmpty(href)) {
                startIndex = href.indexOf(QUERY_PARAM);
                if (startIndex < 0) {
                    // "q=" is tried only when "query=" is absent. For example, "/s?q=car" gives 3
                    // + 2 = 5, and the query is "car".
                    startIndex = href.indexOf(Q_PARAM);
                    if (startIndex >= 0) {
                        startIndex += Q_PARAM.length();
                    }
                } else {
                    startIndex += QUERY_PARAM.length();
                }
            }
            if (startIndex >= 0) {
                // The query runs to the end of the href, so any later parameters stay in it; for
                // example, "query=a&x=1" gives "a&x=1".
                search.setQuery(href.substring(startIndex));
            }

            AllAnalyticsServices.getInstance().categorySelected(href);
            fragment.trackSearch(category);
            fragment.showAdsPage(search);
        }
    }

    /**
     * Runs its body under MainThreadAspect's around advice and forwards to the two-argument
     * trackSearch with an empty query.
     */
    @AMainThread
    private void trackSearch(Category category) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, category);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = {this, category, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialBaseCategoriesFragment$AjcClosure3(state), point);
    }

    static final void trackSearch_aroundBody2(MaterialBaseCategoriesFragment fragment, Category category,
            JoinPoint point) {
        fragment.trackSearch("", category);
    }

    /**
     * Has no effect of its own: it hands a join point with the query and category to
     * NotificationsAspect's before advice, which acts on the receiver named in the annotation.
     */
    @ANotify(vvalue = R.string.receiver_activity_main)
    public void trackSearch(String query, Category category) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, query, category);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    /**
     * Subclass hook that opens the page for a category with children. The returned Bundle is
     * whatever that subclass builds.
     */
    public abstract Bundle showCategoriesPage(Category category);

    public abstract Bundle showCategoriesPageBack(Category category);

    @Override
    public void showCategoriesPageBackUi(Category category) {
        showCategoriesPageBack(category);
    }

    /**
     * Starts the back-navigation thread object for this fragment and keeps its Job in the job
     * field.
     */
    private void showCategoriesPageBackInternal() {
        job = new MaterialBaseCategoriesFragmentLPT(this).start();
    }

    /**
     * The body's Bundle is returned through FragmentsNavigatorAspect's around advice, which is
     * driven by the transition annotation.
     */
    @AFragmentsTransition(animationIn = R.animator.slide_in, animationOut = R.animator.slide_out, page = R.string.page_material_category_ads, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showAdsPage(Search search) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, search);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, search, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialBaseCategoriesFragment$AjcClosure5(state), point);
    }

    /**
     * Clears and hides the search input before the page changes. It then returns a Bundle with the
     * search under EXTRA_SEARCH and EXTRA_LOAD_NOW set to true, the same keys activate checks.
     */
    static final Bundle showAdsPage_aroundBody4(MaterialBaseCategoriesFragment fragment, Search search, JoinPoint point) {
        fragment.clearThenHideKeyboard();

        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_SEARCH", search);
        bundle.putBoolean("EXTRA_LOAD_NOW", true);
        return bundle;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader cursorLoader = null;
        switch (id) {
            // getCategory() must be non-null here. onLoadFinished restarts this loader only after
            // it has set a non-null category.
            case CATEGORIES_LOADER:
                cursorLoader = new CursorLoader(
                        getActivity(),
                        Contract.Category.contentUri,
                        null,
                        "SELECT SUB BY ID",
                        new String[]{String.valueOf(getCategory().getId())},
                        null);
                break;
            case CATEGORY_LOADER:
                // Selects the current category by the href from getCurrentCategoryHref, converted
                // with String.valueOf so a null href becomes "null".
                cursorLoader = new CursorLoader(
                        getActivity(),
                        Contract.Category.contentUri,
                        null,
                        "SELECT BY HREF",
                        new String[]{String.valueOf(getCurrentCategoryHref())},
                        null);
                break;
            default:
                return super.onCreateLoader(id, args);
        }
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case CATEGORY_LOADER:
                // Reads the category from the cursor, then passes the old and new cursors to
                // closeCursorIfNeeded before the field is overwritten and the old reference is
                // lost.
                Category category = Category.fromCursor(cursor);
                closeCursorIfNeeded(categoryCursor, cursor);
                categoryCursor = cursor;

                setCategory(category);
                if (category != null) {
                    // Only a CATEGORY type becomes the top category; other types keep the previous
                    // top category.
                    if (category.getCategoryType() == Category.CategoryType.CATEGORY) {
                        setTopCategory(category);
                    }

                    if (TextUtils.isEmpty(category.getName())) {
                        setMainTitle(R.string.common_daily_craigslist);
                    }

                    // Id 0 gets the default search bar; any other category hides it.
                    if (category.getId() == 0) {
                        setSearchBarMode(SearchBar.SearchBarMode.DEFAULT);
                    } else {
                        setSearchBarMode(SearchBar.SearchBarMode.NONE);
                    }


                    // Starts the second step, which fetches the children of the category just
                    // loaded.
                    restartLoader(CATEGORIES_LOADER, this);
                }

                // Filters reload even when no category row was found.
                loadSearchFilters();

                break;
            case CATEGORIES_LOADER:
                // A null or empty children cursor counts as no data. The adapter still receives
                // it, so stale rows are replaced.
                hasNoData = cursor == null || cursor.getCount() == 0;
                if (getCategoriesAdapter() != null) {
                    getCategoriesAdapter().swapCursor(cursor);
                }
                if (hasNoData) {
                    // With no children, the page falls back to the main categories page, except
                    // for the "all" href or a page inside a pager.
                    if (!TextUtils.equals(getCurrentCategoryHref(), "all") && !isPagerChild()) {
                        showMainCategoriesPage();
                    }
                }

                // The saved scroll position is restored only after the new cursor is in the
                // adapter.
                restoreListViewState();
                break;
            default:
                super.onLoadFinished(loader, cursor);
                break;
        }
    }

    /**
     * Has no effect of its own: it passes the title resource to NotificationsAspect's before
     * advice for the main title receiver.
     */
    @ANotify(vvalue = R.string.receiver_main_title)
    public void setMainTitle(int titleResId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, Conversions.intObject(titleResId));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        super.onLoaderReset(loader);
        switch (loader.getId()) {
            case CATEGORIES_LOADER:
                EmptyRecyclerView recyclerView = getRecyclerView();
                if (recyclerView != null) {
                    // Resets alpha and detaches the empty view while the list has no cursor.
                    recyclerView.setAlpha(1f);
                    recyclerView.setEmptyView(null);
                }
                MaterialDefaultCategoriesAdapter adapter = getCategoriesAdapter();
                if (adapter != null) {
                    adapter.swapCursor(null);
                }
                // Also called when the adapter is null.
                performSafeCursorSwap(adapter);

                break;
            case CATEGORY_LOADER:
                // Passes the held cursor to closeCursorIfNeeded with no replacement, then clears
                // both the cursor and the category.
                closeCursorIfNeeded(categoryCursor, null);
                categoryCursor = null;
                setCategory(null);
                break;
            default:
                super.onLoaderReset(loader);
                break;
        }
    }

    protected abstract SearchViewEx getSearchViewInput();

    /**
     * Empty by default; subclasses override it to show the text that ACTION_SET_QUERY carries.
     */
    protected void setSearchBarQuery(String query) {

    }

    @Override
    protected void onSearchFieldsLoaded(SearchField[] searchFields, int locationOption) {
        // The filters icon is highlighted exactly when the fields convert to a non-empty query
        // string.
        String queryParams = SearchFieldsQueryConverter.convert(searchFields);
        boolean hasFilters = !TextUtils.isEmpty(queryParams);
        highlightFiltersIcon(hasFilters);
    }

    /**
     * Has no effect of its own: it passes the flag to NotificationsAspect's before advice for the
     * main activity receiver.
     */
    @ANotify(vvalue = R.string.receiver_activity_main)
    private void highlightFiltersIcon(boolean activated) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, Conversions.booleanObject(activated));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    private void hideCompatibeToolbar() {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @Override
    public void activate(Bundle savedInstanceState, Object... args) {
        super.activate(savedInstanceState, args);
        // Hides the compatible toolbar on every activation, whether or not args are present.
        hideCompatibeToolbar();
        if (args != null && args.length > 0) {
            // Every Bundle argument clears the search field values. One with EXTRA_LOAD_NOW set to
            // true also queues load() on loadActionNotifier, which onAttachAction triggers later.
            for (Object arg : args) {
                if (arg != null && arg instanceof Bundle) {
                    Bundle bundle = (Bundle) arg;
                    clearAllSearchFieldValues();
                    if (bundle.containsKey("EXTRA_LOAD_NOW") && bundle.getBoolean("EXTRA_LOAD_NOW")) {
                        getLoadActionNotifier().addCallback(new Runnable() {
                            @Override
                            public void run() {
                                load();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Returns false when the fragment is not added. Otherwise it reports loading to the manager,
     * then uses ContentViewGetter.ensure when the view pager optimization preference is on, or
     * calls fastLoad directly, and returns true.
     */
    private boolean load() {
        if (isAdded()) {
            CategoriesFragmentsManager.getInstance().loading(this);
            if (Prefs.getInstance().getUserPreferences().viewPagerOptimization().get()) {
                ContentViewGetter.ensure(this);
            } else {
                fastLoad();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The body runs through PitStopAspect's around advice, with the pit stop named in the
     * annotation.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    private void fastLoad() {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this);
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {this, point};
        aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialBaseCategoriesFragment$AjcClosure7(state), point);
    }

    static final void fastLoad_aroundBody6(MaterialBaseCategoriesFragment fragment, JoinPoint point) {
        // Checked again inside the body because the advice may run it after the fragment has been
        // detached.
        if (fragment.isAdded()) {
            // initLoader reuses an existing CATEGORY_LOADER instead of restarting it.
            fragment.getLoaderManager().initLoader(CATEGORY_LOADER, null, fragment);
        }
    }

    @Override
    public int id() {
        return this.hashCode();
    }

    @Override
    public boolean isAvailable() {
        return getUserVisibleHint();
    }

    @Override
    public void onAvailable() {
        fastLoad();
    }

    /**
     * Has no effect of its own: it passes a join point to NotificationsAspect's before advice for
     * the search fields state replacer.
     */
    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    private void clearAllSearchFieldValues() {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    /**
     * Dispatches on the bundle's action. Cases that break, and any action not listed, fall through
     * to super.notify, so their result is the superclass's.
     */
    @Override
    public Object notify(Bundle bundle) {
        switch (extractAction(bundle)) {
            // After an animation ends, load runs and its outcome (whether the fragment was added)
            // is returned. After a restore, load runs but the superclass result is returned
            // instead.
            case Constants.ACTION_ANIMATION_END:
                return load();
            case Constants.ACTION_RESTORED:
                load();
                break;
            case Constants.ACTION_GET_CUR_CAT:
                return getCategory();
            case Constants.ACTION_GET_CUR_HREF:
                return getCurrentCategoryHref();
            case Constants.ACTION_GET_TOP_CAT:
                return getTopCategory();
            case Constants.ACTION_CLOSE_KEYBOARD:
                hideKeyboardInternal();
                break;
            // Returns false when there is no category or it is at parent id 0. Returns true and
            // starts the back job for a child category. For the "all" href it breaks, so
            // super.notify decides.
            case Constants.ACTION_GO_BACK:
                if (category != null && (category == null || category.getParentId() != 0)) {
                    if (!TextUtils.equals(getCurrentCategoryHref(), "all")) {
                        showCategoriesPageBackInternal();
                        return true;
                    }
                    break;
                } else {
                    return false;
                }
            case Constants.ACTION_SAVE_LIST_STATE:
                // Saves the list state into a new Bundle and returns that Bundle to the caller.
                Bundle extras = new Bundle();
                saveListViewState(extras);
                return extras;
            case Constants.ACTION_SET_QUERY:
                // The query defaults to an empty string when the bundle has no "data".
                setSearchBarQuery(bundle.getString("data", ""));
                return true;
            case Constants.ACTION_SHOW_FILTERS:
                getOnShowSearchFiltersListener().showSearchFilters();
                break;
            case Constants.ACTION_UPDT_FILTERS:
                getOnShowSearchFiltersListener().onSearchFiltersChanged();
                break;
            case Constants.ACTION_VIEW_PAGER_ITEM_SELECTED: {
                // Reports a personals category tap when the current href is in the personals list.
                // It reloads the category only when none has been loaded yet.
                if (StringArrayHelper.stringArrayHasItem(Constants.PERSONALS_HREFS, getCurrentCategoryHref())) {
                    Swrve.getInstance().personalsCategoryTapped();
                }
                if (category == null) {
                    getLoaderManager().restartLoader(CATEGORY_LOADER, null, this);
                }
            }
            break;
            case Constants.ACTION_FILLUP_MOPUB_PARAMS: {
                // The checker reports whether a category has loaded, and it goes into the join
                // point for the pit stop advice.
                fillMoPubLocalParams(new ObjectChecker() {
                    @Override
                    public boolean exist() {
                        return getCategory() != null;
                    }
                });
                return true;
            }
        }
        return super.notify(bundle);
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_object)
    private void fillMoPubLocalParams(ObjectChecker checker) {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, checker);
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {this, checker, point};
        aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialBaseCategoriesFragment$AjcClosure9(state), point);
    }

    /**
     * Passes the current category, which may still be null, to consumeExtraLocalParams; the
     * checker is not read here.
     */
    static final void fillMoPubLocalParams_aroundBody8(MaterialBaseCategoriesFragment fragment, ObjectChecker checker,
            JoinPoint point) {
        fragment.moPubLocalParametersHelper.consumeExtraLocalParams(fragment.getCategory(), null, false, null);
    }

    protected int getLayoutResId() {
        // Default list layout. onCreateView inflates it when the superclass supplies no view.
        return R.layout.fragment_material_list;
    }

    private void hideKeyboardInternal() {
        final SearchViewEx searchViewInput = getSearchViewInput();
        if (searchViewInput != null) {
            searchViewInput.hideKeyboard();
        }
    }

    private void showKeyboardInternal() {
        final SearchViewEx searchViewInput = getSearchViewInput();
        if (searchViewInput != null) {
            searchViewInput.showKeyboard();
        }
    }

    /**
     * Clears the input first, then hides the keyboard; the keyboard is hidden even when there is
     * no input view.
     */
    private void clearThenHideKeyboard() {
        final SearchViewEx searchViewInput = getSearchViewInput();
        if (searchViewInput != null) {
            searchViewInput.clear();
        }
        hideKeyboardInternal();
    }

    private InputMethodManager inputMethodManager;

    /**
     * Created lazily, and only when the activity is alive; it stays null, and is tried again on
     * the next call, otherwise.
     */
    private InputMethodManager getInputMethodManager() {
        if (inputMethodManager == null) {
            Activity activity = getActivity();
            if (Compatibility.isActivityAlive(activity)) {
                inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            }
        }
        return inputMethodManager;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The search bar mode is updated only when there is saved state.
        if (savedInstanceState != null) {
            updateSearchBarMode();
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    private void updateSearchBarMode() {
    }

    /**
     * This Activity overload calls onAttachAction only when Compatibility.atLeastM23() is false.
     * The Context overload below calls it every time.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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
        // Posting to the UI handler delays the queued load callbacks until the current attach call
        // has returned.
        VelvetroApplication.UI_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                getLoadActionNotifier().action();
            }
        });
    }

    static {
        // Must run before TAG is set and before any advised method builds a join point, because
        // every makeJP call reads the ajc$tjp fields it fills.
        ajc$preClinit();
        TAG = MaterialBaseCategoriesFragment.class.getSimpleName();
    }

    // Static join point descriptors used by the aspects.
    private static void ajc$preClinit() {
        // Each descriptor records the kind (method-execution), the signature and parameter names,
        // and a position for one advised method.
        Factory factory = new Factory("MaterialBaseCategoriesFragment.java", MaterialBaseCategoriesFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkCategoryBeforeOpen",
                "com.elsanix.library.fragment.material.MaterialBaseCategoriesFragment",
                "com.elsanix.library.model.Category:int:int", "category:x:y", "", "void"), 297);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "trackSearch", "com.elsanix.library.fragment.material.MaterialBaseCategoriesFragment",
                "com.elsanix.library.model.Category", "category", "", "void"), 332);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "trackSearch", "com.elsanix.library.fragment.material.MaterialBaseCategoriesFragment",
                "java.lang.String:com.elsanix.library.model.Category", "searchQuery:category", "", "void"), 337);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showAdsPage", "com.elsanix.library.fragment.material.MaterialBaseCategoriesFragment",
                "com.elsanix.library.model.Search", "search", "", "android.os.Bundle"), 342);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setMainTitle",
                "com.elsanix.library.fragment.material.MaterialBaseCategoriesFragment", "int", "title", "",
                "void"), 455);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "highlightFiltersIcon",
                "com.elsanix.library.fragment.material.MaterialBaseCategoriesFragment", "boolean", "activated",
                "", "void"), 491);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "hideCompatibeToolbar",
                "com.elsanix.library.fragment.material.MaterialBaseCategoriesFragment", "", "", "", "void"),
                494);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "fastLoad", "com.elsanix.library.fragment.material.MaterialBaseCategoriesFragment",
                "", "", "", "void"), 551);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "clearAllSearchFieldValues",
                "com.elsanix.library.fragment.material.MaterialBaseCategoriesFragment", "", "", "", "void"),
                558);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "fillMoPubLocalParams",
                "com.elsanix.library.fragment.material.MaterialBaseCategoriesFragment",
                "com.elsanix.library.interfaces.ObjectChecker", "checker", "", "void"), 601);
    }
}
