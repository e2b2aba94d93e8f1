/*
 * Account authenticator that the Android account framework calls to add accounts and to hand out
 * auth tokens. When credentials are needed, addAccount and getAuthToken return a bundle holding an
 * intent for AuthenticatorActivity_. That intent carries the account type, the token type and the
 * response object, so the framework can start the login screen. Otherwise getAuthToken answers
 * directly from AccountManager's cached token or stored password. Every other operation returns
 * null.
 */
package com.elsanix.library.authenticator;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elsanix.library.activity.AuthenticatorActivity_;

public final class CraigslistAuthenticator extends AbstractAccountAuthenticator {

    private Context getContext() {
	return context;
    }

    /**
     * Context given at construction, used to build the login intents and to get the
     * AccountManager.
     */
    private Context context;

    public CraigslistAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
	    String[] requiredFeatures, Bundle options) {
	final Intent intent = new Intent(getContext(), AuthenticatorActivity_.class);
	intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType);
	// The requested token type goes under KEY_AUTHTOKEN, the same key getAuthToken uses for its
	// intent.
	intent.putExtra(AccountManager.KEY_AUTHTOKEN, authTokenType);
	intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
	final Bundle bundle = new Bundle();
	bundle.putParcelable(AccountManager.KEY_INTENT, intent);
	return bundle;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
	return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
	return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
	    Bundle options) {
	AccountManager am = AccountManager.get(getContext());
	// peekAuthToken reads only the cached token. When that is empty but a password is stored, an
	// empty string stands in as the token.
	String authToken = am.peekAuthToken(account, authTokenType);
	if (TextUtils.isEmpty(authToken) && am.getPassword(account) != null)
	    authToken = "";
	// An empty token string passes this check only when a password is stored, as in the
	// empty-string case above.
	if (!TextUtils.isEmpty(authToken) || am.getPassword(account) != null) {
	    final Bundle result = new Bundle();
	    result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
	    result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
	    result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
	    return result;
	}
	// Reached only when there is neither a cached token nor a stored password, so the caller gets
	// an intent to the login screen instead of a token.
	final Intent intent = new Intent(getContext(), AuthenticatorActivity_.class);
	intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
	intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, account.type);
	intent.putExtra(AccountManager.KEY_AUTHTOKEN, authTokenType);
	final Bundle bundle = new Bundle();
	bundle.putParcelable(AccountManager.KEY_INTENT, intent);
	return bundle;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
	return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
	return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
	    Bundle options) {
	return null;
    }
}
