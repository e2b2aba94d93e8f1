/*
 * Keeps the device's Craigslist-type accounts in AccountManager and signs one of them in by
 * filling a login form. Every entry point goes through iterateWithKey, which marks the account
 * whose name matches a key as active and all others inactive, reporting each step to a
 * CraigslistAccountsManagerListener. The static methods each supply a listener that reacts to
 * those reports. checkAccountEmail and ensureUserSignIn validate, signInSync logs in with a
 * blocking call and throws SignInException, and signIn hands off to PostSignInListener, which
 * reports by broadcast. Login state is read from the shared cookie store, and signOut clears it
 * through the cookie manager.
 */
package com.elsanix.library.common;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.exception.SignInException;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.elsanix.library.net.CraigslistCookieManager_;
import com.elsanix.library.net.CraigslistCookieStore;
import com.elsanix.library.net.CraigslistCookieStore_;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.BroadcastManager;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.SystemManager;

public class CraigslistAccountsManager {

    /**
     * Log tag, also statically imported by PostSignInListener and PostSignInResultCallback.
     */
    static final String TAG = CraigslistAccountsManager.class.getSimpleName();

    /**
     * Status codes carried by SignInException or sent as EXTRA_STATUS_CODE in sign-in broadcasts;
     * SIGN_IN_OK is only broadcast after a successful asynchronous sign-in, and each other code
     * names the step that failed.
     */
    public static final int SIGN_IN_OK = 0;
    public static final int SIGN_IN_ERR_DATA = 1;
    public static final int SIGN_IN_ERR_PASSWORD = 2;
    public static final int SIGN_IN_ERR_FORM = 3;
    public static final int SIGN_IN_ERR_ACCOUNT = 4;
    public static final int SIGN_IN_ERR_ACCOUNTS = 5;
    public static final int SIGN_IN_ERR_REQUEST = 6;
    public static final int SIGN_IN_ERR_EMAIL = 7;
    public static final int SIGN_IN_ERR_REQUIRED = 8;

    /**
     * Per-account user data key; isAccountEmailsDisabled treats any stored value except "false",
     * including no value at all, as disabled.
     */
    private static final String USER_DATA_KEY_SEND_EMAILS_DISABLED = "send_emails_disabled";
    private static final String USER_DATA_VALUE_TRUE = "true";
    private static final String USER_DATA_VALUE_FALSE = "false";

    private CraigslistAccountsManagerListener craigslistAccountsManagerListener;

    public CraigslistAccountsManagerListener getCraigslistAccountsManagerListener() {
        return craigslistAccountsManagerListener;
    }

    public CraigslistAccountsManager(CraigslistAccountsManagerListener listener) {
        craigslistAccountsManagerListener = listener;
    }

    /**
     * Activates the account named key and deactivates the rest. With no accounts, only
     * noAccountsFound is called and no user data changes. Otherwise each account, in
     * AccountManager order, first gets account(). A match then gets active=true, accountState,
     * accountSame and currentAccount in that order, while a non-match gets active=false and
     * accountState. Every account whose name equals key counts as a match. An exception thrown by
     * the listener ends the loop, so accounts not yet reached keep their old flag.
     */
    public void iterateWithKey(String key) {
        AccountManager accountManager = AccountManager.get(CraigslistApplication_.getInstance());
        Account[] accounts = accountManager.getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE);
        if (accounts == null || accounts.length <= 0) {
            getCraigslistAccountsManagerListener().noAccountsFound();
            return;
        }

        boolean isFound = false;
        for (Account account : accounts) {
            getCraigslistAccountsManagerListener().account(accountManager, account);
            if (TextUtils.equals(account.name, key)) {
                // Read before overwriting so accountSame can tell whether this account was already
                // the active one. If A was active and key is B, B's old value is "false" or unset
                // and accountSame gets false; calling again with B gives true.
                String wasActive = accountManager.getUserData(account, "active");
                accountManager.setUserData(account, "active", USER_DATA_VALUE_TRUE);
                getCraigslistAccountsManagerListener().accountState(accountManager, account, USER_DATA_VALUE_TRUE);
                getCraigslistAccountsManagerListener().accountSame(accountManager, TextUtils.equals(wasActive, USER_DATA_VALUE_TRUE));
                getCraigslistAccountsManagerListener().currentAccount(accountManager, account);
                isFound = true;
            } else {
                accountManager.setUserData(account, "active", USER_DATA_VALUE_FALSE);
                getCraigslistAccountsManagerListener().accountState(accountManager, account, USER_DATA_VALUE_FALSE);
            }
        }

        // Reached when key is null or matches no account name; by then every account has been set
        // inactive.
        if (!isFound) {
            getCraigslistAccountsManagerListener().currentAccountNotFound();
        }
    }

    private static AccountManager getAccountManager() {
        return AccountManager.get(CraigslistApplication_.getInstance());
    }

    /**
     * True only when the cookie store reports a login and the account's active flag is "true"; the
     * flag alone does not show a live session.
     */
    private static boolean isActiveAccount(Account account) {
        AccountManager accountManager = getAccountManager();
        return getCookieStore().isLoggedIn()
                && TextUtils.equals(accountManager.getUserData(account, "active"), USER_DATA_VALUE_TRUE);
    }

    /**
     * A null account gives false; for a real account only a stored "false" means emails are
     * enabled.
     */
    public static boolean isAccountEmailsDisabled(Account account) {
        boolean result = false;
        if (account != null) {
            AccountManager accountManager = getAccountManager();
            String value = accountManager.getUserData(account, USER_DATA_KEY_SEND_EMAILS_DISABLED);
            result = !(USER_DATA_VALUE_FALSE.equals(value));
        }
        return result;
    }

    /**
     * A null account is ignored; the flag is stored as the "true"/"false" strings that
     * isAccountEmailsDisabled reads.
     */
    public static void setAccountEmailsDisabled(Account account, boolean isDisabled) {
        if (account != null) {
            AccountManager accountManager = getAccountManager();
            String value = isDisabled ? USER_DATA_VALUE_TRUE : USER_DATA_VALUE_FALSE;
            accountManager.setUserData(account, USER_DATA_KEY_SEND_EMAILS_DISABLED, value);
        }
    }

    private static Account[] getAccounts() {
        Context context = CraigslistApplication_.getInstance();
        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE);
        return accounts != null ? accounts : new Account[0];
    }

    /**
     * Shared cookie store whose isLoggedIn decides whether a session exists here and in
     * PostSignInListener.
     */
    static CraigslistCookieStore getCookieStore() {
        return CraigslistCookieStore_.getInstance_(CraigslistApplication_.getInstance());
    }

    static ApiClient getApiClient() {
        return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
    }

    private static ContentResolver getContentResolver() {
        return SystemManager.getInstance().getContentResolver();
    }

    /**
     * Callbacks made by iterateWithKey in the order described there. Implementations may throw to
     * stop the walk, as the sign-in checks here do with the unchecked SignInException.
     */
    public interface CraigslistAccountsManagerListener {
        void currentAccount(AccountManager accountManager, Account currentAccount);

        void currentAccountNotFound();

        void noAccountsFound();

        void account(AccountManager accountManager, Account account);

        /**
         * sameAccount is true when the matched account was already flagged active before this
         * walk.
         */
        void accountSame(AccountManager accountManager, boolean sameAccount);

        /**
         * userDataValue is the "true" or "false" just written to the account's active flag.
         */
        void accountState(AccountManager accountManager, Account account, String userDataValue);
    }

    /**
     * Returns normally only when the account named email is the one currently signed in, and
     * throws SignInException otherwise. An empty email gives SIGN_IN_ERR_EMAIL. No accounts gives
     * SIGN_IN_ERR_ACCOUNTS, and no match or a null match gives SIGN_IN_ERR_ACCOUNT.
     */
    public static void ensureUserSignIn(String email) {
        if (TextUtils.isEmpty(email)) {
            throw new SignInException(SIGN_IN_ERR_EMAIL);
        }

        CraigslistAccountsManagerListener listener = new CraigslistAccountsManagerListener() {
            @Override
            public void currentAccount(AccountManager accountManager, Account currentAccount) {
                if (currentAccount == null) {
                    throw new SignInException(SIGN_IN_ERR_ACCOUNT);
                }

                // iterateWithKey has just set this account's flag to "true", so this test in
                // practice depends on the cookie store's login state. The email is saved as last
                // selected before either exception is thrown.
                if (!isActiveAccount(currentAccount)) {
                    String password = accountManager.getPassword(currentAccount);
                    Prefs.getInstance().getUserPreferences().lastSelectedMail().put(currentAccount.name);
                    if (TextUtils.isEmpty(password)) {
                        throw new SignInException(SIGN_IN_ERR_PASSWORD);
                    }
                    // Requires new sign in.
                    throw new SignInException(SIGN_IN_ERR_REQUIRED);
                }
            }

            @Override
            public void currentAccountNotFound() {
                throw new SignInException(SIGN_IN_ERR_ACCOUNT);
            }

            @Override
            public void noAccountsFound() {
                throw new SignInException(SIGN_IN_ERR_ACCOUNTS);
            }

            @Override
            public void account(AccountManager accountManager, Account account) {
            }

            @Override
            public void accountSame(AccountManager accountManager, boolean sameAccount) {
                // Runs before currentAccount, so switching away from another logged-in account
                // drops that session first.
                if (getCookieStore().isLoggedIn() && !sameAccount) {
                    signOut(false);
                }
            }

            @Override
            public void accountState(AccountManager accountManager, Account account, String userDataValue) {
            }
        };
        // The walk runs on the calling thread, so any SignInException raised in the listener
        // reaches this method's caller.
        CraigslistAccountsManager manager = new CraigslistAccountsManager(listener);
        manager.iterateWithKey(email);
    }

    public static void signOut(boolean notifyContentResolver) {
        signOut(notifyContentResolver, false);
    }

    /**
     * Drops the session by removing the auth cookie and then syncing the cookie manager; account
     * flags and stored passwords are untouched. withClearUserPrefs also blanks the last selected
     * email, and notifyContentResolver notifies observers of the account item URI.
     */
    public static void signOut(boolean notifyContentResolver, boolean withClearUserPrefs) {
        if (withClearUserPrefs) {
            Prefs.getInstance().getUserPreferences().lastSelectedMail().put("");
        }
        CraigslistCookieManager_.getInstance_(CraigslistApplication_.getInstance()).removeAuthCookie();
        CraigslistCookieManager_.getInstance_(CraigslistApplication_.getInstance()).syncCookie();
        if (notifyContentResolver) {
            LocalLoaderManager.notifyContentResolver(Contract.AccountItem.contentUri, null);
        }
    }

    /**
     * Checks only that an account named email exists and has a stored password, throwing
     * SignInException if not. Login state is ignored, but the walk still marks this account active
     * and the others inactive.
     */
    public static void checkAccountEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            throw new SignInException(SIGN_IN_ERR_EMAIL);
        }

        CraigslistAccountsManagerListener listener = new CraigslistAccountsManagerListener() {
            @Override
            public void currentAccount(AccountManager accountManager, Account currentAccount) {
                if (currentAccount == null) {
                    throw new SignInException(SIGN_IN_ERR_ACCOUNT);
                }

                String password = accountManager.getPassword(currentAccount);
                if (TextUtils.isEmpty(password)) {
                    throw new SignInException(SIGN_IN_ERR_PASSWORD);
                }
            }

            @Override
            public void currentAccountNotFound() {
                throw new SignInException(SIGN_IN_ERR_ACCOUNT);
            }

            @Override
            public void noAccountsFound() {
                throw new SignInException(SIGN_IN_ERR_ACCOUNTS);
            }

            @Override
            public void account(AccountManager accountManager, Account account) {
            }

            @Override
            public void accountSame(AccountManager accountManager, boolean sameAccount) {
            }

            @Override
            public void accountState(AccountManager accountManager, Account account, String userDataValue) {
            }
        };
        CraigslistAccountsManager manager = new CraigslistAccountsManager(listener);
        manager.iterateWithKey(email);
    }

    public static void signInSync(String key, PostResultContainer response) {
        signInSync(key, null, response);
    }

    /**
     * Blocking sign-in. It fills the login form held in response with the matched account's email
     * and password, signs out and posts the form through ApiClient.loginForm. Failures are thrown
     * as SignInException, not broadcast. An empty key gives SIGN_IN_ERR_EMAIL and a null response
     * gives SIGN_IN_ERR_DATA before any account is touched.
     */
    public static void signInSync(String key, String password, PostResultContainer response) {

        if (TextUtils.isEmpty(key)) {
            throw new SignInException(SIGN_IN_ERR_EMAIL);
        }
        if (response == null) {
            throw new SignInException(SIGN_IN_ERR_DATA);
        }

        final String finalPassword = password;
        final String finalKey = key;
        final PostResultContainer finalResponse = response;

        CraigslistAccountsManagerListener listener = new CraigslistAccountsManagerListener() {
            @Override
            public void currentAccount(AccountManager accountManager, Account currentAccount) {
                if (currentAccount == null) {
                    throw new SignInException(SIGN_IN_ERR_ACCOUNT);
                }

                // Saved before the form is checked, so it stays saved even if this attempt fails
                // later.
                Prefs.getInstance().getUserPreferences().lastSelectedMail().put(currentAccount.name);

                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Account: " + currentAccount);
                }

                PostFormData postForm = finalResponse.getModel();
                if (postForm == null) {
                    throw new SignInException(SIGN_IN_ERR_FORM);
                }

                // Only email and password fields are filled; every other field keeps the value it
                // arrived with.
                for (PostFieldData field : postForm.getFields()) {
                    switch (field.getFieldType()) {
                        case email: {
                            field.setValue(currentAccount.name);
                            break;
                        }
                        case password: {
                            // The stored password wins and the argument is only a fallback. Stored
                            // "a" with argument "x" sends "a", nothing stored with "x" sends "x",
                            // and neither one gives SIGN_IN_ERR_PASSWORD.
                            String password = accountManager.getPassword(currentAccount);
                            if (TextUtils.isEmpty(password)) {
                                password = finalPassword;
                                if (TextUtils.isEmpty(password)) {
                                    throw new SignInException(SIGN_IN_ERR_PASSWORD);
                                }
                            }
                            field.setValue(password);
                            break;
                        }
                    }
                }
                // Any failure while signing out, posting or logging becomes SIGN_IN_ERR_REQUEST;
                // SignInExceptions thrown above lie outside this try and keep their own codes.
                try {
                    signOut(false);
                    getApiClient().loginForm(postForm);
                    printActiveAccount(finalKey);
                } catch (Exception e) {
                    throw new SignInException(SIGN_IN_ERR_REQUEST);
                }
            }

            @Override
            public void currentAccountNotFound() {
                throw new SignInException(SIGN_IN_ERR_ACCOUNT);
            }

            @Override
            public void noAccountsFound() {
                throw new SignInException(SIGN_IN_ERR_ACCOUNTS);
            }

            @Override
            public void account(AccountManager accountManager, Account account) {
            }

            @Override
            public void accountSame(AccountManager accountManager, boolean sameAccount) {
                if (getCookieStore().isLoggedIn() && !sameAccount) {
                    signOut(false);
                }
            }

            @Override
            public void accountState(AccountManager accountManager, Account account, String userDataValue) {
            }
        };
        CraigslistAccountsManager manager = new CraigslistAccountsManager(listener);
        manager.iterateWithKey(key);
    }

    public static void signIn(String email, PostResultContainer response) {
        signIn(email, false, response);
    }

    public static void signIn(String email, boolean promptIfPostingError, PostResultContainer response) {
        signIn(email, null, promptIfPostingError, response);
    }

    public static void signIn(String email, String password, PostResultContainer response) {
        signIn(email, password, false, response);
    }

    /**
     * Asynchronous sign-in with the same input checks as signInSync, except that errors are
     * broadcast with broadcastError instead of thrown. PostSignInListener does the work after the
     * account walk, and its request reports back through PostSignInResultCallback.
     * promptIfPostingError is passed along so the callback can accept posting pages as success.
     */
    public static void signIn(String email, String password, final boolean promptIfPostingError, PostResultContainer response) {

        if (TextUtils.isEmpty(email)) {
            broadcastError(SIGN_IN_ERR_EMAIL);
            return;
        }
        if (response == null) {
            broadcastError(SIGN_IN_ERR_DATA);
            return;
        }

        CraigslistAccountsManagerListener listener = new PostSignInListener(response, password, promptIfPostingError, email);
        CraigslistAccountsManager manager = new CraigslistAccountsManager(listener);
        manager.iterateWithKey(email);
    }

    /**
     * The message is always the same localized auth error text, so only EXTRA_STATUS_CODE tells
     * failures apart.
     */
    static void broadcastError(int statusCode) {
        ResourcesManager resourcesManager = ResourcesManager.getInstance();
        String msg = resourcesManager.getString(R.string.activity_authenticator_auth_error);
        Intent intent = new Intent("com.free.stuff.craigslist.app.for.android.INTENT_ACTION_SIGN_IN_SILENTLY_ERROR");
        intent.putExtra("EXTRA_MESSAGE", msg);
        intent.putExtra("EXTRA_STATUS_CODE", statusCode);
        BroadcastManager.getInstance().sendBroadcast(intent);
    }

    /**
     * Debug-only log of whether key's account ended up active. It runs iterateWithKey again, which
     * also rewrites the active flags, and logs nothing when no account matches.
     */
    static void printActiveAccount(final String key) {
        if (VelvetroApplication.DEBUG) {
            new CraigslistAccountsManager(new CraigslistAccountsManagerListener() {
                @Override
                public void currentAccount(AccountManager accountManager, Account currentAccount) {
                    if (currentAccount != null)
                        Logger.d(TAG, currentAccount.name + (isActiveAccount(currentAccount) ? " was activated" : " was not activated"));
                    else
                        Logger.d(TAG, "Can't activate nullable account");
                }

                @Override
                public void currentAccountNotFound() {
                }

                @Override
                public void noAccountsFound() {
                }

                @Override
                public void account(AccountManager accountManager, Account account) {
                }

                @Override
                public void accountSame(AccountManager accountManager, boolean sameAccount) {
                }

                @Override
                public void accountState(AccountManager accountManager, Account account, String userDataValue) {
                }
            }).iterateWithKey(key);
        }
    }

}
