/*
 * Wraps an in-memory string as a SAXSource so a transformer can read it; the input source is built
 * once, in the constructor, from the stored text.
 */
package com.elsanix.library.net.sax;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.io.StringReader;

import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;

public final class SAXSourceEx extends SAXSource {
	private static final String TAG = SAXSourceEx.class.getSimpleName();

	public String getData() {
		return mData;
	}

	private String mData;
	
	public SAXSourceEx(String data) {
		mData = data;
		init();
	}

	public void init() {
		// A null data string makes the StringReader constructor throw, so the catch logs only in
		// debug builds and a null input source is still set.
		InputSource inputSource = null;
		try {
			final String data = getData();
			inputSource = new InputSource(new StringReader(data));
		} catch (Exception e) {
			if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
		}

		setInputSource(inputSource);
	}
}
