/*
 * Completes an asynchronous sign-in once iterateWithKey has found the account. It fills the email
 * and password fields of the login form held in a PostResultContainer, signs out the current
 * session, and posts the form with ApiClient.loginForm. The outcome goes to
 * PostSignInResultCallback. Each failure before the request is reported with broadcastError and
 * ends the attempt without throwing. The promptIfPostingError flag and email given at construction
 * go unchanged to the callback.
 */
package com.elsanix.library.common;

import static com.elsanix.library.common.CraigslistAccountsManager.SIGN_IN_ERR_ACCOUNT;
import static com.elsanix.library.common.CraigslistAccountsManager.SIGN_IN_ERR_ACCOUNTS;
import static com.elsanix.library.common.CraigslistAccountsManager.SIGN_IN_ERR_FORM;
import static com.elsanix.library.common.CraigslistAccountsManager.SIGN_IN_ERR_PASSWORD;
import static com.elsanix.library.common.CraigslistAccountsManager.TAG;
import static com.elsanix.library.common.CraigslistAccountsManager.broadcastError;
import static com.elsanix.library.common.CraigslistAccountsManager.getApiClient;
import static com.elsanix.library.common.CraigslistAccountsManager.getCookieStore;
import static com.elsanix.library.common.CraigslistAccountsManager.signOut;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.text.TextUtils;

import com.elsanix.library.common.CraigslistAccountsManager.CraigslistAccountsManagerListener;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

class PostSignInListener implements CraigslistAccountsManagerListener {

    /**
     * Holds the login form to fill; signIn has already rejected a null container.
     */
    private final PostResultContainer response;
    /**
     * promptIfPostingError under another name, forwarded to the result callback.
     */
    private final boolean posting;
    /**
     * Fallback used only when the account has no stored password.
     */
    private final String password;

    private final String email;

    PostSignInListener(PostResultContainer response,
                       String password, boolean promptIfPostingError, String email) {
        this.response = response;
        this.password = password;
        this.posting = promptIfPostingError;
        this.email = email;
    }

    @Override
    public void currentAccount(AccountManager accountManager, Account currentAccount) {
        if (currentAccount == null) {
            broadcastError(SIGN_IN_ERR_ACCOUNT);
            return;
        }

        // Saved as last selected even when the attempt fails after this point.
        Prefs.getInstance().getUserPreferences().lastSelectedMail().put(currentAccount.name);

        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Account: " + currentAccount);
        }

        PostFormData postForm = response.getModel();
        if (postForm == null) {
            broadcastError(SIGN_IN_ERR_FORM);
            return;
        }

        // Only email and password fields are filled; other fields keep their values.
        for (PostFieldData field : postForm.getFields()) {
            switch (field.getFieldType()) {
                case email: {
                    field.setValue(currentAccount.name);
                    break;
                }
                case password: {
                    String password = accountManager.getPassword(currentAccount);
                    if (TextUtils.isEmpty(password)) {
                        password = this.password;
                        if (TextUtils.isEmpty(password)) {
                            // Returning here abandons the attempt, leaving any email field already
                            // set in this loop filled.
                            broadcastError(SIGN_IN_ERR_PASSWORD);
                            return;
                        }
                    }
                    field.setValue(password);
                    break;
                }
            }
        }

        // The old session is cleared before the request; the login result arrives through
        // PostSignInResultCallback rather than as a return value.
        signOut(false);
        getApiClient().loginForm(postForm, new PostSignInResultCallback(this, posting, currentAccount, email));

    }

    @Override
    public void currentAccountNotFound() {
        broadcastError(SIGN_IN_ERR_ACCOUNT);
    }

    @Override
    public void noAccountsFound() {
        broadcastError(SIGN_IN_ERR_ACCOUNTS);
    }

    @Override
    public void account(AccountManager accountManager, Account account) {
    }

    @Override
    public void accountSame(AccountManager accountManager, boolean sameAccount) {
        // Called before currentAccount, so switching from another logged-in account signs that one
        // out first.
        if (getCookieStore().isLoggedIn() && !sameAccount) {
            signOut(false);
        }
    }

    @Override
    public void accountState(AccountManager accountManager, Account account, String userDataValue) {
    }
}
