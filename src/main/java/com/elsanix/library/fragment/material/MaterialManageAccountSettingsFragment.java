/*
 * Shows a list of account-settings rows from the provider's ManageAccountSettingsItem URI and,
 * when a row is picked, maps its id to a page URL, fetches it through the ApiClient and opens it
 * as a web page. A fetch that fails or returns a login form leads to a sign-out and a background
 * sign-in with the last selected mail, and the resulting integer status picks the next step on the
 * UI thread. The requested URL is also kept in pendingUrl, which notify's
 * ACTION_SIGNED_IN_SILENTLY branch reads and clears. Navigation methods carry
 * @AFragmentsTransition and run through FragmentsNavigatorAspect's around advice, and their own
 * bodies return either null or a Bundle holding EXTRA_URL.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.internal.AroundClosure;
import java.lang.invoke.MethodHandles;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.CraigslistAccountsManager;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.exception.SignInException;
import com.elsanix.library.fragment.BaseUniversalListFragment;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ToastManager;

import bolts.Continuation;
import bolts.Task;

import java.util.concurrent.Callable;

/**
 * The page string named here is the same one getPageId returns.
 */
@AFragmentPage(vvalue = R.string.page_material_manage_account_settings)
public class MaterialManageAccountSettingsFragment extends BaseUniversalListFragment {
    private static final String TAG = MaterialManageAccountSettingsFragment.class.getSimpleName();
    
    /**
     * Set in onItemSelected before the request is sent, read and cleared by the
     * ACTION_SIGNED_IN_SILENTLY branch, and cleared before the page opens from a successful
     * callback.
     */
    private String pendingUrl;


    /**
     * Dispatches on the action extracted from args. A handled action returns its own value, while
     * unknown actions and errors without a status code fall through to super.notify.
     */
    @Override
    public Object notify(Bundle args) {
        switch (extractAction(args)) {
        case Constants.ACTION_ANIMATION_END:
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, this + " ACTION_ANIMATION_END");
            }
            // The return value is load()'s result, which is true only while the fragment is
            // attached.
            return load();
        case Constants.ACTION_GO_BACK:
            hideProgress();
            // Returning true marks the action as handled, so the base class never sees it.
            showManageAccountPageBack();
            return true;
        case Constants.ACTION_SIGNED_IN_SILENTLY:
            // A detached fragment reports the action as unhandled and leaves pendingUrl untouched.
            if (!isAdded()) {
                return false;
            }
            final String pendingUrl = getPendingUrl();
            // Read and then cleared, so the stored URL is used by this one notification only.
            setPendingUrl(null);
            showWebPage(pendingUrl);
            return true;
        case Constants.ACTION_ERROR:
            if (!isAdded()) {
                return false;
            }
            hideProgressDialog();

            // Falls back to the default connectivity text when the Bundle carries no
            // EXTRA_MESSAGE.
            String message;
            if (args.containsKey("EXTRA_MESSAGE")) {
                message = args.getString("EXTRA_MESSAGE");
            } else {
                message = getSafeString(R.string.connectivity_error_message_def);
            }

            int status;
            if (args.containsKey("EXTRA_STATUS_CODE")) {
                status = args.getInt("EXTRA_STATUS_CODE");
            } else {
                // -1 marks a missing status. For example, a Bundle with only EXTRA_MESSAGE reaches
                // the break below and goes on to super.notify.
                status = -1;
            }

            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "error status: " + status);
            }

            // no status code: leave it to the base class
            if (status < 0) {
                break;
            }

            switch (status) {
            // Status 0 shows nothing, but the action is still reported as handled.
            case 0:
                break;
            case 2:
                // Opens the password dialog for the last selected mail stored in the user
                // preferences.
                DialogsManager.showPasswordDialog(Prefs.getInstance().getUserPreferences().lastSelectedMail().get());
                break;
            case 4:
            case 5:
                // Both 4 and 5 replace the incoming message with the fixed account-deleted text
                // and then go back to the accounts page.
                DialogsManager.showRequestFailedWithotRetryDialog(getSafeString(R.string.fragment_my_account_deleted_message));
                showMyAccountsPageBack();
                break;
            default: 
                // Any other non-negative status shows the incoming message, or the default
                // connectivity text when EXTRA_MESSAGE was absent.
                DialogsManager.showRequestFailedWithotRetryDialog(message);
            }

            return true;
        default:
            break;
        }

        return super.notify(args);
    }

    /**
     * Reads the manage-account URL string and logs it in debug builds. The result is true when the
     * fragment is attached and false otherwise.
     */
    private boolean load() {
        if (isAdded()) {
            final String url = getSafeString(R.string.craigslist_manage_account);

            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "url: " + url);
            }

            return true;
        }

        return false;
    }


    /**
     * Goes to the accounts page with restored state and a reversed animation. The call is handed
     * to FragmentsNavigatorAspect's around advice together with a closure that reaches the body
     * through showMyAccountsPage_aroundBody6.
     */
    @AFragmentsTransition(page = R.string.page_my_accounts, restoreState = true, reverseAnimation = true, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showMyAccountsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialManageAccountSettingsFragment$AjcClosure7(new Object[]{this, joinPoint}), joinPoint);
    }

    /**
     * Static entry point the closure uses to run the body on the given instance.
     */
    static final Bundle showMyAccountsPage_aroundBody6(MaterialManageAccountSettingsFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMyAccountsPage$body();
    }

    /**
     * Returns null, so this transition gets no argument Bundle.
     */
    private Bundle showMyAccountsPage$body() {
        return null;
    }
    
    private String getPendingUrl() {
        return this.pendingUrl;
    }

    /**
     * Package-private so that the anonymous callbacks inside onItemSelected can clear the stored
     * URL.
     */
    final void setPendingUrl(final String pendingUrl) {
        this.pendingUrl = pendingUrl;
    }
    
    @Override
    public Uri getContentUri() {
        // List rows come from this provider URI, and each row's id is matched in onItemSelected.
        return Contract.ManageAccountSettingsItem.contentUri;
    }

    @Override
    public void onItemSelected(final UniversalListItem item) {
        // A null selection is ignored, so no dialog is shown and no request is sent.
        if (item == null) {
            return;
        }

        // Stays null for any id other than the three known ones, which the emptiness check below
        // turns into a toast.
        String _url = null;
        switch (item.getId()) {
        case R.string.id_my_account_settings_change_email:
            _url = getSafeString(R.string.page_manage_account_settings_email);
            break;
        case R.string.id_my_account_settings_change_password:
            _url = getSafeString(R.string.page_manage_account_settings_pwd);
            break;
        case R.string.id_my_account_settings_deactivate_account:
            _url = getSafeString(R.string.page_manage_account_settings_del);
            break;
        }

        // Also catches a resource string that resolves to empty.
        if (TextUtils.isEmpty(_url)) {
            ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
            return;
        }

        // Every callback path below hides this dialog again, either directly or in the reSignIn
        // continuation.
        showProgressDialog();

        setPendingUrl(_url);

        // The callback keeps its own copy of _url, returned by getUrl, so the success paths open
        // the requested page even after pendingUrl has been cleared.
        getApiClient().get(_url, new LocalApiCallbackWithFailure<PostResultContainer>(_url) {
            @Override
            public void onError(Exception e) {
                // A failed fetch starts a new login request, and its result goes to reSignIn just
                // as a login form reply would.
                getApiClient().login(new ApiClient.ApiCallbackWithFailure<PostResultContainer>() {
                    // Join point description for the @AMainThread onError below, built once in
                    // this anonymous class's static initializer.
                    private static final JoinPoint.StaticPart ajc$tjp_onError;

                    static {
                        Class<?> type = MethodHandles.lookup().lookupClass();
                        Factory factory = new Factory("MaterialManageAccountSettingsFragment.java", type);
                        ajc$tjp_onError = factory.makeSJP("method-execution", factory.makeMethodSig(0x1, "onError", type, new Class[]{Exception.class}, new String[]{"e"}, new Class[0], void.class), 210);
                    }

                    @Override
                    @AMainThread
                    public void onError(final Exception e) {
                        // Instead of being called directly, the body runs inside
                        // MainThreadAspect's around advice through the closure below.
                        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_onError, this, this, e);
                        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new AroundClosure(new Object[]{this, e, joinPoint}) {
                            @Override
                            public Object run(Object[] args) {
                                onError$body(e);
                                return null;
                            }
                        }, joinPoint);
                    }

                    private void onError$body(Exception e) {
                        hideProgressDialog();

                        // Only an exception with a cause produces a toast: the cause's message
                        // when it is non-empty, otherwise the default text. A null or cause-less
                        // exception just hides the dialog.
                        if (e != null) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                String message = cause.getMessage();
                                if (!TextUtils.isEmpty(message)) {
                                    ToastManager.getInstance().showToast(message, Toast.LENGTH_LONG);
                                } else {
                                    ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
                                }
                            }
                        }
                    }

                    @Override
                    public void onResult(PostResultContainer result) {
                        // The login result, which may be null, is passed on unchanged to the
                        // sign-in helper.
                        reSignIn(result);
                    }
                }, false);
            }

            @Override
            public void onResult(final PostResultContainer container) {
                // A null container, a null type and any unlisted type all end the same way, with
                // the dialog hidden and the default connectivity toast shown.
                if (container != null) {
                    final PostResultContainer.PostResultType type = container.getType();
                    if (type != null) {
                        switch (type) {
                        // A login form in the reply goes to reSignIn, which signs in using that
                        // form.
                        case PostLoginForm:
                            reSignIn(container);
                            break;
                        case PostLoggedIn:
                        case PostWebView:
                            hideProgressDialog();
                            // Clears the stored URL before opening the page from getUrl, so a
                            // later silent sign-in notification does not reuse it.
                            setPendingUrl(null);
                            showWebPage(getUrl());
                            break;
                        default:
                            hideProgressDialog();
                            ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
                            break;
                        }
                    } else {
                        hideProgressDialog();
                        ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
                    }
                } else {
                    hideProgressDialog();
                    ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
                }
            }

            // Signs out, then calls signInSync on a Bolts background thread with the last selected
            // mail and the given container. Success becomes 0 and a SignInException becomes its
            // status, and the continuation acts on that number on the UI thread.
            final void reSignIn(final PostResultContainer container) {
                CraigslistAccountsManager.signOut(false);

                Task.callInBackground(new Callable<Integer>() {
                    @Override
                    public Integer call() {
                        try {
                            CraigslistAccountsManager.signInSync(Prefs.getInstance().getUserPreferences().lastSelectedMail().get(), container);
                        } catch (SignInException e) {
                            // Only SignInException is caught, and its status becomes the task
                            // result.
                            return e.getStatus();
                        }
                        return 0;
                    }
                }).continueWith(new Continuation<Integer, Object>() {
                    @Override
                    public Object then(Task<Integer> task) {
                        // The dialog is hidden first, whatever the status turns out to be.
                        hideProgressDialog();

                        // getResult returns the Integer from call(). For example, a
                        // SignInException with status 8 leads to signInRequired, while a clean
                        // sign-in returns 0 and opens the page.
                        int status = task.getResult();
                        String message = getSafeString(R.string.connectivity_error_message_def);

                        switch (status) {
                        case 0:
                            setPendingUrl(null);
                            showWebPage(getUrl());
                            break;
                        case 8:
                            // Starts a separate login request whose result is passed to the
                            // accounts manager's signIn.
                            signInRequired();
                            break;
                        case 2:
                            DialogsManager.showPasswordDialog(Prefs.getInstance().getUserPreferences().lastSelectedMail().get());
                            break;
                        case 4:
                        case 5:
                            DialogsManager.showRequestFailedWithotRetryDialog(getSafeString(R.string.fragment_my_account_deleted_message));
                            showMyAccountsPageBack();
                            break;
                        default: 
                            // The exception carries no text here, so the default connectivity
                            // message is shown.
                            DialogsManager.showRequestFailedWithotRetryDialog(message);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
            }
        }, false);
    }

    @Override
    public void onItemRemoved(UniversalListItem item) {
    }

    /**
     * Same transition attributes as showMyAccountsPage but with its own join point and closure.
     * notify and reSignIn call this variant.
     */
    @AFragmentsTransition(page = R.string.page_my_accounts, restoreState = true, reverseAnimation = true, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showMyAccountsPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialManageAccountSettingsFragment$AjcClosure5(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showMyAccountsPageBack_aroundBody4(MaterialManageAccountSettingsFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMyAccountsPageBack$body();
    }

    private Bundle showMyAccountsPageBack$body() {
        return null;
    }

    /**
     * Used by ACTION_GO_BACK to return to the manage-account page with restored state and a
     * reversed animation.
     */
    @AFragmentsTransition(page = R.string.page_material_manage_account, restoreState = true, reverseAnimation = true, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    private Bundle showManageAccountPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialManageAccountSettingsFragment$AjcClosure3(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showManageAccountPageBack_aroundBody2(MaterialManageAccountSettingsFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showManageAccountPageBack$body();
    }

    private Bundle showManageAccountPageBack$body() {
        return null;
    }

    /**
     * Opens the web page with stack = true. The url travels as an argument of both the join point
     * and the closure.
     */
    @AFragmentsTransition(page = R.string.page_web, target = R.id.detailed_view_fragment_holder, stack = true, uniquePage = true)
    final Bundle showWebPage(final String url) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, url);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialManageAccountSettingsFragment$AjcClosure1(new Object[]{this, url, joinPoint}), joinPoint);
    }

    static final Bundle showWebPage_aroundBody0(MaterialManageAccountSettingsFragment ajc$this, final String url, JoinPoint joinPoint) {
        return ajc$this.showWebPage$body(url);
    }

    /**
     * Packs the url under EXTRA_URL, and a null url is stored as null.
     */
    private Bundle showWebPage$body(final String url) {
        final Bundle data = new Bundle();
        data.putString("EXTRA_URL", url);
        return data;
    }

    /**
     * The method has no body of its own. The call only passes a join point to
     * NotificationsAspect's before advice, and the annotation names the main activity's receiver.
     */
    @Override
    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();

        // Hides the search bar and any progress indicator once the base class has set up the
        // views.
        hideSearchActionBar();
        hideProgress();
    }

    /**
     * On a login error, hides the dialog and shows the default toast. On success, hands the last
     * selected mail and the login result to the accounts manager's signIn without waiting for its
     * outcome.
     */
    final void signInRequired() {
        getApiClient().login(new ApiClient.ApiCallbackWithFailure<PostResultContainer>() {
            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
            }

            @Override
            public void onResult(PostResultContainer result) {
                final String lastEmail = Prefs.getInstance().getUserPreferences().lastSelectedMail().get();
                CraigslistAccountsManager.signIn(lastEmail, result);
            }
        }, false);
    }

    @Override
    public int getPageId() {
        return R.string.page_material_manage_account_settings;
    }
    
    /**
     * Abstract callback base that only stores the URL a request was made for, so subclasses can
     * read it through getUrl.
     */
    private static abstract class LocalApiCallbackWithFailure<T> implements ApiClient.ApiCallbackWithFailure<T> {
        private String url;
        
        public String getUrl() {
            return this.url;
        }
        
        public LocalApiCallbackWithFailure(String url) {
            this.url = url;
        }
    }

    /**
     * Builds the static join point descriptions for the five advised methods. It must run before
     * any of them is called, which the static initializer below ensures.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialManageAccountSettingsFragment.java", MaterialManageAccountSettingsFragment.class);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMyAccountsPage", "com.elsanix.library.fragment.material.MaterialManageAccountSettingsFragment", "", "", "", "android.os.Bundle"), 135);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMyAccountsPageBack", "com.elsanix.library.fragment.material.MaterialManageAccountSettingsFragment", "", "", "", "android.os.Bundle"), 305);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showManageAccountPageBack", "com.elsanix.library.fragment.material.MaterialManageAccountSettingsFragment", "", "", "", "android.os.Bundle"), 309);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showWebPage", "com.elsanix.library.fragment.material.MaterialManageAccountSettingsFragment", "java.lang.String", "url", "", "android.os.Bundle"), 317);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideSearchActionBar", "com.elsanix.library.fragment.material.MaterialManageAccountSettingsFragment", "", "", "", "void"), 322);
    }

    /**
     * Assigned in ajc$preClinit and read by the advised methods when they build their join points.
     */
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs at class load, so the join point fields are set before any instance method uses
        // them.
        ajc$preClinit();
    }
}
