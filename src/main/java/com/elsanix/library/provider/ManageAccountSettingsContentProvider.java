/*
 * Builds the account-settings menu as an in-memory cursor, with the email row showing the
 * signed-in account when one is found. query goes through the accounts of
 * Constants.CRAIGSLIST_ACCOUNT_TYPE from AccountManager and takes the first one that
 * isActiveAccount accepts. An account passes only when the cookie store reports a login and the
 * account's "active" user data equals "true". With such an account the email row is an HTML item
 * naming the account; without one it is a plain item that shows the string resource. Insert,
 * delete and update change nothing.
 */
package com.elsanix.library.provider;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.net.CraigslistCookieStore_;
import com.velvetro.utils.common.managers.ResourcesManager;

public final class ManageAccountSettingsContentProvider extends BaseContentProvider {
    private static final String TAG = "ManageAccountSettingsContentProvider";

    private static final int CONTENT_ITEM = 0;

    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // The "*" authority matches any authority, so only the path decides the match.
        sURLMatcher.addURI("*", "manage_account_settings_item", CONTENT_ITEM);
    }


    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor matrixCursor = new MatrixCursor(Contract.UniversalItem.COLUMNS);

        if (sURLMatcher.match(uri) == CONTENT_ITEM) {
            // Stays null when no account qualifies, and also when the account list is empty.
            Account accountToUpdate = null;
            for (Account account : getAccounts()) {
                // The login check runs again for each account. If the cookie store reports no
                // login, no account qualifies and the loop finds nothing.
                if (isActiveAccount(account)) {
                    accountToUpdate = account;
                    break;
                }
            }

            joinItem(matrixCursor, new UniversalListItem(R.string.id_unknown, 0, 0, UniversalListItem.UniversalListItemType.GAP));
            if (accountToUpdate != null) {
                String title = ResourcesManager.getInstance().getString(R.string.fragment_my_account_settings_email);
                // The result is the title, a colon, a line break and the account name in bold. For
                // example, title T and name N give "T:<br><b>N</b>". If the resource lookup
                // returns null, info stays null.
                String info = title != null ? new StringBuilder(title).append(":<br><b>").append(accountToUpdate.name).append("</b>").toString() : title;
                joinItem(matrixCursor, new UniversalListItem(R.string.id_my_account_settings_change_email, 0, info, UniversalListItem.UniversalListItemType.HTML_ITEM));
            } else {
                // Without an active account the row carries the string resource id instead of
                // built text, and its type is ITEM rather than HTML_ITEM.
                joinItem(matrixCursor, new UniversalListItem(R.string.id_my_account_settings_change_email, 0, R.string.fragment_my_account_settings_email, UniversalListItem.UniversalListItemType.ITEM));
            }
            joinItem(matrixCursor, new UniversalListItem(R.string.id_unknown, 0, 0, UniversalListItem.UniversalListItemType.GAP));
            // The full row order is: gap, email, gap, password, gap, deactivate. That gives six
            // rows for a matching URI and zero otherwise.
            joinItem(matrixCursor, new UniversalListItem(R.string.id_my_account_settings_change_password, 0, R.string.fragment_my_account_settings_password, UniversalListItem.UniversalListItemType.ITEM));
            joinItem(matrixCursor, new UniversalListItem(R.string.id_unknown, 0, 0, UniversalListItem.UniversalListItemType.GAP));
            joinItem(matrixCursor, new UniversalListItem(R.string.id_my_account_settings_deactivate_account, 0, R.string.fragment_my_account_settings_deactivate, UniversalListItem.UniversalListItemType.ITEM));
        }


        matrixCursor.setNotificationUri(getContentResolver(), uri);
        return matrixCursor;
    }


    /**
     * Values follow the order of Contract.UniversalItem.COLUMNS: the id string, then the parcel
     * bytes. The parcel can be recycled because marshall has already copied its bytes into a new
     * array.
     */
    private void joinItem(MatrixCursor matrixCursor, UniversalListItem item) {
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        MatrixCursor.RowBuilder rowBuilder = matrixCursor.newRow();
        rowBuilder.add(Integer.toString(item.getId()));
        rowBuilder.add(parcel.marshall());
        parcel.recycle();
    }


    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    private boolean isActiveAccount(Account account) {
        AccountManager accountManager = getAccountManager();

        // TextUtils.equals accepts null, so an account with no "active" entry simply compares
        // false. Boolean.TRUE.toString() is "true".
        return CraigslistCookieStore_.getInstance_(CraigslistApplication_.getInstance()).isLoggedIn()
                && TextUtils.equals(accountManager.getUserData(account, "active"), Boolean.TRUE.toString());
    }

    private AccountManager getAccountManager() {
        // Uses the application-wide context from CraigslistApplication_ rather than the provider's
        // own context.
        Context context = CraigslistApplication_.getInstance();
        return AccountManager.get(context);
    }

    private Account[] getAccounts() {
        Context context = CraigslistApplication_.getInstance();

        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE);
        // A null result is replaced with an empty array, so the loop in query can run over it
        // without a null check.
        if (accounts == null) accounts = new Account[0];
        return accounts;
    }
}
