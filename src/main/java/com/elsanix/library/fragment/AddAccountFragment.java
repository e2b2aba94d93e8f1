/*
 * Shows a list page of add-account choices read from a content URI and drives the login flow.
 * Picking the create item opens a signup page in the browser, and picking the login item signs out
 * and then calls the API client's login behind a progress dialog. The result callback is routed
 * through MainThreadAspect and checks a cancelled flag set from notify. On a login-form response
 * it navigates to that page with the stored post link. The link arrives in activate params and
 * survives recreation through saved instance state, and both navigation methods pass through
 * FragmentsNavigatorAspect.
 */
package com.elsanix.library.fragment;

import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.internal.AroundClosure;
import java.lang.invoke.MethodHandles;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.CraigslistAccountsManager;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ToastManager;

@AFragmentPage(vvalue = R.string.page_add_account)
public class AddAccountFragment extends BaseUniversalListFragment {
    final static String TAG = AddAccountFragment.class.getSimpleName();
    /**
     * Instance-state key for the post link, written in onSaveInstanceState and read back in
     * onRestoreInstanceState.
     */
    private static final String EXTRA_POSTING_LINK = "EXTRA_POSTING_LINK";
    /**
     * Set by a load-canceled notification and cleared at the start of each login attempt; a login
     * result that arrives while it is true is dropped.
     */
    private boolean cancelled;
    /**
     * URL taken from an EXTRA_URL bundle in the activate params or from restored state, then
     * forwarded to the login form page; it may stay null.
     */
    private String postLink;

    @Override
    public Uri getContentUri() {
        return Contract.AddAccountItem.contentUri;
    }

    @Override
    public void onItemRemoved(UniversalListItem item) {
    }

    @Override
    public void onItemSelected(UniversalListItem item) {
        // Item ids are string resource ids; any other id falls through with no action.
        switch (item.getId()) {
            case R.string.id_my_accounts_create_account:
                openInBrowser(getSafeString(R.string.craigslist_signup));
                break;
            case R.string.id_my_accounts_login_account:
                // Signs out through the accounts manager before account() starts the login
                // request, in that order.
                CraigslistAccountsManager.signOut(false, true);
                account();
                break;
        }
    }

    @Override
    public int getPageId() {
        return R.string.page_add_account;
    }

    @Override
    public void activate(Bundle data, Object... params) {
        // Scans every param, skipping nulls and non-Bundles; each Bundle holding EXTRA_URL
        // overwrites postLink, so with two such bundles the later one wins.
        if (params != null && params.length > 0) {
            for (Object param : params) {
                if (param != null && param instanceof Bundle) {
                    Bundle bundle = (Bundle) param;
                    if (bundle.containsKey("EXTRA_URL")) {
                        setPostLink(bundle.getString("EXTRA_URL"));
                    }
                }
            }
        }
        super.activate(data, params);
    }

    // Action codes come from the fragment navigation framework
    @Override
    public Object notify(Bundle data) {
        // ACTION_LOAD_CANCELED only sets the flag and still reaches the base handler, while
        // ACTION_GO_BACK and ACTION_PAGE_ID return here without consulting it.
        int arg = extractAction(data);
        switch (arg) {
            case Constants.ACTION_LOAD_CANCELED:
                setCancelled(true);
                break;
            case Constants.ACTION_GO_BACK:
                // The Bundle returned by the navigation is discarded, and true is returned instead
                // of the base result.
                showMyAccountsPage();
                return true;
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG) Logger.d(TAG, this + " ACTION_ANIMATION_END");
                hideProgress();
                break;
            case Constants.ACTION_PAGE_ID:
                return getPageId();
        }
        return super.notify(data);
    }

    /**
     * Navigates to the my-accounts page by handing the call to the FragmentsNavigatorAspect around
     * advice, with a closure that ends in showMyAccountsPage$body, whose Bundle is null.
     */
    @AFragmentsTransition(
            page = R.string.page_my_accounts,
            target = R.id.detailed_view_fragment_holder,
            uniquePage = true,
            restoreState = true,
            reverseAnimation = true
    )
    public Bundle showMyAccountsPage() {
        // The join point uses the static part built in ajc$preClinit, which the static initializer
        // runs before any instance exists.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AddAccountFragment$AjcClosure3(new Object[]{this, joinPoint}), joinPoint);
    }

    /**
     * Bridge the closure calls to reach the real body once the around advice proceeds.
     */
    static final Bundle showMyAccountsPage_aroundBody2(AddAccountFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMyAccountsPage$body();
    }

    private Bundle showMyAccountsPage$body() {
        return null;
    }

    /**
     * Opens the post login form page, with the Bundle from showPostLoginFormPage$body carried
     * through the navigator aspect as that page's data.
     */
    @AFragmentsTransition(
            page = R.string.page_post_login_form,
            target = R.id.detailed_view_fragment_holder,
            uniquePage = true
    )
    final Bundle showPostLoginFormPage(PostResultContainer postResultContainer, String url) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, postResultContainer, url);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AddAccountFragment$AjcClosure1(new Object[]{this, postResultContainer, url, joinPoint}), joinPoint);
    }

    static final Bundle showPostLoginFormPage_aroundBody0(AddAccountFragment ajc$this, PostResultContainer postResultContainer, String url, JoinPoint joinPoint) {
        return ajc$this.showPostLoginFormPage$body(postResultContainer, url);
    }

    private Bundle showPostLoginFormPage$body(PostResultContainer postResultContainer, String url) {
        // EXTRA_DATA holds the parcelable login response and EXTRA_URL holds the post link, which
        // is null if none was supplied or restored.
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_DATA", postResultContainer);
        bundle.putString("EXTRA_URL", url);
        return bundle;
    }

    /**
     * The flag is reset before the dialog is shown, so a cancel from an earlier attempt cannot
     * suppress this attempt's result.
     */
    private void account() {
        setCancelled(false);
        showProgressDialog();
        getApiClient().login(new ApiClient.ApiCallback<PostResultContainer>() {
            // Static join point description of onResult, used when routing the callback through
            // MainThreadAspect.
            private static final JoinPoint.StaticPart ajc$tjp_onResult;

            static {
                Class<?> type = MethodHandles.lookup().lookupClass();
                Factory factory = new Factory("AddAccountFragment.java", type);
                ajc$tjp_onResult = factory.makeSJP("method-execution", factory.makeMethodSig(0x1, "onResult", type, new Class[]{PostResultContainer.class}, new String[]{"response"}, new Class[0], void.class), 161);
            }

            @AMainThread
            @Override
            public void onResult(final PostResultContainer response) {
                // The closure defers onResult$body until the MainThreadAspect around advice
                // proceeds, so the advice decides where and when the body runs.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_onResult, this, this, response);
                MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new AroundClosure(new Object[]{this, response, joinPoint}) {
                    @Override
                    public Object run(Object[] args) {
                        onResult$body(response);
                        return null;
                    }
                }, joinPoint);
            }

            private void onResult$body(PostResultContainer response) {
                // A cancelled load returns before hideProgressDialog, so this path leaves the
                // dialog as it is.
                if (isCancelled()) return;
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "" + response);
                hideProgressDialog();
                // A null response does nothing beyond hiding the dialog.
                if (response != null) {
                    // PostLoginForm opens the login form with the stored post link, and
                    // PostLoggedIn takes no action. Any other type reports the model's error to
                    // analytics when a model exists, then always shows an error toast.
                    switch (response.getType()) {
                        case PostLoginForm:
                            showPostLoginFormPage(response, getPostLink());
                            break;
                        case PostLoggedIn:
                            break;
                        default:
                            PostFormData data = response.getModel();
                            if (data != null) {
                                AllAnalyticsServices.getInstance().loginError(data.getError());
                            }
                            ToastManager.getInstance().showToast(R.string.activity_authenticator_add_account_error);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state is reapplied only when the base class reports that it restored state.
        if (hasRestoredState()) {
            onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The link is written before the base class saves its own state into the same Bundle.
        outState.putString(EXTRA_POSTING_LINK, getPostLink());
        super.onSaveInstanceState(outState);
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Null on a fresh start, in which case postLink keeps its current value.
        if (savedInstanceState != null) {
            setPostLink(savedInstanceState.getString(EXTRA_POSTING_LINK));
        }
    }

    final boolean isCancelled() {
        return cancelled;
    }

    private void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    final String getPostLink() {
        return postLink;
    }

    private void setPostLink(String postLink) {
        this.postLink = postLink;
    }

    /**
     * Builds the static join point descriptions for both navigation methods, which
     * showMyAccountsPage and showPostLoginFormPage need before they can route through the aspect.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("AddAccountFragment.java", AddAccountFragment.class);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMyAccountsPage", "com.elsanix.library.fragment.AddAccountFragment", "", "", "", "android.os.Bundle"), 115);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showPostLoginFormPage", "com.elsanix.library.fragment.AddAccountFragment", "com.elsanix.library.model.PostResultContainer:java.lang.String", "postResultContainer:url", "", "android.os.Bundle"), 120);
    }

    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }
}
