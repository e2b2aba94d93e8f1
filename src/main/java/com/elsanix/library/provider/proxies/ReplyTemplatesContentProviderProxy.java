/*
 * Reads, adds, edits and deletes reply templates in the reply-template content provider and
 * reports the outcome. The public save, update and remove methods each wrap their arguments in an
 * AspectJ join point and hand a closure to the around advice of BackgroundAspectV2. The real work
 * sits in the matching static aroundBody methods, which receive the instance as ajc$this. After
 * each write the body notifies observers of the content URI and pushes the template count as a
 * user attribute, and save and remove also report that count to AllAnalyticsServices. Toasts go
 * through MainThreadAspect in the same way, and the attribute update goes through a before advice
 * of NotificationsAspect.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.widget.Toast;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.model.ReplyTemplate;
import com.elsanix.library.provider.Contract;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.managers.SystemManager;
import com.velvetro.utils.common.managers.ToastManager;

import java.util.ArrayList;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.internal.Conversions;

public class ReplyTemplatesContentProviderProxy {
    /**
     * Static join point descriptors, one for each advised method, filled once by ajc$preClinit and
     * reused on every call to build the runtime JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;

    static {
        // Must run before any advised method is called, because each of those methods passes its
        // descriptor to Factory.makeJP.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Each makeSJP call records the kind and signature of one advised method: its name,
        // declaring type, parameter types and names, and return type.
        Factory factory = new Factory("ReplyTemplatesContentProviderProxy.java", ReplyTemplatesContentProviderProxy.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateUserAttr", "com.elsanix.library.provider.proxies.ReplyTemplatesContentProviderProxy", "java.lang.String:java.lang.String", "name:value", "", "void"), 145);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "save", "com.elsanix.library.provider.proxies.ReplyTemplatesContentProviderProxy", "com.elsanix.library.model.ReplyTemplate", "replyTemplate", "", "void"), 73);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "update", "com.elsanix.library.provider.proxies.ReplyTemplatesContentProviderProxy", "com.elsanix.library.model.ReplyTemplate", "replyTemplate", "", "void"), 97);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "remove", "com.elsanix.library.provider.proxies.ReplyTemplatesContentProviderProxy", "int", "id", "", "void"), 125);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showSuccessMessage", "com.elsanix.library.provider.proxies.ReplyTemplatesContentProviderProxy", "", "", "", "void"), 154);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showFailMessage", "com.elsanix.library.provider.proxies.ReplyTemplatesContentProviderProxy", "", "", "", "void"), 164);
    }


	private static final String TAG = ReplyTemplatesContentProviderProxy.class.getSimpleName();

	// Public methods

	public List<ReplyTemplate> get() {
		// Returns every template the provider holds, with no selection or sort. Rows for which
		// fromCursor returns null are skipped, and a null or closed cursor gives an empty list.
		final List<ReplyTemplate> replyTemplates = new ArrayList<ReplyTemplate>();
		Cursor cur = null;
		try {
			cur = getContentResolver().query(Contract.ReplyTemplate.contentUri, null, null, null, null);
			if (cur != null && !cur.isClosed()) {
				cur.moveToFirst();
				while (!cur.isAfterLast()) {
					final ReplyTemplate replyTemplate = ReplyTemplate.fromCursor(cur);
					if (replyTemplate != null) {
						replyTemplates.add(replyTemplate);
					}
					cur.moveToNext();
				}
			}
		} finally {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
		}
		return replyTemplates;
	}

	@ABackground
	public void save(final ReplyTemplate replyTemplate) {
	    // Bundles this and the template into the join point, and passes the same values in the
	    // closure's array so the advice has everything the body needs.
	    JoinPoint ajc$point = Factory.makeJP(ajc$tjp_1, this, this, replyTemplate);
	    BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ReplyTemplatesContentProviderProxy$AjcClosure1(new Object[] {this, replyTemplate, ajc$point}), ajc$point);
	}

	static final void save_aroundBody0(ReplyTemplatesContentProviderProxy ajc$this, ReplyTemplate replyTemplate, JoinPoint ajc$point) {
		// A template that is null or has no name gets the fail toast, and nothing is written.
		if (replyTemplate != null && !TextUtils.isEmpty(replyTemplate.getName())) {
			// The single-argument builder stamps the row with the current time, so every inserted
			// row carries a timestamp.
			final ContentValues values = ajc$this.buildContentValues(replyTemplate);
			SystemManager
					.getInstance()
					.getContentResolver()
					.insert(Contract.ReplyTemplate.contentUri, values);
			// notifyChange lets observers of the template URI reload after the insert.
			SystemManager.getInstance().getContentResolver().notifyChange(Contract.ReplyTemplate.contentUri, null);
			// count() runs after the insert, so analytics receives the total as read at that
			// moment.
			AllAnalyticsServices.getInstance().replyTemplateAdded(ajc$this.count());
			ajc$this.updateUserTemplatesCountAttr();
			ajc$this.showSuccessMessage();
		} else {
			ajc$this.showFailMessage();
		}
	}

	@ABackground
	public void update(final ReplyTemplate replyTemplate) {
	    JoinPoint ajc$point = Factory.makeJP(ajc$tjp_2, this, this, replyTemplate);
	    BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ReplyTemplatesContentProviderProxy$AjcClosure3(new Object[] {this, replyTemplate, ajc$point}), ajc$point);
	}

	static final void update_aroundBody2(ReplyTemplatesContentProviderProxy ajc$this, ReplyTemplate replyTemplate, JoinPoint ajc$point) {
		if (replyTemplate != null && !TextUtils.isEmpty(replyTemplate.getName())) {
			// Passing null leaves out the timestamp column, so the update sends only name and body
			// and the stored timestamp stays as it was.
			final ContentValues values = ajc$this.buildContentValues(replyTemplate, null);
			SystemManager
					.getInstance()
					.getContentResolver()
					.update(Contract.ReplyTemplate.contentUri, values, "_id = ?",
							new String[] { String.valueOf(replyTemplate.getId()) });
			SystemManager.getInstance().getContentResolver().notifyChange(Contract.ReplyTemplate.contentUri, null);
			// Unlike save and remove, no analytics event is sent here; only the count attribute is
			// refreshed.
			ajc$this.updateUserTemplatesCountAttr();
			ajc$this.showSuccessMessage();
		} else {
			ajc$this.showFailMessage();
		}
	}

	@ABackground
	public void remove(final int id) {
	    JoinPoint ajc$point = Factory.makeJP(ajc$tjp_3, this, this, Conversions.intObject(id));
	    BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ReplyTemplatesContentProviderProxy$AjcClosure5(new Object[] {this, Conversions.intObject(id), ajc$point}), ajc$point);
	}

	/**
	 * Deletes by id without checking the id and shows no toast. An id that matches nothing still
	 * triggers the notify, the count report and the attribute refresh.
	 */
	static final void remove_aroundBody4(ReplyTemplatesContentProviderProxy ajc$this, int id, JoinPoint ajc$point) {
		SystemManager.getInstance().getContentResolver()
				.delete(Contract.ReplyTemplate.contentUri, "_id = ?",
						new String[]{String.valueOf(id)});
		SystemManager.getInstance().getContentResolver().notifyChange(Contract.ReplyTemplate.contentUri, null);
		AllAnalyticsServices.getInstance().replyTemplateRemoved(ajc$this.count());
		ajc$this.updateUserTemplatesCountAttr();
	}

	/**
	 * Counts rows by asking for a cursor and reading getCount; a null or closed cursor counts as
	 * 0, and the cursor is closed before the count is returned.
	 */
	public int count() {
		final Cursor cursor = getContentResolver().query(Contract.ReplyTemplate.contentUri, null,
				"_id", null, null);
		if (cursor != null && !cursor.isClosed()) {
			final int count = cursor.getCount();
			cursor.close();
			return count;
		}
		return 0;
	}

	@AMainThread
	public void showSuccessMessage() {
	    JoinPoint ajc$point = Factory.makeJP(ajc$tjp_4, this, this);
	    // Hands the toast to the around advice of MainThreadAspect; the toast call itself lives in
	    // showSuccessMessage_aroundBody6.
	    MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new ReplyTemplatesContentProviderProxy$AjcClosure7(new Object[] {this, ajc$point}), ajc$point);
	}

	static final void showSuccessMessage_aroundBody6(ReplyTemplatesContentProviderProxy ajc$this, JoinPoint ajc$point) {
		ToastManager.getInstance().showToast(R.string.fragment_edit_reply_template_saved);
	}

	@AMainThread
	public void showFailMessage() {
	    JoinPoint ajc$point = Factory.makeJP(ajc$tjp_5, this, this);
	    MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new ReplyTemplatesContentProviderProxy$AjcClosure9(new Object[] {this, ajc$point}), ajc$point);
	}

	static final void showFailMessage_aroundBody8(ReplyTemplatesContentProviderProxy ajc$this, JoinPoint ajc$point) {
		// Failure uses Toast.LENGTH_LONG, while success uses the default duration of ToastManager.
		ToastManager.getInstance().showToast(R.string.fragment_edit_reply_template_not_saved, Toast.LENGTH_LONG);
	}

	protected ContentResolver getContentResolver() {
		// Used by get and count only. Save, update and remove take the resolver straight from
		// SystemManager, so overriding this method affects only the reads.
		return SystemManager.getInstance().getContentResolver();
	}

	// Private methods

	private void updateUserTemplatesCountAttr() {
		// Each call queries the count again; for 4 templates this sends the name
		// 'reply_templates_count' with the value '4'.
		updateUserAttr("reply_templates_count", String.valueOf(count()));
	}

	// The work is done by the notification aspect woven before this method.
	@ANotify(vvalue = R.string.receiver_user_attr_update)
	private void updateUserAttr(final String name, final String value) {
	    // name and value reach the notification advice only as the join point's arguments; the
	    // body itself does nothing with them.
	    JoinPoint ajc$point = Factory.makeJP(ajc$tjp_0, this, this, name, value);
	    NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);
		return;
	}

	private ContentValues buildContentValues(final ReplyTemplate replyTemplate) {
		// Stamps the values with System.currentTimeMillis; only save uses this form.
		return buildContentValues(replyTemplate, System.currentTimeMillis());
	}

	/**
	 * Builds the columns for an insert or update: timestamp only when it is non-null, while name
	 * and template_body are always put, taken straight from the template.
	 */
	private ContentValues buildContentValues(final ReplyTemplate replyTemplate, final Long timestamp) {
		final ContentValues cv = new ContentValues();
		if (timestamp != null) {
			cv.put("timestamp", timestamp);
		}
		cv.put("name", replyTemplate.getName());
		cv.put("template_body", replyTemplate.getBody());
		return cv;
	}

}
