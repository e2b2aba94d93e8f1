/*
 * Converts an HTTP response body into a CraigslistResponse model for Spring's REST client. The
 * target class picks its parser from ParsersFactory, and the body is decoded with the charset
 * named in Content-Type. The decoded text then goes to the model either as a plain string
 * (RawResponse) or wrapped in SAXSourceEx. After each successful read, cookies are synced through
 * CraigslistCookieManager. Form maps (MultiValueMap) with form media types are refused for both
 * reading and writing, and writing itself does nothing.
 */
package com.elsanix.library.net;

import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.core.parser.Parser;
import com.elsanix.library.core.parser.ParsersFactory;
import com.elsanix.library.core.parser.response.CraigslistResponse;
import com.elsanix.library.core.parser.response.RawResponse;
import com.elsanix.library.core.parser.response.VoidResponse;
import com.elsanix.library.net.sax.SAXSourceEx;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StreamUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.MediaType;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.util.MultiValueMap;

/**
 * Converts HTML responses into parsed response models.
 */

public final class HtmlMessageConverter extends AbstractHttpMessageConverter<Object> {
	private static final String TAG = "HtmlMessageConverter";

	private static final String CONTENT_TYPE = "Content-Type";
	private static final String CHARSET = "charset=";
	private static final String DEFAULT_CHARSET = "ISO-8859-1";

	private List<MediaType> supportedMediaTypesForForm = new ArrayList<MediaType>();

	public HtmlMessageConverter() {
		super();

		// добавляем тип для форм
		this.supportedMediaTypesForForm.add(MediaType.APPLICATION_FORM_URLENCODED);
		this.supportedMediaTypesForForm.add(MediaType.MULTIPART_FORM_DATA);
	}

	public List<MediaType> getSupportedMediaTypesForForm() {
		return Collections.unmodifiableList(supportedMediaTypesForForm);
	}

	/**
	 * Проверяем класс на принадлежность к формам
	 */
	private boolean canReadForm(Class<?> clazz, MediaType mediaType) {
		// True only for MultiValueMap classes, either with no media type or with one included by a
		// non-multipart form type. For example, application/x-www-form-urlencoded matches, but
		// multipart/form-data does not, because the multipart entry is skipped.
		if (MultiValueMap.class.isAssignableFrom(clazz)) {
			if (mediaType == null) {
				return true;
			}

			for (MediaType supportedMediaType : getSupportedMediaTypesForForm()) {
				if (!supportedMediaType.equals(MediaType.MULTIPART_FORM_DATA)
						&& supportedMediaType.includes(mediaType)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Проверяем класс на принадлежность к формам
	 */
	private boolean canWriteForm(Class<?> clazz, MediaType mediaType) {
		if (MultiValueMap.class.isAssignableFrom(clazz)) {
			if (mediaType == null || MediaType.ALL.equals(mediaType)) {
				return true;
			}
			for (MediaType supportedMediaType : getSupportedMediaTypesForForm()) {
				if (supportedMediaType.isCompatibleWith(mediaType)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean canRead(Class<?> clazz, MediaType mediaType) {
		// Детект для форм
		if (canReadForm(clazz, mediaType)) {
			// Form maps are refused; every other class is readable whatever its media type, and
			// the base class is never consulted.
			return false;
		}
		return true;
	}

	@Override
	public boolean canWrite(Class<?> clazz, MediaType mediaType) {
		// Детект для форм
		if (canWriteForm(clazz, mediaType)) {
			return false;
		}
		return super.canWrite(clazz, mediaType);
	}

	private static String getCharsetFromContentType(String contentType) {
		if (TextUtils.isEmpty(contentType)) {
			return DEFAULT_CHARSET;
		}

		// Takes everything after "charset=", trimmed, so "text/html; charset=UTF-8" gives "UTF-8".
		// An empty header, or one without a charset, gives ISO-8859-1.
		int startIndex = contentType.indexOf(CHARSET);
		if (startIndex != -1) {
			String charset = contentType.substring(startIndex + CHARSET.length()).trim();
			return charset;
		}

		return DEFAULT_CHARSET;
	}

	private static String getCharsetFromHeaders(HttpHeaders headers) {
		return getCharsetFromContentType(headers.getFirst(CONTENT_TYPE));
	}

	@Override
	protected Object readInternal(Class<?> clazz, HttpInputMessage inputMessage) {
		Object response = null;
		InputStream inputStream = null;
		try {
			// A missing parser becomes an IOException, which the generic catch below logs, so the
			// caller receives null.
			Parser parser = ParsersFactory.createParser(clazz);
			if (parser == null) {
				throw new IOException("Model parser for '" + clazz + "' is not found");
			}
			// The model class needs an accessible no-argument constructor, or the catches below
			// return null. An instance that is not a CraigslistResponse also yields null.
			response = clazz.newInstance();
			if (!(response instanceof CraigslistResponse)) {
				return null;
			}
			// VoidResponse has no body to read
			if (!(response instanceof VoidResponse)) {
				inputStream = inputMessage.getBody();

				String charset = getCharsetFromHeaders(inputMessage.getHeaders());

				BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream, charset));

				long start = System.currentTimeMillis();
				// The whole body is read into one string before any parsing. RawResponse models
				// take that string as is; all others get it wrapped in SAXSourceEx.
				String line = StreamUtils.loadString(rd);
				if (VelvetroApplication.DEBUG) {
					Logger.d(TAG, "HTML downloaded in " + (System.currentTimeMillis() - start) + "ms");
				}
				if (response instanceof RawResponse) {
					((CraigslistResponse)response).setup(parser, line);
				} else {
					SAXSourceEx sourceEx = new SAXSourceEx(line);
					((CraigslistResponse)response).setup(parser, sourceEx);
				}
			}

			// Синхронизируем куки
			CraigslistCookieManager cookieManager = CraigslistCookieManager_.getInstance_(CraigslistApplication_
					.getInstance()
					);
			// Reached only after the body was handled (VoidResponse included), so any earlier
			// failure skips the cookie sync.
			cookieManager.syncCookie();
			return response;
		} catch (InstantiationException e) {
			if (VelvetroApplication.DEBUG) {
				Logger.e(TAG, null, e);
			}
		} catch (IllegalAccessException e) {
			if (VelvetroApplication.DEBUG) {
				Logger.e(TAG, null, e);
			}
		} catch (Exception e) {
			if (VelvetroApplication.DEBUG) {
				Logger.e(TAG, null, e);
			}
		} finally {
			// Runs on every exit; the stream is still null when the model is a VoidResponse.
			StreamUtils.silentClose(inputStream);
		}
		return null;
	}

	@Override
	protected boolean supports(Class<?> clazz) {
		return true;
	}

	@Override
	protected void writeInternal(Object object, HttpOutputMessage outputMessage) {

	}
}
