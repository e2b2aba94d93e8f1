/*
 * Hosts an account-adding screen that loads a login form from the API and shows it as a fragment
 * page. onCreate registers a local receiver for connectivity-error broadcasts and finishes with a
 * toast unless the active content source is the expected one. Once views are bound, onInitViews
 * starts a login request; its callback reaches renderLoginForm through MainThreadAspect. A
 * PostLoginForm response hides the progress bar and calls showPostLoginFormPage, whose arguments
 * FragmentsNavigatorAspect uses to switch pages. onFragmentTransition, the transition interceptor,
 * deactivates the outgoing page, activates the incoming one and keeps it weakly as the current
 * fragment, which submitCredentials later notifies.
 */
package com.elsanix.library.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ProgressBar;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.interfaces.ManageableFragment;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.elsanix.library.receivers.ErrorDialogEventsReceiver;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AFragmentsTransitionInterceptor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.analytics.SwrveActivityOnLowMemory;
import com.velvetro.aspects.annotations.analytics.SwrveActivityOnNewIntent;
import com.velvetro.utils.common.helpers.BundleHelper;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.BroadcastManager;
import com.velvetro.utils.common.managers.ToastManager;

import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.MainThreadAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import java.lang.ref.WeakReference;

public class AuthenticatorActivity extends AccountAuthenticatorFragmentActivity {

    /**
     * Static join-point descriptors, built once when the class loads and reused on every call so
     * the aspects see each method's signature.
     */
    private static JoinPoint.StaticPart ajc$tjp_showPostLoginFormPage;
    private static JoinPoint.StaticPart ajc$tjp_onResult;

    static {
        // The names and parameter types given to makeMethodSig must match the real methods, or the
        // aspects receive a misleading signature.
        Factory factory = new Factory("AuthenticatorActivity.java", AuthenticatorActivity.class);
        ajc$tjp_showPostLoginFormPage = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showPostLoginFormPage", "com.elsanix.library.activity.AuthenticatorActivity", "com.elsanix.library.model.PostResultContainer", "data", "", "android.os.Bundle"), 202);
        ajc$tjp_onResult = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResult", "com.elsanix.library.activity.AuthenticatorActivity$LoginResultCallback", "com.elsanix.library.model.PostResultContainer", "response", "", "void"), 168);
    }


    private static final String TAG = AuthenticatorActivity.class.getSimpleName();

    /**
     * Held weakly so the activity does not keep a replaced fragment alive; null when no page has
     * been recorded.
     */
    private WeakReference<Fragment> currentFragment;

    protected ProgressBar progressBar;

    private final ErrorDialogEventsReceiver errorDialogEventsReceiver = new ErrorDialogEventsReceiver();

    /**
     * Only a connectivity-error broadcast that carries EXTRA_MESSAGE opens the failure dialog; any
     * other intent is ignored.
     */
    private final BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String intentAction = intent.getAction();
            if ("com.free.stuff.craigslist.app.for.android.INTENT_ACTION_CONNECTIVITY_ERROR".equals(intentAction) && intent.hasExtra("EXTRA_MESSAGE")) {
                DialogsManager.showRequestFailedWithotRetryDialog(intent.getStringExtra("EXTRA_MESSAGE"));
            }
        }
    };

    protected ProgressBar getProgressBar() {
        return progressBar;
    }


    private ErrorDialogEventsReceiver getErrorDialogEventsReceiver() {
        return errorDialogEventsReceiver;
    }

    private BroadcastReceiver getLocalBroadcastReceiver() {
        return localBroadcastReceiver;
    }

    protected BroadcastManager getBroadcastHelper() {
        return BroadcastManager.getInstance();
    }

    /**
     * A null fragment clears the field instead of wrapping null, so getCurrentFragment has a
     * single null case.
     */
    protected void setCurrentFragment(Fragment fragment) {
        if (fragment != null) {
            currentFragment = new WeakReference<Fragment>(fragment);
        } else {
            currentFragment = null;
        }
    }

    protected Fragment getCurrentFragment() {
        if (currentFragment != null) {
            return currentFragment.get();
        }

        return null;
    }

    /**
     * Returns the fragment's reply, or null when nothing is recorded, the fragment has been
     * collected, or it is not a ManageableFragment.
     */
    protected Object notifyCurrentFragment(Bundle notifyBundle) {
        final Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null && currentFragment instanceof ManageableFragment) {
            return ((ManageableFragment)currentFragment).notify(notifyBundle);
        }
        return null;
    }

    /**
     * The bundle carries only EXTRA_ACTION; submitCredentials, for example, passes
     * Constants.ACTION_SEND_DATA.
     */
    protected Bundle buildBundle(int action) {
        final Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_ACTION", action);

        return bundle;
    }


    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        final IntentFilter localBroadcastFilter = new IntentFilter();
        localBroadcastFilter.addAction("com.free.stuff.craigslist.app.for.android.INTENT_ACTION_CONNECTIVITY_ERROR");
        // Registered here and removed in onDestroy; the two calls must stay paired so the receiver
        // does not outlive the activity.
        getBroadcastHelper().registerLocalReceiver(getLocalBroadcastReceiver(), localBroadcastFilter);

        final ContentSource source = HidewayZoneHelper.get();

        // Any source other than the expected one shows the add-account error toast and finishes
        // the activity.
        if (source != ContentSource.CRAIGSLIST) {
            ToastManager.getInstance().showToast(R.string.activity_authenticator_add_account_error);
            finish();
        }
    }

    /**
     * Called from AuthenticatorActivity_.init_ before super.onCreate, so dismissing an error
     * dialog closes the activity from the start.
     */
    protected void onInit() {
        getErrorDialogEventsReceiver().setListener(new ErrorDialogEventsReceiver.OnResultListener() {
            @Override
            public void onDialogDismissed() {
                AuthenticatorActivity.this.finish();
            }
        });
    }

    /**
     * Runs after the layout is bound, so progressBar is already set when the response reaches
     * renderLoginForm.
     */
    protected void onInitViews() {
        getApiClient().login(new LoginResultCallback(AuthenticatorActivity.this));
    }

    /**
     * Static so it does not capture the activity implicitly; it keeps an explicit strong reference
     * instead.
     */
    private static class LoginResultCallback implements ApiClient.ApiCallback<PostResultContainer> {
        final AuthenticatorActivity activity;
        LoginResultCallback(AuthenticatorActivity activity) {
            this.activity = activity;
        }

        @Override
        @AMainThread
        public void onResult(PostResultContainer response) {
            // Packs this, the response and the join point into a closure and hands it to
            // MainThreadAspect's around advice. When the advice runs the closure,
            // onResult_aroundBody2 does the real work.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_onResult, this, this, response);
            MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new OnResultClosure(new Object[]{this, response, joinPoint}), joinPoint);
        }

        static final void onResult_aroundBody2(LoginResultCallback ajc$this, PostResultContainer response, JoinPoint joinPoint) {
            ajc$this.activity.renderLoginForm(response);
        }
    }

    /**
     * Each closure's state is [instance, argument, joinPoint]; run reads them by index, so the
     * order must match the arrays built in onResult and showPostLoginFormPage.
     */
    static final class ShowPostLoginFormPageClosure extends AroundClosure {
        ShowPostLoginFormPageClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return showPostLoginFormPage_aroundBody0((AuthenticatorActivity) state[0], (PostResultContainer) state[1], (JoinPoint) state[2]); }
    }

    static final class OnResultClosure extends AroundClosure {
        OnResultClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { LoginResultCallback.onResult_aroundBody2((LoginResultCallback) state[0], (PostResultContainer) state[1], (JoinPoint) state[2]); return null; }
    }


    /**
     * A null response does nothing: no toast, no finish, and the progress bar stays visible. Any
     * type other than PostLoginForm shows the error toast and closes the screen.
     */
    final void renderLoginForm(PostResultContainer response) {

        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "" + response);
        }

        if (response != null) {
            switch (response.getType()) {
                case PostLoginForm:
                    getProgressBar().setVisibility(View.GONE);
                    showPostLoginFormPage(response);
                    break;
                default:
                    ToastManager.getInstance().showToast(R.string.activity_authenticator_add_account_error);
                    finish();
                    break;
            }
        }
    }

    // Arguments for the login form page; the page switch itself is performed by the transition aspect.
    @AFragmentsTransition(page = R.string.page_post_login_form, target = R.id.content, animate = false, uniquePage = true)
    public Bundle showPostLoginFormPage(PostResultContainer data) {
        // Returns whatever the navigator aspect returns; when the aspect proceeds, that is the
        // Bundle from showPostLoginFormPage_aroundBody0.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_showPostLoginFormPage, this, this, data);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new ShowPostLoginFormPageClosure(new Object[]{this, data, joinPoint}), joinPoint);
    }

    /**
     * Builds the page arguments: the response under EXTRA_DATA and hasSeparateParent set to true.
     */
    static final Bundle showPostLoginFormPage_aroundBody0(AuthenticatorActivity ajc$this, PostResultContainer data, JoinPoint joinPoint) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_DATA", data);
        bundle.putBoolean("hasSeparateParent", true);

        return bundle;
    }

    @AFragmentsTransitionInterceptor
    public void onFragmentTransition(int target, Fragment from, Fragment to, Bundle bundle) {
        Bundle fromBundle = null;

        // fromBundle stays null when there is no outgoing page or it is not a ManageableFragment,
        // and null is then passed to the combine step.
        if (from != null && from instanceof ManageableFragment) {
            fromBundle = ((ManageableFragment)from).deactivate();
        }

        final Bundle combined = combineTransactionBundles(fromBundle, bundle);

        // As BaseActivity activates pages: the arguments go in as the payload, where the page
        // reads them (the login form its EXTRA_DATA).
        if (to != null && to instanceof ManageableFragment) {
            ((ManageableFragment)to).activate(null, combined);
        }

        // Recorded even when the new page is not a ManageableFragment; notifyCurrentFragment then
        // returns null for it.
        setCurrentFragment(to);
    }

    protected Bundle combineTransactionBundles(Bundle a, Bundle b) {
        return BundleHelper.combineBundles(a, b);
    }

    /**
     * The client is obtained for the application instance rather than this activity.
     */
    protected ApiClient getApiClient() {
        return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
    }

    /**
     * Click-handler signature; the view is not read, and the send-data action goes to whichever
     * page is current.
     */
    public void submitCredentials(View view) {
        notifyCurrentFragment(buildBundle(Constants.ACTION_SEND_DATA));
    }

    @Override
    @SwrveActivityOnNewIntent
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    @SwrveActivityOnLowMemory
    public void onLowMemory () {
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration made in onCreate.
        getBroadcastHelper().unregisterLocalReceiver(getLocalBroadcastReceiver());
        super.onDestroy();
    }
}
