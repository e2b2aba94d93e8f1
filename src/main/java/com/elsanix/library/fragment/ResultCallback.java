/*
 * Handles the reply to the login form post of PostLoginFormFragment, with onResult wrapping the
 * call in a join point and a ResultCallbackOnResultClosure so MainThreadAspect runs handleResult
 * on the main thread. On a logged-in reply, handleResult records the email-sharing choice and
 * stores or updates the device account. It then either returns the account to the authenticator
 * activity or moves to the page for the fragment's accounts page type. A terms-of-use reply opens
 * its URL. Any other reply may show a captcha dialog or an error label, and it stores the
 * one-time-login form that OneTimeLoginClickListener later posts.
 */
package com.elsanix.library.fragment;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.activity.AccountAuthenticatorFragmentActivity;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.analytics.Swrve;
import com.elsanix.library.common.AccountHelper;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.CraigslistAccountsManager;
import com.elsanix.library.common.PostFormDataHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.NavigationHelper;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;

import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.http.HttpHeaders;

class ResultCallback implements ApiClient.ApiCallback<PostResultContainer> {
    /**
     * Join point descriptor for onResult, built once by the static initializer.
     */
    private static JoinPoint.StaticPart onResultStaticPart;
    final PostLoginFormFragment fragment;

    ResultCallback(final PostLoginFormFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PostLoginFormFragment.java", ResultCallback.class);
        onResultStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResult", "com.elsanix.library.fragment.ResultCallback",
                        "com.elsanix.library.model.PostResultContainer", "response", "", "void"), 420);
    }

    // The body runs through MainThreadAspect, which moves it to the main thread.
    @AMainThread
    @Override
    public void onResult(final PostResultContainer response) {
        JoinPoint point = Factory.makeJP(onResultStaticPart, this, this, response);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        // The slot order (callback, response, point) is what ResultCallbackOnResultClosure.run
        // casts back.
        Object[] state = {this, response, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new ResultCallbackOnResultClosure(state),
                point);
    }

    static final void handleResult(final ResultCallback callback, final PostResultContainer response, final JoinPoint point) {
        final PostLoginFormFragment fragment = callback.fragment;
        // A canceled fragment ignores the reply entirely and leaves its progress dialog as it is.
        if (fragment.isCanceled()) {
            return;
        }
        fragment.hideProgressDialog();
        // The progress dialog is hidden first, so a null response ends here with no message shown.
        if (response == null) {
            return;
        }
        if (response.getType() == PostResultContainer.PostResultType.PostLoggedIn) {
            Swrve.getInstance().signedIn();
            String leuc = null;
            String leps = null;
            // Scans the submitted login form for the email and password fields; if either is
            // missing, leuc or leps stays null, and a repeated field type keeps the last value
            // seen.
            for (PostFieldData field : fragment.getPostFormData().getFields()) {
                switch (field.getFieldType()) {
                    case email:
                        leuc = field.getValue();
                        break;
                    case password:
                        leps = field.getValue();
                        break;
                }
            }
            // The login email is added to or removed from the saved-email set according to the
            // footer's send-emails choice, and the set is then written back to preferences; when
            // sharing is on, the updated set is also sent through the fragment before it is saved.
            Set<String> savedEmails = AccountHelper.getActualSavedEmails();
            if (fragment.getFooter().sendEmails()) {
                savedEmails.add(leuc);
                fragment.sendStoredEmails(savedEmails);
                AllAnalyticsServices.getInstance().emailShareState("on");
            } else {
                savedEmails.remove(leuc);
                AllAnalyticsServices.getInstance().emailShareState("off");
            }
            Prefs.getInstance().getUserPreferences().savedEmailsToShare().put(savedEmails);
            Prefs.getInstance().getUserPreferences().lastSelectedMail().put(leuc);
            Account account = null;
            // Built before the AccountManager check, so the authenticator result below has an
            // account even when no AccountManager is returned.
            account = new Account(leuc, Constants.CRAIGSLIST_ACCOUNT_TYPE);
            AccountManager am = AccountManager.get(CraigslistApplication_.getInstance());
            if (am != null) {
                // With save-password on, the password is stored with a new account, and
                // setPassword updates it when addAccountExplicitly returns false, as it does for
                // an account that already exists. With it off, the account is added without a
                // password and an existing one keeps its stored password.
                if (fragment.getFooter().savePassword()) {
                    if (!am.addAccountExplicitly(account, leps, null)) {
                        am.setPassword(account, leps);
                    }
                } else {
                    am.addAccountExplicitly(account, null, null);
                }
                // The account's emails-disabled flag is always the inverse of the footer's
                // send-emails choice.
                if (fragment.getFooter().sendEmails()) {
                    CraigslistAccountsManager.setAccountEmailsDisabled(account, false);
                } else {
                    CraigslistAccountsManager.setAccountEmailsDisabled(account, true);
                }
                // Each listener method either does nothing or writes a debug log, so nothing in
                // this method depends on what iterateWithKey reports.
                CraigslistAccountsManager cam = new CraigslistAccountsManager(new CraigslistAccountsManager.CraigslistAccountsManagerListener() {
                    private final String TAG = CraigslistAccountsManager.class.getSimpleName();

                    @Override
                    public void currentAccountNotFound() {
                    }

                    @Override
                    public void noAccountsFound() {
                        if (VelvetroApplication.DEBUG)
                            Logger.d(TAG, "noAccountsFound()");
                    }

                    @Override
                    public void accountState(AccountManager aAm, Account aAccount, String aState) {
                        if (VelvetroApplication.DEBUG)
                            Logger.d(TAG, "accountState(" + aAm + ", " + aAccount + ", " + aState + ")");
                    }

                    @Override
                    public void accountSame(AccountManager aAm, boolean aIsSame) {
                        if (VelvetroApplication.DEBUG)
                            Logger.d(TAG, "accountSame(" + aAm + ", " + aIsSame + ")");
                    }

                    @Override
                    public void account(AccountManager aAm, Account aAccount) {
                        if (VelvetroApplication.DEBUG)
                            Logger.d(TAG, "account(" + aAm + ", " + aAccount + ")");
                    }

                    @Override
                    public void currentAccount(AccountManager aAm, Account aAccount) {
                        if (VelvetroApplication.DEBUG)
                            Logger.d(TAG, "currentAccount(" + aAm + ", " + aAccount + ")");
                    }
                });
                cam.iterateWithKey(account.name);
            }
            // A fragment with a separate parent (the authenticator) hands the account back as the
            // authenticator's result and closes its activity instead of going to the next page.
            if (fragment.hasSeparateParent()) {
                final Bundle result = new Bundle();
                result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
                result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
                ((AccountAuthenticatorFragmentActivity) fragment.getActivity()).setAccountAuthenticatorResult(result);
                fragment.getActivity().finish();
            } else {
                // POSTING clears the posting navigation state and records the start of a post in
                // analytics before opening the post page at the fragment's post link;
                // MANAGE_ACCOUNT opens account management, and every other type goes to the
                // my-accounts page.
                switch (fragment.getAccountsPageType()) {
                    case POSTING:
                        NavigationHelper.posting().clear();
                        Swrve.getInstance().startedPosting();
                        fragment.showUniversalPostPage(fragment.getPostLink());
                        break;
                    case MANAGE_ACCOUNT:
                        fragment.showManageAccountPage();
                        break;
                    default:
                        fragment.showMyAccountsPage();
                        break;
                }
            }
            // This return keeps the logged-in branch from reaching the error handling below.
            return;
        }
        if (response.getType() == PostResultContainer.PostResultType.TermsOfUse) {
            PostLoginFormFragment.openUrl(fragment, response.getUrl());
            return;
        }
        // Any other reply type reaches here; its model, when present, carries either a captcha or
        // a form with an error.
        PostFormData data = response.getModel();
        if (data != null) {
            if (data.hasCaptcha()) {
                // The captcha's field name is stored on the fragment before the dialog opens, and
                // the return skips the generic error message.
                fragment.captchaPostFormFieldName = data.getCaptcha().getFormFieldName();
                DialogsManager.showCaptchaDialog(data.getCaptcha(), ContentProvidersHelper.config().loginCaptchaType());
                return;
            } else {
                // Replaces any earlier one-time-login form and becomes null when this reply has
                // none, which makes a later click show the oops toast instead of posting.
                fragment.oneTimeLoginPostFormData = PostFormDataHelper.findForm(data, "one_time_login");
                if (fragment.oneTimeLoginPostFormData != null) {
                    // Adds a Referer header naming the accounts login page to the stored form's
                    // request.
                    HttpHeaders headers = new HttpHeaders();
                    headers.add(HttpHeaders.REFERER, "https://accounts.craigslist.org/login");
                    fragment.oneTimeLoginPostFormData.headers(headers);
                }
                fragment.showErrorLabel(data.getError());
            }
        }
        // Reached by every reply that is neither logged-in nor terms-of-use and has no captcha,
        // including one with a null model, so any error label is shown along with the general
        // message.
        fragment.showErrorMessage();
    }

    static {
        // Must run before onResult builds its join point, since makeJP needs this static part.
        initStaticParts();
    }

}
