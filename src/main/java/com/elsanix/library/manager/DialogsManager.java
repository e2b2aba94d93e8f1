package com.elsanix.library.manager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.elsanix.library.R;
import com.elsanix.library.activity.BaseActivity;
import com.elsanix.library.dialog.AreasDialog;
import com.elsanix.library.dialog.BaseDialog;
import com.elsanix.library.dialog.CaptchaDialog;
import com.elsanix.library.dialog.CaptchaDialogV2;
import com.elsanix.library.dialog.ContactOwnerDialog;
import com.elsanix.library.dialog.DeleteSavedSearchDialog;
import com.elsanix.library.dialog.DesignDialog;
import com.elsanix.library.dialog.EditSearchDialog;
import com.elsanix.library.dialog.FlagDialog;
import com.elsanix.library.dialog.FlagResponseDialog;
import com.elsanix.library.dialog.InfoDialog;
import com.elsanix.library.dialog.LeavePostingDialog;
import com.elsanix.library.dialog.LimitsDialog;
import com.elsanix.library.dialog.LocationServicesDisabledDialog;
import com.elsanix.library.dialog.LostConnectionDialog;
import com.elsanix.library.dialog.MoPubDialog;
import com.elsanix.library.dialog.NoLocationsDialog;
import com.elsanix.library.dialog.NoReplyDialog;
import com.elsanix.library.dialog.PasswordDialog;
import com.elsanix.library.dialog.PersonalsDialog;
import com.elsanix.library.dialog.PhotoUploadDialog;
import com.elsanix.library.dialog.PostingActionsDialog;
import com.elsanix.library.dialog.ProgressDialog;
import com.elsanix.library.dialog.ProxyDialog;
import com.elsanix.library.dialog.RequestFailedDialog;
import com.elsanix.library.dialog.RequestFailedWithoutRetryDialog;
import com.elsanix.library.dialog.SaveSearchDialog;
import com.elsanix.library.dialog.UnfavoriteDialog;
import com.elsanix.library.dialog.WarningPersonalsDialog;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.Captcha;
import com.elsanix.library.model.CaptchaPendingType;
import com.elsanix.library.model.PostedListingData;
import com.elsanix.library.model.Search;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.APitStopId;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashSet;

/**
 * Static-only holder that shows each dialog under a fixed tag, so that at most one instance per
 * tag is open at a time. Every public entry point forwards to DialogsDelegate.
 */
public final class DialogsManager {

	private static final String TAG = DialogsManager.class.getSimpleName();

	/**
	 * Both CaptchaDialog and CaptchaDialogV2 use this tag, so while either one is open a request
	 * for the other is dropped.
	 */
	private static final String CAPTCHA_DIALOG_TAG = "captcha_dialog";
	private static final String NO_REPLY_DIALOG_TAG = "no_reply_dialog";
	private static final String NO_LOCATIONS_DIALOG_TAG = "no_locations_dialog";
	private static final String LOCATION_SERVICES_DISABLED_DIALOG_TAG = "location_services_disabled_dialog";
	private static final String PROGRESS_DIALOG_TAG = "progress_dialog";
	private static final String LOST_CONNECTION_DIALOG_TAG = "lost_connection_dialog";
	private static final String INFO_DIALOG_TAG = "info_dialog";
	private static final String LEAVE_POSTING_DIALOG_TAG = "leave_posting_dialog";
	private static final String FLAG_DIALOG_TAG = "flag_dialog";
	private static final String FLAG_RESPONSE_DIALOG_TAG = "flag_response_dialog";
	private static final String POSTING_ACTIONS_DIALOG_TAG = "posting_actions_dialog";
	private static final String CONTACT_OWNER_DIALOG_TAG = "contact_owner_dialog";
	private static final String UNFAVORITE_DIALOG_TAG = "unfavorite_dialog";
	private static final String ENTER_PASSWORD_DIALOG_TAG = "enter_password_dialog";
	private static final String DELETE_SAVED_SEARCH_DIALOG_TAG = "delete_saved_search_dialog";
	private static final String REQUEST_FAILED_DIALOG_TAG = "request_failed_dialog";
	private static final String REQUEST_FAILED_WITHOUT_RETRY_DIALOG_TAG = "request_failed_without_retry_dialog";
	private static final String PROXY_DIALOG_TAG = "proxy_dialog";
	private static final String LIMITS_DIALOG_TAG = "limits_dialog";
	private static final String WARNING_PERSONALS_DIALOG_TAG = "warning_personals_dialog";
	private static final String PERSONALS_DIALOG_TAG = "personals_dialog";
	private static final String SAVE_SEARCH_DIALOG_TAG = "save_search_dialog";
	private static final String EDIT_SEARCH_DIALOG_TAG = "edit_search_dialog";
    private static final String DESIGN_DIALOG_TAG = "design_dialog";
    private static final String AREAS_DIALOG_TAG = "areas_dialog";
    private static final String MOPUB_DIALOG_TAG = "mopub_dialog";
	private static final String PHOTO_UPLOAD_DIALOG_TAG = "photo_upload_dialog";

	// Value is supplied by the field accessor aspect on read.
    @AFieldAccessor(vvalue = R.string.field_front_activity)
	private static Object frontActivity;

	/**
	 * Holds the tags of dialogs passed to show() that have not reported closing yet. An entry is
	 * added in showDialog and removed by the dialog's close listener, or right away if show()
	 * throws. A tag left here blocks every later show for that tag.
	 */
	private static HashSet<String> openedDialogsSet = new HashSet<>();

	/**
	 * Returns null when no front activity is set. Any value that is not a BaseActivity makes this
	 * cast throw ClassCastException.
	 */
	private static BaseActivity getFrontActivity() {
		return (BaseActivity) frontActivity;
	}

	/**
	 * Returns null when there is no front activity. The null then yields a null transaction, so
	 * show and dismiss calls quietly do nothing.
	 */
	private static FragmentManager getFragmentManager() {
		BaseActivity activity = getFrontActivity();
		return activity != null ? activity.getSupportFragmentManager() : null;
	}

	private static HashSet<String> getOpenedDialogsSet() {
		return openedDialogsSet;
	}

	/**
	 * Returns a transaction only when the manager exists and the lookup by tag finds a fragment.
	 * It returns null when there is nothing to dismiss, so dismissDialog does nothing in that
	 * case.
	 */
	private static FragmentTransaction createSafeDismissTransaction(FragmentManager fragmentManager, String tag) {
		FragmentTransaction transaction = fragmentManager != null ? fragmentManager.a() : null;

		if(transaction == null)
			return null;

		Fragment dialog = fragmentManager.a(tag);
		if(dialog != null) {
			transaction.a(dialog);
		}
		else {
			transaction = null;
		}

		return transaction;
	}

	/**
	 * Returns null to refuse a show in two cases: the tag is still in openedDialogsSet, or the
	 * manager already holds a fragment under this tag. Both checks are needed. The set covers a
	 * dialog whose show call has not yet attached it, and the lookup covers a fragment that was
	 * restored without going through showDialog. A refused request is dropped, not queued.
	 */
	private static FragmentTransaction createSafeTransaction(FragmentManager fragmentManager, String tag) {
		FragmentTransaction transaction = fragmentManager != null ? fragmentManager.a() : null;

		if(transaction == null)
			return null;

		if(getOpenedDialogsSet().contains(tag)) {
			return null;
		}
		else {
			Fragment dialog = fragmentManager.a(tag);
			if(dialog != null) {
				transaction = null;
			}
		}

		return transaction;
	}

	/**
	 * The tag is added before show() so that a second call arriving during show() is refused. If
	 * show() throws, the tag is removed again so later requests are not blocked. With a null
	 * transaction, the refusal is logged only in DEBUG builds.
	 */
	private static void showDialog(FragmentTransaction transaction, BaseDialog dialog, String tag) {
		if(transaction != null) {
			try {
				getOpenedDialogsSet().add(tag);

				// The listener gets the tag through its constructor and passes it back to close(),
				// and that tag is what gets removed. If this listener is not set, the tag stays in
				// the set and this dialog can never be shown again.
				dialog.setOnCloseListener(new BaseDialog.DialogInterfaceEx(tag) {
					@Override
					public void close(String dialogTag) {
						getOpenedDialogsSet().remove(dialogTag);
					}
				});

				dialog.show(transaction, tag);
			}
			catch(Exception e) {
				getOpenedDialogsSet().remove(tag);
				if(VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
			}
		}
		else {
			if(VelvetroApplication.DEBUG) Logger.d(TAG, "Transaction is null");
		}
	}

	/**
	 * This does not touch openedDialogsSet. The tag is cleared only when the dialog's close
	 * listener runs. Exceptions from the commit are swallowed, so a failed dismiss leaves the
	 * dialog and its tag in place.
	 */
	private static void dismissDialog(FragmentManager fragmentManager, String tag) {
		FragmentTransaction transaction = createSafeDismissTransaction(fragmentManager, tag);
		if(transaction != null) {
			try {
				transaction.c();
			}
			catch(Exception e){
				// do nothing.
			}
		}
	}

	/**
	 * Holds the real show and dismiss logic. The outer class methods only carry the APitStop
	 * annotation and forward here. Each method here builds a new dialog instance before checking
	 * whether it may be shown, so a refused request still creates one instance, which is then
	 * discarded.
	 */
	private static final class DialogsDelegate {

		@ASkipExceptions
		public static synchronized void showProgressDialog() {
			ProgressDialog dialog = ProgressDialog.newInstance();

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), PROGRESS_DIALOG_TAG);
			showDialog(transaction, dialog, PROGRESS_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void dismissProgressDialog() {
			FragmentManager fragmentManager = getFragmentManager();
			dismissDialog(fragmentManager, PROGRESS_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showLostConnectionDialog(@APitStopId Integer id) {
			LostConnectionDialog dialog = LostConnectionDialog.newInstance();

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), LOST_CONNECTION_DIALOG_TAG);
			showDialog(transaction, dialog, LOST_CONNECTION_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void dismissLostConnectionDialog(@APitStopId Integer id) {
			FragmentManager fragmentManager = getFragmentManager();
			dismissDialog(fragmentManager, LOST_CONNECTION_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showFlagDialog(Ad ad) {
			FlagDialog dialog = FlagDialog.newInstance(ad);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), FLAG_DIALOG_TAG);
			showDialog(transaction, dialog, FLAG_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showFlagResponseDialog(String body) {
			FlagResponseDialog dialog = FlagResponseDialog.newInstance(body);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), FLAG_RESPONSE_DIALOG_TAG);
			showDialog(transaction, dialog, FLAG_RESPONSE_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showNoReplyDialog() {
			NoReplyDialog dialog = NoReplyDialog.newInstance();

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), NO_REPLY_DIALOG_TAG);
			showDialog(transaction, dialog, NO_REPLY_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showNoLocationsDialog() {
			// Calls the overload with extended set to false.
			showNoLocationsDialog(false);
		}

		@ASkipExceptions
		public static synchronized void showNoLocationsDialog(boolean extended) {
			NoLocationsDialog dialog = NoLocationsDialog.newInstance(extended);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), NO_LOCATIONS_DIALOG_TAG);
			showDialog(transaction, dialog, NO_LOCATIONS_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showCaptchaDialogV2(String url, CaptchaPendingType captchaPendingType) {
			CaptchaDialogV2 dialog = CaptchaDialogV2.newInstance(url, captchaPendingType);

			// This uses the same tag as showCaptchaDialog. See CAPTCHA_DIALOG_TAG.
			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), CAPTCHA_DIALOG_TAG);
			showDialog(transaction, dialog, CAPTCHA_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showCaptchaDialog(Captcha captcha, String type) {
			CaptchaDialog dialog = CaptchaDialog.newInstance(captcha, type);

			// This shares the tag with showCaptchaDialogV2, so only one captcha dialog of either
			// kind can be open at once.
			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), CAPTCHA_DIALOG_TAG);
			showDialog(transaction, dialog, CAPTCHA_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showPostingActionsDialog(PostedListingData posting) {
			PostingActionsDialog dialog = PostingActionsDialog.newInstance(posting);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), POSTING_ACTIONS_DIALOG_TAG);
			showDialog(transaction, dialog, POSTING_ACTIONS_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showPasswordDialog(String email) {
			PasswordDialog dialog = PasswordDialog.newInstance(email);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), ENTER_PASSWORD_DIALOG_TAG);
			showDialog(transaction, dialog, ENTER_PASSWORD_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showContactOwnerDialog(String name, String[] phones, String mail, String method) {
			ContactOwnerDialog dialog = ContactOwnerDialog.newInstance(name, phones, mail, method);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), CONTACT_OWNER_DIALOG_TAG);
			showDialog(transaction, dialog, CONTACT_OWNER_DIALOG_TAG);
		}

		/**
		 * Forwards with a null action. This overload has no ASkipExceptions annotation.
		 */
		public static synchronized void showUnfavoriteDialog(Ad ad) {
			showUnfavoriteDialog(ad, null);
		}

		@ASkipExceptions
		public static synchronized void showUnfavoriteDialog(Ad ad, Integer action) {
			UnfavoriteDialog dialog = UnfavoriteDialog.newInstance(ad, action);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), UNFAVORITE_DIALOG_TAG);
			showDialog(transaction, dialog, UNFAVORITE_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showDeleteSavedSearchDialog(int searchId) {
			DeleteSavedSearchDialog dialog = DeleteSavedSearchDialog.newInstance(searchId);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), DELETE_SAVED_SEARCH_DIALOG_TAG);
			showDialog(transaction, dialog, DELETE_SAVED_SEARCH_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showRequestFailedDialog(String error) {
			RequestFailedDialog dialog = RequestFailedDialog.newInstance(error);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), REQUEST_FAILED_DIALOG_TAG);
			showDialog(transaction, dialog, REQUEST_FAILED_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showRequestFailedWithotRetryDialog(String error) {
			RequestFailedWithoutRetryDialog dialog = RequestFailedWithoutRetryDialog.newInstance(error);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), REQUEST_FAILED_WITHOUT_RETRY_DIALOG_TAG);
			showDialog(transaction, dialog, REQUEST_FAILED_WITHOUT_RETRY_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showInfoDialog(int title, int description, String... args) {
			InfoDialog dialog = InfoDialog.newInstance(title, description, args);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), INFO_DIALOG_TAG);
			showDialog(transaction, dialog, INFO_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showLeavePostingDialog(String pageType) {
			LeavePostingDialog dialog = LeavePostingDialog.newInstance(pageType);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), LEAVE_POSTING_DIALOG_TAG);
			showDialog(transaction, dialog, LEAVE_POSTING_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showLocationServicesDisabledDialog() {
			LocationServicesDisabledDialog dialog = LocationServicesDisabledDialog.newInstance();

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), LOCATION_SERVICES_DISABLED_DIALOG_TAG);
			showDialog(transaction, dialog, LOCATION_SERVICES_DISABLED_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showProxyDialog() {
			ProxyDialog dialog = ProxyDialog.newInstance();

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), PROXY_DIALOG_TAG);
			showDialog(transaction, dialog, PROXY_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showLimitsDialog() {
			LimitsDialog dialog = LimitsDialog.newInstance();

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), LIMITS_DIALOG_TAG);
			showDialog(transaction, dialog, LIMITS_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showWarningPersonalsDialog(int switcherId) {
			WarningPersonalsDialog dialog = WarningPersonalsDialog.newInstance(switcherId);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), WARNING_PERSONALS_DIALOG_TAG);
			showDialog(transaction, dialog, WARNING_PERSONALS_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showPersonalsDialog() {
			PersonalsDialog dialog = PersonalsDialog.newInstance();

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), PERSONALS_DIALOG_TAG);
			showDialog(transaction, dialog, PERSONALS_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showDesignDialog() {
			DesignDialog dialog = DesignDialog.newInstance();

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), DESIGN_DIALOG_TAG);
			showDialog(transaction, dialog, DESIGN_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showSaveSearchDialog(String query) {
			SaveSearchDialog dialog = SaveSearchDialog.newInstance(query);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), SAVE_SEARCH_DIALOG_TAG);
			showDialog(transaction, dialog, SAVE_SEARCH_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showEditSearchDialog(Search search) {
			EditSearchDialog dialog = EditSearchDialog.newInstance(search);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), EDIT_SEARCH_DIALOG_TAG);
			showDialog(transaction, dialog, EDIT_SEARCH_DIALOG_TAG);
		}

        @ASkipExceptions
        public static synchronized void showAreasDialog(String locationLink) {
            AreasDialog dialog = AreasDialog.newInstance(locationLink);

            FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), AREAS_DIALOG_TAG);
            showDialog(transaction, dialog, AREAS_DIALOG_TAG);
        }

        @ASkipExceptions
        public static synchronized void showMoPubDialog() {
            MoPubDialog dialog = MoPubDialog.newInstance();

            FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), MOPUB_DIALOG_TAG);
            showDialog(transaction, dialog, MOPUB_DIALOG_TAG);
        }

		@ASkipExceptions
		public static synchronized void showPhotoUploadDialog(int actionId) {
			PhotoUploadDialog dialog = PhotoUploadDialog.newInstance(actionId);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), PHOTO_UPLOAD_DIALOG_TAG);
			showDialog(transaction, dialog, PHOTO_UPLOAD_DIALOG_TAG);
		}
	}

	/**
	 * Every public method forwards to the matching DialogsDelegate method with the same arguments.
	 * These methods are synchronized on DialogsManager.class and the delegate methods on
	 * DialogsDelegate.class, so a public call holds both monitors while it runs.
	 */
	@APitStop(vvalue = 2131690292)
	public static synchronized void showProgressDialog() {
		DialogsDelegate.showProgressDialog();
	}

	@APitStop(vvalue = 2131690292)
	public static synchronized void dismissProgressDialog() {
		DialogsDelegate.dismissProgressDialog();
	}

	@APitStop(vvalue = 2131690292)
	public static synchronized void showLostConnectionDialog(@APitStopId Integer id) {
		DialogsDelegate.showLostConnectionDialog(id);
	}

	@APitStop(vvalue = 2131690292)
	public static synchronized void dismissLostConnectionDialog(@APitStopId Integer id) {
		DialogsDelegate.dismissLostConnectionDialog(id);
	}

	@APitStop(vvalue = 2131690292)
	public static synchronized void showFlagDialog(Ad ad) {
		DialogsDelegate.showFlagDialog(ad);
	}

	@APitStop(vvalue = 2131690292)
	public static synchronized void showFlagResponseDialog(String body) {
		DialogsDelegate.showFlagResponseDialog(body);
	}

	@APitStop(vvalue = 2131690292)
	public static synchronized void showNoReplyDialog() {
		DialogsDelegate.showNoReplyDialog();
	}

	@APitStop(vvalue = 2131690292)
	public static synchronized void showNoLocationsDialog() {
		DialogsDelegate.showNoLocationsDialog();
	}

	@APitStop(vvalue = 2131690292)
	public static synchronized void showNoLocationsDialog(boolean extended) {
		DialogsDelegate.showNoLocationsDialog(extended);
	}

	@APitStop(vvalue = 2131690292)
	public static synchronized void showCaptchaDialogV2(String url, CaptchaPendingType captchaPendingType) {
		DialogsDelegate.showCaptchaDialogV2(url, captchaPendingType);
	}

	@APitStop(vvalue = 2131690292)
	public static synchronized void showCaptchaDialog(Captcha captcha, String type) {
		DialogsDelegate.showCaptchaDialog(captcha, type);
	}

	@APitStop(vvalue = 2131690292)
	public static synchronized void showPostingActionsDialog(PostedListingData posting) {
		DialogsDelegate.showPostingActionsDialog(posting);
	}

	@APitStop(vvalue = 2131690292)
    public static synchronized void showPasswordDialog(String email) {
        DialogsDelegate.showPasswordDialog(email);
    }

	@APitStop(vvalue = 2131690292)
    public static synchronized void showContactOwnerDialog(String name, String[] phones, String mail, String method) {
        DialogsDelegate.showContactOwnerDialog(name, phones, mail, method);
    }

	/**
	 * Forwards to the single-argument delegate overload, which passes a null action. Unlike its
	 * neighbours, this method has no APitStop annotation.
	 */
	public static synchronized void showUnfavoriteDialog(Ad ad) {
		DialogsDelegate.showUnfavoriteDialog(ad);
	}

	@APitStop(vvalue = 2131690292)
    public static synchronized void showUnfavoriteDialog(Ad ad, Integer action) {
        DialogsDelegate.showUnfavoriteDialog(ad, action);
    }

	@APitStop(vvalue = 2131690292)
    public static synchronized void showDeleteSavedSearchDialog(int searchId) {
        DialogsDelegate.showDeleteSavedSearchDialog(searchId);
    }

	@APitStop(vvalue = 2131690292)
    public static synchronized void showRequestFailedDialog(String error) {
        DialogsDelegate.showRequestFailedDialog(error);
    }

	@APitStop(vvalue = 2131690292)
    public static synchronized void showRequestFailedWithotRetryDialog(String error) {
        DialogsDelegate.showRequestFailedWithotRetryDialog(error);
    }

	@APitStop(vvalue = 2131690292)
    public static synchronized void showInfoDialog(int title, int description, String... args) {
        DialogsDelegate.showInfoDialog(title, description, args);
    }

	@APitStop(vvalue = 2131690292)
    public static synchronized void showLeavePostingDialog(String pageType) {
        DialogsDelegate.showLeavePostingDialog(pageType);
    }

	@APitStop(vvalue = 2131690292)
    public static synchronized void showLocationServicesDisabledDialog() {
        DialogsDelegate.showLocationServicesDisabledDialog();
    }

	@APitStop(vvalue = 2131690292)
    public static synchronized void showProxyDialog() {
        DialogsDelegate.showProxyDialog();
    }

	@APitStop(vvalue = 2131690292)
    public static synchronized void showLimitsDialog() {
        DialogsDelegate.showLimitsDialog();
    }

	@APitStop(vvalue = 2131690292)
    public static synchronized void showWarningPersonalsDialog(int switcherId) {
        DialogsDelegate.showWarningPersonalsDialog(switcherId);
    }

	@APitStop(vvalue = 2131690292)
    public static synchronized void showPersonalsDialog() {
        DialogsDelegate.showPersonalsDialog();
    }

	@APitStop(vvalue = 2131690292)
    public static synchronized void showDesignDialog() {
        DialogsDelegate.showDesignDialog();
    }

	@APitStop(vvalue = 2131690292)
    public static synchronized void showSaveSearchDialog(String query) {
        DialogsDelegate.showSaveSearchDialog(query);
    }

	@APitStop(vvalue = 2131690292)
    public static synchronized void showEditSearchDialog(Search search) {
        DialogsDelegate.showEditSearchDialog(search);
    }

    @APitStop(vvalue = 2131690292)
    public static synchronized void showAreasDialog(String locationLink) {
        DialogsDelegate.showAreasDialog(locationLink);
    }

    @APitStop(vvalue = 2131690292)
    public static synchronized void showMoPubDialog() {
        DialogsDelegate.showMoPubDialog();
    }

	@APitStop(vvalue = 2131690292)
	public static synchronized void showPhotoUploadDialog(int actionId) {
		DialogsDelegate.showPhotoUploadDialog(actionId);
	}
}
