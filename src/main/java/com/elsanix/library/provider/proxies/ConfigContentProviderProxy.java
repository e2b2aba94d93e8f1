/*
 * Reads single configuration values through the content resolver. The selection string names the
 * key, and a ConfigValuesHelper method pulls the value out of the returned cursor. Cursors are
 * closed in finally, but exceptions from the query or the helper pass on to the caller. The three
 * captcha getters share captchaType, and a small callback interface chooses the helper method for
 * each key.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.database.Cursor;
import android.text.TextUtils;

import com.elsanix.library.model.ConfigValuesHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.utils.common.managers.SystemManager;

public final class ConfigContentProviderProxy {

	protected ContentResolver getContentResolver() {
		return SystemManager.getInstance().getContentResolver();
	}

	public boolean inReview() {
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(Contract.ConfigValue.contentUri, null, "inReviewGoogleVersionCode2", null, null);
			return ConfigValuesHelper.inReview(cursor);
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}
	}

	public long amazonMMBUpdateTimeout() {
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(Contract.ConfigValue.contentUri, null, "amazonMMBUpdateTimeout", null, null);
			return ConfigValuesHelper.amazonMMBUpdateTimeout(cursor);
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}
	}

	/**
	 * Lets captchaType run one query-and-close routine while each caller supplies the matching
	 * ConfigValuesHelper extractor.
	 */
	private interface CaptchaTypeProcessor {
		public String process(Cursor cursor);
	}

	public String loginCaptchaType() {
		return captchaType("loginCaptchaType", new CaptchaTypeProcessor() {
			@Override
			public String process(Cursor cursor) {
				return ConfigValuesHelper.loginCaptchaType(cursor);
			}
		});
	}

	public String contactCaptchaType() {
		return captchaType("contactCaptchaType", new CaptchaTypeProcessor() {
			@Override
			public String process(Cursor cursor) {
				return ConfigValuesHelper.contactCaptchaType(cursor);
			}
		});
	}

	public String replyCaptchaType() {
		return captchaType("replyCaptchaType", new CaptchaTypeProcessor() {
			@Override
			public String process(Cursor cursor) {
				return ConfigValuesHelper.replyCaptchaType(cursor);
			}
		});
	}

	/**
	 * The default "auto" is returned only when the key is empty or the processor is null;
	 * otherwise the helper's result, null included, is returned as is.
	 */
	private String captchaType(String key, CaptchaTypeProcessor processor) {
		String instance = "auto";
		if (!TextUtils.isEmpty(key) && processor != null) {
			Cursor cursor = null;
			try {
				cursor = getContentResolver().query(Contract.ConfigValue.contentUri, null, key, null, null);
				instance = processor.process(cursor);
			} finally {
				if (cursor != null && !cursor.isClosed())
					cursor.close();
			}
		}
		return instance;
	}

}
