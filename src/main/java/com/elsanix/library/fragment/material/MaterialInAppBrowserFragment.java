/*
 * Shows an ad's link in a WebView and sends the back action to one of two pages. activate copies
 * the ad, the proxy flag and the origin page from bundle arguments, and onInitViews sets up the
 * web view. Both then call load, which does nothing until the web view and the ad are both
 * present, so whichever of the two runs last starts the page. Each back or forward step refreshes
 * the history buttons. The two back methods hand their work to the navigator aspect's around
 * advice.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.FromPageType;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.common.ProxyUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * In-app browser over the ad's own page, with back/forward/refresh buttons; goes back to the ad
 * page, or to the ads pager it was opened from.
 */
@AFragmentPage(vvalue = R.string.page_material_inapp_browser)
public class MaterialInAppBrowserFragment extends BaseManageableFragment {

    /**
     * None of these views is assigned in this class; load and updateHistoryButtons check webView
     * for null, while prev, next and refresh assume it is set.
     */
    protected View toolbarHolder;
    protected Toolbar toolbar;
    protected TextView toolbarTitle;
    protected WebView webView;
    protected ImageButton previousPageView;
    protected ImageButton nextPageView;

    /**
     * Stays null until a bundle with EXTRA_AD arrives; while it is null, load returns at once.
     */
    private Ad ad;
    /**
     * Every bundle argument sets this again, with false as the default, so the last bundle decides
     * it even when that bundle lacks the key.
     */
    private boolean uberProxyAvailable;
    /**
     * Every value except FROM_OUTSIDE_OF_APP, including this UNKNOWN default, sends the back
     * action to the ads pager.
     */
    private FromPageType fromPageType = FromPageType.UNKNOWN;

    @Override
    public void activate(Bundle data, Object... args) {
        if (args != null) {
            for (Object arg : args) {
                // Arguments that are not Bundles are ignored; with several bundles, a later one
                // overwrites the ad and the origin only when it contains those keys.
                if (arg instanceof Bundle) {
                    Bundle bundle = (Bundle) arg;
                    if (bundle.containsKey("EXTRA_AD")) {
                        ad = bundle.getParcelable("EXTRA_AD");
                    }
                    uberProxyAvailable = bundle.getBoolean("EXTRA_IS_UBERPROXY_AVAILABLE", false);
                    if (bundle.containsKey("EXTRA_FROM_PAGE_TYPE")) {
                        // valueOf throws if the stored string is not the name of a FromPageType
                        // constant.
                        fromPageType = FromPageType.valueOf(bundle.getString("EXTRA_FROM_PAGE_TYPE"));
                    }
                }
            }
        }
        // Loading runs before the superclass activation; if the views are not ready yet, load
        // returns and onInitViews calls it again.
        load();
        super.activate(data, args);
    }

    protected void onInitViews() {
        webView.getSettings().setJavaScriptEnabled(true);
        // The client gets the proxy flag as it is at this moment; if a later activate changes the
        // flag, this client keeps the old value.
        webView.setWebViewClient(new MaterialInAppBrowserFragment$3(this, uberProxyAvailable));
        updateHistoryButtons();
        load();
    }

    private void load() {
        if (webView == null || ad == null) {
            return;
        }
        final String url = ad.getLink();
        if (toolbarTitle != null) {
            toolbarTitle.setText(ad.getTitle());
        }
        showProgress();
        if (uberProxyAvailable) {
            // With the proxy flag set, the URL is loaded only inside the callback passed to
            // setWebViewProxy, never directly here.
            ProxyUtils.setWebViewProxy(webView, url, new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(url);
                }
            });
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Requires both history buttons to be set whenever webView is; their enabled state follows the
     * web view's current back and forward history.
     */
    void updateHistoryButtons() {
        if (webView != null) {
            previousPageView.setEnabled(webView.canGoBack());
            nextPageView.setEnabled(webView.canGoForward());
        }
    }

    void prev() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
        updateHistoryButtons();
    }

    void next() {
        if (webView.canGoForward()) {
            webView.goForward();
        }
        updateHistoryButtons();
    }

    void refresh() {
        showProgress();
        webView.reload();
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public Object notify(Bundle bundle) {
        // Go-back is consumed here and never reaches the superclass. Restore sets the toolbar
        // title again and then falls through to super. Example: with fromPageType UNKNOWN, go-back
        // calls showMaterialAdsPageBack.
        switch (extractAction(bundle)) {
            case Constants.ACTION_GO_BACK:
                if (fromPageType != FromPageType.FROM_OUTSIDE_OF_APP) {
                    showMaterialAdsPageBack();
                } else {
                    showMaterialAdPageBack();
                }
                return true;
            case Constants.ACTION_RESTORED:
                setupActionBar(R.string.page_material_inapp_browser);
                break;
        }
        return super.notify(bundle);
    }

    /**
     * The body returns null; the returned Bundle comes from the navigator aspect's around advice,
     * which gets the join point and a closure over this fragment that can run the body.
     */
    @AFragmentsTransition(animationIn = R.animator.slide_out_back, animationOut = R.animator.slide_in_back, page = R.string.page_material_ads, target = R.id.detailed_view_fragment_holder, restoreState = true, uniquePage = true)
    public Bundle showMaterialAdsPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialInAppBrowserFragment$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
    }

    @AFragmentsTransition(animationIn = R.animator.slide_out_back, animationOut = R.animator.slide_in_back, page = R.string.page_material_ad, target = R.id.detailed_view_fragment_holder, restoreState = true, uniquePage = true)
    public Bundle showMaterialAdPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialInAppBrowserFragment$AjcClosure3(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showMaterialAdsPageBack_aroundBody0(MaterialInAppBrowserFragment fragment, JoinPoint joinPoint) {
        return null;
    }

    static final Bundle showMaterialAdPageBack_aroundBody2(MaterialInAppBrowserFragment fragment, JoinPoint joinPoint) {
        return null;
    }

    /**
     * Built once in the static initializer, before makeJP uses them in the two back methods.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialInAppBrowserFragment.java", MaterialInAppBrowserFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMaterialAdsPageBack", "com.elsanix.library.fragment.material.MaterialInAppBrowserFragment", "", "", "", "android.os.Bundle"), 132);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMaterialAdPageBack", "com.elsanix.library.fragment.material.MaterialInAppBrowserFragment", "", "", "", "android.os.Bundle"), 139);
    }
}
