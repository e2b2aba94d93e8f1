/*
 * Hosts every page of the main screen in one container and sends each event to whichever page is
 * current. The constructor makes the two title receivers and hooks the filters and up receivers to
 * notifyCurrentFragment and onBackPressed. onCreate registers three local broadcast receivers
 * before the layout is set up, and onInitViews later adds the drawer, starts banners in the free
 * build and routes openPayload to a page. Each show...Page method wraps its _aroundBody method in
 * an AjcClosure for FragmentsNavigatorAspect's around advice, and the body records the section in
 * lastPageType and returns the page's Bundle. onDestroy unregisters what onCreate registered.
 */
package com.elsanix.library.activity.material;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elsanix.library.BuildConfig;
import com.elsanix.library.R;
import com.elsanix.library.activity.BaseActivity;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.VersionType;
import com.elsanix.library.fragment.NavigationDrawerFragment;
import com.elsanix.library.fragment.NavigationDrawerFragment_;
import com.elsanix.library.fragment.PageType;
import com.elsanix.library.interfaces.BannerAdListenerBridge;
import com.elsanix.library.interfaces.material.ToolbarBinder;
import com.elsanix.library.interfaces.material.ToolbarProvider;
import com.elsanix.library.manager.BannerController;
import com.elsanix.library.manager.InAppPurchaseManager;
import com.elsanix.library.manager.extra.InAppStatus;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.OpenPayload;
import com.elsanix.library.model.banner.MoPubBannerAdListener;
import com.elsanix.library.model.Search;
import com.elsanix.library.receivers.SearchFiltersActivator;
import com.elsanix.library.receivers.UpReceiver;
import com.elsanix.library.view.ContextRelatedToolbar;
import com.elsanix.library.view.SearchBar;
import com.elsanix.library.view.ads.controller.MoPubBannerProxy;
import com.mopub.mobileads.MoPubView;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.RateAppAspect;
import com.velvetro.aspects.services.InAppAspect;
import com.velvetro.aspects.annotations.AActivityTheme;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentTransitionInProgress;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.services.MoPubBannerView;
import com.velvetro.common.AspectsUtils;
import com.velvetro.utils.common.helpers.SimpleTypeParser;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen: a toolbar, the page container (detailed_view_fragment_holder, where every page
 * transition lands) and the navigation drawer. It opens the page the launch payload names, or the
 * categories page, and takes the notifications sent to the main activity (receiver_activity_main)
 * and to the default and main titles.
 */
@AActivityTheme(vvalue = "material_theme")
@AReceiver(vvalue = R.string.receiver_activity_main)
public class MaterialMainActivity extends BaseActivity implements BannerAdListenerBridge {

    /**
     * May be null; onInitViews, hideCompatibeToolbar and setToolbarTitle each check it first, so
     * nothing here fails when it is absent.
     */
    protected ContextRelatedToolbar toolbar;

    // The banner of the main screen; bound by MaterialMainActivity_, where its set reaches MoPubAspect
    @MoPubBannerView
    protected MoPubView bannerView;
    // BannerController holds the proxy only weakly
    private final MoPubBannerProxy bannerProxy = new MoPubBannerProxy();

    /**
     * Nothing in this class assigns it; isFragmentTransitionInProgress returns it as it stands.
     */
    @AFragmentTransitionInProgress
    private boolean fragmentTransitionInProgress;

    /**
     * Typed Object, yet within this class only setLastPageType stores into it, always a PageType,
     * which keeps the cast in getLastPageType from failing.
     */
    @AFieldAccessor(persistent = true, vvalue = R.string.field_current_page_name, weakReference = false)
    private Object lastPageType;

    /**
     * Read once, when onInitViews hands it to openPayload; null there opens the categories page.
     */
    protected OpenPayload openPayload;

    /**
     * ajc$tjp_0 to ajc$tjp_12 serve the page methods, ajc$tjp_13 the lastPageType set, and the
     * named ones the constructor and the four notification methods; ajc$preClinit fills them all.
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
    private static JoinPoint.StaticPart ajc$tjp_ctor;
    private static JoinPoint.StaticPart ajc$tjp_layout;
    private static JoinPoint.StaticPart ajc$tjp_panel;
    private static JoinPoint.StaticPart ajc$tjp_openPanel;
    private static JoinPoint.StaticPart ajc$tjp_actionBar;

    static {
        ajc$preClinit();
    }

    /**
     * Called from the static block above; the fields carry no initializers, so the parts stored
     * here are not overwritten and exist before any constructor or page method runs.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialMainActivity.java", MaterialMainActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMainCategoriesPage", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "android.os.Bundle"), 200);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showUniversalCategoriesPage", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.String", "href", "", "android.os.Bundle"), 201);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showAdPage", "com.elsanix.library.activity.material.MaterialMainActivity", "com.elsanix.library.model.Ad", "ad", "", "android.os.Bundle"), 202);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showAdsPage", "com.elsanix.library.activity.material.MaterialMainActivity", "com.elsanix.library.model.Search", "search", "", "android.os.Bundle"), 203);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showSavedSearchAdsPage", "com.elsanix.library.activity.material.MaterialMainActivity", "com.elsanix.library.model.Search", "search", "", "android.os.Bundle"), 204);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showSavedSearchesPage", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "android.os.Bundle"), 205);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showFavoriteAdsPage", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "android.os.Bundle"), 206);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showFavoriteLocationsPage", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "android.os.Bundle"), 207);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showPostPage", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "android.os.Bundle"), 208);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showManageAccountPage", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "android.os.Bundle"), 209);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showReplyTemplatesListPage", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "android.os.Bundle"), 210);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showWebPage", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.String", "url", "", "android.os.Bundle"), 211);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMainCategoriesPageBack", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "android.os.Bundle"), 212);
        ajc$tjp_13 = factory.makeSJP("field-set", factory.makeFieldSig("2", "lastPageType", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.Object"), 252);
        ajc$tjp_ctor = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", ""), 80);
        ajc$tjp_layout = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setupContentView", "com.elsanix.library.activity.material.MaterialMainActivity", "android.app.Activity", "activity", "", "void"), 120);
        ajc$tjp_panel = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setupGoogleSidePanel", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 125);
        ajc$tjp_openPanel = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openGoogleSidePanel", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 130);
        ajc$tjp_actionBar = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setupActionBar", "com.elsanix.library.activity.material.MaterialMainActivity", "android.app.Activity:java.lang.Integer", "activity:pageId", "", "void"), 135);
    }

    /**
     * Final fields tie both receivers to the activity's lifetime, while each holds the activity
     * only through a WeakReference.
     */
    private final TitleReceiver defaultTitleReceiver;
    private final MainTitleReceiver mainTitleReceiver;
    // the pages' filters icons and the filters page (receiver_search_filters_activator) reach the
    // current page through it: action 20 opens its filters, 21 applies changed ones
    private final SearchFiltersActivator searchFiltersActivator = new SearchFiltersActivator();
    // a toolbar's Back (receiver_up) goes back as the system Back does
    private final UpReceiver upReceiver = new UpReceiver();

    /**
     * Instance field initializers have already run when this body starts, so
     * searchFiltersActivator and upReceiver exist for setListener; the NotificationsAspect after
     * advice comes last, once both title receivers are built.
     */
    public MaterialMainActivity() {
        defaultTitleReceiver = new TitleReceiver(this);
        mainTitleReceiver = new MainTitleReceiver(this);
        // The listener reaches the page through notifyCurrentFragment at the moment the event
        // arrives, so a filters event always goes to whichever page is current then, not the one
        // shown when the listener was set.
        searchFiltersActivator.setListener(new SearchFiltersActivator.OnShowSearchFiltersListener() {
            @Override
            public void showSearchFilters() {
                notifyCurrentFragment(buildBundle(Constants.ACTION_SHOW_FILTERS));
            }

            @Override
            public void onSearchFiltersChanged() {
                notifyCurrentFragment(buildBundle(Constants.ACTION_UPDT_FILTERS));
            }
        });
        upReceiver.setListener(new UpReceiver.OnResultListener() {
            @Override
            public void onUpTapped() {
                onBackPressed();
            }
        });
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(Factory.makeJP(ajc$tjp_ctor, this, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The in-app and rate-app advice see the activity and its saved state before
        // super.onCreate restores fragments or sets anything up.
        InAppAspect.aspectOf().beforeOnActivityCreated(this, savedInstanceState);
        RateAppAspect.aspectOf().ajc$before$com_velvetro_aspects_RateAppAspect$2$9c261cd1(this);
        super.onCreate(savedInstanceState);
        // a page root (RelativeLayoutEx) reports the end of a page transition; the page is told with action 2
        getBroadcastHelper().registerLocalReceiver(animationEndReceiver, new IntentFilter("com.free.stuff.craigslist.app.for.android.ACTION_ANIMATION_END"));
        // One filter carries both outcomes of the silent sign-in, so a single receiver handles
        // them and tells them apart by action.
        IntentFilter signIn = new IntentFilter("com.free.stuff.craigslist.app.for.android.INTENT_ACTION_SIGNED_IN_SILENTLY");
        signIn.addAction("com.free.stuff.craigslist.app.for.android.INTENT_ACTION_SIGN_IN_SILENTLY_ERROR");
        getBroadcastHelper().registerLocalReceiver(signInReceiver, signIn);
        // All three registrations are undone only in onDestroy, so the receivers stay active from
        // creation to destruction, including while the screen is hidden.
        getBroadcastHelper().registerLocalReceiver(connectivityErrorReceiver, new IntentFilter("com.free.stuff.craigslist.app.for.android.INTENT_ACTION_CONNECTIVITY_ERROR"));
        // SetupLayout sets the content view; binding the views then calls onInitViews
        setupContentView(this);
    }

    // a silent sign-in (the site's session had ended) goes on with the page's request (action 31), or its
    // failure reaches the page with the message and status code (action 4)
    private final BroadcastReceiver signInReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action other than the error one counts as success, so the two actions of the
            // filter map to ACTION_ERROR and ACTION_SIGNED_IN_SILENTLY; only the failure copies
            // the intent's extras into the bundle.
            boolean failed = "com.free.stuff.craigslist.app.for.android.INTENT_ACTION_SIGN_IN_SILENTLY_ERROR".equals(intent.getAction());
            Bundle bundle = buildBundle(failed ? Constants.ACTION_ERROR : Constants.ACTION_SIGNED_IN_SILENTLY);
            if (failed) {
                bundle.putAll(intent.getExtras());
            }
            notifyCurrentFragment(bundle);
        }
    };

    // a request to the site that failed (it can't be reached, or answered with an error) reaches the
    // current page with its message (action 4), which shows the error dialog
    private final BroadcastReceiver connectivityErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without EXTRA_MESSAGE is dropped, so the page is never sent an error
            // that has no message.
            if (intent.hasExtra("EXTRA_MESSAGE")) {
                Bundle bundle = buildBundle(Constants.ACTION_ERROR);
                bundle.putAll(intent.getExtras());
                notifyCurrentFragment(bundle);
            }
        }
    };

    /**
     * Has no condition: every animation-end broadcast reaches the page current at that moment.
     */
    private final BroadcastReceiver animationEndReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            notifyCurrentFragment(buildBundle(Constants.ACTION_ANIMATION_END));
        }
    };

    /**
     * The body only passes a join point holding this activity to NotificationsAspect's before
     * advice, under the receiver_setup_layout annotation; this class does no layout work of its
     * own.
     */
    @ANotify(vvalue = R.string.receiver_setup_layout)
    public void setupContentView(Activity activity) {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_layout, this, this, activity));
    }

    /**
     * Called from onInitViews once the drawer fragment has been committed.
     */
    @ANotify(vvalue = R.string.receiver_setup_google_side_panel)
    public void setupGoogleSidePanel() {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_panel, this, this));
    }

    /**
     * Called by openPayload for an appstuff host it does not list, right after the categories page
     * has been opened.
     */
    @ANotify(vvalue = R.string.receiver_setup_google_side_panel)
    public void openGoogleSidePanel() {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_openPanel, this, this));
    }

    /**
     * pageId may be null, since bindToolbar passes null when the page carries no AFragmentPage;
     * both arguments travel in the join point.
     */
    @ANotify(vvalue = R.string.receiver_setup_actionbar)
    public void setupActionBar(Activity activity, Integer pageId) {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_actionBar, this, this, activity, pageId));
    }

    protected void onInitViews() {
        if (toolbar != null) {
            // Skipped when no toolbar is bound, leaving the action bar as it was.
            setSupportActionBar(toolbar);
        }
        // A recreated activity may already hold the drawer from its saved fragments, and the null
        // check keeps it from being replaced; commitNow makes a new drawer present before the side
        // panel setup and the payload below.
        if (getSupportFragmentManager().findFragmentById(R.id.navigation_drawer) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.navigation_drawer, NavigationDrawerFragment_.builder().build())
                    .commitNow();
        }
        setupGoogleSidePanel();
        // Banners are shown only in the free build when nothing has been purchased
        if (BuildConfig.VERSION == VersionType.FREE
                && InAppPurchaseManager.purchaseStatus() == InAppStatus.NOT_PURCHASED) {
            // The listener is attached before the controller starts, and use, init, load and show
            // run in that order on the static BannerController; the bannerProxy field is what
            // keeps the proxy reachable while the controller uses it.
            bannerView.setBannerAdListener(new MoPubBannerAdListener.Builder().bridge(this).build());
            BannerController.use(bannerProxy);
            BannerController.init();
            BannerController.load();
            BannerController.show();
        }
        // Runs last, after toolbar, drawer and banners, so the first page opens into a finished
        // screen.
        openPayload(openPayload);
    }

    @Override
    protected void onDestroy() {
        // Undoes the three registerLocalReceiver calls from onCreate; BannerController.destroy
        // runs even when no banner was started here.
        getBroadcastHelper().unregisterLocalReceiver(animationEndReceiver);
        getBroadcastHelper().unregisterLocalReceiver(signInReceiver);
        getBroadcastHelper().unregisterLocalReceiver(connectivityErrorReceiver);
        BannerController.destroy();
        super.onDestroy();
    }

    @Override
    public boolean isFragmentTransitionInProgress() {
        return fragmentTransitionInProgress;
    }

    @Override
    public PageType getLastPageType() {
        // The cast fails only if something other than a PageType was stored in lastPageType.
        return (PageType) lastPageType;
    }

    // the section a page opened by the activity belongs to; the ads pages read it (field_current_page_name)
    private void setLastPageType(PageType pageType) {
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(pageType, Factory.makeJP(ajc$tjp_13, this, this, pageType));
        lastPageType = pageType;
    }

    /**
     * Opens the page the payload names: an ad, a search, a category, a named page or a link; an
     * empty payload opens the categories page.
     */
    protected void openPayload(OpenPayload payload) {
        // A null payload goes straight to the categories page; every branch below opens exactly
        // one page except the locations link, which opens two.
        if (payload == null) {
            showMainCategoriesPage();
            return;
        }
        String pageName = payload.getPageName();
        Link link = payload.getLink();
        String host = link != null ? link.getHost() : null;
        // Checks run in a fixed order and only the first match acts: ad, search, href, appstuff
        // link, other link, then pageName. For example, a payload with both an ad and a search
        // opens only the ad page, and pageName counts only when all the others are empty, apart
        // from choosing between the two search pages.
        if (payload.getAd() != null) {
            showAdPage(payload.getAd());
        } else if (payload.getSearch() != null) {
            // With a search, pageName "searches" picks the saved-search ads page, and any other
            // name, or null, picks the plain ads page.
            if ("searches".equals(pageName)) {
                showSavedSearchAdsPage(payload.getSearch());
            } else {
                showAdsPage(payload.getSearch());
            }
        } else if (!TextUtils.isEmpty(payload.getHref())) {
            showUniversalCategoriesPage(payload.getHref());
        } else if (link != null && "appstuff".equals(link.getScheme())) {
            if ("locations".equals(host)) {
                // opened over the categories page, the page its Back returns to from the back stack
                showMainCategoriesPage();
                showFavoriteLocationsPage();
            } else if ("favorites".equals(host)) {
                showFavoriteAdsPage();
            } else if ("searches".equals(host)) {
                showSavedSearchesPage();
            } else if ("manageaccount".equals(host)) {
                showManageAccountPage();
            } else if ("post".equals(host)) {
                showPostPage();
            } else {
                // appstuff://settings: the settings live in the side panel
                showMainCategoriesPage();
                openGoogleSidePanel();
            }
        } else if (link != null) {
            // a one-time login link opens in the web page; as the first page no page before it ends a
            // transition, so the page is told here (action 2) to load, as RecallActivity does
            showWebPage(link.toString());
            notifyCurrentFragment(buildBundle(Constants.ACTION_ANIMATION_END));
        } else if ("searches".equals(pageName)) {
            showSavedSearchesPage();
        } else if (PageType.post.toString().equals(pageName)) {
            showPostPage();
        } else {
            showMainCategoriesPage();
        }
    }

    /**
     * Whether the body runs is up to the around advice, which gets AjcClosure1 wrapping this
     * activity and the join point; this method returns whatever Bundle the advice returns.
     */
    @AFragmentsTransition(page = R.string.page_material_categories, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showMainCategoriesPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
    }

    /**
     * Runs only when the advice proceeds; it marks the categories section and returns an empty
     * Bundle.
     */
    static final Bundle showMainCategoriesPage_aroundBody0(MaterialMainActivity ajc$this, JoinPoint joinPoint) {
        ajc$this.setLastPageType(PageType.categories);
        return new Bundle();
    }

    // back to the categories page as it was left (its state kept when a page opened over it)
    @AFragmentsTransition(page = R.string.page_material_categories, target = R.id.detailed_view_fragment_holder, uniquePage = true, restoreState = true)
    public Bundle showMainCategoriesPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AjcClosure25(new Object[]{this, joinPoint}), joinPoint);
    }

    /**
     * Same body as showMainCategoriesPage_aroundBody0; only the restoreState attribute on the
     * annotated method differs.
     */
    static final Bundle showMainCategoriesPageBack_aroundBody24(MaterialMainActivity ajc$this, JoinPoint joinPoint) {
        ajc$this.setLastPageType(PageType.categories);
        return new Bundle();
    }

    @AFragmentsTransition(page = R.string.page_material_universal_categories, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showUniversalCategoriesPage(String href) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, href);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AjcClosure3(new Object[]{this, href, joinPoint}), joinPoint);
    }

    /**
     * Marks the categories section too and passes href under EXTRA_CATEGORY_HREF, so an empty or
     * null href is stored as given.
     */
    static final Bundle showUniversalCategoriesPage_aroundBody2(MaterialMainActivity ajc$this, String href, JoinPoint joinPoint) {
        ajc$this.setLastPageType(PageType.categories);
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CATEGORY_HREF", href);
        return bundle;
    }

    @AFragmentsTransition(page = R.string.page_material_ad, target = R.id.detailed_view_fragment_holder, stack = true)
    public Bundle showAdPage(Ad ad) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, ad);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AjcClosure5(new Object[]{this, ad, joinPoint}), joinPoint);
    }

    /**
     * Leaves lastPageType as it was; openPayload is its only caller in this class, and the ad is
     * always tagged FROM_OUTSIDE_OF_APP.
     */
    static final Bundle showAdPage_aroundBody4(MaterialMainActivity ajc$this, Ad ad, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_AD", ad);
        bundle.putString("EXTRA_FROM_PAGE_TYPE", FromPageType.FROM_OUTSIDE_OF_APP.toString());
        return bundle;
    }

    @AFragmentsTransition(page = R.string.page_material_category_ads, target = R.id.detailed_view_fragment_holder, stack = true)
    public Bundle showAdsPage(Search search) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, search);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AjcClosure7(new Object[]{this, search, joinPoint}), joinPoint);
    }

    /**
     * A search opened from a link counts as the categories section, while showSavedSearchAdsPage
     * marks searches for the same kind of Search.
     */
    static final Bundle showAdsPage_aroundBody6(MaterialMainActivity ajc$this, Search search, JoinPoint joinPoint) {
        ajc$this.setLastPageType(PageType.categories);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_SEARCH", search);
        // opened from a search link as the first page, no page before it ends a transition: it loads at once
        bundle.putBoolean("EXTRA_LOAD_NOW", true);
        return bundle;
    }

    @AFragmentsTransition(page = R.string.page_material_saved_search_ads, target = R.id.detailed_view_fragment_holder, stack = true)
    public Bundle showSavedSearchAdsPage(Search search) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, search);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AjcClosure9(new Object[]{this, search, joinPoint}), joinPoint);
    }

    static final Bundle showSavedSearchAdsPage_aroundBody8(MaterialMainActivity ajc$this, Search search, JoinPoint joinPoint) {
        ajc$this.setLastPageType(PageType.searches);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_SEARCH", search);
        // opened from an alert as the first page, no page before it ends a transition: it loads at once
        bundle.putBoolean("EXTRA_LOAD_NOW", true);
        return bundle;
    }

    @AFragmentsTransition(page = R.string.page_material_saved_searches, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showSavedSearchesPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AjcClosure11(new Object[]{this, joinPoint}), joinPoint);
    }

    /**
     * Shares the searches section with the saved-search ads page, so both read the same value
     * afterwards.
     */
    static final Bundle showSavedSearchesPage_aroundBody10(MaterialMainActivity ajc$this, JoinPoint joinPoint) {
        ajc$this.setLastPageType(PageType.searches);
        return new Bundle();
    }

    @AFragmentsTransition(page = R.string.page_material_favorite_ads, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showFavoriteAdsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AjcClosure13(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showFavoriteAdsPage_aroundBody12(MaterialMainActivity ajc$this, JoinPoint joinPoint) {
        ajc$this.setLastPageType(PageType.favorites);
        return new Bundle();
    }

    @AFragmentsTransition(page = R.string.page_material_favorite_locations, target = R.id.detailed_view_fragment_holder, stack = true, uniquePage = true)
    public Bundle showFavoriteLocationsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AjcClosure15(new Object[]{this, joinPoint}), joinPoint);
    }

    // stacked over the page it is opened from, it keeps that page's section: a saved search's Back reads searches
    static final Bundle showFavoriteLocationsPage_aroundBody14(MaterialMainActivity ajc$this, JoinPoint joinPoint) {
        return new Bundle();
    }

    @AFragmentsTransition(page = R.string.page_post_etc, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showPostPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AjcClosure17(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showPostPage_aroundBody16(MaterialMainActivity ajc$this, JoinPoint joinPoint) {
        ajc$this.setLastPageType(PageType.post);
        return new Bundle();
    }

    @AFragmentsTransition(page = R.string.page_material_manage_account, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showManageAccountPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AjcClosure19(new Object[]{this, joinPoint}), joinPoint);
    }

    /**
     * Leaves lastPageType unchanged, as the reply templates, favorite locations, ad and web page
     * bodies also do.
     */
    static final Bundle showManageAccountPage_aroundBody18(MaterialMainActivity ajc$this, JoinPoint joinPoint) {
        return new Bundle();
    }

    @AFragmentsTransition(page = R.string.page_reply_templates_list, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showReplyTemplatesListPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AjcClosure21(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showReplyTemplatesListPage_aroundBody20(MaterialMainActivity ajc$this, JoinPoint joinPoint) {
        return new Bundle();
    }

    @AFragmentsTransition(page = R.string.page_web, target = R.id.detailed_view_fragment_holder, stack = true)
    public Bundle showWebPage(String url) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this, url);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AjcClosure23(new Object[]{this, url, joinPoint}), joinPoint);
    }

    /**
     * The url is stored under EXTRA_URL exactly as passed; lastPageType is not touched.
     */
    static final Bundle showWebPage_aroundBody22(MaterialMainActivity ajc$this, String url, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", url);
        return bundle;
    }

    @Override
    protected void bindToolbar(Fragment fragment) {
        // Uses the first AFragmentPage in the fragment's annotation list, found recursively by
        // AspectsUtils; a null fragment, a null list or no such annotation leaves pageId null, and
        // setupActionBar is called either way.
        Integer pageId = null;
        if (fragment != null) {
            List<Annotation> annotations = AspectsUtils.findAnnotationsRecursively(fragment.getClass());
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    if (annotation instanceof AFragmentPage) {
                        pageId = ((AFragmentPage) annotation).vvalue();
                        break;
                    }
                }
            }
        }
        setupActionBar(this, pageId);
        // a page with a toolbar of its own binds it as the action bar once its views are made
        if (fragment instanceof ToolbarBinder && fragment instanceof ToolbarProvider) {
            ((ToolbarBinder) fragment).bindToolbar(this, (ToolbarProvider) fragment);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here, and routing it through onBackPressed lets an open
        // drawer and the current page act before the activity goes back.
        if (item != null && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // an open drawer closes first (no view holds the focus, so the drawer layout never sees the key)
        NavigationDrawerFragment drawer = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        if (drawer != null && drawer.isDrawerOpen()) {
            drawer.closeDrawer();
            return;
        }
        // the current page takes the back press first (action 1); it answers true when it handled it
        if (!SimpleTypeParser.objToBoolean(notifyCurrentFragment(buildBundle(Constants.ACTION_GO_BACK)))) {
            super.onBackPressed();
        }
    }

    // ---- receiver_activity_main ----

    public void hideKeyboard(Object sender) {
        View view = getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Forwards any action id unchanged; this class does not check whether the current page knows
     * it.
     */
    public void broadcastAction(Object sender, Integer actionId) {
        notifyCurrentFragment(buildBundle(actionId));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // a query submitted from the search bar (searchable activity): the current page searches
        // again with its search view's query, as after changed search filters (action 21)
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            notifyCurrentFragment(buildBundle(Constants.ACTION_UPDT_FILTERS));
        }
    }

    /**
     * Sends an empty string rather than null, so the page gets a query it can use as text.
     */
    public void clearSearchQuery(Object sender) {
        // action 27 sets the page's search query ("data"), here to empty
        Bundle bundle = buildBundle(Constants.ACTION_SET_QUERY);
        bundle.putString("data", "");
        notifyCurrentFragment(bundle);
    }

    /**
     * GONE also frees the toolbar's layout space, and nothing in this class makes it visible
     * again.
     */
    public void hideCompatibeToolbar(Object sender) {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    // The search box and the filters icon live in the pages' own toolbars; this layout has no
    // search action bar or filters icon of its own, so these notifications change nothing here.
    public void hideSearchActionBar(Object sender) {
    }

    public void showSearchActionBar(Object sender) {
    }

    public void highlightFiltersIcon(Object sender, Boolean activated) {
    }

    // action 33 makes the page refill its MoPub parameters
    public void mopubKeysReloaded(Object sender) {
        notifyCurrentFragment(buildBundle(Constants.ACTION_FILLUP_MOPUB_PARAMS));
    }

    /**
     * Null and empty urls are ignored; any other value is parsed and handed to ACTION_VIEW as
     * given.
     */
    public void openInBrowser(Object sender, String url) {
        if (!TextUtils.isEmpty(url)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * The caller's requestCode comes back with the permission result, so the caller can tell its
     * request apart; both location permissions are asked for in one request.
     */
    public void requestLocationPermission(Object sender, Integer requestCode) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
    }

    public void requestStoragePermission(Object sender) {
        // Always uses request code 0, unlike the location request, whose code the caller picks.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }

    public void setSearchBarMode(Object sender, SearchBar.SearchBarMode searchBarMode) {
    }

    // nor a bottom navigation bar
    public void setUserNavigationBarSelection(Object sender, Integer index) {
    }

    /**
     * Opens the categories page without restoreState; switchToCategoriesPage below goes through
     * the restoreState variant.
     */
    public void showMainCategoriesPage(Object sender) {
        showMainCategoriesPage();
    }

    public void switchToCategoriesPage(Object sender) {
        showMainCategoriesPageBack();
    }

    public void showMaterialFavoriteLocationsPage(Object sender) {
        showFavoriteLocationsPage();
    }

    public void showReplyTemplatesPage(Object sender) {
        showReplyTemplatesListPage();
    }

    public void trackOpenAd(Object sender) {
        // no analytics event is defined for an opened ad
    }

    /**
     * String.valueOf turns a null query into the text "null", while a null category becomes an
     * empty name; for example, a null query with no category sends query "null" and category "" to
     * AllAnalyticsServices.search.
     */
    public void trackSearch(Object sender, String query, Category category) {
        Map<String, String> params = new HashMap<>();
        params.put("query", String.valueOf(query));
        params.put("category", category != null ? category.getName() : "");
        AllAnalyticsServices.getInstance().search(params);
    }

    /**
     * Does nothing when no toolbar is bound, so title notifications that arrive without one are
     * dropped.
     */
    protected void setToolbarTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    /**
     * Takes setDefaultTitle (receiver_default_title) for its activity.
     */
    @AReceiver(vvalue = R.string.receiver_default_title)
    public static class TitleReceiver {
        private static JoinPoint.StaticPart ajc$tjp_0;
        /**
         * Weak so the receiver never keeps the activity alive; once the activity is collected,
         * each setter does nothing.
         */
        final WeakReference<MaterialMainActivity> activity;

        static {
            ajc$tjp_0 = new Factory("MaterialMainActivity.java", TitleReceiver.class).makeSJP("constructor-execution",
                    new Factory("MaterialMainActivity.java", TitleReceiver.class).makeConstructorSig("1", "com.elsanix.library.activity.material.MaterialMainActivity$TitleReceiver", "com.elsanix.library.activity.material.MaterialMainActivity", "activity", ""), 400);
        }

        TitleReceiver(MaterialMainActivity activity) {
            this.activity = new WeakReference<>(activity);
            // The after advice runs once the weak reference is set, with the finished receiver and
            // its activity argument.
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(Factory.makeJP(ajc$tjp_0, this, this, activity));
        }

        public void setDefaultTitle(Object sender, Integer title) {
            MaterialMainActivity a = activity.get();
            if (a != null) {
                // The Integer overload resolves a string resource id through the activity; the
                // String overload below uses the text as given.
                a.setToolbarTitle(a.getString(title));
            }
        }

        public void setDefaultTitle(Object sender, String title) {
            MaterialMainActivity a = activity.get();
            if (a != null) {
                a.setToolbarTitle(title);
            }
        }
    }

    /**
     * Takes setMainTitle (receiver_main_title) for its activity.
     */
    @AReceiver(vvalue = R.string.receiver_main_title)
    public static class MainTitleReceiver {
        private static JoinPoint.StaticPart ajc$tjp_0;
        /**
         * Weak as in TitleReceiver, so the setters stop acting once the activity is gone.
         */
        final WeakReference<MaterialMainActivity> activity;

        static {
            ajc$tjp_0 = new Factory("MaterialMainActivity.java", MainTitleReceiver.class).makeSJP("constructor-execution",
                    new Factory("MaterialMainActivity.java", MainTitleReceiver.class).makeConstructorSig("1", "com.elsanix.library.activity.material.MaterialMainActivity$MainTitleReceiver", "com.elsanix.library.activity.material.MaterialMainActivity", "activity", ""), 430);
        }

        MainTitleReceiver(MaterialMainActivity activity) {
            this.activity = new WeakReference<>(activity);
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(Factory.makeJP(ajc$tjp_0, this, this, activity));
        }

        public void setMainTitle(Object sender, Integer title) {
            MaterialMainActivity a = activity.get();
            if (a != null) {
                a.setToolbarTitle(a.getString(title));
            }
        }

        public void setMainTitle(Object sender, String title) {
            MaterialMainActivity a = activity.get();
            if (a != null) {
                a.setToolbarTitle(title);
            }
        }
    }

    /**
     * Each closure below unpacks the state array that its show method built, in the same order,
     * and calls the matching _aroundBody method; run ignores its args, so arguments changed by the
     * advice are not used.
     */
    static final class AjcClosure1 extends AroundClosure {
        AjcClosure1(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            return MaterialMainActivity.showMainCategoriesPage_aroundBody0((MaterialMainActivity) state[0], (JoinPoint) state[1]);
        }
    }

    /**
     * state[1] is the href; its position must match the array built in
     * showUniversalCategoriesPage, or the String cast fails.
     */
    static final class AjcClosure3 extends AroundClosure {
        AjcClosure3(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            return MaterialMainActivity.showUniversalCategoriesPage_aroundBody2((MaterialMainActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        }
    }

    static final class AjcClosure5 extends AroundClosure {
        AjcClosure5(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            return MaterialMainActivity.showAdPage_aroundBody4((MaterialMainActivity) state[0], (Ad) state[1], (JoinPoint) state[2]);
        }
    }

    static final class AjcClosure7 extends AroundClosure {
        AjcClosure7(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            return MaterialMainActivity.showAdsPage_aroundBody6((MaterialMainActivity) state[0], (Search) state[1], (JoinPoint) state[2]);
        }
    }

    static final class AjcClosure9 extends AroundClosure {
        AjcClosure9(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            return MaterialMainActivity.showSavedSearchAdsPage_aroundBody8((MaterialMainActivity) state[0], (Search) state[1], (JoinPoint) state[2]);
        }
    }

    static final class AjcClosure11 extends AroundClosure {
        AjcClosure11(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            return MaterialMainActivity.showSavedSearchesPage_aroundBody10((MaterialMainActivity) state[0], (JoinPoint) state[1]);
        }
    }

    static final class AjcClosure13 extends AroundClosure {
        AjcClosure13(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            return MaterialMainActivity.showFavoriteAdsPage_aroundBody12((MaterialMainActivity) state[0], (JoinPoint) state[1]);
        }
    }

    static final class AjcClosure15 extends AroundClosure {
        AjcClosure15(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            return MaterialMainActivity.showFavoriteLocationsPage_aroundBody14((MaterialMainActivity) state[0], (JoinPoint) state[1]);
        }
    }

    static final class AjcClosure17 extends AroundClosure {
        AjcClosure17(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            return MaterialMainActivity.showPostPage_aroundBody16((MaterialMainActivity) state[0], (JoinPoint) state[1]);
        }
    }

    static final class AjcClosure19 extends AroundClosure {
        AjcClosure19(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            return MaterialMainActivity.showManageAccountPage_aroundBody18((MaterialMainActivity) state[0], (JoinPoint) state[1]);
        }
    }

    static final class AjcClosure21 extends AroundClosure {
        AjcClosure21(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            return MaterialMainActivity.showReplyTemplatesListPage_aroundBody20((MaterialMainActivity) state[0], (JoinPoint) state[1]);
        }
    }

    /**
     * state[1] is the url from showWebPage's array, cast back to String before the body runs.
     */
    static final class AjcClosure23 extends AroundClosure {
        AjcClosure23(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            return MaterialMainActivity.showWebPage_aroundBody22((MaterialMainActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        }
    }

    /**
     * Unpacks the state from showMainCategoriesPageBack and runs
     * showMainCategoriesPageBack_aroundBody24, which returns the Bundle to the advice.
     */
    static final class AjcClosure25 extends AroundClosure {
        AjcClosure25(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            return MaterialMainActivity.showMainCategoriesPageBack_aroundBody24((MaterialMainActivity) state[0], (JoinPoint) state[1]);
        }
    }
}
