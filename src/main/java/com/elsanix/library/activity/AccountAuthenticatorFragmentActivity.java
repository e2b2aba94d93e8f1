/*
 * The response is read once in onCreate and kept until finish. setAccountAuthenticatorResult may
 * be called any number of times before that, and the last bundle set is the one reported; with no
 * bundle set, finishing counts as a cancel.
 */
package com.elsanix.library.activity;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * What the framework's AccountAuthenticatorActivity does for the AccountManager, on a support
 * FragmentActivity (so that support fragment pages can be placed in it): it takes the response
 * from the intent and, when it finishes, reports the result set for it, or the cancel.
 */
public class AccountAuthenticatorFragmentActivity extends FragmentActivity {

    /**
     * Null when the intent carried no response, for example when the activity was not started by
     * the AccountManager; finish then reports nothing.
     */
    private AccountAuthenticatorResponse accountAuthenticatorResponse;
    private Bundle resultBundle;

    /** The result handed to the AccountManager when the activity finishes. */
    public final void setAccountAuthenticatorResult(Bundle result) {
        resultBundle = result;
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        accountAuthenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (accountAuthenticatorResponse != null) {
            // Tells the waiting caller that the request is still in progress while the user works
            // on this screen.
            accountAuthenticatorResponse.onRequestContinued();
        }
    }

    @Override
    public void finish() {
        if (accountAuthenticatorResponse != null) {
            if (resultBundle != null) {
                accountAuthenticatorResponse.onResult(resultBundle);
            } else {
                accountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            // Cleared so that a second call to finish cannot report to the same response again.
            accountAuthenticatorResponse = null;
        }
        super.finish();
    }
}
