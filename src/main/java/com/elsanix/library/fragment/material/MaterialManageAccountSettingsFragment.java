package com.elsanix.library.fragment.material;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.elsanix.library.R;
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

@AFragmentPage(vvalue = R.string.page_material_manage_account_settings)
public class MaterialManageAccountSettingsFragment extends BaseUniversalListFragment {
    private static final String TAG = MaterialManageAccountSettingsFragment.class.getSimpleName();
    
    private String pendingUrl;


    @Override
    public Object notify(Bundle args) {
        // Action codes not handled here, and action 4 without a status code, fall through to the
        // base class.
        switch (extractAction(args)) {
        case 2:
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, this + " ACTION_ANIMATION_END");
            }
            return load();
        case 1:
            hideProgress();
            showManageAccountPageBack();
            return true;
        case 31:
            if (!isAdded()) {
                return false;
            }
            // The pending URL is consumed once: it is cleared before navigating, so a repeated
            // notification opens the page with a null URL.
            final String pendingUrl = getPendingUrl();
            setPendingUrl(null);
            showWebPage(pendingUrl);
            return true;
        case 4:
            if (!isAdded()) {
                return false;
            }
            hideProgressDialog();

            String message;
            if (args.containsKey("EXTRA_MESSAGE")) {
                message = args.getString("EXTRA_MESSAGE");
            } else {
                message = getSafeString(R.string.connectivity_error_message_def);
            }

            // -1 marks a missing status code, which sends the notification on to the base class.
            int status;
            if (args.containsKey("EXTRA_STATUS_CODE")) {
                status = args.getInt("EXTRA_STATUS_CODE");
            } else {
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
            case 0:
                break;
            case 2:
                DialogsManager.showPasswordDialog(Prefs.getInstance().getUserPreferences().lastSelectedMail().get());
                break;
            // Statuses 4 and 5 share the deleted-account message and return to the accounts list.
            case 4:
            case 5:
                DialogsManager.showRequestFailedWithotRetryDialog(getSafeString(R.string.fragment_my_account_deleted_message));
                showMyAccountsPageBack();
                break;
            default: 
                DialogsManager.showRequestFailedWithotRetryDialog(message);
            }

            return true;
        default:
            break;
        }

        return super.notify(args);
    }

    /**
     * Resolves and logs the account URL only; true means the fragment is attached.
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


    @AFragmentsTransition(page = 2131690253, restoreState = true, reverseAnimation = true, target = 2131296302, uniquePage = true)
    public Bundle showMyAccountsPage() {
        return null;
    }
    
    private String getPendingUrl() {
        return this.pendingUrl;
    }

    final void setPendingUrl(final String pendingUrl) {
        this.pendingUrl = pendingUrl;
    }
    
    @Override
    public Uri getContentUri() {
        return Contract.ManageAccountSettingsItem.contentUri;
    }

    @Override
    public void onItemSelected(final UniversalListItem item) {
        // A null selection is ignored without touching the progress dialog.
        if (item == null) {
            return;
        }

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

        // Covers an unknown item id as well as an empty resource string, so no request starts
        // without a URL.
        if (TextUtils.isEmpty(_url)) {
            ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
            return;
        }

        // From here every outcome of the request ends by hiding this dialog, apart from the
        // login-only path in signInRequired().
        showProgressDialog();

        // Stored before the request so that action 31 can still open this page if the flow is
        // resumed through notify() rather than through these callbacks.
        setPendingUrl(_url);

        // The URL travels with the callback as well, because the success paths clear the pending
        // field before navigating and then read it back through getUrl().
        getApiClient().get(_url, new LocalApiCallbackWithFailure<PostResultContainer>(_url) {
            @Override
            public void onError(Exception e) {
                // A failed page request falls back to a fresh login, and its result goes through
                // the same re-sign-in path.
                getApiClient().login(new ApiClient.ApiCallbackWithFailure<PostResultContainer>() {
                    @Override
                    @AMainThread
                    public void onError(Exception e) {
                        hideProgressDialog();

                        // A toast is shown only when the exception has a cause; the cause's
                        // message is preferred over the default text.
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
                        reSignIn(result);
                    }
                }, false);
            }

            @Override
            public void onResult(final PostResultContainer container) {
                if (container != null) {
                    final PostResultContainer.PostResultType type = container.getType();
                    if (type != null) {
                        switch (type) {
                        // A login form means the session has expired, so the account is signed in
                        // again before the page is opened.
                        case PostLoginForm:
                            reSignIn(container);
                            break;
                        // Both types mean the page can be shown directly.
                        case PostLoggedIn:
                        case PostWebView:
                            hideProgressDialog();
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

            // Signs out first, then signs in again for the last selected mail with the returned
            // container. The callable yields 0 on success or the SignInException status, and the
            // continuation maps that status to the next screen.
            final void reSignIn(final PostResultContainer container) {
                CraigslistAccountsManager.signOut(false);

                Task.a(new Callable<Integer>() {
                    @Override
                    public Integer call() {
                        try {
                            CraigslistAccountsManager.signInSync(Prefs.getInstance().getUserPreferences().lastSelectedMail().get(), container);
                        } catch (SignInException e) {
                            return e.getStatus();
                        }
                        return 0;
                    }
                }).a(new Continuation<Integer, Object>() {
                    @Override
                    public Object then(Task<Integer> task) {
                        hideProgressDialog();

                        int status = task.getResult();
                        String message = getSafeString(R.string.connectivity_error_message_def);

                        // Same status handling as action 4 in notify(), except that 8 starts a
                        // fresh login here and 0 opens the page instead of doing nothing.
                        switch (status) {
                        case 0:
                            setPendingUrl(null);
                            showWebPage(getUrl());
                            break;
                        case 8:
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
                            DialogsManager.showRequestFailedWithotRetryDialog(message);
                        }
                        return null;
                    }
                }, Task.b);
            }
        }, false);
    }

    @Override
    public void onItemRemoved(UniversalListItem item) {
    }

    @AFragmentsTransition(page = 2131690253, restoreState = true, reverseAnimation = true, target = 2131296302, uniquePage = true)
    public Bundle showMyAccountsPageBack() {
        return null;
    }

    @AFragmentsTransition(page = 2131690239, restoreState = true, reverseAnimation = true, target = 2131296302, uniquePage = true)
    private Bundle showManageAccountPageBack() {
        return null;
    }

    @AFragmentsTransition(page = 2131690267, target = 2131296302, stack = true, uniquePage = true)
    final Bundle showWebPage(final String url) {
        final Bundle data = new Bundle();
        data.putString("EXTRA_URL", url);
        return data;
    }

    @Override
    @ANotify(vvalue = 2131690303)
    public void hideSearchActionBar() {
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();

        // Runs after the base views exist, so the search bar and list progress are hidden on a
        // fully built page.
        hideSearchActionBar();
        hideProgress();
    }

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
        // Matches the id given in @AFragmentPage on this class.
        return R.string.page_material_manage_account_settings;
    }
    
    /**
     * Static holder for the request URL; anonymous subclasses created in instance methods still
     * reach the fragment's methods.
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
}
