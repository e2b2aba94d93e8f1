/*
 * Serves one built-in list for the user's accounts screen as a cursor of parcelled list items, and
 * removes accounts on delete. query reads accounts of the app's account type from AccountManager
 * and marks the active one, meaning logged in per the cookie store and flagged active in its user
 * data. It then adds sign-in, create, optional post-without-account and sign-out rows. The page
 * type comes from a field whose reads go through FieldAccessorAspect's caches. delete removes
 * accounts asynchronously and, once done, clears the auth cookie if the removed account was active
 * and notifies observers of the account list.
 */
package com.elsanix.library.provider;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.fragment.AccountsPageType;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.model.UniversalListItem.UniversalListItemType;
import com.elsanix.library.net.CraigslistCookieManager_;
import com.elsanix.library.net.CraigslistCookieStore_;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.aspects.annotations.AFieldAccessor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import java.lang.ref.WeakReference;
import com.velvetro.utils.common.managers.ResourcesManager;

public final class AccountsContentProvider extends BaseContentProvider {

	private static final String TAG = AccountsContentProvider.class.getSimpleName();

	/**
	 * Match code for the only registered path; a URI that does not match produces an empty cursor.
	 */
	private static final int CONTENT_POST_ITEM = 0;

	private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	/*
	 * URI matches for sURLMatcher
	 */
	static {
		// The "*" authority lets this path match under any authority.
		sURLMatcher.addURI("*", "my_accounts_item", CONTENT_POST_ITEM);
	}

	// Field reads are served by FieldAccessorAspect
	@AFieldAccessor(vvalue = R.string.field_accounts_page_type, persistent = true, weakReference = false)
	private Object accountsPageType;

	/**
	 * Builds a join point for the field read and hands it to the advice below, then casts the
	 * result, so a stored value of another type raises ClassCastException here.
	 */
	public AccountsPageType getAccountsPageType() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
		return (AccountsPageType) accountsPageType_aroundBody1$advice(joinPoint, FieldAccessorAspect.aspectOf());
	}

	/** Field accessor advice: the shared value of the field's id (weak, persistent, then strong cache). */
	private static final Object accountsPageType_aroundBody1$advice(JoinPoint fieldPoint, FieldAccessorAspect aspect) {
		AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
		int key = accessor.vvalue();
		// The weak cache wins whenever it holds an entry for this id, even if its referent has
		// been cleared, in which case null goes to assignDefValue.
		WeakReference<?> reference = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(key);
		if (reference != null) {
			return aspect.assignDefValue(key, reference.get());
		}
		// With persistent set, the persisted store is tried first; the strong cache is used only
		// when that yields null.
		Object value = accessor.persistent() ? FieldsStatesStorage.getInstance().get(key) : null;
		if (value == null) {
			value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(key);
		}
		return aspect.assignDefValue(key, value);
	}

	private static JoinPoint.StaticPart ajc$tjp_0;

	static {
		Factory factory = new Factory("AccountsContentProvider.java", AccountsContentProvider.class);
		// Static description of this field read, built once at class load so getAccountsPageType
		// can pass it to Factory.makeJP; the getter relies on it being set before any call.
		ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "accountsPageType", "com.elsanix.library.provider.AccountsContentProvider", "java.lang.Object"), 55);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Each row holds the item id as a string and the item's marshalled parcel, in the columns
		// of Contract.UniversalItem.
		MatrixCursor c = new MatrixCursor(Contract.UniversalItem.COLUMNS);

		switch (sURLMatcher.match(uri)) {
		case CONTENT_POST_ITEM:
			joinItem(c, new UniversalListItem(R.string.id_unknown,
					0,
					R.string.fragment_my_accounts_sing_in_label,
					UniversalListItemType.HEADER).uppercase());

			// If more than one account passes isActiveAccount, the last one in AccountManager
			// order is reported.
			Account activeAccount = null;
			for (Account account : getAccounts()) {
				if (isActiveAccount(account)) {
					activeAccount = account;
				}
				// Every account gets a row, active or not; all share the same open-account id, so
				// only the account name tells the rows apart.
				joinItem(c, new UniversalListItem(R.string.id_my_accounts_open_account, 0, account.name, UniversalListItemType.SWIPEABLE_ITEM_WITH_ARROW));
			}

			joinItem(c, new UniversalListItem(R.string.id_unknown, 0, 0, UniversalListItemType.GAP));
			joinItem(c, new UniversalListItem(R.string.id_my_accounts_add_account, 0, R.string.fragment_my_accounts_add_account));

			joinItem(c, new UniversalListItem(R.string.id_unknown,
					0,
					R.string.fragment_my_accounts_dont_have_craigslist_account_label,
					UniversalListItemType.HEADER).uppercase());

			joinItem(c, new UniversalListItem(R.string.id_my_accounts_create_account,
					0,
					R.string.fragment_my_accounts_open_one_of_cl,
					UniversalListItemType.ITEM));

			// Only the POSTING page type adds the row for posting without an account.
			switch (getAccountsPageType()) {
			case POSTING:
				joinItem(c, new UniversalListItem(R.string.id_my_accounts_post_without_account, 0, R.string.fragment_my_accounts_post_without_account_label));
				break;
			default:
				break;
			}

			// The signed-in header appears only when some account is active, so with no accounts
			// or no login it is left out.
			if (activeAccount != null) {
				joinItem(c, new UniversalListItem(R.string.id_unknown,
						0,
						String.format(ResourcesManager.getInstance().getString(R.string.fragment_my_accounts_signed_in_as), activeAccount.name),
						UniversalListItemType.HEADER));
			}

			joinItem(c, new UniversalListItem(R.string.id_unknown, 0, 0, UniversalListItemType.GAP));
			joinItem(c, new UniversalListItem(R.string.id_my_accounts_sign_out, 0, R.string.fragment_my_accounts_sign_out, UniversalListItemType.BUTTON));
			break;
		}

		// Set even for an unmatched URI, so observers of that URI are told of changes.
		c.setNotificationUri(getContentResolver(), uri);

		return c;
	}

	/**
	 * Writes the item into a pooled Parcel and stores its raw bytes, so readers must unmarshal
	 * them with the same UniversalListItem parcel layout; the parcel is recycled once its bytes
	 * are taken.
	 */
	private void joinItem(MatrixCursor c, UniversalListItem item) {
		Parcel p = Parcel.obtain();
		item.writeToParcel(p, 0);
		c.newRow().add(Integer.toString(item.getId())).add(p.marshall());
		p.recycle();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	/**
	 * Only selectionArgs[0] is used, as an account name; the URI and selection are ignored. Every
	 * account with that name is removed, and 0 is returned because removal finishes later on the
	 * UI handler.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		if (selectionArgs != null && selectionArgs.length > 0) {
			for (final Account account : getAccounts()) {
				if (TextUtils.equals(account.name, selectionArgs[0])) {
					// Read before removal starts, so the callback acts on whether the account was
					// active beforehand.
					final boolean wasActive = isActiveAccount(account);
					getAccountManager().removeAccount(account, new AccountManagerCallback<Boolean>() {
						@Override
						public void run(AccountManagerFuture<Boolean> future) {
							// Cookie clearing and the change notice happen only once the removal
							// future reports done.
							if (future.isDone()) {
								if (wasActive) {
									CraigslistCookieManager_.getInstance_(CraigslistApplication_.getInstance()).removeAuthCookie();
								}
								LocalLoaderManager.notifyContentResolver(Contract.AccountItem.contentUri, null);
							}
						}
					}, VelvetroApplication.UI_HANDLER);
				}
			}
		}

		return 0;
	}

	private AccountManager getAccountManager() {
		return AccountManager.get(CraigslistApplication_.getInstance());
	}

	private boolean isActiveAccount(Account account) {
		AccountManager accountManager = getAccountManager();
		// Both conditions are needed: a logged-in cookie store and user data "active" equal to
		// "true"; TextUtils.equals treats a missing value as not equal.
		return CraigslistCookieStore_.getInstance_(CraigslistApplication_.getInstance()).isLoggedIn() &&
				TextUtils.equals(accountManager.getUserData(account, "active"), "true");
	}

	private Account[] getAccounts() {
		Account[] accounts = AccountManager.get(CraigslistApplication_.getInstance()).getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE);
		// Guards the loops in query and delete against a null array.
		if (accounts == null) {
			accounts = new Account[0];
		}

		return accounts;
	}
}
