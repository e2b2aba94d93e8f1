/*
 * Shows and dismisses the app's dialog fragments on the activity held as the front activity,
 * allowing one live dialog per fixed string tag. Most public methods build a JoinPoint from a
 * static part prepared in the static initializer and pass it, with an array of their arguments, to
 * PitStopAspect's around advice; each has an aroundBody companion that forwards to the same-named
 * DialogsDelegate method. A delegate method creates the dialog, asks createSafeTransaction for a
 * transaction on the front activity's FragmentManager, and hands both to showDialog. showDialog
 * records the tag in the shared openedDialogsSet, and the tag is dropped by the dialog's close
 * listener or when show throws. Dismissals remove the fragment found under the tag, and the front
 * activity is read through FieldAccessorAspect's caches rather than straight from its field.
 */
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
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.APitStopId;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * All state and methods here are static, so openedDialogsSet is one process-wide record shared by
 * every caller and every activity that becomes the front activity.
 */
public final class DialogsManager {

	/**
	 * Used only as the log tag for the Logger calls in showDialog, which run only when
	 * VelvetroApplication.DEBUG is set.
	 */
	private static final String TAG = DialogsManager.class.getSimpleName();

	/**
	 * Each tag is both the fragment tag given to show and the key kept in openedDialogsSet. Two
	 * constants with the same value would make their dialogs block each other. This one is shared
	 * by showCaptchaDialog and showCaptchaDialogV2, so while either captcha dialog is tracked or
	 * attached, a request for the other is refused.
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
	 * Tags of dialogs passed to show whose close listener has not run yet. While a tag is present,
	 * createSafeTransaction returns null for it and the matching show call does nothing. Entries
	 * are added only in showDialog and removed only by its listener or its catch block.
	 */
	private static HashSet<String> openedDialogsSet = new HashSet<>();

	/**
	 * tjp_0 describes the field read of frontActivity. tjp_1 to tjp_31 describe the executions of
	 * the public methods in the order they appear below. All of them are filled in by
	 * ajc$preClinit.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static JoinPoint.StaticPart ajc$tjp_4;
	private static JoinPoint.StaticPart ajc$tjp_5;
	private static JoinPoint.StaticPart ajc$tjp_6;
	private static JoinPoint.StaticPart ajc$tjp_7;
	private static JoinPoint.StaticPart ajc$tjp_8;
	private static JoinPoint.StaticPart ajc$tjp_9;
	private static JoinPoint.StaticPart ajc$tjp_10;
	private static JoinPoint.StaticPart ajc$tjp_11;
	private static JoinPoint.StaticPart ajc$tjp_12;
	private static JoinPoint.StaticPart ajc$tjp_13;
	private static JoinPoint.StaticPart ajc$tjp_14;
	private static JoinPoint.StaticPart ajc$tjp_15;
	private static JoinPoint.StaticPart ajc$tjp_16;
	private static JoinPoint.StaticPart ajc$tjp_17;
	private static JoinPoint.StaticPart ajc$tjp_18;
	private static JoinPoint.StaticPart ajc$tjp_19;
	private static JoinPoint.StaticPart ajc$tjp_20;
	private static JoinPoint.StaticPart ajc$tjp_21;
	private static JoinPoint.StaticPart ajc$tjp_22;
	private static JoinPoint.StaticPart ajc$tjp_23;
	private static JoinPoint.StaticPart ajc$tjp_24;
	private static JoinPoint.StaticPart ajc$tjp_25;
	private static JoinPoint.StaticPart ajc$tjp_26;
	private static JoinPoint.StaticPart ajc$tjp_27;
	private static JoinPoint.StaticPart ajc$tjp_28;
	private static JoinPoint.StaticPart ajc$tjp_29;
	private static JoinPoint.StaticPart ajc$tjp_30;
	private static JoinPoint.StaticPart ajc$tjp_31;

	static {
		// Runs before any static method can be called, so every JoinPoint.StaticPart is set before
		// getFrontActivity or a public method passes one to Factory.makeJP.
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		// The Factory is keyed on the source file name and this class. Each makeSJP call pairs a
		// kind string ("field-get" or "method-execution") with a signature built from modifiers,
		// name, declaring type, parameter types, parameter names, exceptions and return type.
		Factory factory = new Factory("DialogsManager.java", DialogsManager.class);
		// Field signature for frontActivity, declared as Object. getFrontActivity casts the value
		// it gets to BaseActivity.
		ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("10", "frontActivity", "com.elsanix.library.manager.DialogsManager", "java.lang.Object"), 0);
		// Methods without parameters pass empty strings for the parameter type and name lists.
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showProgressDialog", "com.elsanix.library.manager.DialogsManager", "", "", "", "void"), 0);
		ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "dismissProgressDialog", "com.elsanix.library.manager.DialogsManager", "", "", "", "void"), 0);
		ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showLostConnectionDialog", "com.elsanix.library.manager.DialogsManager", "java.lang.Integer", "id", "", "void"), 0);
		ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "dismissLostConnectionDialog", "com.elsanix.library.manager.DialogsManager", "java.lang.Integer", "id", "", "void"), 0);
		ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showFlagDialog", "com.elsanix.library.manager.DialogsManager", "com.elsanix.library.model.Ad", "ad", "", "void"), 0);
		ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showFlagResponseDialog", "com.elsanix.library.manager.DialogsManager", "java.lang.String", "body", "", "void"), 0);
		ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showNoReplyDialog", "com.elsanix.library.manager.DialogsManager", "", "", "", "void"), 0);
		ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showNoLocationsDialog", "com.elsanix.library.manager.DialogsManager", "", "", "", "void"), 0);
		ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showNoLocationsDialog", "com.elsanix.library.manager.DialogsManager", "boolean", "extended", "", "void"), 0);
		// Parameter types and names are colon-joined lists, in the same order as the Java
		// parameters. Here that gives two of each: url with its String type and captchaPendingType
		// with its CaptchaPendingType type.
		ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showCaptchaDialogV2", "com.elsanix.library.manager.DialogsManager", "java.lang.String:com.elsanix.library.model.CaptchaPendingType", "url:captchaPendingType", "", "void"), 0);
		ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showCaptchaDialog", "com.elsanix.library.manager.DialogsManager", "com.elsanix.library.model.Captcha:java.lang.String", "captcha:type", "", "void"), 0);
		ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showPostingActionsDialog", "com.elsanix.library.manager.DialogsManager", "com.elsanix.library.model.PostedListingData", "posting", "", "void"), 0);
		ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showPasswordDialog", "com.elsanix.library.manager.DialogsManager", "java.lang.String", "email", "", "void"), 0);
		// Four parameters, so four colon-separated types and names. "[Ljava.lang.String;" is the
		// JVM name of a String array, used for phones.
		ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showContactOwnerDialog", "com.elsanix.library.manager.DialogsManager", "java.lang.String:[Ljava.lang.String;:java.lang.String:java.lang.String", "name:phones:mail:method", "", "void"), 0);
		ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showUnfavoriteDialog", "com.elsanix.library.manager.DialogsManager", "com.elsanix.library.model.Ad:java.lang.Integer", "ad:action", "", "void"), 0);
		ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showDeleteSavedSearchDialog", "com.elsanix.library.manager.DialogsManager", "int", "searchId", "", "void"), 0);
		ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showRequestFailedDialog", "com.elsanix.library.manager.DialogsManager", "java.lang.String", "error", "", "void"), 0);
		// The method name is spelled exactly as the declared method
		// showRequestFailedWithotRetryDialog.
		ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showRequestFailedWithotRetryDialog", "com.elsanix.library.manager.DialogsManager", "java.lang.String", "error", "", "void"), 0);
		// The varargs parameter args is recorded as a String array, the JVM form of String....
		ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showInfoDialog", "com.elsanix.library.manager.DialogsManager", "int:int:[Ljava.lang.String;", "title:description:args", "", "void"), 0);
		ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showLeavePostingDialog", "com.elsanix.library.manager.DialogsManager", "java.lang.String", "pageType", "", "void"), 0);
		ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showLocationServicesDisabledDialog", "com.elsanix.library.manager.DialogsManager", "", "", "", "void"), 0);
		ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showProxyDialog", "com.elsanix.library.manager.DialogsManager", "", "", "", "void"), 0);
		ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showLimitsDialog", "com.elsanix.library.manager.DialogsManager", "", "", "", "void"), 0);
		ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showWarningPersonalsDialog", "com.elsanix.library.manager.DialogsManager", "int", "switcherId", "", "void"), 0);
		ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showPersonalsDialog", "com.elsanix.library.manager.DialogsManager", "", "", "", "void"), 0);
		ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showDesignDialog", "com.elsanix.library.manager.DialogsManager", "", "", "", "void"), 0);
		ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showSaveSearchDialog", "com.elsanix.library.manager.DialogsManager", "java.lang.String", "query", "", "void"), 0);
		ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showEditSearchDialog", "com.elsanix.library.manager.DialogsManager", "com.elsanix.library.model.Search", "search", "", "void"), 0);
		ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showAreasDialog", "com.elsanix.library.manager.DialogsManager", "java.lang.String", "locationLink", "", "void"), 0);
		ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showMoPubDialog", "com.elsanix.library.manager.DialogsManager", "", "", "", "void"), 0);
		// The last static part belongs to showPhotoUploadDialog. A new public method needs its own
		// static part added here, with a matching signature.
		ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("41", "showPhotoUploadDialog", "com.elsanix.library.manager.DialogsManager", "int", "actionId", "", "void"), 0);
	}


	/**
	 * Does not read the field directly. It builds a field-get JoinPoint with null this and target,
	 * since the field is static, and asks the accessor advice for the value. The result is cast to
	 * BaseActivity, so a cached object of any other type would throw ClassCastException here,
	 * while null passes through.
	 */
	private static BaseActivity getFrontActivity() {
		JoinPoint jp = Factory.makeJP(ajc$tjp_0, null, null);
		return (BaseActivity) frontActivity_aroundBody1$advice(jp, FieldAccessorAspect.aspectOf(), null, jp);
	}

	/**
	 * Plain read of the static field, bypassing the aspect's caches.
	 */
	static final Object frontActivity_aroundBody0(JoinPoint jp) {
		return frontActivity;
	}

	// Field accessor advice: the shared value of the field's id, from the weak cache, the stored
	// states (persistent fields) or the strong cache, else the configured default.
	private static final Object frontActivity_aroundBody1$advice(JoinPoint jp, FieldAccessorAspect aspect,
			AroundClosure closure, JoinPoint fieldPoint) {
		// The AFieldAccessor annotation comes from the join point's field. With no annotation the
		// id becomes -1, and every cache lookup is skipped.
		AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
		int id = accessor != null ? accessor.vvalue() : -1;
		// Only positive ids are looked up. Any id of zero or below goes straight to assignDefValue
		// with null.
		if (id > 0) {
			// A weak-cache entry wins as soon as the reference object exists, even when its
			// referent has been collected. In that case reference.get() is null and assignDefValue
			// receives null, without the stored states or strong cache being tried.
			WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(id);
			if (reference != null) return aspect.assignDefValue(id, reference.get());
			// Only fields marked persistent consult FieldsStatesStorage. For others, stored starts
			// as null and the strong cache is checked next.
			Object stored = accessor.persistent() ? FieldsStatesStorage.getInstance().get(id) : null;
			// The strong cache is read only when persistent storage gave nothing. For example, a
			// persistent field with no saved state still gets a strong-cache hit.
			if (stored == null) stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(id);
			if (stored != null) return aspect.assignDefValue(id, stored);
		}
		// Reached when the id is not positive or neither cache has a value. assignDefValue then
		// decides the result from null.
		return aspect.assignDefValue(id, null);
	}

	/**
	 * Null when no front activity is available. Both transaction builders accept a null manager
	 * and return null, so show and dismiss calls quietly do nothing in that case.
	 */
	private static FragmentManager getFragmentManager() {
		BaseActivity activity = getFrontActivity();
		return activity != null ? activity.getSupportFragmentManager() : null;
	}

	/**
	 * Single access point to the shared set, used by the transaction check, showDialog and the
	 * close listener.
	 */
	private static HashSet<String> getOpenedDialogsSet() {
		return openedDialogsSet;
	}

	/**
	 * Returns a transaction holding a remove of the fragment found under tag, or null. For
	 * example, dismissing "progress_dialog" when no fragment has that tag begins a transaction,
	 * then drops it uncommitted and returns null. openedDialogsSet is not changed here; a tag
	 * leaves it only through the close listener or a failed show.
	 */
	private static FragmentTransaction createSafeDismissTransaction(FragmentManager fragmentManager, String tag) {
		FragmentTransaction transaction = fragmentManager != null ? fragmentManager.beginTransaction() : null;

		if(transaction == null)
			return null;

		// The lookup happens after beginTransaction, so a transaction is begun even when nothing
		// is found to remove.
		Fragment dialog = fragmentManager.findFragmentByTag(tag);
		if(dialog != null) {
			transaction.remove(dialog);
		}
		else {
			transaction = null;
		}

		return transaction;
	}

	/**
	 * Returns null in three cases: there is no manager, the tag is already tracked in
	 * openedDialogsSet, or a fragment with that tag is already attached. The set is checked first
	 * because DialogFragment.show commits asynchronously. A second show for the same tag, made
	 * right after the first, may not find the fragment yet, but the tag is already in the set.
	 */
	private static FragmentTransaction createSafeTransaction(FragmentManager fragmentManager, String tag) {
		FragmentTransaction transaction = fragmentManager != null ? fragmentManager.beginTransaction() : null;

		if(transaction == null)
			return null;

		if(getOpenedDialogsSet().contains(tag)) {
			return null;
		}
		else {
			// Catches a dialog that is attached under this tag but missing from the set, for
			// example one added without going through showDialog.
			Fragment dialog = fragmentManager.findFragmentByTag(tag);
			if(dialog != null) {
				transaction = null;
			}
		}

		return transaction;
	}

	/**
	 * A null transaction means the request was refused upstream; it only logs in debug builds. The
	 * dialog object was still created by the caller and is simply not used.
	 */
	private static void showDialog(FragmentTransaction transaction, BaseDialog dialog, String tag) {
		if(transaction != null) {
			try {
				// The tag is recorded before show so that the refusal in createSafeTransaction
				// holds from this point, even before the asynchronous commit adds the fragment.
				getOpenedDialogsSet().add(tag);

				// The listener is built with the tag and removes whatever tag close reports. This
				// is how a dialog's tag is released so that the same dialog can be shown again.
				dialog.setOnCloseListener(new BaseDialog.DialogInterfaceEx(tag) {
					@Override
					public void close(String dialogTag) {
						getOpenedDialogsSet().remove(dialogTag);
					}
				});

				// DialogFragment.show adds the dialog under tag and commits the transaction. A
				// failure here, such as committing after the activity saved its state, lands in
				// the catch below.
				dialog.show(transaction, tag);
			}
			catch(Exception e) {
				// Undoes the add made above, so a failed show does not keep blocking later
				// requests for this tag.
				getOpenedDialogsSet().remove(tag);
				if(VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
			}
		}
		else {
			if(VelvetroApplication.DEBUG) Logger.d(TAG, "Transaction is null");
		}
	}

	/**
	 * Commits the removal only when a fragment was found. Any exception from commit is ignored, so
	 * a failed dismiss leaves the dialog showing and its tag in the set, with nothing logged.
	 */
	private static void dismissDialog(FragmentManager fragmentManager, String tag) {
		FragmentTransaction transaction = createSafeDismissTransaction(fragmentManager, tag);
		if(transaction != null) {
			try {
				transaction.commit();
			}
			catch(Exception e){
				// do nothing.
			}
		}
	}

	/**
	 * Holds the work that the public methods reach through their aroundBody companions. Its static
	 * synchronized methods lock on DialogsDelegate.class, a different monitor from the outer
	 * class's synchronized methods. Every method builds its dialog before asking for a
	 * transaction, so a refused request still constructs one instance.
	 */
	private static final class DialogsDelegate {

		/**
		 * Only one progress dialog can be live at a time, since repeated calls are refused while
		 * "progress_dialog" is tracked or attached.
		 */
		@ASkipExceptions
		public static synchronized void showProgressDialog() {
			ProgressDialog dialog = ProgressDialog.newInstance();

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), PROGRESS_DIALOG_TAG);
			showDialog(transaction, dialog, PROGRESS_DIALOG_TAG);
		}

		/**
		 * Removes the fragment under the progress tag if one is attached. Its tag in
		 * openedDialogsSet is released only when the dialog's close listener runs.
		 */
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

		/**
		 * Same tag as showLostConnectionDialog, so this removes that dialog for any id value.
		 */
		@ASkipExceptions
		public static synchronized void dismissLostConnectionDialog(@APitStopId Integer id) {
			FragmentManager fragmentManager = getFragmentManager();
			dismissDialog(fragmentManager, LOST_CONNECTION_DIALOG_TAG);
		}

		/**
		 * The Ad is handed to FlagDialog.newInstance before the transaction check.
		 */
		@ASkipExceptions
		public static synchronized void showFlagDialog(Ad ad) {
			FlagDialog dialog = FlagDialog.newInstance(ad);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), FLAG_DIALOG_TAG);
			showDialog(transaction, dialog, FLAG_DIALOG_TAG);
		}

		/**
		 * body goes to FlagResponseDialog.newInstance. Its tag is separate from FLAG_DIALOG_TAG,
		 * so both flag dialogs can be tracked at once.
		 */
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

		/**
		 * Calls the delegate's own overload with extended false. This does not go back through
		 * DialogsManager, so the pitstop advice is not entered twice. The reentrant class lock
		 * allows the nested synchronized call.
		 */
		@ASkipExceptions
		public static synchronized void showNoLocationsDialog() {
			showNoLocationsDialog(false);
		}

		/**
		 * Both overloads share NO_LOCATIONS_DIALOG_TAG, so an extended and a plain no-locations
		 * dialog never show together.
		 */
		@ASkipExceptions
		public static synchronized void showNoLocationsDialog(boolean extended) {
			NoLocationsDialog dialog = NoLocationsDialog.newInstance(extended);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), NO_LOCATIONS_DIALOG_TAG);
			showDialog(transaction, dialog, NO_LOCATIONS_DIALOG_TAG);
		}

		/**
		 * Uses CAPTCHA_DIALOG_TAG, the same tag as showCaptchaDialog.
		 */
		@ASkipExceptions
		public static synchronized void showCaptchaDialogV2(String url, CaptchaPendingType captchaPendingType) {
			CaptchaDialogV2 dialog = CaptchaDialogV2.newInstance(url, captchaPendingType);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), CAPTCHA_DIALOG_TAG);
			showDialog(transaction, dialog, CAPTCHA_DIALOG_TAG);
		}

		/**
		 * Refused while a CaptchaDialogV2 holds the shared captcha tag.
		 */
		@ASkipExceptions
		public static synchronized void showCaptchaDialog(Captcha captcha, String type) {
			CaptchaDialog dialog = CaptchaDialog.newInstance(captcha, type);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), CAPTCHA_DIALOG_TAG);
			showDialog(transaction, dialog, CAPTCHA_DIALOG_TAG);
		}

		/**
		 * posting is passed into the dialog through PostingActionsDialog.newInstance.
		 */
		@ASkipExceptions
		public static synchronized void showPostingActionsDialog(PostedListingData posting) {
			PostingActionsDialog dialog = PostingActionsDialog.newInstance(posting);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), POSTING_ACTIONS_DIALOG_TAG);
			showDialog(transaction, dialog, POSTING_ACTIONS_DIALOG_TAG);
		}

		/**
		 * The tag constant is ENTER_PASSWORD_DIALOG_TAG, not derived from the method name.
		 */
		@ASkipExceptions
		public static synchronized void showPasswordDialog(String email) {
			PasswordDialog dialog = PasswordDialog.newInstance(email);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), ENTER_PASSWORD_DIALOG_TAG);
			showDialog(transaction, dialog, ENTER_PASSWORD_DIALOG_TAG);
		}

		/**
		 * All four values go to ContactOwnerDialog.newInstance; phones is passed as the same array
		 * reference.
		 */
		@ASkipExceptions
		public static synchronized void showContactOwnerDialog(String name, String[] phones, String mail, String method) {
			ContactOwnerDialog dialog = ContactOwnerDialog.newInstance(name, phones, mail, method);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), CONTACT_OWNER_DIALOG_TAG);
			showDialog(transaction, dialog, CONTACT_OWNER_DIALOG_TAG);
		}

		public static synchronized void showUnfavoriteDialog(Ad ad) {
			showUnfavoriteDialog(ad, null);
		}

		/**
		 * action may be null, as passed by the one-argument overload, and goes unchanged to
		 * UnfavoriteDialog.newInstance.
		 */
		@ASkipExceptions
		public static synchronized void showUnfavoriteDialog(Ad ad, Integer action) {
			UnfavoriteDialog dialog = UnfavoriteDialog.newInstance(ad, action);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), UNFAVORITE_DIALOG_TAG);
			showDialog(transaction, dialog, UNFAVORITE_DIALOG_TAG);
		}

		/**
		 * searchId is a primitive int, so it cannot be null on its way to the dialog.
		 */
		@ASkipExceptions
		public static synchronized void showDeleteSavedSearchDialog(int searchId) {
			DeleteSavedSearchDialog dialog = DeleteSavedSearchDialog.newInstance(searchId);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), DELETE_SAVED_SEARCH_DIALOG_TAG);
			showDialog(transaction, dialog, DELETE_SAVED_SEARCH_DIALOG_TAG);
		}

		/**
		 * Separate tag from the without-retry variant, so both request-failure dialogs can be
		 * tracked at the same time.
		 */
		@ASkipExceptions
		public static synchronized void showRequestFailedDialog(String error) {
			RequestFailedDialog dialog = RequestFailedDialog.newInstance(error);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), REQUEST_FAILED_DIALOG_TAG);
			showDialog(transaction, dialog, REQUEST_FAILED_DIALOG_TAG);
		}

		/**
		 * Keeps the method name showRequestFailedWithotRetryDialog as declared; the public wrapper
		 * and its static part use that spelling too.
		 */
		@ASkipExceptions
		public static synchronized void showRequestFailedWithotRetryDialog(String error) {
			RequestFailedWithoutRetryDialog dialog = RequestFailedWithoutRetryDialog.newInstance(error);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), REQUEST_FAILED_WITHOUT_RETRY_DIALOG_TAG);
			showDialog(transaction, dialog, REQUEST_FAILED_WITHOUT_RETRY_DIALOG_TAG);
		}

		/**
		 * title and description are ints passed unchanged to InfoDialog.newInstance. args is an
		 * empty array when the caller gives none.
		 */
		@ASkipExceptions
		public static synchronized void showInfoDialog(int title, int description, String... args) {
			InfoDialog dialog = InfoDialog.newInstance(title, description, args);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), INFO_DIALOG_TAG);
			showDialog(transaction, dialog, INFO_DIALOG_TAG);
		}

		/**
		 * pageType is passed to LeavePostingDialog.newInstance unchanged.
		 */
		@ASkipExceptions
		public static synchronized void showLeavePostingDialog(String pageType) {
			LeavePostingDialog dialog = LeavePostingDialog.newInstance(pageType);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), LEAVE_POSTING_DIALOG_TAG);
			showDialog(transaction, dialog, LEAVE_POSTING_DIALOG_TAG);
		}

		/**
		 * Takes no arguments; at most one instance is live through
		 * LOCATION_SERVICES_DISABLED_DIALOG_TAG.
		 */
		@ASkipExceptions
		public static synchronized void showLocationServicesDisabledDialog() {
			LocationServicesDisabledDialog dialog = LocationServicesDisabledDialog.newInstance();

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), LOCATION_SERVICES_DISABLED_DIALOG_TAG);
			showDialog(transaction, dialog, LOCATION_SERVICES_DISABLED_DIALOG_TAG);
		}

		/**
		 * Same create-check-show sequence with PROXY_DIALOG_TAG.
		 */
		@ASkipExceptions
		public static synchronized void showProxyDialog() {
			ProxyDialog dialog = ProxyDialog.newInstance();

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), PROXY_DIALOG_TAG);
			showDialog(transaction, dialog, PROXY_DIALOG_TAG);
		}

		/**
		 * Same sequence with LIMITS_DIALOG_TAG.
		 */
		@ASkipExceptions
		public static synchronized void showLimitsDialog() {
			LimitsDialog dialog = LimitsDialog.newInstance();

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), LIMITS_DIALOG_TAG);
			showDialog(transaction, dialog, LIMITS_DIALOG_TAG);
		}

		/**
		 * switcherId goes into the dialog. The warning dialog's tag differs from
		 * PERSONALS_DIALOG_TAG, so these two do not block each other.
		 */
		@ASkipExceptions
		public static synchronized void showWarningPersonalsDialog(int switcherId) {
			WarningPersonalsDialog dialog = WarningPersonalsDialog.newInstance(switcherId);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), WARNING_PERSONALS_DIALOG_TAG);
			showDialog(transaction, dialog, WARNING_PERSONALS_DIALOG_TAG);
		}

		/**
		 * Uses PERSONALS_DIALOG_TAG; no arguments.
		 */
		@ASkipExceptions
		public static synchronized void showPersonalsDialog() {
			PersonalsDialog dialog = PersonalsDialog.newInstance();

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), PERSONALS_DIALOG_TAG);
			showDialog(transaction, dialog, PERSONALS_DIALOG_TAG);
		}

		/**
		 * Uses DESIGN_DIALOG_TAG; no arguments.
		 */
		@ASkipExceptions
		public static synchronized void showDesignDialog() {
			DesignDialog dialog = DesignDialog.newInstance();

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), DESIGN_DIALOG_TAG);
			showDialog(transaction, dialog, DESIGN_DIALOG_TAG);
		}

		/**
		 * query goes to SaveSearchDialog.newInstance. The save and edit search dialogs have
		 * separate tags.
		 */
		@ASkipExceptions
		public static synchronized void showSaveSearchDialog(String query) {
			SaveSearchDialog dialog = SaveSearchDialog.newInstance(query);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), SAVE_SEARCH_DIALOG_TAG);
			showDialog(transaction, dialog, SAVE_SEARCH_DIALOG_TAG);
		}

		/**
		 * search is handed to EditSearchDialog.newInstance unchanged.
		 */
		@ASkipExceptions
		public static synchronized void showEditSearchDialog(Search search) {
			EditSearchDialog dialog = EditSearchDialog.newInstance(search);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), EDIT_SEARCH_DIALOG_TAG);
			showDialog(transaction, dialog, EDIT_SEARCH_DIALOG_TAG);
		}

        /**
         * locationLink goes to AreasDialog.newInstance.
         */
        @ASkipExceptions
        public static synchronized void showAreasDialog(String locationLink) {
            AreasDialog dialog = AreasDialog.newInstance(locationLink);

            FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), AREAS_DIALOG_TAG);
            showDialog(transaction, dialog, AREAS_DIALOG_TAG);
        }

        /**
         * Uses MOPUB_DIALOG_TAG; no arguments.
         */
        @ASkipExceptions
        public static synchronized void showMoPubDialog() {
            MoPubDialog dialog = MoPubDialog.newInstance();

            FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), MOPUB_DIALOG_TAG);
            showDialog(transaction, dialog, MOPUB_DIALOG_TAG);
        }

		/**
		 * actionId is a primitive int passed to PhotoUploadDialog.newInstance.
		 */
		@ASkipExceptions
		public static synchronized void showPhotoUploadDialog(int actionId) {
			PhotoUploadDialog dialog = PhotoUploadDialog.newInstance(actionId);

			FragmentTransaction transaction = createSafeTransaction(getFragmentManager(), PHOTO_UPLOAD_DIALOG_TAG);
			showDialog(transaction, dialog, PHOTO_UPLOAD_DIALOG_TAG);
		}
	}

	/**
	 * Public entry point pattern used by every annotated method below. It makes a JoinPoint from
	 * its own static part, with null this and target since the method is static. That JoinPoint,
	 * together with a closure over an Object array ending in the JoinPoint, goes to
	 * PitStopAspect's around advice, along with the APitStop resource id. Whether and when the
	 * delegate runs is decided inside that advice, not here.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showProgressDialog() {
		JoinPoint jp = Factory.makeJP(ajc$tjp_1, null, null);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure3(new Object[]{jp}), jp);
	}

	/**
	 * Forwards to the delegate's show method; nothing else is done here.
	 */
	static final void showProgressDialog_aroundBody2(JoinPoint jp) {
		DialogsDelegate.showProgressDialog();
	}

	/**
	 * Uses static part tjp_2. A dismiss request goes through the same pitstop advice as a show
	 * request.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void dismissProgressDialog() {
		JoinPoint jp = Factory.makeJP(ajc$tjp_2, null, null);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure5(new Object[]{jp}), jp);
	}

	/**
	 * Reaches the delegate's dismiss, which commits only if a progress fragment is attached.
	 */
	static final void dismissProgressDialog_aroundBody4(JoinPoint jp) {
		DialogsDelegate.dismissProgressDialog();
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showLostConnectionDialog(@APitStopId Integer id) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_3, null, null, id);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure7(new Object[]{id, jp}), jp);
	}

	static final void showLostConnectionDialog_aroundBody6(Integer id, JoinPoint jp) {
		DialogsDelegate.showLostConnectionDialog(id);
	}

	/**
	 * Carries id exactly as showLostConnectionDialog does, so a dismiss can be tied to the same id
	 * the advice saw for the show.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void dismissLostConnectionDialog(@APitStopId Integer id) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_4, null, null, id);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure9(new Object[]{id, jp}), jp);
	}

	static final void dismissLostConnectionDialog_aroundBody8(Integer id, JoinPoint jp) {
		DialogsDelegate.dismissLostConnectionDialog(id);
	}

	/**
	 * One argument, so makeJP takes it directly and the closure array is {ad, jp}.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showFlagDialog(Ad ad) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_5, null, null, ad);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure11(new Object[]{ad, jp}), jp);
	}

	static final void showFlagDialog_aroundBody10(Ad ad, JoinPoint jp) {
		DialogsDelegate.showFlagDialog(ad);
	}

	/**
	 * Closure array is {body, jp}, keeping the same order as the parameters.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showFlagResponseDialog(String body) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_6, null, null, body);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure13(new Object[]{body, jp}), jp);
	}

	static final void showFlagResponseDialog_aroundBody12(String body, JoinPoint jp) {
		DialogsDelegate.showFlagResponseDialog(body);
	}

	/**
	 * Without parameters, the closure array holds only the JoinPoint.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showNoReplyDialog() {
		JoinPoint jp = Factory.makeJP(ajc$tjp_7, null, null);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure15(new Object[]{jp}), jp);
	}

	static final void showNoReplyDialog_aroundBody14(JoinPoint jp) {
		DialogsDelegate.showNoReplyDialog();
	}

	/**
	 * Uses tjp_8, while the boolean overload uses tjp_9, so the advice can tell the two apart. Its
	 * aroundBody calls the delegate's no-argument overload, which supplies false.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showNoLocationsDialog() {
		JoinPoint jp = Factory.makeJP(ajc$tjp_8, null, null);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure17(new Object[]{jp}), jp);
	}

	static final void showNoLocationsDialog_aroundBody16(JoinPoint jp) {
		DialogsDelegate.showNoLocationsDialog();
	}

	/**
	 * extended is autoboxed to a Boolean both for makeJP and for the closure array.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showNoLocationsDialog(boolean extended) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_9, null, null, extended);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure19(new Object[]{extended, jp}), jp);
	}

	static final void showNoLocationsDialog_aroundBody18(boolean extended, JoinPoint jp) {
		DialogsDelegate.showNoLocationsDialog(extended);
	}

	/**
	 * Two arguments go to makeJP individually, in parameter order: url, then captchaPendingType.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showCaptchaDialogV2(String url, CaptchaPendingType captchaPendingType) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_10, null, null, url, captchaPendingType);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure21(new Object[]{url, captchaPendingType, jp}), jp);
	}

	static final void showCaptchaDialogV2_aroundBody20(String url, CaptchaPendingType captchaPendingType, JoinPoint jp) {
		DialogsDelegate.showCaptchaDialogV2(url, captchaPendingType);
	}

	/**
	 * Uses tjp_11. It shares the captcha tag with showCaptchaDialogV2 but has a different static
	 * part.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showCaptchaDialog(Captcha captcha, String type) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_11, null, null, captcha, type);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure23(new Object[]{captcha, type, jp}), jp);
	}

	static final void showCaptchaDialog_aroundBody22(Captcha captcha, String type, JoinPoint jp) {
		DialogsDelegate.showCaptchaDialog(captcha, type);
	}

	/**
	 * Closure array is {posting, jp}.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showPostingActionsDialog(PostedListingData posting) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_12, null, null, posting);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure25(new Object[]{posting, jp}), jp);
	}

	static final void showPostingActionsDialog_aroundBody24(PostedListingData posting, JoinPoint jp) {
		DialogsDelegate.showPostingActionsDialog(posting);
	}

	/**
	 * email is the JoinPoint's only argument.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showPasswordDialog(String email) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_13, null, null, email);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure27(new Object[]{email, jp}), jp);
	}

	static final void showPasswordDialog_aroundBody26(String email, JoinPoint jp) {
		DialogsDelegate.showPasswordDialog(email);
	}

	/**
	 * Four arguments are passed to makeJP as one Object array rather than individually. The
	 * closure array appends jp after the four values.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showContactOwnerDialog(String name, String[] phones, String mail, String method) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_14, null, null, new Object[]{name, phones, mail, method});
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure29(new Object[]{name, phones, mail, method, jp}), jp);
	}

	static final void showContactOwnerDialog_aroundBody28(String name, String[] phones, String mail, String method, JoinPoint jp) {
		DialogsDelegate.showContactOwnerDialog(name, phones, mail, method);
	}

	/**
	 * Has no APitStop annotation and builds no JoinPoint. It calls the delegate on the calling
	 * thread, without PitStopAspect's around advice, and the delegate then uses a null action.
	 */
	public static synchronized void showUnfavoriteDialog(Ad ad) {
		DialogsDelegate.showUnfavoriteDialog(ad);
	}

	/**
	 * Uses tjp_15. This is the pitstop-wrapped path for callers that supply an action.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showUnfavoriteDialog(Ad ad, Integer action) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_15, null, null, ad, action);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure31(new Object[]{ad, action, jp}), jp);
	}

	static final void showUnfavoriteDialog_aroundBody30(Ad ad, Integer action, JoinPoint jp) {
		DialogsDelegate.showUnfavoriteDialog(ad, action);
	}

	/**
	 * searchId is boxed to an Integer for the JoinPoint and closure arrays. The aroundBody
	 * companion takes it back as an int.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showDeleteSavedSearchDialog(int searchId) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_16, null, null, searchId);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure33(new Object[]{searchId, jp}), jp);
	}

	static final void showDeleteSavedSearchDialog_aroundBody32(int searchId, JoinPoint jp) {
		DialogsDelegate.showDeleteSavedSearchDialog(searchId);
	}

	/**
	 * Closure array is {error, jp}.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showRequestFailedDialog(String error) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_17, null, null, error);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure35(new Object[]{error, jp}), jp);
	}

	static final void showRequestFailedDialog_aroundBody34(String error, JoinPoint jp) {
		DialogsDelegate.showRequestFailedDialog(error);
	}

	/**
	 * Uses tjp_18, whose signature spells the name the same way as this method.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showRequestFailedWithotRetryDialog(String error) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_18, null, null, error);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure37(new Object[]{error, jp}), jp);
	}

	static final void showRequestFailedWithotRetryDialog_aroundBody36(String error, JoinPoint jp) {
		DialogsDelegate.showRequestFailedWithotRetryDialog(error);
	}

	/**
	 * Three arguments, so makeJP receives an array. The varargs array args travels as a single
	 * element, and title and description are boxed to Integer.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showInfoDialog(int title, int description, String... args) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_19, null, null, new Object[]{title, description, args});
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure39(new Object[]{title, description, args, jp}), jp);
	}

	/**
	 * args arrives as a String[] and is passed on to the delegate's varargs parameter as that same
	 * array.
	 */
	static final void showInfoDialog_aroundBody38(int title, int description, String[] args, JoinPoint jp) {
		DialogsDelegate.showInfoDialog(title, description, args);
	}

	/**
	 * Closure array is {pageType, jp}.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showLeavePostingDialog(String pageType) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_20, null, null, pageType);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure41(new Object[]{pageType, jp}), jp);
	}

	static final void showLeavePostingDialog_aroundBody40(String pageType, JoinPoint jp) {
		DialogsDelegate.showLeavePostingDialog(pageType);
	}

	/**
	 * No arguments; only the JoinPoint goes into the closure array.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showLocationServicesDisabledDialog() {
		JoinPoint jp = Factory.makeJP(ajc$tjp_21, null, null);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure43(new Object[]{jp}), jp);
	}

	static final void showLocationServicesDisabledDialog_aroundBody42(JoinPoint jp) {
		DialogsDelegate.showLocationServicesDisabledDialog();
	}

	/**
	 * No arguments; uses tjp_22.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showProxyDialog() {
		JoinPoint jp = Factory.makeJP(ajc$tjp_22, null, null);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure45(new Object[]{jp}), jp);
	}

	static final void showProxyDialog_aroundBody44(JoinPoint jp) {
		DialogsDelegate.showProxyDialog();
	}

	/**
	 * No arguments; uses tjp_23.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showLimitsDialog() {
		JoinPoint jp = Factory.makeJP(ajc$tjp_23, null, null);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure47(new Object[]{jp}), jp);
	}

	static final void showLimitsDialog_aroundBody46(JoinPoint jp) {
		DialogsDelegate.showLimitsDialog();
	}

	/**
	 * switcherId is boxed for the JoinPoint and for the closure array.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showWarningPersonalsDialog(int switcherId) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_24, null, null, switcherId);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure49(new Object[]{switcherId, jp}), jp);
	}

	static final void showWarningPersonalsDialog_aroundBody48(int switcherId, JoinPoint jp) {
		DialogsDelegate.showWarningPersonalsDialog(switcherId);
	}

	/**
	 * No arguments; uses tjp_25.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showPersonalsDialog() {
		JoinPoint jp = Factory.makeJP(ajc$tjp_25, null, null);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure51(new Object[]{jp}), jp);
	}

	static final void showPersonalsDialog_aroundBody50(JoinPoint jp) {
		DialogsDelegate.showPersonalsDialog();
	}

	/**
	 * No arguments; uses tjp_26.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showDesignDialog() {
		JoinPoint jp = Factory.makeJP(ajc$tjp_26, null, null);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure53(new Object[]{jp}), jp);
	}

	static final void showDesignDialog_aroundBody52(JoinPoint jp) {
		DialogsDelegate.showDesignDialog();
	}

	/**
	 * Closure array is {query, jp}.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showSaveSearchDialog(String query) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_27, null, null, query);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure55(new Object[]{query, jp}), jp);
	}

	static final void showSaveSearchDialog_aroundBody54(String query, JoinPoint jp) {
		DialogsDelegate.showSaveSearchDialog(query);
	}

	/**
	 * Closure array is {search, jp}.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showEditSearchDialog(Search search) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_28, null, null, search);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure57(new Object[]{search, jp}), jp);
	}

	static final void showEditSearchDialog_aroundBody56(Search search, JoinPoint jp) {
		DialogsDelegate.showEditSearchDialog(search);
	}

    /**
     * Closure array is {locationLink, jp}.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    public static synchronized void showAreasDialog(String locationLink) {
    	JoinPoint jp = Factory.makeJP(ajc$tjp_29, null, null, locationLink);
    	PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure59(new Object[]{locationLink, jp}), jp);
    }

    static final void showAreasDialog_aroundBody58(String locationLink, JoinPoint jp) {
    	DialogsDelegate.showAreasDialog(locationLink);
    }

    /**
     * No arguments; uses tjp_30.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    public static synchronized void showMoPubDialog() {
    	JoinPoint jp = Factory.makeJP(ajc$tjp_30, null, null);
    	PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure61(new Object[]{jp}), jp);
    }

    static final void showMoPubDialog_aroundBody60(JoinPoint jp) {
    	DialogsDelegate.showMoPubDialog();
    }

	/**
	 * actionId is boxed for the JoinPoint; uses the last static part, tjp_31.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showPhotoUploadDialog(int actionId) {
		JoinPoint jp = Factory.makeJP(ajc$tjp_31, null, null, actionId);
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new DialogsManager$AjcClosure63(new Object[]{actionId, jp}), jp);
	}

	/**
	 * Forwards the primitive actionId to the delegate. This is the last companion method; a new
	 * dialog needs a tag, a static part, a delegate method and a wrapper like these.
	 */
	static final void showPhotoUploadDialog_aroundBody62(int actionId, JoinPoint jp) {
		DialogsDelegate.showPhotoUploadDialog(actionId);
	}
}
