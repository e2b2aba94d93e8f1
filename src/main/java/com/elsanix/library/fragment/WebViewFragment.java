/*
 * Hosts a WebView page that loads either a URL or an HTML string with that URL as its base, then
 * runs an optional script each time a page finishes. Arguments arrive through activate as Bundles
 * and are kept in fields. notify drives the work: it loads the page on animation end or restore,
 * and on a go-back action it picks a return page from stackPageId when the stored back stack is
 * empty. The page transitions and notification hooks pass join points to FragmentsNavigatorAspect
 * and NotificationsAspect, whose advice does the navigating. A load requested before the WebView
 * exists is queued on oneTimeActionNotifier, and onInitViews ends by calling its action().
 */
package com.elsanix.library.fragment;

import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;
import org.aspectj.runtime.internal.AroundClosure;
import java.lang.invoke.MethodHandles;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.OneTimeActionNotifier;
import com.elsanix.library.common.WebViewJSIHelper;
import com.elsanix.library.receivers.SessionEventsReceiver;
import com.elsanix.library.view.CraigslistWebViewClient;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsBackStackIsEmpty;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.common.ProxyUtils;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;

/**
 * Tagged with page_web, the same string id that onAttachAction and the restore branch of notify
 * pass to setupActionBar.
 */
@AFragmentPage(vvalue = R.string.page_web)
public class WebViewFragment extends BaseManageableFragment {

    /**
     * Key for the HTML string, used both in the activate Bundle and in saved state; the other
     * saved-state keys below are used only by onSaveInstanceState and onRestoreInstanceState.
     */
    private static final String EXTRA_HTML = "EXTRA_HTML";
    private static final String EXTRA_JS = "EXTRA_JS";
    private static final String EXTRA_PASSED_STACK_ID = "EXTRA_PASSED_STACK_ID";
    private static final String EXTRA_PASSED_URL = "EXTRA_PASSED_URL";

    private static final String TAG = WebViewFragment.class.getSimpleName();

    /**
     * Its listener is installed in onInitViews, which reapplies the proxy for the last finished
     * URL when a session starts.
     */
    private final SessionEventsReceiver sessionEventsReceiver = new SessionEventsReceiver();
    /**
     * Holds a load runnable when load() is called while the fragment is not added and no WebView
     * exists yet.
     */
    private final OneTimeActionNotifier oneTimeActionNotifier = new OneTimeActionNotifier();

    @AFragmentsBackStackIsEmpty
    private boolean backStackEmpty;
    /**
     * String id of the page to return to when going back with an empty stored back stack; 0 after
     * a restore without a saved value, which lands in the default branch of notify.
     */
    private int stackPageId;
    private String url;
    private String html;
    private String js;
    /**
     * Set on every finished page and read by onSessionStart so the proxy is reapplied for that
     * URL.
     */
    private String lastLoadedUrl;
    /**
     * True only when activate received EXTRA_ACTION equal to the load-with-base-URL literal;
     * load() then renders html instead of fetching the URL.
     */
    private boolean loadDataWithBaseUrl;
    /**
     * Decremented on every page start; once it is 0 or below, each further page start triggers the
     * exceed handling in onPageStarted.
     */
    private int allowedRedirectsCount;
    /**
     * Only the value "goBackPostPage" is compared; any other value, including null, selects the
     * stop-and-open-in-browser path.
     */
    private String extraValueExceedAction;

    protected WebView webView;

    /**
     * Appends ".js" only when the name is non-empty and lacks it, so "track" becomes "track.js",
     * "a.js" stays "a.js", and null or "" is returned as is.
     */
    private String getJs() {
        return !TextUtils.isEmpty(js) && !js.endsWith(".js") ? js + ".js" : js;
    }

    private String getUrl() {
        return url;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    protected WebView getWebView() {
        return webView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and later the Context overload is also delivered and already calls
        // onAttachAction, so this check keeps the action bar setup to one call per attach.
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
        setupActionBar(R.string.page_web);
    }

    // The field read is replaced by the navigation aspect with the stored back stack state.
    private boolean isBackStackEmpty() {
        return backStackEmpty_aroundBody17$advice(this, this, FragmentsNavigatorAspect.aspectOf(), null);
    }

    /**
     * Reads the field directly; isBackStackEmpty goes through the advice method below instead.
     */
    private static final boolean backStackEmpty_aroundBody16(WebViewFragment fragment, WebViewFragment target) {
        return target.backStackEmpty;
    }

    /**
     * Returns the emptiness flag of the FragmentsBackStackStatesStorage singleton, ignoring all of
     * its parameters.
     */
    private static final boolean backStackEmpty_aroundBody17$advice(WebViewFragment fragment, WebViewFragment target, FragmentsNavigatorAspect aspect, AroundClosure closure) {
        return FragmentsBackStackStatesStorage.getInstance().empty();
    }

    // The transitions below are performed by the navigation aspect; the bodies are placeholders.
    @AFragmentsTransition(
            page = R.string.page_manage_account_postings,
            target = R.id.detailed_view_fragment_holder,
            reverseAnimation = true,
            restoreState = true,
            uniquePage = true
    )
    private Bundle showManageAccountPostingsPage() {
        // Each transition builds a join point from its static part, which ajc$preClinit must have
        // created, and passes it to the around advice with a closure holding this and the join
        // point; the Bundle returned is whatever that advice returns.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new WebViewFragment$AjcClosure15(new Object[]{this, joinPoint}), joinPoint);
    }

    /**
     * Entry point the closure uses when the advice proceeds; it only forwards to the body method,
     * which returns null.
     */
    static final Bundle showManageAccountPostingsPage_aroundBody14(WebViewFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showManageAccountPostingsPage$body();
    }

    private Bundle showManageAccountPostingsPage$body() {
        return null;
    }

    @AFragmentsTransition(
            page = R.string.page_manage_account_drafts,
            target = R.id.detailed_view_fragment_holder,
            reverseAnimation = true,
            restoreState = true,
            uniquePage = true
    )
    private Bundle showManageAccountDraftsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new WebViewFragment$AjcClosure13(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showManageAccountDraftsPage_aroundBody12(WebViewFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showManageAccountDraftsPage$body();
    }

    private Bundle showManageAccountDraftsPage$body() {
        return null;
    }

    @AFragmentsTransition(
            page = R.string.page_material_manage_account_postings,
            target = R.id.detailed_view_fragment_holder,
            reverseAnimation = true,
            restoreState = true,
            uniquePage = true
    )
    private Bundle showMaterialManageAccountPostingsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new WebViewFragment$AjcClosure11(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showMaterialManageAccountPostingsPage_aroundBody10(WebViewFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMaterialManageAccountPostingsPage$body();
    }

    private Bundle showMaterialManageAccountPostingsPage$body() {
        return null;
    }

    @AFragmentsTransition(
            page = R.string.page_material_manage_account_drafts,
            target = R.id.detailed_view_fragment_holder,
            reverseAnimation = true,
            restoreState = true,
            uniquePage = true
    )
    private Bundle showMaterialManageAccountDraftsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new WebViewFragment$AjcClosure9(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showMaterialManageAccountDraftsPage_aroundBody8(WebViewFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMaterialManageAccountDraftsPage$body();
    }

    private Bundle showMaterialManageAccountDraftsPage$body() {
        return null;
    }

    @AFragmentsTransition(
            page = R.string.page_my_accounts,
            target = R.id.detailed_view_fragment_holder,
            reverseAnimation = true,
            restoreState = true,
            uniquePage = true
    )
    public Bundle showMyAccountsPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new WebViewFragment$AjcClosure7(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showMyAccountsPageBack_aroundBody6(WebViewFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMyAccountsPageBack$body();
    }

    private Bundle showMyAccountsPageBack$body() {
        return null;
    }

    @AFragmentsTransition(
            page = R.string.page_post_etc,
            target = R.id.detailed_view_fragment_holder,
            reverseAnimation = true,
            restoreState = true,
            uniquePage = true
    )
    public Bundle showPostPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new WebViewFragment$AjcClosure5(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showPostPageBack_aroundBody4(WebViewFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showPostPageBack$body();
    }

    private Bundle showPostPageBack$body() {
        return null;
    }

    @AFragmentsTransition(
            page = R.string.page_post_login_form,
            target = R.id.detailed_view_fragment_holder,
            reverseAnimation = true,
            restoreState = true,
            uniquePage = true
    )
    public Bundle showPostLoginPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new WebViewFragment$AjcClosure3(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showPostLoginPageBack_aroundBody2(WebViewFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showPostLoginPageBack$body();
    }

    private Bundle showPostLoginPageBack$body() {
        return null;
    }

    /**
     * Unlike the other transitions it names no page or target and sets stack instead of
     * uniquePage, so the aspect works from its stored stack here.
     */
    @AFragmentsTransition(
            page = 0,
            target = 0,
            stack = true,
            reverseAnimation = true,
            restoreState = true
    )
    public Bundle showPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new WebViewFragment$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showPageBack_aroundBody0(WebViewFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showPageBack$body();
    }

    private Bundle showPageBack$body() {
        return null;
    }

    @Override
    public Object notify(Bundle data) {
        // Only three actions are handled here; every other action goes to the superclass, and its
        // result is returned unchanged.
        switch (extractAction(data)) {
            case Constants.ACTION_GO_BACK:
                // With an empty stored stack, stackPageId chooses the page; an unknown id or 0
                // falls into the default branch, for example after restoring state that had no
                // saved id.
                if (isBackStackEmpty()) {
                    switch (stackPageId) {
                        case R.string.page_manage_account_postings:
                            showManageAccountPostingsPage();
                            break;
                        case R.string.page_manage_account_drafts:
                            showManageAccountDraftsPage();
                            break;
                        case R.string.page_material_manage_account_postings:
                            showMaterialManageAccountPostingsPage();
                            break;
                        case R.string.page_material_manage_account_drafts:
                            showMaterialManageAccountDraftsPage();
                            break;
                        case R.string.page_post_login_form:
                            showPostLoginPageBack();
                            break;
                        case R.string.page_my_accounts:
                        default:
                            showMyAccountsPageBack();
                    }
                } else {
                    // The progress indicator is hidden before popping back, since the page will
                    // not finish loading here.
                    hideProgress();
                    showPageBack();
                }
                // Go-back returns true at once and never reaches load().
                return true;
            case Constants.ACTION_ANIMATION_END:
                break;
            case Constants.ACTION_RESTORED:
                setupActionBar(R.string.page_web);
                break;
            default:
                return super.notify(data);
        }
        // Both animation end and restore fall through to here, log the same message in debug
        // builds, and then return the result of load().
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, this + " ACTION_ANIMATION_END");
        }
        return load();
    }

    private boolean load() {
        // The runnable shows progress, then passes the WebView, the URL and a loading callback to
        // ProxyUtils.setWebViewProxy.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                showProgress();
                final String url = getUrl();
                ProxyUtils.setWebViewProxy(getWebView(), url, new Runnable() {
                    @Override
                    public void run() {
                        // If loading html against the URL as base throws, the same URL is fetched
                        // directly instead.
                        if (loadDataWithBaseUrl) {
                            try {
                                getWebView().loadDataWithBaseURL(url, html,
                                        "text/html", "UTF-8", null);
                            } catch (Exception ignored) {
                                getWebView().loadUrl(getUrl());
                            }
                        } else {
                            getWebView().loadUrl(getUrl());
                        }
                    }
                });
            }
        };
        // Runs immediately only while the fragment is added; otherwise it defers and returns
        // false, so notify reports whether the load started now.
        if (isAdded()) {
            runnable.run();
            return true;
        } else {
            WebView webView = getWebView();
            if (webView != null) {
                // When the WebView exists but the fragment is detached, the load is queued on the
                // view's message queue.
                webView.post(runnable);
            } else {
                // Without a WebView the load waits for oneTimeActionNotifier.action() at the end
                // of onInitViews.
                oneTimeActionNotifier.addCallback(runnable);
            }
            return false;
        }
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {
        // Only the NotificationsAspect before advice runs, receiving this method's join point; the
        // method does nothing else.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    private SessionEventsReceiver getSessionEventsReceiver() {
        return sessionEventsReceiver;
    }

    private String getLastLoadedUrl() {
        return lastLoadedUrl;
    }

    private void setLastLoadedUrl(String url) {
        this.lastLoadedUrl = url;
    }

    protected void onInitViews() {
        getSessionEventsReceiver().setListener(new SessionEventsReceiver.OnActionistener() {
            @Override
            public void onSessionStart() {
                // A null callback is passed because only the proxy is reapplied here and nothing
                // is reloaded.
                ProxyUtils.setWebViewProxy(getWebView(), getLastLoadedUrl(), null);
            }

            @Override
            public void onSessionEnd() {
            }
        });

        hideSearchActionBar();

        // Scripting must be on for the interface assigned next and for evalJS in onPageFinished to
        // take effect.
        getWebView().getSettings().setJavaScriptEnabled(true);
        WebViewJSIHelper.assignJSI(getWebView());

        getWebView().setAccessibilityDelegate(new View.AccessibilityDelegate());

        getWebView().setWebViewClient(new CraigslistWebViewClient() {
            private static final JoinPoint.StaticPart ajc$tjp_onExceedActionResult;

            static {
                // lookupClass resolves to this anonymous client class, so the static part
                // describes onExceedActionResult on the client rather than on the fragment.
                Class<?> type = MethodHandles.lookup().lookupClass();
                Factory factory = new Factory("WebViewFragment.java", type);
                ajc$tjp_onExceedActionResult = factory.makeSJP("method-execution", factory.makeMethodSig(0x2, "onExceedActionResult", type, new Class[]{String.class}, new String[]{"action"}, new Class[0], void.class), 427);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // With a count of 1, the first start of the stored URL brings it to 0 but matches
                // getUrl so nothing happens; a later start of another URL brings it to -1 and is
                // stopped and sent to the browser.
                allowedRedirectsCount--;
                if(allowedRedirectsCount <= 0) {
                    if(TextUtils.equals(extraValueExceedAction, "goBackPostPage")) {
                        // For the "goBackPostPage" action the fragment navigates back first, and
                        // then the notification for the action is sent.
                        showPostPageBack();
                        onExceedActionResult(extraValueExceedAction);
                    } else {
                        // Only starts of a URL other than the stored one are stopped; the stored
                        // URL keeps loading even after the budget is spent.
                        if (!url.equals(getUrl())) {
                            view.stopLoading();
                            // Reloads the stored URL in this view before the other URL is handed
                            // to openInBrowser.
                            load();
                            // openInBrowser runs only while the hosting activity is alive, because
                            // getActivity may be null or finishing after the stop.
                            if (Compatibility.isActivityAlive(getActivity())) {
                                openInBrowser(url);
                            }
                        }
                    }
                }
            }

            @ANotify(vvalue = R.string.receiver_exceed_action_receiver)
            private void onExceedActionResult(String action) {
                // The join point carries the action string as its argument for the notification
                // aspect's before advice.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_onExceedActionResult, this, this, action);
                NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Recording the URL here lets a later session start reapply the proxy for the page
                // actually shown, which may differ from the requested URL after redirects.
                setLastLoadedUrl(url);
                view.setVisibility(View.VISIBLE);
                hideProgress();
                // Runs after every finished page, including redirects, using the normalized name
                // from getJs.
                WebViewJSIHelper.evalJS(view, getJs());
            }
        });

        // Runs last so a deferred load happens only after the client and settings above are in
        // place.
        oneTimeActionNotifier.action();
    }

    @Override
    public void activate(Bundle data, Object... args) {
        // Every Bundle among args is scanned in order; later Bundles override earlier ones for the
        // same key, and non-Bundle or null entries are skipped.
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                if (arg != null && arg instanceof Bundle) {
                    Bundle bundle = (Bundle) arg;
                    // A field changes only when its key is present, so a Bundle without EXTRA_URL
                    // keeps the current URL.
                    if (bundle.containsKey("EXTRA_URL")) {
                        setUrl(bundle.getString("EXTRA_URL"));
                    }
                    if (bundle.containsKey(EXTRA_HTML)) {
                        html = bundle.getString(EXTRA_HTML, null);
                    }
                    if (bundle.containsKey("EXTRA_ACTION")) {
                        // A present EXTRA_ACTION with any other value, or a null value, turns
                        // loading from html off.
                        loadDataWithBaseUrl = "EXTRA_LOAD_DATA_WITH_BASE_URL".equals(bundle.getString("EXTRA_ACTION"));
                    }
                    if (bundle.containsKey("EXTRA_OVERRIDE_JS")) {
                        js = bundle.getString("EXTRA_OVERRIDE_JS");
                    }
                    if (bundle.containsKey("EXTRA_STACK_ID")) {
                        stackPageId = bundle.getInt("EXTRA_STACK_ID");
                    }
                    if (bundle.containsKey("EXTRA_ALLOWED_REDIRECTS_COUNT")) {
                        allowedRedirectsCount = bundle.getInt("EXTRA_ALLOWED_REDIRECTS_COUNT");
                    }
                    if (bundle.containsKey("EXTRA_VALUE_EXCEED_ACTION")) {
                        extraValueExceedAction = bundle.getString("EXTRA_VALUE_EXCEED_ACTION");
                    }
                }
            }
        }
        // The superclass is called only after the fields are set, so anything it triggers sees the
        // new arguments.
        super.activate(data, args);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only URL, html, script name and stack id are saved; the redirect count, the exceed
        // action and the load mode come only from activate.
        outState.putString(EXTRA_PASSED_URL, getUrl());
        outState.putString(EXTRA_HTML, html);
        outState.putString(EXTRA_JS, js);
        outState.putInt(EXTRA_PASSED_STACK_ID, stackPageId);
        super.onSaveInstanceState(outState);
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // With a null Bundle the current fields stay; a Bundle lacking the stack id yields 0 from
        // getInt.
        if (savedInstanceState != null) {
            setUrl(savedInstanceState.getString(EXTRA_PASSED_URL));
            html = savedInstanceState.getString(EXTRA_HTML);
            js = savedInstanceState.getString(EXTRA_JS);
            stackPageId = savedInstanceState.getInt(EXTRA_PASSED_STACK_ID);
        }
    }

    /**
     * Builds one static part per advised method; the show and hide methods read these fields, so
     * this must run before any of them is called.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("WebViewFragment.java", WebViewFragment.class);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showManageAccountPostingsPage", "com.elsanix.library.fragment.WebViewFragment", "", "", "", "android.os.Bundle"), 102);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showManageAccountDraftsPage", "com.elsanix.library.fragment.WebViewFragment", "", "", "", "android.os.Bundle"), 104);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showMaterialManageAccountPostingsPage", "com.elsanix.library.fragment.WebViewFragment", "", "", "", "android.os.Bundle"), 111);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showMaterialManageAccountDraftsPage", "com.elsanix.library.fragment.WebViewFragment", "", "", "", "android.os.Bundle"), 122);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMyAccountsPageBack", "com.elsanix.library.fragment.WebViewFragment", "", "", "", "android.os.Bundle"), 127);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showPostPageBack", "com.elsanix.library.fragment.WebViewFragment", "", "", "", "android.os.Bundle"), 135);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showPostLoginPageBack", "com.elsanix.library.fragment.WebViewFragment", "", "", "", "android.os.Bundle"), 143);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showPageBack", "com.elsanix.library.fragment.WebViewFragment", "", "", "", "android.os.Bundle"), 144);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideSearchActionBar", "com.elsanix.library.fragment.WebViewFragment", "", "", "", "void"), 257);
    }

    /**
     * Assigned only in ajc$preClinit, run from the static block at class initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }
}
