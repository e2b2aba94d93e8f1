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

/**
 * Saves, updates and removes reply templates through the content provider. Each write notifies
 * observers of the template URI and refreshes the user attribute that holds the template count.
 */
public class ReplyTemplatesContentProviderProxy {

	private static final String TAG = ReplyTemplatesContentProviderProxy.class.getSimpleName();

	// Public methods

	public List<ReplyTemplate> get() {
		final List<ReplyTemplate> replyTemplates = new ArrayList<ReplyTemplate>();
		Cursor cur = null;
		try {
			// Null selection returns every template. Rows that fromCursor maps to null are
			// dropped, and a null cursor gives an empty list.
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
		// A null template or an empty name saves nothing and shows the failure toast.
		if (replyTemplate != null && !TextUtils.isEmpty(replyTemplate.getName())) {
			final ContentValues values = buildContentValues(replyTemplate);
			SystemManager
					.getInstance()
					.getContentResolver()
					.insert(Contract.ReplyTemplate.contentUri, values);
			SystemManager.getInstance().getContentResolver().notifyChange(Contract.ReplyTemplate.contentUri, null);
			// Counts after the insert, so the reported total already includes the new template.
			AllAnalyticsServices.getInstance().replyTemplateAdded(count());
			updateUserTemplatesCountAttr();
			showSuccessMessage();
		} else {
			showFailMessage();
		}
	}

	@ABackground
	public void update(final ReplyTemplate replyTemplate) {
		if (replyTemplate != null && !TextUtils.isEmpty(replyTemplate.getName())) {
			// A null timestamp leaves the stored timestamp unchanged on update, while save stamps
			// the current time.
			final ContentValues values = buildContentValues(replyTemplate, null);
			SystemManager
					.getInstance()
					.getContentResolver()
					.update(Contract.ReplyTemplate.contentUri, values, "_id = ?",
							new String[] { String.valueOf(replyTemplate.getId()) });
			SystemManager.getInstance().getContentResolver().notifyChange(Contract.ReplyTemplate.contentUri, null);
			updateUserTemplatesCountAttr();
			showSuccessMessage();
		} else {
			showFailMessage();
		}
	}

	/**
	 * Removes by _id without checking that the row exists. Observers and the count attribute are
	 * refreshed either way.
	 */
	@ABackground
	public void remove(final int id) {
		SystemManager.getInstance().getContentResolver()
				.delete(Contract.ReplyTemplate.contentUri, "_id = ?",
						new String[]{String.valueOf(id)});
		SystemManager.getInstance().getContentResolver().notifyChange(Contract.ReplyTemplate.contentUri, null);
		AllAnalyticsServices.getInstance().replyTemplateRemoved(count());
		updateUserTemplatesCountAttr();
	}

	/**
	 * Returns 0 when the provider gives no cursor or a closed one.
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
		ToastManager.getInstance().showToast(R.string.fragment_edit_reply_template_saved);
	}

	@AMainThread
	public void showFailMessage() {
		ToastManager.getInstance().showToast(R.string.fragment_edit_reply_template_not_saved, Toast.LENGTH_LONG);
	}

	protected ContentResolver getContentResolver() {
		return SystemManager.getInstance().getContentResolver();
	}

	// Private methods

	private void updateUserTemplatesCountAttr() {
		updateUserAttr("reply_templates_count", String.valueOf(count()));
	}

	// The work is done by the notification aspect woven before this method.
	@ANotify(vvalue = 2131690357)
	private void updateUserAttr(final String name, final String value) {
		return;
	}

	private ContentValues buildContentValues(final ReplyTemplate replyTemplate) {
		return buildContentValues(replyTemplate, System.currentTimeMillis());
	}

	/**
	 * timestamp is only written when it is non-null, and name and template_body are always
	 * written.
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
