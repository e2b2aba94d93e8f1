/*
 * Abstract list fragment that shows the ads for one Search in a RecyclerView, mixing regular
 * results, featured zero-price results, favorite ads and, in the free build, native ads.
 * Activation binds a Search from the bundle. Cursor loaders then resolve the category and its
 * parent, and a favourite-locations local loader turns each location into a search link.
 * onSearchFieldsLoaded merges those links with the filter arguments and starts two bulk searches;
 * BulkAdsLoader feeds their cursors back through the AttachedView bridge. The
 * clearing/opposite_clearing and loading flags order each clear-then-reload cycle. Many methods
 * only build a join point and let an aspect run their $body on the main thread, in the background,
 * after a pit stop, or as a page transition.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.services.MoPubAspect;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.common.LLNotifications;
import com.elsanix.library.BuildConfig;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.activity.MaterialSearchFiltersActivity_;
import com.elsanix.library.adapter.material.MaterialAdsAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.ActionNotifier;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.common.LinksHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.common.SearchFieldsStateAccessor;
import com.elsanix.library.common.VersionType;
import com.elsanix.library.db.CursorHelper;
import com.elsanix.library.fragment.PageType;
import com.elsanix.library.interfaces.ContentView;
import com.elsanix.library.interfaces.ObjectChecker;
import com.elsanix.library.interfaces.material.LocalLoader;
import com.elsanix.library.loaders.bulk.BulkAdsLoader;
import com.elsanix.library.manager.CategoriesFragmentsManager;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.InAppPurchaseManager;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.manager.MoPubLocalParametersHelper;
import com.elsanix.library.manager.MoPubRulesChecker;
import com.elsanix.library.manager.RecentlyRestoredFragmentsManager;
import com.elsanix.library.manager.extra.InAppStatus;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AtomicBooleanTimeout;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.ContentSourceConfig_;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.PageNoFoundErrorMeta;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFieldsState;
import com.elsanix.library.model.StringsArray;
import com.elsanix.library.model.extra.BubbleLinkComparator;
import com.elsanix.library.model.extra.SearchFieldFinder;
import com.elsanix.library.model.extra.SearchFieldsQueryConverter;
import com.elsanix.library.model.hacks.ContentViewGetter;
import com.elsanix.library.plugin.search.SearchRestPlugin;
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface;
import com.elsanix.library.provider.CategoriesContentProvider;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy;
import com.elsanix.library.receivers.LoadMoreLinksKeeper;
import com.elsanix.library.receivers.PersonalsStateWatcher;
import com.elsanix.library.receivers.SearchFiltersActivator;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.SearchViewEx;
import com.elsanix.library.view.extra.LinearLayoutManagerEx;
import com.elsanix.library.view.extra.material.MaterialAdsViewsFactory;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.elsanix.library.view.material.EndlessRecyclerOnScrollListener;
import com.mopub.nativeads.MoPubNativeAdLoadedListener;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.ViewBinder;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANetworkErrors;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.AToPageNumber;
import com.velvetro.aspects.annotations.services.AMoPubAdAdapter;
import com.velvetro.aspects.annotations.services.AMoPubAdapterId;
import com.velvetro.aspects.annotations.services.MoPubRecyclerAdapterConfig;
import com.velvetro.aspects.classes.AdUnitType;
import com.velvetro.aspects.classes.AdapterAction;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.ArrayHelper;
import com.velvetro.utils.common.helpers.BundleHelper;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.RegexHelper;
import com.velvetro.utils.common.helpers.ShortcutBadgerHelper;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.StringTrimmer;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ToastManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Answers the cursor loaders for the category, parent category and favorite ads, and passes any
 * other loader id to the superclass. HasViews and OnViewChangedListener let onViewChanged look up
 * the views and call onInitViews once the content view exists. Subclasses must supply the three
 * pull-to-refresh hooks declared near the bulk loader.
 */
public abstract class MaterialBaseAdsFragment extends MaterialBaseSearchFiltersFragment
        implements LoaderManager.LoaderCallbacks<Cursor>, ContentView, HasViews, OnViewChangedListener {
    /**
     * Debug log tag; most lifecycle log lines append hashCode() so that several instances of the
     * same subclass can be told apart.
     */
    public final static String TAG = MaterialBaseAdsFragment.class.getSimpleName();

    /**
     * onCreateLoader, onLoadFinished and onLoaderReset switch on these ids and pass any other id
     * to the superclass. A superclass loader that used one of these values would be handled here
     * instead.
     */
    protected static final int CATEGORY_LOADER = 4;
    protected static final int PARENT_CATEGORY_LOADER = 5;
    protected static final int FAVORITE_ADS_LOADER = 2;

    /**
     * Saved-state key for the regular search links, written by onSaveInstanceState through
     * LinksHelper and read back in onRestoreInstanceState.
     */
    public static final String EXTRA_LINKS = "EXTRA_LINKS";
    public static final String EXTRA_LINKS_FREE_ADS = "EXTRA_LINKS_FREE_ADS";
    /**
     * Stores the PageType name; onRestoreInstanceState turns it back with PageType.valueOf.
     */
    public static final String EXTRA_LAST_PAGE_TYPE = "EXTRA_LAST_PAGE_TYPE";
    /**
     * In saved state this key holds the marshalled byte array of the Search. In activation bundles
     * built by showAdsPage$body and read by bindCommonInfo it holds the Search as a Parcelable, so
     * the two paths must not share a bundle.
     */
    public static final String EXTRA_SEARCH = "EXTRA_SEARCH";

    /**
     * Static, so every instance of every subclass shares one accessor. bindSearch$body writes the
     * bound search's field state into it, and onSaveInstanceState clones whatever it holds into
     * the Search before marshalling.
     */
    private static final SearchFieldsStateAccessor STATE_ACCESSOR
            = new SearchFieldsStateAccessor();
    /**
     * An empty list built on the application context when the class loads, so the application
     * instance must already exist by then. Its state is saved once, below, as the "scrolled to
     * top, nothing restored" baseline.
     */
    private static EmptyRecyclerView LIST_VIEW_HACK = new EmptyRecyclerView(
            CraigslistApplication_.getInstance());
    /**
     * Baseline list state that onSearchFiltersChanged restores so that a new filter set starts
     * from the top instead of the previous scroll position.
     */
    private static final Bundle DEFAULT_LIST_VIEW_STATE = new Bundle();
    static {
        saveListViewState(LIST_VIEW_HACK, DEFAULT_LIST_VIEW_STATE);
    }

    /**
     * Keyed by search href. freeStuffQuery appends the value to the query base, so each value
     * starts with a '|' separator that joins it to the base as further alternatives.
     */
    private static final Map<String, String> FREE_STUFF_EXTENDED_QUERIES = new HashMap<>();

    /**
     * Keyed by search href. freeStuffQuery uses the value instead of the category name as the base
     * of the free-stuff query. An href found in both maps would get this base plus the extension.
     */
    private static final Map<String, String> FREE_STUFF_REPLACED_QUERIES = new HashMap<>();
    static {
        // Entries come in groups of three hrefs that share one value; a new href must be added
        // here for freeStuffQuery to pick it up.
        FREE_STUFF_EXTENDED_QUERIES.put("haa", "|health|hair|cosmetics|makeup|salon");
        FREE_STUFF_EXTENDED_QUERIES.put("had", "|health|hair|cosmetics|makeup|salon");
        FREE_STUFF_EXTENDED_QUERIES.put("hab", "|health|hair|cosmetics|makeup|salon");

        FREE_STUFF_EXTENDED_QUERIES.put("ata", "|antique");
        FREE_STUFF_EXTENDED_QUERIES.put("atd", "|antique");
        FREE_STUFF_EXTENDED_QUERIES.put("atq", "|antique");

        FREE_STUFF_EXTENDED_QUERIES.put("bia", "|bike|bicycle|helmet");
        FREE_STUFF_EXTENDED_QUERIES.put("bid", "|bike|bicycle|helmet");
        FREE_STUFF_EXTENDED_QUERIES.put("bik", "|bike|bicycle|helmet");

        FREE_STUFF_EXTENDED_QUERIES.put("boo", "|boat");
        FREE_STUFF_EXTENDED_QUERIES.put("bod", "|boat");
        FREE_STUFF_EXTENDED_QUERIES.put("boa", "|boat");

        FREE_STUFF_EXTENDED_QUERIES.put("bka", "|book|journal|magazine");
        FREE_STUFF_EXTENDED_QUERIES.put("bkd", "|book|journal|magazine");
        FREE_STUFF_EXTENDED_QUERIES.put("bks", "|book|journal|magazine");

        FREE_STUFF_EXTENDED_QUERIES.put("ema", "|cd");
        FREE_STUFF_EXTENDED_QUERIES.put("emq", "|cd");
        FREE_STUFF_EXTENDED_QUERIES.put("emd", "|cd");

        FREE_STUFF_EXTENDED_QUERIES.put("moa", "|cell phone|mobile phone|mobile phones|iphone|" +
                "samsung");
        FREE_STUFF_EXTENDED_QUERIES.put("mod", "|cell phone|mobile phone|mobile phones|iphone|" +
                "samsung");
        FREE_STUFF_EXTENDED_QUERIES.put("mob", "|cell phone|mobile phone|mobile phones|iphone|" +
                "samsung");

        FREE_STUFF_EXTENDED_QUERIES.put("cla", "|accessories");
        FREE_STUFF_EXTENDED_QUERIES.put("cld", "|accessories");
        FREE_STUFF_EXTENDED_QUERIES.put("clo", "|accessories");

        FREE_STUFF_EXTENDED_QUERIES.put("cba", "|collectible|collection");
        FREE_STUFF_EXTENDED_QUERIES.put("cbd", "|collectible|collection");
        FREE_STUFF_EXTENDED_QUERIES.put("clt", "|collectible|collection");

        FREE_STUFF_EXTENDED_QUERIES.put("sya", "|computer|pc|software|monitor|laptop|macbook|" +
                "notebooks");
        FREE_STUFF_EXTENDED_QUERIES.put("syd", "|computer|pc|software|monitor|laptop|macbook|" +
                "notebooks");
        FREE_STUFF_EXTENDED_QUERIES.put("sys", "|computer|pc|software|monitor|laptop|macbook|" +
                "notebooks");

        FREE_STUFF_EXTENDED_QUERIES.put("hva", "|heavy equipment");
        FREE_STUFF_EXTENDED_QUERIES.put("hvd", "|heavy equipment");
        FREE_STUFF_EXTENDED_QUERIES.put("hvo", "|heavy equipment");

        FREE_STUFF_EXTENDED_QUERIES.put("mca", "|motorcycle");
        FREE_STUFF_EXTENDED_QUERIES.put("mcd", "|motorcycle");
        FREE_STUFF_EXTENDED_QUERIES.put("mcy", "|motorcycle");

        FREE_STUFF_EXTENDED_QUERIES.put("msa", "|music instruments|music instrument");
        FREE_STUFF_EXTENDED_QUERIES.put("msd", "|music instruments|music instrument");
        FREE_STUFF_EXTENDED_QUERIES.put("msg", "|music instruments|music instrument");

        FREE_STUFF_EXTENDED_QUERIES.put("pha", "|photography|camera");
        FREE_STUFF_EXTENDED_QUERIES.put("phd", "|photography|camera");
        FREE_STUFF_EXTENDED_QUERIES.put("pho", "|photography|camera");

        FREE_STUFF_EXTENDED_QUERIES.put("rva", "|camper|campers|camping");
        FREE_STUFF_EXTENDED_QUERIES.put("rvd", "|camper|campers|camping");
        FREE_STUFF_EXTENDED_QUERIES.put("rvs", "|camper|campers|camping");

        FREE_STUFF_EXTENDED_QUERIES.put("sga", "|sport|gym|fitness");
        FREE_STUFF_EXTENDED_QUERIES.put("sgd", "|sport|gym|fitness");
        FREE_STUFF_EXTENDED_QUERIES.put("spo", "|sport|gym|fitness");

        FREE_STUFF_EXTENDED_QUERIES.put("tia", "|ticket");
        FREE_STUFF_EXTENDED_QUERIES.put("tid", "|ticket");
        FREE_STUFF_EXTENDED_QUERIES.put("tix", "|ticket");

        FREE_STUFF_EXTENDED_QUERIES.put("tla", "|free tools|cordless tools|tools box");
        FREE_STUFF_EXTENDED_QUERIES.put("tld", "|free tools|cordless tools|tools box");
        FREE_STUFF_EXTENDED_QUERIES.put("tls", "|free tools|cordless tools|tools box");

        FREE_STUFF_EXTENDED_QUERIES.put("vga", "|games|playstation|playstation1|" +
                "playstation2|playstation3|playstation4|playstation 1|" +
                "playstation 2|playstation 3|playstation 4|" +
                "xbox|nintendo|ps1|ps2|ps3|ps4");
        FREE_STUFF_EXTENDED_QUERIES.put("vgd", "|games|playstation|playstation1|" +
                "playstation2|playstation3|playstation4|playstation 1|" +
                "playstation 2|playstation 3|playstation 4|" +
                "xbox|nintendo|ps1|ps2|ps3|ps4");
        FREE_STUFF_EXTENDED_QUERIES.put("vgm", "|games|playstation|playstation1|" +
                "playstation2|playstation3|playstation4|playstation 1|" +
                "playstation 2|playstation 3|playstation 4|" +
                "xbox|nintendo|ps1|ps2|ps3|ps4");

        // Replacement bases start here. Most have no leading '|' because they stand in for the
        // category name rather than extend it.
        FREE_STUFF_REPLACED_QUERIES.put("pta", "wheels|tires|seats");
        FREE_STUFF_REPLACED_QUERIES.put("ptd", "wheels|tires|seats");
        FREE_STUFF_REPLACED_QUERIES.put("pts", "wheels|tires|seats");

        FREE_STUFF_REPLACED_QUERIES.put("bip", "bikes|bike|bicycles|bicycle");
        FREE_STUFF_REPLACED_QUERIES.put("bdp", "bikes|bike|bicycles|bicycle");
        FREE_STUFF_REPLACED_QUERIES.put("bop", "bikes|bike|bicycles|bicycle");

        FREE_STUFF_REPLACED_QUERIES.put("bpa", "sail|sailboat|helm");
        FREE_STUFF_REPLACED_QUERIES.put("bpd", "sail|sailboat|helm");
        FREE_STUFF_REPLACED_QUERIES.put("bpo", "sail|sailboat|helm");

        FREE_STUFF_REPLACED_QUERIES.put("syp", "computer mouse|mouse|computer keyboard|keyboard|" +
                "desktop|usb|router|monitor|printer");
        FREE_STUFF_REPLACED_QUERIES.put("sdp", "computer mouse|mouse|computer keyboard|keyboard|" +
                "desktop|usb|router|monitor|printer");
        FREE_STUFF_REPLACED_QUERIES.put("sop", "computer mouse|mouse|computer keyboard|keyboard|" +
                "desktop|usb|router|monitor|printer");

        FREE_STUFF_REPLACED_QUERIES.put("mpa",
                "motorcycles parts|motorcycles accessories|motorcycle parts|motorcycle accessories");
        FREE_STUFF_REPLACED_QUERIES.put("mpd",
                "motorcycles parts|motorcycles accessories|motorcycle parts|motorcycle accessories");
        FREE_STUFF_REPLACED_QUERIES.put("mpo",
                "motorcycles parts|motorcycles accessories|motorcycle parts|motorcycle accessories");

        // This group's values start with '|', so the resulting query begins with a separator until
        // the '|' trim in freeStuffQuery runs.
        FREE_STUFF_REPLACED_QUERIES.put("cta", "|cars|trucks|car|truck");
        FREE_STUFF_REPLACED_QUERIES.put("ctd", "|cars|trucks|car|truck");
        FREE_STUFF_REPLACED_QUERIES.put("cto", "|cars|trucks|car|truck");
    }

    /**
     * Swapped in as the current notifier during onCreate so that the listener registration in
     * init_ lands on this instance; onViewCreated then fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Starts as unknown. activate sets it from the shared lastPageType field and
     * onRestoreInstanceState from the saved name. isFromSavedSearches compares it with
     * PageType.searches to pick the back target and the title kind.
     */
    private PageType lastPageTypeLocal = PageType.unknown;

    private ProgressBar fragmentProgressBar;

    private EmptyRecyclerView recyclerView;

    private TextView loadingText;

    private boolean bestOf;

    /**
     * Set from EXTRA_LOAD_NOW in activate; when true, a load callback waits on the load action
     * notifier until the fragment is attached.
     */
    AtomicBoolean loadNow = new AtomicBoolean();
    /**
     * Set to true by createLocalLoaderManager and passed as the pit-stop condition of
     * onAnimationEnd, so animation-end handling sees whether the local loaders are registered.
     */
    private AtomicBoolean onLoadersInitialized = new AtomicBoolean();
    /**
     * Set once onAnimationEnd$body has run its single pass of load or reload.
     */
    AtomicBoolean onAnimationEnd = new AtomicBoolean();

    /**
     * True from the start of clearAds until the content provider reports the pages cleared;
     * clearing() and cleared() are the only writers.
     */
    private AtomicBoolean clearing = new AtomicBoolean();
    /**
     * Kept as the inverse of clearing, starting true because nothing is being cleared. It is the
     * AtomicBoolean handed to the pit-stop advice of every bulk search, and it is false while a
     * clear is in progress.
     */
    private AtomicBoolean opposite_clearing = new AtomicBoolean(true);

    /**
     * True from loading() until loaded(). While it is set, the bulk loader's onLoadFinished
     * callback returns early, the endless scroll listener starts no load-more, and the empty view
     * shows progress.
     */
    protected AtomicBoolean loading = new AtomicBoolean();

    protected Button materialSaveSearch;

    Cursor favoriteLocationsCursor;
    Future<?> favoriteLocationsProcessingFeature;

    /**
     * Read by the ACTION_ON_RETRY branch, which checks whether the ads or the free-ads call id is
     * in the set. When the set is null that branch only marks loading and shows progress.
     */
    @ANetworkErrors
    private Set<Integer> networkErrors;

    @Override
    @ANotify(vvalue = R.string.receiver_activity_main)
    public void showSearchActionBar() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_32, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    /**
     * Handles the two filter events: opening the filters screen and applying changed filters.
     * notify reaches it through ACTION_SHOW_FILTERS, ACTION_UPDT_FILTERS and
     * ACTION_VIEW_PAGER_ITEM_SELECTED.
     */
    private final SearchFiltersActivator.OnShowSearchFiltersListener onShowSearchFiltersListener =
            new SearchFiltersActivator.OnShowSearchFiltersListener() {
        @Override
        public void showSearchFilters() {
            // Starting an activity from a fragment that is not attached would have no host, so the
            // request is dropped instead.
            if (isAdded()) {
                // Passes the current href, asks the filters screen to restore the burger icon when
                // this page is not showing an up arrow, and passes the subclass's edit-mode flag.
                MaterialSearchFiltersActivity_.intent(MaterialBaseAdsFragment.this)
                        .href(getSearchHref())
                        .restoreBurger(!isUpAsArrow())
                        .edit(isFiltersInEditMode())
                        .start();
            }
        }
        @Override
        public void onSearchFiltersChanged() {
            // Empties the query part of every stored location link so that the next exLinks call
            // merges only the new filter arguments.
            if (links != null) {
                for (int i = 0; i < links.length; ++i) {
                    final Link link = links[i];
                    if (link != null) {
                        link.setQuery("");
                    }
                }
            }
            hideKeyboardInternal();
            // Copies the typed text into the bound Search before tracking and reloading; the + ""
            // turns the CharSequence from the view into a String.
            final Search search = getSearch();
            if (search != null) {
                final SearchViewEx searchView = getSearchViewInput();
                if (searchView != null) {
                    search.setQuery(searchView.getQuery() + "");
                }
            }
            // Order matters. The search is tracked, the list goes back to the baseline state,
            // saved state is dropped so it cannot be reapplied, and pending tasks for both the
            // regular and featured page names are purged. The filters reload is scheduled last,
            // and only then does clearReload start the clear.
            trackSearch();
            restoreListViewState(DEFAULT_LIST_VIEW_STATE);
            setSavedInstanceState(null);
            getApiClient().purgeSearchTasks(getPageNamePrefix() + getCurrentCategoryHref());
            getApiClient().purgeSearchTasks(getPageName(featured(), "zip"));
            scheduleLoadSearchFilters.set(true);
            clearReload();
        }
    };
    /**
     * activate adds one-shot load callbacks to it; onAttachAction fires it on the UI handler once
     * the fragment is attached.
     */
    private final ActionNotifier loadActionNotifier = new ActionNotifier();
    /**
     * Updated by the personals watcher; goOutIfForbiddenPage leaves a personals category when this
     * is false.
     */
    private boolean personalPageAllowed = true;

    /**
     * Set when the bulk loader's onLoadFinished callback completes or when showNoLocationsHint
     * ends a load with no locations.
     */
    final AtomicBoolean bulkAdsLoadFinished = new AtomicBoolean();
    /**
     * Chooses between showAdsRunnable and hideAdsRunnable in refreshMoPubStatus$body.
     */
    private MoPubRulesChecker moPubRulesChecker = new MoPubRulesChecker();
    /**
     * Built by refreshMoPubStatus$body and dropped in onDestroyView so that no runnable keeps the
     * destroyed view's adapter id.
     */
    private Runnable showAdsRunnable, hideAdsRunnable;

    // cleared once a native ad has been loaded
    final AtomicBoolean isLoadingAds = new AtomicBoolean();

    /**
     * Set by clearReload, situationalReload, ACTION_RESTORED and ACTION_VIEW_PAGER_ITEM_SELECTED
     * when a reload must re-read the favourite locations rather than reuse cached pages.
     */
    final AtomicBoolean scheduleLocationsReload = new AtomicBoolean();
    /**
     * Set by onSearchFiltersChanged so that the next reload also reloads the search filters.
     */
    final AtomicBoolean scheduleLoadSearchFilters = new AtomicBoolean();
    /**
     * When set, the empty-view listener and the bulk loader's finished callback keep the
     * add-location button and its message visible instead of replacing them with "no results".
     */
    private AtomicBoolean noLocationsFoundFlag = new AtomicBoolean();

    /**
     * bulkAdsLoader is already built here even though it is declared further down, because field
     * initializers run before the constructor body.
     */
    public MaterialBaseAdsFragment() {
        bulkAdsLoader.addCallbacks();
        moPubLocalParametersHelper = new MoPubLocalParametersHelper();
        // Assigned here rather than where it is declared; onAnimationEnd$body relies on getAndSet
        // of this flag to run its load or reload only once per instance.
        onAnimationEndFired = new AtomicBoolean();
    }

    protected PageType getLastPageType() {
        return lastPageTypeLocal;
    }

    /**
     * Returns whether a clear was already running, so a caller can tell a nested clear from a new
     * one. It also updates opposite_clearing so that pit-stop conditions see the clear start.
     */
    private boolean clearing() {
        final boolean wasClearing = clearing.getAndSet(true);
        if (!wasClearing && VelvetroApplication.DEBUG) {
            Logger.d(TAG + "." + hashCode(), "clearing");
        }
        opposite_clearing.set(!clearing.get());
        return wasClearing;
    }

    /**
     * Called from the content provider's clear callback; it resets both flags together so that
     * opposite_clearing becomes true again and waiting bulk searches can pass.
     */
    private void cleared() {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG + "." + hashCode(), "cleared");
        }
        clearing.set(false);
        opposite_clearing.set(true);
    }

    /**
     * Clears any stored error first, so that the empty view shows progress rather than an old
     * message. It returns the previous flag: onLoadMore starts loadMore only when this returns
     * false, and the flag then stays set until loaded().
     */
    private boolean loading() {
        setError(null);
        final boolean wasLoading = loading.getAndSet(true);
        if (!wasLoading && VelvetroApplication.DEBUG) {
            Logger.d(TAG + "." + hashCode(), "loading");
        }
        return wasLoading;
    }

    /**
     * Reached from the bulk loader's loaded callback, showNoLocationsHint$body and the no-links
     * branch of loadMore.
     */
    final void loaded() {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG + "." + hashCode(), "loaded");
        }
        loading.set(false);
    }

    /**
     * A page is "best of" when the search href equals the href from R.string.common_best_of_href.
     * Such a page gets its single link from the href in bindCommonInfo instead of from favourite
     * locations.
     */
    protected boolean isBestOf() {
        return TextUtils.equals(getSearchHref(), getBestOfHref());
    }

    private String bestOfHref;
    /**
     * Caches the resource string, but asks again while the cached value is null or empty.
     */
    private String getBestOfHref() {
        if (TextUtils.isEmpty(bestOfHref)) {
            bestOfHref = getSafeString(R.string.common_best_of_href);
        }
        return bestOfHref;
    }

    private boolean isPersonalPageAllowed() {
        return personalPageAllowed;
    }

    private void setPersonalPageAllowed(boolean personalPageAllowed) {
        this.personalPageAllowed = personalPageAllowed;
    }

    private final PersonalsStateWatcher personalsStateWatcher = new PersonalsStateWatcher();
    private PersonalsStateWatcher getPersonalsStateWatcher() {
        return personalsStateWatcher;
    }

    /**
     * A null lastPageTypeLocal counts as not coming from saved searches.
     */
    private boolean isFromSavedSearches() {
        PageType lastPageType = getLastPageType();
        return lastPageType != null && lastPageType.equals(PageType.searches);
    }

    protected Button getMaterialSaveSearch(){
        return materialSaveSearch;
    }

    private View progressBottom;

    private View getProgressBottom(){
        return progressBottom;
    }

    /**
     * Switches the adapter's empty text to the neutral string while more results load, so the
     * bottom row does not say "no results" during a load-more.
     */
    private void showBottomProgress(){
        adsAdapterEmptyViewText(R.string.common_empty);
        ViewHelper.setViewsVisibility(View.VISIBLE, getProgressBottom());
    }

    /**
     * Reverses showBottomProgress; the bulk loader's finished callback calls it through the
     * bridge.
     */
    final void hideBottomProgress(){
        adsAdapterEmptyViewText(R.string.fragment_ads_no_results);
        ViewHelper.setViewsVisibility(View.GONE, getProgressBottom());
    }

    private BridgeTextView text;

    final BridgeTextView getEmptyView() {
        return text;
    }

    private Button buttonAddLocation;

    final Button getButtonAddLocation() {
        return buttonAddLocation;
    }

    private Category category;

    protected Category getCategory() {
        return category;
    }

    private void setCategory(Category category) {
        this.category = category;
    }

    private Category parentCategory;
    private Category getParentCategory() {
        return parentCategory;
    }

    private void setParentCategory(Category parentCategory) {
        this.parentCategory = parentCategory;
    }

    private LoadMoreLinksKeeper loadMoreLinksKeeper = new LoadMoreLinksKeeper();
    private LoadMoreLinksKeeper getLoadMoreLinksKeeper() {
        return loadMoreLinksKeeper;
    }

    /**
     * Package-private so that code outside this file can also write it; each read through getLinks
     * passes it through ArrayHelper.optimizeArray with a BubbleLinkComparator and stores the
     * result back.
     */
    Link[] links;
    private Link[] getLinks() {
        links = ArrayHelper.optimizeArray(links, Link.class, new BubbleLinkComparator());
        return links;
    }
    final void setLinks(Link[] links) {
        this.links = links;
    }

    private Link[] freeStuffLinks;
    private Link[] getFreeStuffLinks() {
        freeStuffLinks = ArrayHelper.optimizeArray(freeStuffLinks, Link.class, new BubbleLinkComparator());
        return freeStuffLinks;
    }
    final void setFreeStuffLinks(Link[] freeStuffLinks) {
        this.freeStuffLinks = freeStuffLinks;
    }

    /**
     * Prefix for the featured page of the current category; for a current href "abc" it returns
     * "featured_abc", which getPageNamePrefix then puts in front of the class part.
     */
    protected String featured() {
        return featuredFor(getCurrentCategoryHref());
    }

    private String featuredFor(String href) {
        return "featured_" + href;
    }

    private String[] linksObjsToStrings(Link[] links) {
        return new String[0];
    }

    /**
     * Merges args into every link in place and returns the links as URL strings in the same order.
     * Two links give two URLs; because the merge changes the stored Link objects,
     * onSearchFiltersChanged empties their queries before new arguments are merged.
     */
    private String[] exLinks(Link[] links, String args) {
        if (links == null || links.length == 0) {
            return linksObjsToStrings(links);
        }
        String urls[] = new String[links.length];
        int i = 0;
        for (Link link : links) {
            link.mergeArgs(args);
            urls[i] = link.toString();
            i++;
        }
        return urls;
    }

    /**
     * When the noContent preference is on, it stores the maintenance message as the error and
     * clears both cached pages. Callers stop their search when it returns true.
     */
    private boolean noContent() {
        if ((Boolean) Prefs.getInstance().getUserPreferences().noContent().get()) {
            final String error = ResourcesManager.getInstance()
                    .getString(R.string.fragment_ads_app_is_temporary_under_maintenance);
            setError(error);
            clearAds(null);
            return true;
        }
        return false;
    }

    private String getSearchName() {
        final Search search = getSearch();
        return search != null ? search.getName() : null;
    }

    private String getSearchQuery() {
        final Search search = getSearch();
        return search != null ? search.getQuery() : null;
    }

    /**
     * Sent to the search-fields state receiver; parseSearchFields uses it to keep the query field
     * in step with the search text.
     */
    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void saveSearchFieldValue(final String name, JSONValue value, boolean multiple) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_31, this, this, new Object[]{name, value, Conversions.booleanObject(multiple)});
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void clearSearchFieldValues(final String name) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_30, this, this, name);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void clearAllSearchFieldValues() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_29, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    /**
     * Returns true, allowing the search, when there is no query or the content-source config is
     * not in review. Only in review does the query go through the word check, and a match makes
     * the method return false.
     */
    private boolean checkQuery() {
        final Search search = getSearch();
        final String q = search != null ? search.getQuery() : null;
        if (TextUtils.isEmpty(q)) {
            return true;
        }
        final boolean inReview = ContentProvidersHelper.config().inReview();
        if (!inReview) {
            return true;
        }
        // The inline (?i) makes the match case-insensitive, and the surrounding \b anchors require
        // each alternative to stand as a whole word, so "red bike" passes while a listed word
        // inside longer text only matches at word boundaries.
        final String q_adult = "\\b(?i)(" +
                "adult|porn|gonzo|massage|cuties|babes" +
                "|asian|latina|strip|dancers|exotic|erotic|sex|ass|breast|tits" +
                "|cock|anal|gay|girl|fun|escort|dom|fetish|body|date|dating|video" +
                "|entrepreneur|businessman|businessmen|sasha|masturbat" +
                "|geysha|busty|cum|model|dick|pussy|sexy|hot|fuck|fisting|daddy" +
                "|swing|masturbation|oral|boy|girls|blowjob)\\b";
        if (!RegexHelper.regexFind(q, q_adult)) {
            return true;
        }
        // skipped
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Search skipped with text: " + q);
        }
        return false;
    }

    /**
     * A typed query is returned unchanged. Otherwise the base is the replacement for the href or
     * the category name, the extension is appended, the text is lowercased and normalised to '|'
     * separated terms. Example: href "pta" gives the base "wheels|tires|seats", which has no
     * extension and nothing to normalise, so it is returned as is. With no replacement and no
     * category the base stays "".
     */
    private String freeStuffQuery() {
        final String query = getSearchQuery();
        if (!TextUtils.isEmpty(query)) {
            return query;
        }
        final String href = getSearchHref();
        String replaced = "";
        if (FREE_STUFF_REPLACED_QUERIES.containsKey(href)) {
            replaced = FREE_STUFF_REPLACED_QUERIES.get(href);
        } else {
            if (category != null) {
                replaced = category.getName();
            }
        }
        if (FREE_STUFF_EXTENDED_QUERIES.containsKey(href)) {
            replaced += FREE_STUFF_EXTENDED_QUERIES.get(href);
        }
        replaced = replaced.toLowerCase();

        // Turns '+', '&', '/' and "and" into '|', collapses a doubled '|', removes the listed
        // words, then trims '|' and spaces from both ends. For a category named "Tools & Hardware"
        // the result is "tools | hardware".
        replaced = StringTrimmer.trim(StringTrimmer.trim(
                replaced.replaceAll("(?:\\+|&|\\/|and)", "|")
                        .replaceAll("(?:\\|\\|)", "|")
                        .replaceAll("(?:all of|all| dealer| owner)", "")
                , "|"), " ");
        return replaced;
    }

    /**
     * Query-string arguments from SearchFieldsQueryConverter, stored by parseSearchFields and
     * merged into every location link by exLinks when the bulk search starts.
     */
    private String args;

    private String getArgs() {
        return args;
    }

    private void setArgs(String args) {
        this.args = args;
    }

    /**
     * Builds a join point and hands the pit-stop advice a closure that ends in bulkSearchAds$body.
     * arg and timeout are not used by the body; they are the condition and the time limit the
     * advice receives, and callers pass opposite_clearing and a Long.MAX_VALUE limit.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
    private void bulkSearchAds(AtomicBoolean arg, AtomicBooleanTimeout timeout,
            StringsArray urls, String searchHref, String searchPageNamePrefix, String loaderUUID) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{arg, timeout, urls, searchHref, searchPageNamePrefix, loaderUUID});
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialBaseAdsFragment$AjcClosure11(new Object[]{this, arg, timeout, urls, searchHref, searchPageNamePrefix, loaderUUID, joinPoint}), joinPoint);
    }

    /**
     * Static bridge that the closure calls when the advice proceeds; it only forwards to the $body
     * method on the instance it was given.
     */
    static final void bulkSearchAds_aroundBody10(MaterialBaseAdsFragment ajc$this, AtomicBoolean arg, AtomicBooleanTimeout timeout, StringsArray urls, String searchHref, String searchPageNamePrefix, String loaderUUID, JoinPoint joinPoint) {
        ajc$this.bulkSearchAds$body(arg, timeout, urls, searchHref, searchPageNamePrefix, loaderUUID);
    }

    /**
     * Asks the API client to run all location URLs as one bulk search; results are stored under
     * searchPageNamePrefix plus searchHref, and loaderUUID is the fragment tag.
     */
    private void bulkSearchAds$body(AtomicBoolean arg, AtomicBooleanTimeout timeout, StringsArray urls, String searchHref, String searchPageNamePrefix, String loaderUUID) {
        getApiClient().bulkSearchAds(urls, searchHref, searchPageNamePrefix, loaderUUID);
    }

    /**
     * Same pit-stop path as bulkSearchAds, but for the featured zero-price search; its results are
     * stored under the featured page prefix.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
    private void bulkSearchFreeAds(AtomicBoolean arg, AtomicBooleanTimeout timeout,
            StringsArray urls, String searchHref, String searchPageNamePrefix, String loaderUUID) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{arg, timeout, urls, searchHref, searchPageNamePrefix, loaderUUID});
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialBaseAdsFragment$AjcClosure13(new Object[]{this, arg, timeout, urls, searchHref, searchPageNamePrefix, loaderUUID, joinPoint}), joinPoint);
    }

    static final void bulkSearchFreeAds_aroundBody12(MaterialBaseAdsFragment ajc$this, AtomicBoolean arg, AtomicBooleanTimeout timeout, StringsArray urls, String searchHref, String searchPageNamePrefix, String loaderUUID, JoinPoint joinPoint) {
        ajc$this.bulkSearchFreeAds$body(arg, timeout, urls, searchHref, searchPageNamePrefix, loaderUUID);
    }

    private void bulkSearchFreeAds$body(AtomicBoolean arg, AtomicBooleanTimeout timeout, StringsArray urls, String searchHref, String searchPageNamePrefix, String loaderUUID) {
        getApiClient().bulkSearchFreeAds(urls, searchHref, searchPageNamePrefix, loaderUUID);
    }

    /**
     * Takes the same pit stop as a real search so that the free-ads half of a round completes in
     * the same order, but no request is sent.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
    private void fakeBulkSearchFreeAds(AtomicBoolean arg, AtomicBooleanTimeout timeout) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, arg, timeout);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialBaseAdsFragment$AjcClosure15(new Object[]{this, arg, timeout, joinPoint}), joinPoint);
    }

    static final void fakeBulkSearchFreeAds_aroundBody14(MaterialBaseAdsFragment ajc$this, AtomicBoolean arg, AtomicBooleanTimeout timeout, JoinPoint joinPoint) {
        ajc$this.fakeBulkSearchFreeAds$body(arg, timeout);
    }

    /**
     * Reports an empty free-ads result to BulkAdsLoader, which balances the free-ads counter
     * increment made just before it.
     */
    private void fakeBulkSearchFreeAds$body(AtomicBoolean arg, AtomicBooleanTimeout timeout) {
        bulkAdsLoader.fakeFreeAdsResultEmpty();
    }

    /**
     * Does the search work only for type 0, when content is allowed, and when the user is pulling
     * to refresh or the regular page has no cached ads. A cached page is otherwise shown as it is.
     * parseSearchFields runs first in every case so the arguments and the filter icon stay
     * current.
     */
    @Override
    protected void onSearchFieldsLoaded(SearchField[] fields, int type) {
        parseSearchFields(fields);
        if (type == 0 && !noContent() &&
                (isCurrentlyPulled() ||
                        ContentProvidersHelper.ads().count(getPageName()) == 0)) {
            if (checkQuery()) {
                // The endless scroll listener comes off for the new search so it cannot start a
                // load-more against old results; the bulk loader's finished callback attaches it
                // again.
                detachOnScrollListenerFrom(getRecyclerView());
                bulkAdsLoader.resetSearchAdsResultNotifier();
                // Pull-to-refresh is turned off during a search the user did not start by pulling,
                // so a second refresh cannot start over it.
                if (!isCurrentlyPulled()) {
                    enablePullToRefresh(false);
                }
                // The ads counter goes up before the request, like the free-ads counter below, so
                // that the loader expects one result for each half of the round.
                bulkAdsLoader.incrementAdsSearchCounter();
                bulkSearchAds(opposite_clearing,
                        new AtomicBooleanTimeout(Long.MAX_VALUE),
                        new StringsArray(exLinks(getLinks(), getArgs())),
                        getSearchHref(), getPageNamePrefix(),
                        getTag());

                // featured free stuff is searched only for the 'sss' top category outside of 'zip'
                final boolean isZipCategory = category != null && "zip".equalsIgnoreCase(category.getAbbr());
                final Category topCategory = getTopCategory();
                final boolean mightHaveFavorites =
                        ((Boolean) Prefs.getInstance().getUserPreferences().showFeaturedItems().get())
                        && topCategory != null
                        && !isZipCategory && "sss".equalsIgnoreCase(topCategory.getAbbr());

                // Incremented before the branch, so the free-ads half is counted whether a real
                // featured search or the fake empty result follows.
                bulkAdsLoader.incrementFreeAdsSearchCounter();
                if (mightHaveFavorites) {
                    // Example: if the query field is named "q", the suffix is "&q=" followed by
                    // the encoded freeStuffQuery, so "wheels|tires|seats" is sent as
                    // "wheels%7Ctires%7Cseats". With no query field the suffix is "".
                    final SearchField found = SearchFieldFinder.find(fields, SearchField.QUERY);
                    String queryFreeStuffQueryExtraFieldName = found != null ? found.getName() : null;
                    final String freeQuery = queryFreeStuffQueryExtraFieldName != null ?
                            "&" + queryFreeStuffQueryExtraFieldName
                                    + "="
                                    + Uri.encode(freeStuffQuery())
                            :
                            "";
                    // The featured search always asks for RSS with max_price=0 plus the query
                    // suffix, and stores under the href "zip" and the featured prefix, which is
                    // the page clearAds also clears.
                    bulkSearchFreeAds(opposite_clearing,
                            new AtomicBooleanTimeout(Long.MAX_VALUE),
                            new StringsArray(
                                    exLinks(getFreeStuffLinks(), "format=rss&max_price=0" + freeQuery)
                            ),
                            "zip", getPageNamePrefix(featured()),
                            getTag());
                } else {
                    fakeBulkSearchFreeAds(opposite_clearing,
                            new AtomicBooleanTimeout(Long.MAX_VALUE));
                }
            } else {
                // A blocked query still completes both halves of the round with empty results
                // before the cached pages are cleared, so the loader is not left waiting.
                bulkAdsLoader.fakeAdsResultEmpty();
                bulkAdsLoader.fakeFreeAdsResultEmpty();
                clearAds(null);
            }
        }
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "onSearchFieldsLoaded");
    }

    private ActionNotifier getLoadActionNotifier() {
        return loadActionNotifier;
    }

    /**
     * Starts clearing, captures both page names before the asynchronous clear, detaches the scroll
     * listener, then asks the content provider to clear the regular and featured pages. clbk runs
     * only after cleared() has reset the flags, which lets clearReload start its reload after the
     * clear.
     */
    private void clearAds(final Runnable clbk) {
        clearing();
        if (VelvetroApplication.DEBUG) Logger.d(TAG + "." + hashCode(), "clear_ads, clbk: " +
                clbk);
        final String pageName = getPageName();
        final String pageNameFreeStuff = getPageName(featured(), "zip");
        detachOnScrollListenerFrom(getRecyclerView());
        ContentProvidersHelper.ads().clear(new Runnable() {
            @Override
            public void run() {
                cleared();
                if (clbk != null) {
                    clbk.run();
                }
            }
        }, pageName, pageNameFreeStuff);
    }

    /**
     * Stores the search text as the value of the query field (or clears that field when there is
     * no text), then decides whether the filters icon is highlighted and saves the converted
     * arguments.
     */
    private void parseSearchFields(SearchField[] searchFields) {
        final SearchField found = SearchFieldFinder.find(searchFields, SearchField.QUERY);
        final String name = found != null ? found.getName() : null;
        if (!TextUtils.isEmpty(name)) {
            if (TextUtils.isEmpty(getSearchQuery())) {
                clearSearchFieldValues(name);
            } else {
                saveSearchFieldValue(name, new JSONValue(getSearchQuery()), false);
            }
        }
        // A null conversion gives no parts, and then highlighted is false.
        final String queryBundleArgs = SearchFieldsQueryConverter.convert(searchFields);
        final String out[] = queryBundleArgs != null ? queryBundleArgs.split("&") : null;
        // Highlighted means some filter other than the query is active. Example with a query field
        // named "q": "q=bike" gives one part that starts with "q", so not highlighted;
        // "q=bike&min=5" gives two parts, highlighted; "min=5" gives one part that does not start
        // with "q", highlighted. An empty string splits into one empty part, not highlighted.
        final boolean highlighted =
                out != null && out.length > 1
                        ||
                        (!TextUtils.isEmpty(name) && out != null
                                && out.length == 1
                                && !TextUtils.isEmpty(out[0])
                                && !out[0].startsWith(name));
        // The icon state must be stored before updateSaveSearchButtonState, because that method
        // reads filtersHighlighted.
        highlightFiltersIcon(highlighted);
        updateSaveSearchButtonState();
        setArgs(queryBundleArgs);
    }

    /**
     * The advice runs the body on the main thread, since it changes a view's visibility.
     */
    @AMainThread
    public void updateSaveSearchButtonState() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialBaseAdsFragment$AjcClosure19(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void updateSaveSearchButtonState_aroundBody18(MaterialBaseAdsFragment ajc$this, JoinPoint joinPoint) {
        ajc$this.updateSaveSearchButtonState$body();
    }

    /**
     * Best-of pages never show the save button; otherwise it shows when there is search text or
     * highlighted filters.
     */
    private void updateSaveSearchButtonState$body() {
        final String query = getSearchQuery();
        final int visibility = isBestOf() ? View.GONE
                : !TextUtils.isEmpty(query) || filtersHighlighted ? View.VISIBLE : View.GONE;
        ViewHelper.setViewsVisibility(visibility, getMaterialSaveSearch());
    }

    private EndlessRecyclerOnScrollListener onScrollListener;
    /**
     * Does nothing for a null view; the listener is created lazily, so a first call may build it
     * only to remove it.
     */
    private void detachOnScrollListenerFrom(RecyclerView recyclerView) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG + "." + hashCode(), "detach_on_scroll_listener");
        }
        if (recyclerView == null) {
            return;
        }
        final EndlessRecyclerOnScrollListener listener = obtainOnScrollListenerFor(recyclerView);
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
        }
    }
    /**
     * Removing before adding keeps the same listener from being registered twice when several
     * loads finish.
     */
    private void attachOnScrollListenerTo(final RecyclerView recyclerView) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG + "." + hashCode(), "attach_on_scroll_listener");
        }
        if (recyclerView == null) {
            return;
        }
        final EndlessRecyclerOnScrollListener listener = obtainOnScrollListenerFor(recyclerView);
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
            recyclerView.addOnScrollListener(listener);
        }
    }

    /**
     * Builds one listener on the first call and returns that cached listener afterwards, even for
     * another RecyclerView. A layout manager that is not a LinearLayoutManager gives null and
     * nothing is built or attached.
     */
    private EndlessRecyclerOnScrollListener obtainOnScrollListenerFor(RecyclerView recyclerView) {
        if (onScrollListener != null) {
            return onScrollListener;
        }
        EndlessRecyclerOnScrollListener result = null;
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return result;
        }
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        result = onScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            // Scroll-state field whose writes go through the field-accessor advice under
            // R.string.field_list_scroll_state.
            @AFieldAccessor(vvalue = R.string.field_list_scroll_state)
            private Object listScrollState;

            @Override
            public void onLoadMore() {
                // loading() sets the flag and reports whether it was already set, so the first
                // load-more call starts loadMore and later calls during the same load are ignored.
                if (!MaterialBaseAdsFragment.this.loading()) {
                    MaterialBaseAdsFragment.this.loadMore();
                }
            }
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // The new state is boxed, given to the field-accessor advice, stored in the field,
                // and only then passed to the base class.
                Object listScrollStateValue = newState;
                JoinPoint listScrollStatePoint = Factory.makeJP(ajc$tjp_33, this, this, listScrollStateValue);
                FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(listScrollStateValue, listScrollStatePoint);
                listScrollState = listScrollStateValue;
                super.onScrollStateChanged(view, newState);
            }
        };
        return result;
    }

    /**
     * Holds the plain MaterialAdsAdapter even when a native-ad wrapper is what the RecyclerView
     * shows. The adsAdapter* helpers all check instanceof MaterialAdsAdapter and do nothing (or
     * return a default) otherwise.
     */
    private RecyclerView.Adapter<?> adsAdapter;
    private RecyclerView.Adapter<?> getAdsAdapter() {
        return adsAdapter;
    }
    private void setAdsAdapter(RecyclerView.Adapter<?> adsAdapter) {
        this.adsAdapter = adsAdapter;
    }
    @Override
    protected EmptyRecyclerView getRecyclerView(){
        return recyclerView;
    }

    /**
     * Hash code of the adapter actually set on the RecyclerView: the native-ad wrapper when one
     * was created, else the plain adapter. The MoPub advice uses it to find the adapter for load,
     * hide and destroy actions.
     */
    private int adapterId;

    final int getAdapterId() {
        return adapterId;
    }

    private LocalLoader createFavoriteLocationsLocalLoader() {
        // The favourite-locations loader waits for the page animation and the bulk load, then
        // parses the links and loads the search filters.
        return new MaterialBaseAdsFragment$3(this);
    }

    /**
     * Runs from onViewChanged after every view field is bound. getRecyclerView(), getEmptyView()
     * and getButtonAddLocation() are used without null checks, so the layout must contain those
     * three views.
     */
    protected void onInitViews() {
        final Button materialSaveSearch = getMaterialSaveSearch();
        if (materialSaveSearch != null) {
            // For any content source other than the one compared here, the save button takes the
            // alternate _bp text.
            if (HidewayZoneHelper.get() != ContentSource.CRAIGSLIST) {
                materialSaveSearch.setText(R.string.activity_main_save_search_button_text_bp);
            }
            materialSaveSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogsManager.showSaveSearchDialog(getSearchQuery());
                }
            });
        }
        final LinearLayoutManagerEx layoutManager = new LinearLayoutManagerEx(getActivity());
        getRecyclerView().setLayoutManager(layoutManager);
        // When restoring, the MoPub category and keyphrase parameters are dropped and the fragment
        // is registered as recently restored. The saved state is then merged with the deactivation
        // bundle and applied before the adapter exists.
        if (hasRestoredState()) {
            moPubLocalParametersHelper.deleteExtraLocalParams("cat", "subcat", "keyphrase");
            RecentlyRestoredFragmentsManager.getInstance().restored(this);
            onRestoreInstanceState(BundleHelper.combineBundles(getSavedInstanceState(), deactivateBundle()));
        }
        showSearchActionBar();
        // Starts with no cursor; the bulk loader later swaps in the regular, featured and favorite
        // cursors. Stable ids let the RecyclerView keep item identity across those swaps.
        final MaterialAdsAdapter adapter = new MaterialAdsAdapter(getActivity(), null);
        adapter.setHasStableIds(true);
        // A change to the personals setting updates the stored flag and immediately leaves the
        // page if it now shows a personals category that is not allowed.
        getPersonalsStateWatcher().setListener(new PersonalsStateWatcher.OnActionistener() {
            @Override
            public void onPersonalsStateChanged(Boolean allowed) {
                setPersonalPageAllowed(allowed != null && allowed);
                goOutIfForbiddenPage();
            }
        });
        // With no item animator, cursor swaps redraw rows directly without change animations.
        getRecyclerView().setItemAnimator(null);
        // Adds 8dp of space above and on both sides of every row, converted to pixels for the
        // device density; no space is added below.
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = ResourcesManager.getInstance().dpiToPixels(8.0F);
                outRect.left = ResourcesManager.getInstance().dpiToPixels(8.0F);
                outRect.right = ResourcesManager.getInstance().dpiToPixels(8.0F);
            }
        });
        setAdsAdapter(adapter);
        adsAdapterSetCategoryHref(getSearchHref());
        // Whenever the empty view changes visibility, the add-location button is hidden unless the
        // no-locations flag or an error is active. A visible empty view shows the error if there
        // is one, or progress with blank text while loading; a hidden empty view also hides
        // progress.
        getEmptyView().setOnVisibilityChangeListener(new BridgeTextView.OnVisibilityChangeListener() {
            @Override
            public void setVisibility(int visibility) {
                if (!isNoLocationsFoundFlag() && TextUtils.isEmpty(getError())) {
                    getButtonAddLocation().setVisibility(View.GONE);
                }
                if (visibility == View.VISIBLE) {
                    if (!TextUtils.isEmpty(getError())) {
                        hideProgress();
                        getEmptyView().setText(getError());
                    } else if (loading.get()) {
                        showProgress();
                        getEmptyView().setText(null);
                    }
                } else {
                    hideProgress();
                }
            }
        });
        getButtonAddLocation().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllAnalyticsServices.getInstance().addLocHintButtonTapped();
                showMaterialFavoriteLocationsPage();
            }
        });
        getRecyclerView().setEmptyView(getEmptyView());
        // Null means no native-ad wrapper was produced, and the plain adapter is used on its own
        // below.
        final MoPubRecyclerAdapter moPubAdapter = createMoPubRecyclerAdapter(adapter, getActivity(), createViewBinder());
        if (moPubAdapter != null) {
            moPubAdapter.setAdLoadedListener(new MoPubNativeAdLoadedListener() {
                @Override
                public void onAdLoaded(int position) {
                    // A loaded native ad ends the ad loading that showAdsRunnable started.
                    isLoadingAds.set(false);
                }

                @Override
                public void onAdRemoved(int position) {}
            });
        }
        final RecyclerView.Adapter<?> recyclerAdapter = moPubAdapter != null ? moPubAdapter : adapter;
        adapterId = recyclerAdapter != null ? recyclerAdapter.hashCode() : 0;
        getRecyclerView().setAdapter(recyclerAdapter);
        getRecyclerView().setOnViewItemClickListener(adapter, new MaterialBaseAdsFragment$10(this, this, adapter));
    }

    /**
     * Only builds a join point for the MoPub advice, which applies the HIDE_NATIVE_ADS action to
     * the adapter whose id is passed.
     */
    @AMoPubAdAdapter(action = AdapterAction.HIDE_NATIVE_ADS)
    protected void hideNativeAds(@AMoPubAdapterId int adapterId) {
        MoPubAspect.aspectOf().applyAdapterAction(Factory.makeJP(ajc$tjp_36, this, this, Conversions.intObject(adapterId)));
    }

    /**
     * The advice runs refreshMoPubStatus$body on the main thread, so callback threads such as the
     * MoPub parameters callback may call it.
     */
    @AMainThread
    final void refreshMoPubStatus() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialBaseAdsFragment$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void refreshMoPubStatus_aroundBody0(MaterialBaseAdsFragment ajc$this, JoinPoint joinPoint) {
        ajc$this.refreshMoPubStatus$body();
    }

    /**
     * Only a free build without a purchase gets native ads; there a fresh pair of runnables is
     * built and moPubRulesChecker decides whether ads are loaded or hidden.
     */
    private void refreshMoPubStatus$body() {
        if (BuildConfig.VERSION == VersionType.FREE
                && InAppPurchaseManager.purchaseStatus() == InAppStatus.NOT_PURCHASED) {
            showAdsRunnable = new Runnable() {
                @Override
                public void run() {
                    // Marked true before the load so that the ad-loaded listener set in
                    // onInitViews can clear it once an ad arrives.
                    isLoadingAds.set(true);
                    loadNativeAds(getAdapterId());
                }
            };
            hideAdsRunnable = new Runnable() {
                @Override
                public void run() {
                    hideNativeAds(getAdapterId());
                }
            };
            moPubRulesChecker.check(showAdsRunnable, hideAdsRunnable);
        }
    }

    /**
     * The main-thread advice wraps a closure ending in loadNativeAds_aroundBody4, which applies
     * the LOAD_NATIVE_ADS action through the MoPub advice before the body.
     */
    @AMainThread
    @AMoPubAdAdapter(action = AdapterAction.LOAD_NATIVE_ADS, type = AdUnitType.MOPUB_NATIVE)
    final void loadNativeAds(@AMoPubAdapterId final int adapterId) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_16, this, this, Conversions.intObject(adapterId));
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialBaseAdsFragment$AjcClosure5(new Object[]{this, Conversions.intObject(adapterId), joinPoint}), joinPoint);
    }

    static final void loadNativeAds_aroundBody4(MaterialBaseAdsFragment ajc$this, @AMoPubAdapterId final int adapterId, JoinPoint joinPoint) {
        MoPubAspect.aspectOf().applyAdapterAction(joinPoint);
        ajc$this.loadNativeAds$body(adapterId);
    }

    private void loadNativeAds$body(@AMoPubAdapterId final int adapterId) {
    }

    private final MoPubLocalParametersHelper moPubLocalParametersHelper;

    /**
     * Called from onDestroyView with the current adapter id; the MoPub advice applies
     * DESTROY_NATIVE_ADAPTER on the main thread.
     */
    @AMainThread
    @AMoPubAdAdapter(action = AdapterAction.DESTROY_NATIVE_ADAPTER)
    private void destroyMoPubAdAdapter(@AMoPubAdapterId final int adapterId) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_19, this, this, Conversions.intObject(adapterId));
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialBaseAdsFragment$AjcClosure7(new Object[]{this, Conversions.intObject(adapterId), joinPoint}), joinPoint);
    }

    static final void destroyMoPubAdAdapter_aroundBody6(MaterialBaseAdsFragment ajc$this, @AMoPubAdapterId final int adapterId, JoinPoint joinPoint) {
        MoPubAspect.aspectOf().applyAdapterAction(joinPoint);
        ajc$this.destroyMoPubAdAdapter$body(adapterId);
    }

    private void destroyMoPubAdAdapter$body(@AMoPubAdapterId final int adapterId) {
    }

    /**
     * Picks the native-ad layout from the ad type of the search href, with a generic layout as the
     * default. Each of the four layouts must contain the image, title, text, sponsor-url and label
     * ids the binder names.
     */
    private ViewBinder createViewBinder() {
        final MaterialAdsViewsFactory.MaterialAdType materialAdType =
                MaterialAdsViewsFactory.adTypeByHref(getSearchHref());
        final int layoutId;
        switch (materialAdType) {
            case RESUME: {
                layoutId = R.layout.view_material_native_resumes_ad_layout;
            } break;
            case TICKET: {
                layoutId = R.layout.view_material_native_ticket_ad_layout;
            } break;
            case PERSONALS: {
                layoutId = R.layout.view_material_native_personals_ad_layout;
            } break;
            default: {
                layoutId = R.layout.view_material_native_ad_layout;
            } break;
        }
        return new ViewBinder.Builder(layoutId)
                .mainImageId(R.id.native_ad_main_image)
                .titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_text)
                .addExtra("sponsor_url", R.id.native_ad_sponsor_url)
                .addExtra("label", R.id.native_ad_label)
                .build();
    }

    // the adapter itself is created by the MoPub aspect
    @MoPubRecyclerAdapterConfig(unique = false)
    private MoPubRecyclerAdapter createMoPubRecyclerAdapter(RecyclerView.Adapter<?> adsAdapter,
            Context context, ViewBinder viewBinder) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_35, this, this, new Object[]{adsAdapter, context, viewBinder});
        // The closure is linked to the join point and passed, with the same arguments, to the
        // MoPub advice, whose return value is what onInitViews receives; onInitViews handles null.
        return MoPubAspect.aspectOf().createMoPubRecyclerAdapter((ProceedingJoinPoint) new MaterialBaseAdsFragment$AjcClosure57(new Object[]{this, adsAdapter, context, viewBinder, joinPoint}).linkClosureAndJoinPoint(69648), adsAdapter, context, viewBinder);
    }

    static final MoPubRecyclerAdapter createMoPubRecyclerAdapter_aroundBody56(MaterialBaseAdsFragment ajc$this, RecyclerView.Adapter<?> adsAdapter, Context context, ViewBinder viewBinder, JoinPoint joinPoint) {
        return null;
    }

    /**
     * Returns true after sending the user to the "all" categories page when personals are not
     * allowed and the current category is a personals one.
     */
    private boolean goOutIfForbiddenPage() {
        if (!isPersonalPageAllowed()) {
            if (getCategory() != null && getCategory().isPersonals()) {
                showCategoriesPageBack("all");
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps an already scheduled locations reload and otherwise schedules one only if the
     * favourite locations changed. Loading is marked before the clear so the empty view shows
     * progress meanwhile, and reload(0) runs only from the clear's callback.
     */
    public void clearReload() {
        if (!scheduleLocationsReload.get()) {
            scheduleLocationsReload.set(isFavoriteLocationsChanged());
        }
        loading();
        clearAds(new Runnable() {
            @Override
            public void run() {
                reload(0);
            }
        });
    }

    /**
     * The advice moves the reload onto the main thread, since it is started from the content
     * provider's clear callback.
     */
    @AMainThread
    public void reload(final int action_id) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_20, this, this, Conversions.intObject(action_id));
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialBaseAdsFragment$AjcClosure9(new Object[]{this, Conversions.intObject(action_id), joinPoint}), joinPoint);
    }

    static final void reload_aroundBody8(MaterialBaseAdsFragment ajc$this, final int action_id, JoinPoint joinPoint) {
        ajc$this.reload$body(action_id);
    }

    private void reload$body(final int action_id) {
        if (isAdded()) {
            fastReload(action_id);
        }
    }

    /**
     * Restarts rather than inits the bulk loaders so that they query again, and loads the category
     * only if it is not yet known. A best-of page loads filters directly because its link comes
     * from the href. Other pages store action_id and restart the favourite-locations loader, which
     * builds links and loads the filters. Favorite ads are refreshed in both cases.
     */
    private void fastReload(final int action_id) {
        if (isAdded()) {
            if (getCategory() == null) {
                getLoaderManager().initLoader(CATEGORY_LOADER, null, MaterialBaseAdsFragment.this);
            }
            bulkAdsLoader.restartLoader(R.string.loader_ads);
            bulkAdsLoader.restartLoader(R.string.loader_featured_free_ads);
            if (isBestOf()) {
                loadSearchFilters(action_id);
            } else {
                setAction(action_id);
                localLoaderManager.restartLoader(R.string.loader_favorite_locations);
            }
            restartLoaderUi(FAVORITE_ADS_LOADER, this);
        }
    }

    /**
     * A load in progress counts as having data, so ACTION_HAS_DATA answers true before any rows
     * have arrived.
     */
    private boolean hasData() {
        return loading.get() || !adsAdapterIsEmpty();
    }

    /**
     * With cached ads for the page, reload(1) runs on the existing data. With none, the method
     * marks loading, schedules a locations reload and calls reload(0).
     */
    private void situationalReload() {
        final boolean hasData = ContentProvidersHelper.ads().count(getPageName()) > 0;
        if (!hasData) {
            loading();
            scheduleLocationsReload.set(true);
        }
        reload(hasData ? 1 : 0);
    }

    /**
     * The two link arrays built from the favourite locations, one per search kind; both start
     * empty so callers need no null checks.
     */
    static final class LocationsLinks {
        public Link[] linksAds = new Link[0];
        public Link[] linksFreeAds = new Link[0];
        public void sort() {
            Arrays.sort(linksAds);
            Arrays.sort(linksFreeAds);
        }
    }

    /**
     * Builds one regular and one zero-price link for each row of type 0. Example: three rows of
     * which two have type 0 give arrays of three with i = 2, which are trimmed to two before
     * sorting. A null or closed cursor gives empty arrays.
     */
    final LocationsLinks parseLocationsLinks(Cursor recentlyMovedToFirstCursor) {
        if (recentlyMovedToFirstCursor == null || recentlyMovedToFirstCursor.isClosed()) {
            return new LocationsLinks();
        }
        final int count = recentlyMovedToFirstCursor.getCount();
        final Link[] tempLinks = new Link[count];
        final Link[] tempFreeLinks = new Link[count];
        recentlyMovedToFirstCursor.moveToFirst();
        int i = 0;
        while (!recentlyMovedToFirstCursor.isAfterLast()) {
            if (getItemViewType(recentlyMovedToFirstCursor) == 0) {
                final Location location = Location.fromCursor(recentlyMovedToFirstCursor);
                // The location's url is preferred; its link is used when the url is empty.
                String urlForQuery = location != null ? location.getUrl() : null;
                if (TextUtils.isEmpty(urlForQuery)) {
                    urlForQuery = location != null ? location.getLink() : null;
                }
                final Uri parsedUri = Uri.parse(urlForQuery);
                String scheme = parsedUri.getScheme();
                String host = parsedUri.getHost();
                String path = parsedUri.getPath();
                // give the category loader up to 5 seconds to deliver the category
                final long start = System.currentTimeMillis();
                while (category == null && System.currentTimeMillis() - start < 5000L) {
                    Thread.yield();
                }
                // If no category arrived within the wait, the abbreviation is "" and the link is
                // built without a category.
                final String categoryAbbr = category != null && !TextUtils.isEmpty(category.getAbbr())
                        ? category.getAbbr() : "";
                final String format = ContentSourceConfig_.getInstance_(CraigslistApplication_.getInstance())
                        .urlSearchFormat();
                // The search format takes four values in this order: scheme, host, path, and
                // category abbreviation. The zero-price link uses "zip" in place of the
                // abbreviation.
                tempLinks[i] = new Link(String.format(format, scheme, host, path, categoryAbbr));
                tempFreeLinks[i] = new Link(String.format(format, scheme, host, path, "zip"));
                ++i;
            }
            recentlyMovedToFirstCursor.moveToNext();
        }
        final LocationsLinks locationsLinks = new LocationsLinks();
        locationsLinks.linksAds = Arrays.copyOf(tempLinks, i);
        locationsLinks.linksFreeAds = Arrays.copyOf(tempFreeLinks, i);
        // Sorting happens after the arrays are trimmed to the filled slots, so null slots left by
        // skipped rows do not take part in the sort.
        locationsLinks.sort();
        return locationsLinks;
    }

    /**
     * Both category queries go to the category content URI with a selection keyword and one
     * argument that the provider interprets; favorite ads are loaded without selection.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> loader = null;
        switch (id) {
            case CATEGORY_LOADER:
                final Search search = getSearch();
                // With no search the category is looked up by an empty href.
                final String href = search != null ? search.getHref() : "";
                loader = new CursorLoader(getActivity(), Contract.Category.contentUri,
                        null,
                        "SELECT BY HREF",
                        new String[] {href},
                        null);
                break;
            case PARENT_CATEGORY_LOADER:
                // The parent id stays 0 when there is no category or the category's abbreviation
                // is "zip"; otherwise it is the category's parent id.
                int parentId = 0;
                final Category category = getCategory();
                if (category != null) {
                    final String abbr = category.getAbbr();
                    if (abbr == null || !abbr.equals("zip")) {
                        parentId = category.getParentId();
                    }
                }
                loader = new CursorLoader(getActivity(), Contract.Category.contentUri,
                        null,
                        "SELECT BY ID",
                        new String[] {String.valueOf(parentId)},
                        null);
                break;
            // favorite ads
            case FAVORITE_ADS_LOADER:
                loader = new CursorLoader(getActivity(), Contract.FavoriteAd.contentUri,
                        null,
                        null,
                        null,
                        null);
                break;
            default: {
                // Other ids, including the -1 started for a sub-category parent, are created by
                // the superclass.
                loader = super.onCreateLoader(id, args);
            }
        }
        return loader;
    }

    protected boolean isNoLocationsFoundFlag() {
        return noLocationsFoundFlag.get();
    }

    final void setNoLocationsFoundFlag(boolean noLocationsFoundFlag) {
        this.noLocationsFoundFlag.set(noLocationsFoundFlag);
    }

    @AMainThread
    public void showNoLocationsHint() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialBaseAdsFragment$AjcClosure29(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void showNoLocationsHint_aroundBody28(MaterialBaseAdsFragment ajc$this, JoinPoint joinPoint) {
        ajc$this.showNoLocationsHint$body();
    }

    /**
     * Ends the load as finished and hides progress. If rows are already shown they stay as they
     * are; only an empty list gets the add-location button and the failure message, with
     * pull-to-refresh off.
     */
    private void showNoLocationsHint$body() {
        bulkAdsLoadFinished.set(true);
        loaded();
        hideProgress();
        if (!adsAdapterIsEmpty()) {
            return;
        }
        enablePullToRefresh(false);
        getButtonAddLocation().setVisibility(View.VISIBLE);
        getEmptyView().setText(getSafeString(R.string.fragment_fav_auto_location_failed_message));
    }

    /**
     * Stops the content-view getter and detaches the bulk loader's callbacks before the superclass
     * builds the deactivation bundle, so no loader result reaches the fragment while it is
     * inactive.
     */
    @Override
    public Bundle deactivate() {
        ContentViewGetter.stop(this);
        bulkAdsLoader.removeCallbacks();
        return super.deactivate();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case CATEGORY_LOADER: {
                final Category category = Category.fromCursor(cursor);
                // The previous and new cursors go to closeCursorIfNeeded before the new one is
                // kept.
                closeCursorIfNeeded(categoryCursor, cursor);
                categoryCursor = cursor;
                setCategory(category);
                if (category != null) {
                    // A personals category first gets a list of excluded locations chosen by
                    // content source, then is checked against the saved favourite locations.
                    if (category.isPersonals()) {
                        final ContentSource hidewayItem = HidewayZoneHelper.get();
                        if (hidewayItem == ContentSource.CRAIGSLIST) {
                            category.setExceptLocationsContaining(Constants.CL_US_LOCATIONS_ARR);
                        } else if (hidewayItem == ContentSource.BACKPAGE) {
                            category.setExceptLocationsContaining(Constants.BP_US_LOCATIONS_ARR);
                        }
                        final boolean blocked =
                                ContentProvidersHelper.flocations().hasFavoriteLocationFrom(
                                        category.getExceptLocationsContaining(),
                                        new FavoriteLocationsContentProviderProxy.FavoriteLocationsMatcher() {
                                            // Counts the matches the proxy reports; validate
                                            // confirms the category is blocked when that count
                                            // equals the proxy's own count.
                                            private int matchesCount;
                                            @Override
                                            public void onMatchFound() {
                                                matchesCount++;
                                            }
                                            @Override
                                            public boolean validate(int matchesCountOrig) {
                                                return matchesCount == matchesCountOrig;
                                            }
                                        });
                        if (blocked) {
                            // A blocked category leaves for the main categories page and stops
                            // here, so no title update or parent lookup follows.
                            showMainCategoriesPage();
                            break;
                        }
                    }
                    if (category.getCategoryType() == Category.CategoryType.CATEGORY) {
                        setTopCategory(category);
                    }
                    updateTitle(category);
                    // The parent category is loaded only when the page was not just left for a
                    // forbidden personals category.
                    if (!goOutIfForbiddenPage()) {
                        getLoaderManager().initLoader(PARENT_CATEGORY_LOADER, null, this);
                    }
                    // Only the page the user can see takes the pending MoPub parameters and then
                    // refreshes the ad status.
                    if (getUserVisibleHint()) {
                        moPubLocalParametersHelper.consumeExtraLocalParams(category, getSearchQuery(),
                                true, new Runnable() {
                            @Override
                            public void run() {
                                refreshMoPubStatus();
                            }
                        });
                    }
                    break;
                }
                // Reached only when no category was found for the href.
                showMainCategoriesPage();
                ToastManager.getInstance().showToast(R.string.fragment_ads_category_not_avail_for_location);
            } break;
            case PARENT_CATEGORY_LOADER: {
                final Category category = Category.fromCursor(cursor);
                closeCursorIfNeeded(parentCategoryCursor, cursor);
                parentCategoryCursor = cursor;
                setParentCategory(category);
                if (category.getCategoryType() == Category.CategoryType.CATEGORY) {
                    setTopCategory(category);
                } else if (category.getCategoryType() == Category.CategoryType.SUB_CATEGORY) {
                    // A sub-category's parent is not the top category, so loader -1 is handed to
                    // the superclass for the next step.
                    getLoaderManager().initLoader(-1, null, this);
                }
            } break;
            case FAVORITE_ADS_LOADER: {
                adsAdapterSwapFavoritesCursor(cursor);
            } break;
            default: {
                super.onLoadFinished(loader, cursor);
            } break;
        }
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void showMaterialFavoriteLocationsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_28, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_main_title)
    public void setMainTitle(String title) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_27, this, this, title);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_main_title)
    public void setMainTitle(int res) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_26, this, this, Conversions.intObject(res));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_default_title)
    public void setDefaultTitle(String title) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_25, this, this, title);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_default_title)
    public void setDefaultTitle(int res) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_24, this, this, Conversions.intObject(res));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    /**
     * Cases that break fall through to the tail that drops categoryCursor; the parent-category
     * case and the default return before it.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        switch (loader.getId()) {
            case FAVORITE_ADS_LOADER:
                adsAdapterSwapFavoritesCursor(null);
                break;
            case CATEGORY_LOADER:
                break;
            case PARENT_CATEGORY_LOADER:
                closeCursorIfNeeded(parentCategoryCursor, null);
                parentCategoryCursor = null;
                return;
            default:
                super.onLoaderReset(loader);
                return;
        }
        closeCursorIfNeeded(categoryCursor, null);
        categoryCursor = null;
    }

    /**
     * Reads the integer "type" column; parseLocationsLinks keeps only rows where it is 0.
     */
    private int getItemViewType(Cursor cursor) {
        return CursorHelper.intFromCursor(cursor, "type");
    }

    /**
     * After the view is gone, the ad runnables are dropped, the native-ad adapter is destroyed by
     * id, pending search tasks for both page names are purged, and list-state restoring is
     * cancelled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        showAdsRunnable = null;
        hideAdsRunnable = null;
        destroyMoPubAdAdapter(getAdapterId());
        getApiClient().purgeSearchTasks(getPageNamePrefix() + getCurrentCategoryHref());
        getApiClient().purgeSearchTasks(getPageName(featured(), "zip"));
        cancelListViewStateRestoring();
    }

    /**
     * Loads the next page from the links held by loadMoreLinksKeeper, not the location links. It
     * only requests regular ads; the free-ads half is completed with the fake empty result because
     * featured items come only with the first page.
     */
    private void loadMore() {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "Try Load more items to bottom");
        final String href = getSearchHref();
        final LoadMoreLinksKeeper loadMoreLinksKeeper = getLoadMoreLinksKeeper();
        final Link[] links = loadMoreLinksKeeper != null ? loadMoreLinksKeeper.getLinks() : null;
        if (!TextUtils.isEmpty(href) && links != null && links.length > 0) {
            showBottomProgress();
            final String[] urls = new String[links.length];
            int i = 0;
            for (final Link link : links) {
                urls[i] = link.toString();
                i++;
            }
            // The maintenance check comes after the bottom progress is shown and the URLs are
            // built, and when it fails the method returns without calling loaded().
            if (noContent()) {
                return;
            }
            if (checkQuery()) {
                bulkAdsLoader.resetSearchAdsResultNotifier();
                detachOnScrollListenerFrom(getRecyclerView());
                bulkAdsLoader.incrementAdsSearchCounter();
                bulkSearchAds(opposite_clearing,
                        new AtomicBooleanTimeout(Long.MAX_VALUE),
                        new StringsArray(urls),
                        href, getPageNamePrefix(), getTag());
                bulkAdsLoader.incrementFreeAdsSearchCounter();
                fakeBulkSearchFreeAds(opposite_clearing,
                        new AtomicBooleanTimeout(Long.MAX_VALUE));
            } else {
                clearAds(null);
            }
        } else {
            // With no href or no next-page links, the loading flag set by onLoadMore is cleared so
            // that scrolling can trigger a later load-more.
            loaded();
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "No location found or category href is empty");
        }
    }

    /**
     * The advice runs cleanBadge$body off the main thread with network access, since it may call
     * the agents server.
     */
    @ABackground(network = true)
    private void cleanBadge() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialBaseAdsFragment$AjcClosure31(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void cleanBadge_aroundBody30(MaterialBaseAdsFragment ajc$this, JoinPoint joinPoint) {
        ajc$this.cleanBadge$body();
    }

    /**
     * For each saved search with this href and name whose agent id matches the bound search, its
     * notifications are cleared and its badge is set to 0 and saved. The server is told only when
     * the old badge was above 0: a badge of 3 causes an update, a badge of 0 does not. The
     * launcher badge is then set to the sum of all saved badges.
     */
    private void cleanBadge$body() {
        final List<Search> searchList = ContentProvidersHelper.savedSearches()
                .getByHrefWithName(getSearchHref(), getSearchName());
        if (!searchList.isEmpty()) {
            for (final Search search : searchList) {
                if (getSearchAgentId() == search.getAgentId()) {
                    final LLNotifications
                            llNotifications = LLNotifications.i();
                    llNotifications.cleanForValue(getActivity(), search.getAgentId());

                    final int badgeValue = search.getBadgeValue();
                    search.setBadgeValue(0);
                    ContentProvidersHelper.savedSearches().update(search);
                    if (badgeValue > 0) {
                        if (VelvetroApplication.DEBUG) Logger.d(TAG, "Sending 'last_found_count = 0' to server side.");
                        final SearchRestPluginInterface plugin = (SearchRestPluginInterface)
                                LLAgentsClient.getInstance().pickPlugin(SearchRestPlugin.class);
                        plugin.update(search.getAgentId(), search);
                    } else {
                        if (VelvetroApplication.DEBUG) Logger.d(TAG, "Badge is empty. Call to LLAgents server is not necessary.");
                    }
                }
            }
        }
        final int badge = ContentProvidersHelper.savedSearches().sumBadgeValue();
        ShortcutBadgerHelper.setBadge(CraigslistApplication_.getInstance(), badge);
    }

    private boolean backByStack;
    private void setBackByStack(boolean backByStack) {
        this.backByStack = backByStack;
    }
    private boolean isBackByStack() {
        return backByStack;
    }

    /**
     * Reads lastPageType through the field-accessor path, drops the MoPub category and keyphrase
     * parameters, then processes each Bundle in params. Non-bundle and null params are skipped.
     */
    @Override
    public void activate(Bundle args, Object... params) {
        super.activate(args, params);
        deactivateBundle(args);
        lastPageTypeLocal = (PageType) fieldGet$advice(Factory.makeJP(ajc$tjp_37, this, this), FieldAccessorAspect.aspectOf());
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, ("" + lastPageTypeLocal).toLowerCase());
        }
        moPubLocalParametersHelper.deleteExtraLocalParams("cat", "subcat", "keyphrase");
        if (params == null || params.length <= 0) {
            return;
        }
        for (Object param : params) {
            if (param == null || !(param instanceof Bundle)) {
                continue;
            }
            final Bundle bundle = (Bundle) param;
            bindCommonInfo(bundle);
            // Runs for every bundle param, so the saved-search badge is cleared each time the page
            // is activated with a search.
            cleanBadge();
            if (bundle.containsKey("EXTRA_LOAD_NOW")) {
                loadNow.set(bundle.getBoolean("EXTRA_LOAD_NOW"));
                if (loadNow.get()) {
                    // The callback removes itself before acting so that it runs only once even if
                    // the notifier fires again. It then sends the animation-end action and starts
                    // the load.
                    getLoadActionNotifier().addCallback(new Runnable() {
                        @Override
                        public void run() {
                            getLoadActionNotifier().removeCallback(this);
                            MaterialBaseAdsFragment.this.notify(buildBundle(Constants.ACTION_ANIMATION_END));
                            load();
                        }
                    });
                }
            }
            // A true EXTRA_BACK_BY_STACK sets the flag; a false or missing one leaves the current
            // value.
            if (bundle.containsKey("EXTRA_BACK_BY_STACK")
                    && bundle.getBoolean("EXTRA_BACK_BY_STACK")) {
                setBackByStack(true);
            }
        }
    }

    /**
     * Binds the search from the bundle and clears the cached pages unless EXTRA_CLEAR is present
     * and false; it returns whether a clear started. showPageBackFromStack$body sends EXTRA_CLEAR
     * false so that the page returned to keeps its ads.
     */
    private boolean bindCommonInfo(final Bundle bundle) {
        if (bundle.containsKey(EXTRA_SEARCH)) {
            final Search extraSearch = bundle.getParcelable(EXTRA_SEARCH);
            if (extraSearch != null) {
                // Also writes the href back into the caller's bundle under
                // EXTRA_CURRENT_CATEGORY_HREF.
                bundle.putString("EXTRA_CURRENT_CATEGORY_HREF", extraSearch.getHref());
                setCurrentCategoryHref(extraSearch.getHref());
            }
            // Called even when the bundle's value is null, which unbinds the current search.
            bindSearch(extraSearch);
        }
        // A best-of page uses a single link built from the href instead of favourite-location
        // links.
        if (isBestOf() && !TextUtils.isEmpty(getSearchHref())) {
            setLinks(new Link[] {new Link(getSearchHref())});
        }
        if (bundle.containsKey("EXTRA_CLEAR")
                && !bundle.getBoolean("EXTRA_CLEAR")) {
            return false;
        }
        if (VelvetroApplication.DEBUG) Logger.d(TAG + "." + hashCode(), "clearAds by default");
        clearAds(null);
        return true;
    }

    private String getSearchHref() {
        final Search search = getSearch();
        return search != null ? search.getHref() : null;
    }

    /**
     * Returns 0 when no search is bound; cleanBadge$body compares saved searches' agent ids
     * against this value.
     */
    private int getSearchAgentId() {
        final Search search = getSearch();
        return search != null ? search.getAgentId() : 0;
    }

    private Search search;
    protected Search getSearch() {
        return search;
    }

    protected int getSearchId() {
        final Search search = getSearch();
        return search != null ? search.getId() : 0;
    }

    /**
     * The advice runs the binding on the main thread because it updates the search bar.
     */
    @AMainThread
    public void bindSearch(Parcelable parcelable) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this, parcelable);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialBaseAdsFragment$AjcClosure39(new Object[]{this, parcelable, joinPoint}), joinPoint);
    }

    static final void bindSearch_aroundBody38(MaterialBaseAdsFragment ajc$this, Parcelable parcelable, JoinPoint joinPoint) {
        ajc$this.bindSearch$body(parcelable);
    }

    /**
     * Stores the search and sets the bar text ("" for a null query). It takes the field state from
     * tempStateFromLocations when that holds one, else from the search, and then clears
     * tempStateFromLocations through the accessor advice so it applies once. The state is recorded
     * by page name, all field values are cleared, and only then is the new state set.
     */
    private void bindSearch$body(Parcelable parcelable) {
        search = (Search) parcelable;
        if (search != null) {
            final SearchFieldsState fieldsState;
            String query = search.getQuery();
            if (query != null) {
                setSearchBarQuery(query);
            } else {
                setSearchBarQuery("");
            }
            if (tempStateFromLocations instanceof SearchFieldsState) {
                fieldsState = (SearchFieldsState) tempStateFromLocations;
            } else {
                fieldsState = search.getSearchFieldsState();
            }
            Object tempStateFromLocationsValue = null;
            JoinPoint tempStateFromLocationsPoint = Factory.makeJP(ajc$tjp_34, this, this, tempStateFromLocationsValue);
            FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(tempStateFromLocationsValue, tempStateFromLocationsPoint);
            tempStateFromLocations = tempStateFromLocationsValue;
            Constants.STRONG_SEARCH_FIELDS_STATE_MAP.put(getPageName(), fieldsState);
            clearAllSearchFieldValues();
            if (fieldsState!= null) {
                STATE_ACCESSOR.set(fieldsState);
            }
        }
    }

    /**
     * Its value is never read directly; activate gets it through fieldGet$advice using the static
     * part for this field. The annotation makes the value persistent and strongly referenced.
     */
    @AFieldAccessor(persistent = true, vvalue = R.string.field_current_page_name, weakReference = false)
    private Object lastPageType;

    // Field accessor advice for reads of lastPageType and favoriteLocationsChanged: the shared value of the field's id (weak cache,
    // stored states, strong cache), else the configured default.
    private static Object fieldGet$advice(JoinPoint fieldPoint, FieldAccessorAspect aspect) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int id = accessor.vvalue();
        java.lang.ref.WeakReference<?> reference = (java.lang.ref.WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(id);
        // A cached weak reference whose referent was collected still returns here, passing null to
        // assignDefValue without looking at stored states.
        if (reference != null) return aspect.assignDefValue(id, reference.get());
        Object stored = accessor.persistent() ? com.velvetro.aspects.classes.FieldsStatesStorage.getInstance().get(id) : null;
        if (stored == null) stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(id);
        return aspect.assignDefValue(id, stored);
    }

    /**
     * Filled by another page through the field accessor; bindSearch$body takes a SearchFieldsState
     * from it once and then writes null back.
     */
    @AFieldAccessor(vvalue = R.string.field_temp_state_from_locations)
    private Object tempStateFromLocations;

    /**
     * Hook called by bindSearch$body, back navigation, showCategoriesPageBack$body and
     * ACTION_SET_QUERY.
     */
    public void setSearchBarQuery(String query) {
        // no-op by default
    }

    /**
     * Set by ACTION_ERROR and noContent, cleared by loading(); a non-empty value makes the empty
     * view show the message and keeps "no results" from replacing it.
     */
    private String error;

    private void setError(String error) {
        this.error = error;
    }

    protected String getError() {
        return error;
    }

    /**
     * Written by parseSearchFields, read by updateSaveSearchButtonState$body.
     */
    private boolean filtersHighlighted;
    public void highlightFiltersIcon(boolean filtersHighlighted) {
        this.filtersHighlighted = filtersHighlighted;
    }

    private InputMethodManager inputMethodManager;
    private InputMethodManager getInputMethodManager() {
        if (inputMethodManager == null) {
            final Activity activity = getActivity();
            if (Compatibility.isActivityAlive(activity)) {
                inputMethodManager =
                        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            }
        }
        return inputMethodManager;
    }

    /**
     * Returns null by default, in which case the keyboard helpers and onSearchFiltersChanged skip
     * the search view.
     */
    protected SearchViewEx getSearchViewInput() {
        return null;
    }

    protected boolean isFiltersInEditMode() {
        return false;
    }

    private void showKeyboardInternal() {
        final SearchViewEx searchViewInput = getSearchViewInput();
        if (searchViewInput != null) {
            searchViewInput.showKeyboard();
        }
    }

    protected void hideKeyboardInternal() {
        final SearchViewEx searchViewInput = getSearchViewInput();
        if (searchViewInput != null) {
            searchViewInput.hideKeyboard();
        }
    }

    /**
     * The navigation advice uses the returned bundle to open the ad page in the detail holder with
     * the back slide animations.
     */
    @AFragmentsTransition(animationIn = R.animator.slide_out_back, animationOut = R.animator.slide_in_back, page = R.string.page_material_ads,
            target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showAdPage(int position, Ad ad) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, Conversions.intObject(position), ad);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialBaseAdsFragment$AjcClosure21(new Object[]{this, Conversions.intObject(position), ad, joinPoint}), joinPoint);
    }

    static final Bundle showAdPage_aroundBody20(MaterialBaseAdsFragment ajc$this, int position, Ad ad, JoinPoint joinPoint) {
        return ajc$this.showAdPage$body(position, ad);
    }

    /**
     * The origin goes into EXTRA_FROM_PAGE_TYPE: saved searches take precedence, then pager
     * children count as top level, and anything else is unknown. The search is added only when it
     * has a query, and the current next-page links are saved into the same bundle.
     */
    private Bundle showAdPage$body(int position, Ad ad) {
        hideKeyboardInternal();
        final Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_POSITION", position);
        bundle.putString("EXTRA_CATEGORY_HREF", getCurrentCategoryHref());
        bundle.putParcelable("EXTRA_AD", ad);
        bundle.putString("EXTRA_FROM_PAGE_TYPE",
                isFromSavedSearches() ? FromPageType.FROM_SAVED_SEARCHES.toString()
                        :
                        (isPagerChild() ? FromPageType.FROM_TOP_LEVEL.toString()
                                : FromPageType.UNKNOWN.toString()));
        final Search search = getSearch();
        if (search != null && search.hasQuery()) {
            bundle.putParcelable("EXTRA_SEARCH_ARG", search);
        }
        if (loadMoreLinksKeeper != null) {
            loadMoreLinksKeeper.onSaveInstanceState(bundle);
        }
        return bundle;
    }

    @AFragmentsTransition(animationIn = R.animator.slide_in, animationOut = R.animator.slide_out, page = R.string.page_material_category_ads,
            stack = true, target = R.id.detailed_view_fragment_holder)
    public Bundle showAdsPage(String href, @AToPageNumber int toPageNumber) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, href, Conversions.intObject(toPageNumber));
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialBaseAdsFragment$AjcClosure23(new Object[]{this, href, Conversions.intObject(toPageNumber), joinPoint}), joinPoint);
    }

    static final Bundle showAdsPage_aroundBody22(MaterialBaseAdsFragment ajc$this, String href, @AToPageNumber int toPageNumber, JoinPoint joinPoint) {
        return ajc$this.showAdsPage$body(href, toPageNumber);
    }

    /**
     * Opens a child ads page for href with a fresh Search. EXTRA_BACK_BY_STACK makes that page's
     * activate set backByStack, so its ACTION_GO_BACK returns through the stack.
     */
    private Bundle showAdsPage$body(String href, @AToPageNumber int toPageNumber) {
        hideKeyboard();
        final Bundle bundle = new Bundle();
        final Search search = new Search();
        search.setHref(href);
        bundle.putParcelable(EXTRA_SEARCH, search);
        bundle.putBoolean("EXTRA_BACK_BY_STACK", true);
        return bundle;
    }

    @AFragmentsTransition(animationIn = R.animator.slide_out_back, animationOut = R.animator.slide_in_back, page = R.string.page_material_universal_categories,
            target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showCategoriesPageBack(String href) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this, href);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialBaseAdsFragment$AjcClosure25(new Object[]{this, href, joinPoint}), joinPoint);
    }

    static final Bundle showCategoriesPageBack_aroundBody24(MaterialBaseAdsFragment ajc$this, String href, JoinPoint joinPoint) {
        return ajc$this.showCategoriesPageBack$body(href);
    }

    /**
     * Clears the search bar and destroys the adapter before handing the advice a bundle with the
     * target href and EXTRA_RESTORE set.
     */
    private Bundle showCategoriesPageBack$body(String href) {
        setSearchBarQuery("");
        adsAdapterDestroy();
        final Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CATEGORY_HREF", href);
        bundle.putBoolean("EXTRA_RESTORE", true);
        return bundle;
    }

    @AFragmentsTransition(animationIn = R.animator.slide_out_back, animationOut = R.animator.slide_in_back, page = R.string.page_material_saved_searches,
            restoreState = true, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showSavedSearchesPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialBaseAdsFragment$AjcClosure27(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showSavedSearchesPageBack_aroundBody26(MaterialBaseAdsFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showSavedSearchesPageBack$body();
    }

    private Bundle showSavedSearchesPageBack$body() {
        return null;
    }

    /**
     * The fragment's own notifier is made current while init_ registers the listener, and the
     * previous notifier is put back afterwards, so the registration binds to this instance only.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private LocalLoaderManager localLoaderManager;

    /**
     * Needs localLoaderManager, so onActivityCreated calls it after createLocalLoaderManager.
     */
    private void registerBulkAdsLoader() {
        bulkAdsLoader.registerLoadersIn(localLoaderManager);
    }

    /**
     * Builds a manager over the fragment's LoaderManager only when there is none or the old one is
     * destroyed, and registers the favourite-locations loader with it. The initialized flag is set
     * either way, which the onAnimationEnd pit stop receives.
     */
    private void createLocalLoaderManager() {
        if (localLoaderManager == null || localLoaderManager.isDestroyed()) {
            localLoaderManager = new LocalLoaderManager(getLoaderManager());
            localLoaderManager.registerLoader(createFavoriteLocationsLocalLoader());
        }
        onLoadersInitialized.set(true);
    }

    private void onInit() {}

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        onInit();
    }

    /**
     * Returns null before onCreateView has stored the content view.
     */
    @Override
    public View findViewById(int id) {
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    private View contentView;

    /**
     * Firing the notifier here calls onViewChanged, which binds the views and runs onInitViews,
     * after the superclass has set up the view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    /**
     * Uses the superclass's view when it returns one and inflates getLayoutResId() only otherwise.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(getLayoutResId(), container, false);
        }
        setupViewsOnDetach(contentView);
        return contentView;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup gives null when the layout lacks the id. Only the recycler list, empty view
        // and add-location button are required by onInitViews; the other views are checked before
        // use.
        recyclerView = (EmptyRecyclerView) hasViews.internalFindViewById(R.id.recycler_list);
        text = (BridgeTextView) hasViews.internalFindViewById(R.id.empty);
        buttonAddLocation = (Button) hasViews.internalFindViewById(R.id.button_ads_list_empty);
        loadingText = (TextView) hasViews.internalFindViewById(R.id.loading_text);
        progressBottom = hasViews.internalFindViewById(R.id.progress_bottom);
        fragmentProgressBar =
                (ProgressBar) hasViews.internalFindViewById(R.id.fragment_progress);
        materialSaveSearch = (Button) hasViews.internalFindViewById(R.id.material_save_search);
        onInitViews();
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    private Object notifyCurrentFragment(final int action_id) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_23, this, this, Conversions.intObject(action_id));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
        return null;
    }

    /**
     * Keeps loadMoreLinksKeeper on the same href so that next-page links belong to the current
     * category.
     */
    @Override
    protected void setCurrentCategoryHref(String currentCategoryHref_) {
        super.setCurrentCategoryHref(currentCategoryHref_);
        getLoadMoreLinksKeeper().setHref(currentCategoryHref_);
    }

    protected String getPageNamePrefix() {
        return getPageNamePrefix(null);
    }

    /**
     * The class part uses the runtime subclass name, prefixed with "Pager" for pager children, so
     * every subclass caches its own pages. For a pager child named Sub and the extra
     * "featured_abc" the prefix is "featured_abc_PagerSub".
     */
    protected String getPageNamePrefix(String extra) {
        final String clazz = (isPagerChild() ? "Pager" : "") + this.getClass().getSimpleName();
        return !TextUtils.isEmpty(extra) ? extra + "_" + clazz : clazz;
    }

    protected String getPageName() {
        return getPageName(null);
    }

    protected String getPageName(String extra) {
        return getPageName(extra, getCurrentCategoryHref());
    }

    /**
     * The page name is the prefix followed directly by the href: the regular page of Sub as a
     * pager child with href "abc" is "PagerSubabc", and its featured page is
     * getPageName("featured_abc", "zip") = "featured_abc_PagerSubzip".
     */
    protected String getPageName(String extra, String href) {
        return getPageNamePrefix(extra) + href;
    }

    private ProgressBar getFragmentProgressBar() {
        return fragmentProgressBar;
    }

    @Override
    public void showProgress() {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "showProgress (" + this + ")");
        final ProgressBar progress = getFragmentProgressBar();
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "hideProgress (" + this + ")");
        final ProgressBar progress = getFragmentProgressBar();
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * The loader reaches the fragment only through this bridge, which forwards views, cursors,
     * page names and flags to the outer instance. Results that arrive after the view is gone are
     * guarded by isAdded or null checks in the methods it calls.
     */
    private final BulkAdsLoader bulkAdsLoader =
            new BulkAdsLoader(false, new BulkAdsLoader.AttachedView() {
                @Override
                public Activity getActivity() {
                    return MaterialBaseAdsFragment.this.getActivity();
                }

                @Override
                public LoaderManager loaderManager() {
                    return MaterialBaseAdsFragment.this.getLoaderManager();
                }

                @Override
                public void hideBottomProgress() {
                    MaterialBaseAdsFragment.this.hideBottomProgress();
                }

                @Override
                public void showBottomProgress() {
                    MaterialBaseAdsFragment.this.showBottomProgress();
                }

                @Override
                public void adsAdapterSwapFavoritesCursor(final Cursor cursor) {
                    MaterialBaseAdsFragment.this.adsAdapterSwapFavoritesCursor(cursor);
                }

                @Override
                public void adsAdapterSwapCursor(final Cursor cursor) {
                    MaterialBaseAdsFragment.this.adsAdapterSwapCursor(cursor);
                }

                @Override
                public void freeAdsAdapterSwapCursor(final Cursor cursor) {
                    MaterialBaseAdsFragment.this.freeAdsAdapterSwapCursor(cursor);
                }

                @Override
                public void notifyDataSetChanged(boolean checkIsEmpty) {
                    MaterialBaseAdsFragment.this.notifyDataSetChanged(checkIsEmpty);
                }

                // Detaching the empty view lets the list stay blank without the empty message
                // while the loader swaps cursors.
                @Override
                public void detachEmptyView() {
                    final EmptyRecyclerView emptyRecyclerView = getRecyclerView();
                    if (emptyRecyclerView != null) {
                        emptyRecyclerView.setEmptyView(null);
                    }
                }

                @Override
                public String getPageName() {
                    return MaterialBaseAdsFragment.this.getPageName();
                }

                @Override
                public String getPageName(String pagePrefix, String categoryHref) {
                    return MaterialBaseAdsFragment.this.getPageName(pagePrefix, categoryHref);
                }

                @Override
                public boolean loadingGet() {
                    return loading.get();
                }

                @Override
                public boolean adsAdapterHasItems() {
                    return MaterialBaseAdsFragment.this.adsAdapterHasItems();
                }

                @Override
                public boolean adsAdapterHasFeaturedItems() {
                    return MaterialBaseAdsFragment.this.adsAdapterHasFeaturedItems();
                }

                @Override
                public String featured() {
                    return MaterialBaseAdsFragment.this.featured();
                }

                @Override
                public void performSafeCursorSwapForAdapter() {
                    performSafeCursorSwap(getAdsAdapter());
                }

                // Ignored while loading is set; the loaded callback must clear it first. It then
                // marks the load finished, hides the bottom progress, ends refreshing and
                // reattaches the endless scroll listener. An empty result shows "no results" only
                // when links exist and neither the no-locations flag nor an error is active.
                @Override
                public void onLoadFinished() {
                    if (loading.get()) {
                        return;
                    }
                    bulkAdsLoadFinished.set(true);
                    hideBottomProgress();
                    stopRefreshingAndEnableIt();
                    attachOnScrollListenerTo(getRecyclerView());
                    if (adsAdapterIsEmpty()) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG + "." + MaterialBaseAdsFragment.this.hashCode(), "no_ads_found");
                        }

                        if (getLinks() != null
                                && !isNoLocationsFoundFlag()
                                && TextUtils.isEmpty(getError())) {
                            getButtonAddLocation().setVisibility(View.GONE);
                            getEmptyView().setText(R.string.fragment_ads_no_results);
                            hideProgress();
                        }
                        return;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG + "." + MaterialBaseAdsFragment.this.hashCode(), "ads_found");
                    }
                    if (getRecyclerView() != null) {
                        // A pending position from the deactivation bundle wins over restoring the
                        // saved list state.
                        if (isCancelListViewStateRestoring()) {
                            try {
                                if (scrollToPosition >= 0) {
                                    // With split ads and a featured block, the position is shifted
                                    // by 1 inside the block and by 2 after it: with 3 featured
                                    // ads, position 1 scrolls to 2 and position 5 to 7. Without a
                                    // featured block the position is used as is.
                                    if (adsAdapterSplitAds()) {
                                        final int featuredAdsCount = adsAdapterFeaturedItemsCount();
                                        if (featuredAdsCount > 0) {
                                            if (scrollToPosition >= 0
                                                    && scrollToPosition < featuredAdsCount) {
                                                scrollToPosition(scrollToPosition + 1, 30);
                                            } else {
                                                scrollToPosition(scrollToPosition + 2, 30);
                                            }
                                            return;
                                        }
                                    }
                                    scrollToPosition(scrollToPosition, 30);
                                }
                            } finally {
                                // Reset in finally, so the early return after scrolling also
                                // consumes the position and later loads do not jump again.
                                scrollToPosition = -1;
                            }
                        } else {
                            restoreListViewState();
                        }
                    }
                }

                // Clears the loading flag only while attached; a detached fragment keeps its flag.
                @Override
                public void loaded() {
                    if (isAdded()) {
                        MaterialBaseAdsFragment.this.loaded();
                    }
                }

                @Override
                public int adsLoaderId() {
                    return R.string.loader_ads;
                }
            });

    /**
     * Subclass hooks for pull-to-refresh: searches turn it off unless the user pulled, attach
     * turns it on, and a finished load stops the spinner and enables it again.
     */
    protected abstract void enablePullToRefresh(boolean enable);
    protected abstract boolean isCurrentlyPulled();
    protected abstract void stopRefreshingAndEnableIt();

    /**
     * Defaults to 0 until onMergeDeactivationState sets a position; the bulk loader's finished
     * callback sets it to -1 after use.
     */
    private int scrollToPosition;

    /**
     * With checkIsEmpty set, an empty adapter is not refreshed.
     */
    private void notifyDataSetChanged(boolean checkIsEmpty) {
        final RecyclerView.Adapter<?> adapter = getAdsAdapter();
        if (adapter instanceof MaterialAdsAdapter) {
            if (!checkIsEmpty || !adsAdapterIsEmpty()) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void adsAdapterSwapFavoritesCursor(Cursor cursor) {
        final RecyclerView.Adapter<?> adapter = getAdsAdapter();
        if (adapter instanceof MaterialAdsAdapter) {
            ((MaterialAdsAdapter)adapter).swapFavorites(cursor);
        }
    }

    private void adsAdapterSetCategoryHref(String categoryHref) {
        final RecyclerView.Adapter<?> adapter = getAdsAdapter();
        if (adapter instanceof MaterialAdsAdapter) {
            ((MaterialAdsAdapter)adapter).setCategoryHref(categoryHref);
        }
    }

    private boolean adsAdapterSplitAds() {
        final RecyclerView.Adapter<?> adapter = getAdsAdapter();
        boolean result = false;
        if (adapter instanceof MaterialAdsAdapter) {
            result = ((MaterialAdsAdapter)adapter).splitAds();
        }
        return result;
    }

    private int adsAdapterFeaturedItemsCount() {
        final RecyclerView.Adapter<?> adapter = getAdsAdapter();
        int featured = 0;
        if (adapter instanceof MaterialAdsAdapter) {
            featured = ((MaterialAdsAdapter)adapter).featuredAdsCount();
        }
        return featured;
    }

    private boolean adsAdapterHasItems() {
        boolean result = false;
        final RecyclerView.Adapter<?> adapter = getAdsAdapter();
        if (adapter instanceof MaterialAdsAdapter) {
            result = ((MaterialAdsAdapter)adapter).adsCount() > 0;
        }
        return result;
    }

    final boolean adsAdapterHasFeaturedItems() {
        boolean result = false;
        final RecyclerView.Adapter<?> adapter = getAdsAdapter();
        if (adapter instanceof MaterialAdsAdapter) {
            result = ((MaterialAdsAdapter)adapter).featuredAdsCount() > 0;
        }
        return result;
    }

    /**
     * Counts a missing or foreign adapter as empty, so callers treat "no adapter yet" like "no
     * rows".
     */
    final boolean adsAdapterIsEmpty() {
        final RecyclerView.Adapter<?> adapter = getAdsAdapter();
        return !(adapter instanceof MaterialAdsAdapter) || ((MaterialAdsAdapter)adapter).isEmpty();
    }

    /**
     * The swap methods are synchronized on the fragment, so swaps of the regular and featured
     * cursors from the bulk loader do not run at the same time.
     */
    synchronized private void adsAdapterSwapCursor(Cursor cursor) {
        final RecyclerView.Adapter<?> adapter = getAdsAdapter();
        if (adapter instanceof MaterialAdsAdapter) {
            ((MaterialAdsAdapter)adapter).swapCursor(cursor);
        }
    }

    private void adsAdapterEmptyViewText(int resId) {
        final RecyclerView.Adapter<?> adapter = getAdsAdapter();
        if (adapter instanceof MaterialAdsAdapter) {
            ((MaterialAdsAdapter)adapter).adsAdapterEmptyViewText(resId);
        }
    }

    synchronized private void freeAdsAdapterSwapCursor(final Cursor cursor) {
        final RecyclerView.Adapter<?> adapter = getAdsAdapter();
        if (adapter instanceof MaterialAdsAdapter) {
            ((MaterialAdsAdapter)adapter).swapFeatured(cursor);
        }
    }

    private void adsAdapterDestroy() {
        final RecyclerView.Adapter<?> adapter = getAdsAdapter();
        if (adapter instanceof MaterialAdsAdapter) {
            ((MaterialAdsAdapter)adapter).destroy();
        }
    }

    /**
     * ContentView entry point; it runs fastLoad, the step load() performs directly when the
     * view-pager optimization preference is off.
     */
    @Override
    public void onAvailable() {
        fastLoad();
    }

    /**
     * Only the page the user can see reports itself available.
     */
    @Override
    public boolean isAvailable() {
        return getUserVisibleHint();
    }

    @Override
    public int id() {
        return hashCode();
    }

    /**
     * The local loader manager needs getLoaderManager(), which is why it is created here and the
     * bulk loaders are registered right after.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        createLocalLoaderManager();
        registerBulkAdsLoader();
    }

    private SearchFiltersActivator.OnShowSearchFiltersListener
            getOnShowSearchFiltersListener() {
        return onShowSearchFiltersListener;
    }

    /**
     * Subclasses may return another layout, as long as it has the views onViewChanged and
     * onInitViews need.
     */
    protected int getLayoutResId() {
        return R.layout.fragment_material_list;
    }

    /**
     * The checker passed by ACTION_FILLUP_MOPUB_PARAMS reports whether the category is loaded; the
     * pit-stop advice receives it before the body consumes the MoPub parameters.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_object)
    private void fillMoPubLocalParams(ObjectChecker checker) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_15, this, this, checker);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialBaseAdsFragment$AjcClosure45(new Object[]{this, checker, joinPoint}), joinPoint);
    }

    static final void fillMoPubLocalParams_aroundBody44(MaterialBaseAdsFragment ajc$this, ObjectChecker checker, JoinPoint joinPoint) {
        ajc$this.fillMoPubLocalParams$body(checker);
    }

    private void fillMoPubLocalParams$body(ObjectChecker checker) {
        moPubLocalParametersHelper.consumeExtraLocalParams(getCategory(), getSearchQuery(), true,
                new Runnable() {
            @Override
            public void run() {
                refreshMoPubStatus();
            }
        });
    }

    /**
     * The advice runs the breadcrumb query off the main thread; setTitle then moves the result
     * back to the main thread.
     */
    @ABackground
    public void updateTitle(Category category) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this, category);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialBaseAdsFragment$AjcClosure41(new Object[]{this, category, joinPoint}), joinPoint);
    }

    static final void updateTitle_aroundBody40(MaterialBaseAdsFragment ajc$this, Category category, JoinPoint joinPoint) {
        ajc$this.updateTitle$body(category);
    }

    private void updateTitle$body(Category category) {
        if (category != null) {
            setTitle(ContentProvidersHelper.categories().breadcrumbs(category, isPagerChild()));
        }
    }

    @AMainThread
    public void setTitle(final String title) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_14, this, this, title);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialBaseAdsFragment$AjcClosure43(new Object[]{this, title, joinPoint}), joinPoint);
    }

    static final void setTitle_aroundBody42(MaterialBaseAdsFragment ajc$this, final String title, JoinPoint joinPoint) {
        ajc$this.setTitle$body(title);
    }

    /**
     * Combines the search name with the breadcrumb title through the two-argument hook.
     */
    private void setTitle$body(final String title) {
        setTitle(getSearchName(), title);
    }

    public void setTitle(String searchName, String title) {

    }

    /**
     * Returns an answer for query actions and true for handled commands. Actions that break, and
     * unknown ones, go on to the superclass.
     */
    @Override
    public Object notify(final Bundle bundle) {
        switch (extractAction(bundle)) {
            // A page opened through the stack goes back through it; a page from saved searches
            // returns there. Otherwise, with no category or inside a pager, the method returns
            // false. An "all of" extendable category goes back to its own categories page, and any
            // other category to its parent's page when the parent is loaded.
            case Constants.ACTION_GO_BACK: {
                if (isBackByStack()) {
                    showPageBackFromStack();
                    return true;
                }
                // check what page we came from here and navigate to that page
                if (isFromSavedSearches()) {
                    setSearchBarQuery("");
                    showSavedSearchesPageBack();
                } else {
                    final Category category = getCategory();
                    if (category == null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG,
                                    "Just exit, something went wrong, because category is null");
                        }
                        return false;
                    }
                    if (isPagerChild()) {
                        return false;
                    }
                    if (!CategoriesContentProvider.isAllOfCategory(category.getHref())
                        || !isExtendableCategory(category)) {
                        if (getParentCategory() != null) {
                            showCategoriesPageBack(getParentCategory().getHref());
                        }
                    } else {
                        showCategoriesPageBack(category.getHref());
                    }
                }
                return true;
            }
            // Waits at the pit stop with onLoadersInitialized; the body runs its load or reload
            // only on the first animation end.
            case Constants.ACTION_ANIMATION_END: {
                onAnimationEnd(onLoadersInitialized, new AtomicBooleanTimeout(Long.MAX_VALUE));
                return true;
            }
            case Constants.ACTION_RESTORED: {
                // The animation-end step comes first and may already load. The restored branch
                // below then reloads or loads again, scheduling a locations reload when no ads are
                // cached.
                notify(buildBundle(Constants.ACTION_ANIMATION_END));
                if (ContentProvidersHelper.ads().count(getPageName()) == 0) {
                    scheduleLocationsReload.set(true);
                }
                if (hasRestoredState()) {
                    situationalReload();
                } else {
                    load();
                }
            } break;
            // Stores the message as the error. Errors that carry meta stop there, and the others
            // show the failure dialog only on the visible page.
            case Constants.ACTION_ERROR: {
                Parcelable meta = null;
                if (bundle.containsKey("EXTRA_PARCELABLE_META")) {
                    meta = bundle.getParcelable("EXTRA_PARCELABLE_META");
                }
                final String message = bundle.getString("EXTRA_MESSAGE");
                setError(message);
                if (meta != null) {
                    final boolean pageNotFound = meta instanceof PageNoFoundErrorMeta;
                    break;
                }
                if (getUserVisibleHint()) {
                    showRequestFailedDialog(message);
                }
            } break;
            case Constants.ACTION_NO_LOCATION_FOUND: {
                showNoLocationsHint();
                return true;
            }
            case Constants.ACTION_GET_CUR_CAT: {
                return getCategory();
            }
            case Constants.ACTION_GET_CUR_HREF: {
                return getSearchHref();
            }
            case Constants.ACTION_GET_IS_SAVED_SEARCH: {
                return isFromSavedSearches();
            }
            case Constants.ACTION_RESTORE_CATEGORIES_PAGE: {
                return true;
            }
            case Constants.ACTION_GET_CUR_SEARCH: {
                return getSearch();
            }
            case Constants.ACTION_GET_CUR_LINKS: {
                return getLinks();
            }
            // Returns a fresh bundle holding the current list state, which the caller can hand
            // back later.
            case Constants.ACTION_SAVE_LIST_STATE: {
                final Bundle listViewState = new Bundle();
                saveListViewState(listViewState);
                return listViewState;
            }
            // Rebinds the search when the payload is a Search, then hides the save button.
            case Constants.ACTION_UPDATE_SAVE_SEARCH_BTN: {
                if (bundle != null) {
                    final Parcelable parcelable = bundle.getParcelable("data");
                    if (parcelable instanceof Search) {
                        bindSearch(parcelable);
                    }
                }
                ViewHelper.setViewsVisibility(View.GONE, getMaterialSaveSearch());
            } break;
            case Constants.ACTION_GET_CUR_ABBR: {
                final Category category = getCategory();
                return category != null ? category.getAbbr() : "";
            }
            case Constants.ACTION_SHOW_FILTERS: {
                getOnShowSearchFiltersListener().showSearchFilters();
            } break;
            case Constants.ACTION_UPDT_FILTERS: {
                getOnShowSearchFiltersListener().onSearchFiltersChanged();
            } break;
            // Hides the save button and, if filters are set, schedules a locations reload and
            // reapplies them. The search is then tracked through the pit stop with a checker that
            // reports whether the category is loaded.
            case Constants.ACTION_VIEW_PAGER_ITEM_SELECTED: {
                ViewHelper.setViewsVisibility(View.GONE, getMaterialSaveSearch());
                if (!TextUtils.isEmpty(getArgs())) {
                    scheduleLocationsReload.set(true);
                    getOnShowSearchFiltersListener().onSearchFiltersChanged();
                }
                trackSearch(new ObjectChecker() {
                    @Override
                    public boolean exist() {
                        return getCategory() != null;
                    }
                });
                return true;
            }
            case Constants.ACTION_SET_QUERY: {
                setSearchBarQuery(bundle.getString("data", ""));
                return true;
            }
            case Constants.ACTION_FILLUP_MOPUB_PARAMS: {
                fillMoPubLocalParams(new ObjectChecker() {
                    @Override
                    public boolean exist() {
                        return getCategory() != null;
                    }
                });
                return true;
            }
            case Constants.ACTION_TRACK_SEARCH: {
                trackSearch();
            } break;
            case Constants.ACTION_GET_PARENT_CAT: {
                return getParentCategory();
            }
            case Constants.ACTION_HAS_DATA: {
                return hasData();
            }
            case Constants.ACTION_GET_BACK_BY_STACK: {
                return isBackByStack();
            }
            // Stops if maintenance mode is on; otherwise it prepares the list for the retried
            // calls. Each half's counter goes up; a half whose call id is not in networkErrors
            // also gets an empty result at once, so only failed calls are still expected.
            case Constants.ACTION_ON_RETRY: {
                if (noContent()) {
                    return true;
                }
                detachOnScrollListenerFrom(getRecyclerView());
                bulkAdsLoader.resetSearchAdsResultNotifier();
                if (!isCurrentlyPulled()) {
                    enablePullToRefresh(false);
                }
                if (networkErrors != null) {
                    if (networkErrors.contains(R.string.call_bulk_search_ads)) {
                        bulkAdsLoader.incrementAdsSearchCounter();
                    } else {
                        bulkAdsLoader.incrementAdsSearchCounter();
                        bulkAdsLoader.fakeAdsResultEmpty();
                    }
                    if (networkErrors.contains(R.string.call_bulk_search_free_ads)) {
                        bulkAdsLoader.incrementFreeAdsSearchCounter();
                    } else {
                        bulkAdsLoader.incrementFreeAdsSearchCounter();
                        bulkAdsLoader.fakeFreeAdsResultEmpty();
                    }
                }
                loading();
                getEmptyView().setText("");
                showProgress();
            } break;
            // Merges next-page links and any saved position from a deactivation bundle.
            case Constants.ACTION_MERGE_DEACTIVATED_BUNDLE: {
                onMergeDeactivationState(bundle);
                return true;
            }
            default:
                break;
        }
        return super.notify(bundle);
    }

    /**
     * Sent from ACTION_ANIMATION_END with onLoadersInitialized as the condition and no time limit.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
    private void onAnimationEnd(AtomicBoolean checker, AtomicBooleanTimeout onLoadersInitializedTimeout) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_17, this, this, checker, onLoadersInitializedTimeout);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialBaseAdsFragment$AjcClosure53(new Object[]{this, checker, onLoadersInitializedTimeout, joinPoint}), joinPoint);
    }

    static final void onAnimationEnd_aroundBody52(MaterialBaseAdsFragment ajc$this, AtomicBoolean checker, AtomicBooleanTimeout onLoadersInitializedTimeout, JoinPoint joinPoint) {
        ajc$this.onAnimationEnd$body(checker, onLoadersInitializedTimeout);
    }

    /**
     * getAndSet makes this run once per instance. A restored page reloads from scratch when it is
     * not best-of and the favourite locations changed, otherwise it reloads situationally; a fresh
     * page loads.
     */
    private void onAnimationEnd$body(AtomicBoolean checker, AtomicBooleanTimeout onLoadersInitializedTimeout) {
        if (!onAnimationEndFired.getAndSet(true)) {
            if (hasRestoredState()) {
                if (!isBestOf() && isFavoriteLocationsChanged()) {
                    cancelListViewStateRestoring();
                    clearReload();
                } else {
                    situationalReload();
                }
            } else {
                load();
            }
            onAnimationEnd.set(true);
        }
    }

    private AtomicBoolean onAnimationEndFired;

    /**
     * The navigation advice takes the page from the stack; the returned bundle sets EXTRA_CLEAR
     * false so that bindCommonInfo on that page keeps its ads.
     */
    @AFragmentsTransition(animationIn = R.animator.slide_out_back, animationOut = R.animator.slide_in_back, page = 0,
            restoreState = true, stack = true, target = 0)
    public Bundle showPageBackFromStack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_18, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialBaseAdsFragment$AjcClosure55(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showPageBackFromStack_aroundBody54(MaterialBaseAdsFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showPageBackFromStack$body();
    }

    private Bundle showPageBackFromStack$body() {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_CLEAR", false);
        return bundle;
    }

    @AFieldAccessor(vvalue = R.string.field_is_favorite_locations_changed)
    private Object favoriteLocationsChanged;
    /**
     * Reads the shared value through fieldGet$advice; null counts as unchanged.
     */
    private boolean isFavoriteLocationsChanged() {
        Object favoriteLocationsChanged = fieldGet$advice(Factory.makeJP(ajc$tjp_38, this, this), FieldAccessorAspect.aspectOf());
        return favoriteLocationsChanged != null && (Boolean) favoriteLocationsChanged;
    }

    /**
     * Registers the load with the categories fragments manager. The preference chooses between
     * letting ContentViewGetter prepare the page and calling fastLoad directly. Returns false
     * without doing anything when not attached.
     */
    private boolean load() {
        if (isAdded()) {
            CategoriesFragmentsManager.getInstance().loading(MaterialBaseAdsFragment.this);
            if ((Boolean) Prefs.getInstance().getUserPreferences().viewPagerOptimization().get()) {
                ContentViewGetter.ensure(MaterialBaseAdsFragment.this);
            } else {
                fastLoad();
            }
            return true;
        }
        return false;
    }

    /**
     * A restored page is not marked loading, so its cached rows show without progress. The loaders
     * are started with init rather than restart, so existing ones are reused. A best-of page loads
     * filters at once (action 1 when restored) and sets the default or main title by origin; other
     * pages start the favourite-locations loader.
     */
    private void fastLoad() {
        if (isAdded()) {
            if (!hasRestoredState()) {
                loading();
            }
            bulkAdsLoader.initLoader(R.string.loader_ads);
            bulkAdsLoader.initLoader(R.string.loader_featured_free_ads);
            if (isBestOf()) {
                loadSearchFilters(hasRestoredState() ? 1 : 0);
                if (isFromSavedSearches()) {
                    setDefaultTitle(R.string.common_best_of_craiglist);
                } else {
                    setMainTitle(R.string.common_best_of_craiglist);
                }
            } else {
                localLoaderManager.initLoader(R.string.loader_favorite_locations);
            }
            getLoaderManager().initLoader(CATEGORY_LOADER, null, MaterialBaseAdsFragment.this);
            getLoaderManager().initLoader(FAVORITE_ADS_LOADER, null, MaterialBaseAdsFragment.this);
        }
    }

    private void showRequestFailedDialog(String message) {
        if (isAdded()) {
            DialogsManager.showRequestFailedDialog(message);
        }
    }

    /**
     * Links are written through getLinks, so saving also runs them through optimizeArray. The
     * search gets a clone of the shared field state and is marshalled to bytes; a null search
     * writes a null byte array, so the key still exists on restore.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        LinksHelper.writeLinksToBundle(EXTRA_LINKS, getLinks(), outState);
        LinksHelper.writeLinksToBundle(EXTRA_LINKS_FREE_ADS, getFreeStuffLinks(), outState);
        final Search search = getSearch();
        if (search != null) {
            final SearchFieldsState fieldState = STATE_ACCESSOR.get();
            if (fieldState != null) {
                search.setSearchFieldsState(fieldState.clone());
            }
            outState.putByteArray(EXTRA_SEARCH, search.marshall());
        } else {
            outState.putByteArray(EXTRA_SEARCH, null);
        }
        getLoadMoreLinksKeeper().onSaveInstanceState(outState);
        outState.putString(EXTRA_LAST_PAGE_TYPE, getLastPageType().toString());
        outState.putBoolean("EXTRA_BACK_BY_STACK", isBackByStack());
        final Button materialSaveSearch = getMaterialSaveSearch();
        if (materialSaveSearch != null) {
            outState.putBoolean("SAVE_SEARCH_BTN_VISIBLE",
                    materialSaveSearch.getVisibility() == View.VISIBLE);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * A bundle with EXTRA_POSITION cancels list-state restoring and keeps the position, which the
     * bulk loader's finished callback scrolls to.
     */
    private void onMergeDeactivationState(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        getLoadMoreLinksKeeper().onRestoreInstanceState(bundle);
        if (bundle.containsKey("EXTRA_POSITION")) {
            cancelListViewStateRestoring();
            scrollToPosition = bundle.getInt("EXTRA_POSITION");
        }
    }

    /**
     * Each value is read only when its key exists, except that a stored null page-type value falls
     * back to categories. The superclass restores first, and the search is bound last, even when
     * none was saved, which unbinds the current one.
     */
    @Override
    protected void onRestoreInstanceState(final Bundle state) {
        Search search = null;
        if (state != null) {
            if (state.containsKey(EXTRA_LINKS)) {
                setLinks(LinksHelper.readLinksFromBundle(EXTRA_LINKS, state));
            }
            if (state.containsKey(EXTRA_LINKS_FREE_ADS)) {
                setFreeStuffLinks(LinksHelper.readLinksFromBundle(EXTRA_LINKS_FREE_ADS, state));
            }
            if (state.containsKey(EXTRA_SEARCH)) {
                search = Search.fromBlob(state.getByteArray(EXTRA_SEARCH));
            }
            if (state.containsKey(EXTRA_LAST_PAGE_TYPE)) {
                lastPageTypeLocal = PageType.valueOf(state.getString(EXTRA_LAST_PAGE_TYPE,
                        PageType.categories.toString()));
            }
            if (state.containsKey("EXTRA_BACK_BY_STACK")) {
                backByStack = state.getBoolean("EXTRA_BACK_BY_STACK", false);
            }
            if (state.containsKey("SAVE_SEARCH_BTN_VISIBLE")) {
                if (state.getBoolean("SAVE_SEARCH_BTN_VISIBLE", false)) {
                    ViewHelper.setViewsVisibility(View.VISIBLE, getMaterialSaveSearch());
                }
            }
            onMergeDeactivationState(state);
        }
        super.onRestoreInstanceState(state);
        bindSearch(search);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and later this overload does not post the attach action; the Context overload
        // does.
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
     * Posted to the UI handler so it runs after attaching finishes. It enables pull-to-refresh and
     * fires the load callbacks that activate registered.
     */
    private void onAttachAction() {
        VelvetroApplication.UI_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                enablePullToRefresh(true);
                getLoadActionNotifier().action();
            }
        });
    }

    /**
     * The pit-stop advice receives the checker before trackSearch runs;
     * ACTION_VIEW_PAGER_ITEM_SELECTED passes one that checks for a loaded category.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_object)
    private void trackSearch(ObjectChecker checker) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, checker);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialBaseAdsFragment$AjcClosure17(new Object[]{this, checker, joinPoint}), joinPoint);
    }

    static final void trackSearch_aroundBody16(MaterialBaseAdsFragment ajc$this, ObjectChecker checker, JoinPoint joinPoint) {
        ajc$this.trackSearch$body(checker);
    }

    private void trackSearch$body(ObjectChecker checker) {
        trackSearch();
    }

    /**
     * A null query is tracked as "", and nothing is tracked without a category.
     */
    private void trackSearch() {
        final String query = getSearchQuery() != null ? getSearchQuery() : "";
        final Category category = getCategory();
        if (category != null) {
            trackSearch(query, category);
        }
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void trackSearch(final String query, final Category category) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_22, this, this, query, category);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void trackOpenAd() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_21, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    private Cursor categoryCursor;

    private Cursor parentCategoryCursor;

    /**
     * A category is extendable unless its href is the best-of href or the literal href tested
     * here; ACTION_GO_BACK uses this to choose between the category's own page and its parent's.
     */
    private boolean isExtendableCategory(Category category) {
        String href = category.getHref();
        return !TextUtils.equals(href, getBestOfHref()) && !TextUtils.equals(href, "res");
    }


    /**
     * Creates the static part for each advised method execution, field get and field set, with its
     * kind and signature; Factory.makeJP combines these with the instance and arguments at each
     * call.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialBaseAdsFragment.java", MaterialBaseAdsFragment.class);
        ajc$tjp_33 = factory.makeSJP("field-set", factory.makeFieldSig("2", "listScrollState", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "java.lang.Object"), 936);
        ajc$tjp_34 = factory.makeSJP("field-set", factory.makeFieldSig("2", "tempStateFromLocations", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "java.lang.Object"), 1768);
        ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showSearchActionBar", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "", "", "", "void"), 313);
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saveSearchFieldValue", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "java.lang.String:com.elsanix.library.model.JSONValue:boolean", "name:value:multiple", "", "void"), 582);
        ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clearSearchFieldValues", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "java.lang.String", "name", "", "void"), 586);
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clearAllSearchFieldValues", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "", "", "", "void"), 590);
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMaterialFavoriteLocationsPage", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "", "", "", "void"), 1475);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMainTitle", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "java.lang.String", "title", "", "void"), 1477);
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMainTitle", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "int", "res", "", "void"), 1478);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDefaultTitle", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "java.lang.String", "title", "", "void"), 1479);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDefaultTitle", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "int", "res", "", "void"), 1481);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "notifyCurrentFragment", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "int", "action_id", "", "java.lang.Object"), 1942);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "trackSearch", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "java.lang.String:com.elsanix.library.model.Category", "query:category", "", "void"), 2749);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "trackOpenAd", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "", "", "", "void"), 2751);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "refreshMoPubStatus", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "", "", "", "void"), 1033);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "bulkSearchAds", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "java.util.concurrent.atomic.AtomicBoolean:com.elsanix.library.model.AtomicBooleanTimeout:com.elsanix.library.model.StringsArray:java.lang.String:java.lang.String:java.lang.String", "arg:timeout:urls:searchHref:searchPageNamePrefix:loaderUUID", "", "void"), 677);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "bulkSearchFreeAds", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "java.util.concurrent.atomic.AtomicBoolean:com.elsanix.library.model.AtomicBooleanTimeout:com.elsanix.library.model.StringsArray:java.lang.String:java.lang.String:java.lang.String", "arg:timeout:urls:searchHref:searchPageNamePrefix:loaderUUID", "", "void"), 692);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "fakeBulkSearchFreeAds", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "java.util.concurrent.atomic.AtomicBoolean:com.elsanix.library.model.AtomicBooleanTimeout", "arg:timeout", "", "void"), 706);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "trackSearch", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "com.elsanix.library.interfaces.ObjectChecker", "checker", "", "void"), 2615);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateSaveSearchButtonState", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "", "", "", "void"), 847);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showAdPage", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "int:com.elsanix.library.model.Ad", "position:ad", "", "android.os.Bundle"), 1755);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showAdsPage", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "java.lang.String:int", "href:toPageNumber", "", "android.os.Bundle"), 1787);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showCategoriesPageBack", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "java.lang.String", "href", "", "android.os.Bundle"), 1808);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showSavedSearchesPageBack", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "", "", "", "android.os.Bundle"), 1828);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showNoLocationsHint", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "", "", "", "void"), 1337);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "cleanBadge", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "", "", "", "void"), 1550);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "bindSearch", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "android.os.Parcelable", "parcelable", "", "void"), 1686);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateTitle", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "com.elsanix.library.model.Category", "category", "", "void"), 2298);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTitle", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "java.lang.String", "title", "", "void"), 2314);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "fillMoPubLocalParams", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "com.elsanix.library.interfaces.ObjectChecker", "checker", "", "void"), 2287);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "loadNativeAds", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "int", "adapterId", "", "void"), 1100);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onAnimationEnd", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "java.util.concurrent.atomic.AtomicBoolean:com.elsanix.library.model.AtomicBooleanTimeout", "checker:onLoadersInitializedTimeout", "", "void"), 2541);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showPageBackFromStack", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "", "", "", "android.os.Bundle"), 2574);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "destroyMoPubAdAdapter", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "int", "adapterId", "", "void"), 1116);
        ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "createMoPubRecyclerAdapter", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "android.support.v7.widget.RecyclerView$Adapter:android.content.Context:com.mopub.nativeads.ViewBinder", "adsAdapter:context:viewBinder", "", "com.mopub.nativeads.MoPubRecyclerAdapter"), 1177);
        ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "hideNativeAds", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "int", "adapterId", "", "void"), 1081);
        ajc$tjp_37 = factory.makeSJP("field-get", factory.makeFieldSig("2", "lastPageType", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "java.lang.Object"), 1669);
        ajc$tjp_38 = factory.makeSJP("field-get", factory.makeFieldSig("2", "favoriteLocationsChanged", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "java.lang.Object"), 2668);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reload", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment", "int", "action_id", "", "void"), 1190);
    }

    /**
     * Filled only by ajc$preClinit; they have no initializers, so declaring them after the method
     * does not reset their values.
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
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static JoinPoint.StaticPart ajc$tjp_35;
    private static JoinPoint.StaticPart ajc$tjp_36;
    private static JoinPoint.StaticPart ajc$tjp_37;
    private static JoinPoint.StaticPart ajc$tjp_38;

    private static JoinPoint.StaticPart ajc$tjp_32;
    private static JoinPoint.StaticPart ajc$tjp_31;
    private static JoinPoint.StaticPart ajc$tjp_30;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static JoinPoint.StaticPart ajc$tjp_28;
    private static JoinPoint.StaticPart ajc$tjp_27;
    private static JoinPoint.StaticPart ajc$tjp_26;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static JoinPoint.StaticPart ajc$tjp_24;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static JoinPoint.StaticPart ajc$tjp_21;

    private static JoinPoint.StaticPart ajc$tjp_33;
    private static JoinPoint.StaticPart ajc$tjp_34;

    static {
        // Runs after the static initializers above it, so the static parts exist before any
        // instance is constructed or any advised method is called.
        ajc$preClinit();
    }
}
