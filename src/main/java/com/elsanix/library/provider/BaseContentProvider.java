/*
 * Common base for the content providers that stores the application context from attachInfo in a
 * static field and exposes a content resolver and a database VACUUM. It also loads JSON schema
 * files. loadJson asks pickJsonFile for a file in the schemas folder, whose value comes from the
 * S3 aspect, and reads the same name from the bundled schemas assets when that file does not
 * exist. loadJsonObj and loadJsonArr then unwrap a top-level "data" key. Because the loaders use
 * the static context, they need some provider to have been attached first.
 */
package com.elsanix.library.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ProviderInfo;

import com.elsanix.library.db.BaseDbHelper;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.services.PickS3BucketFile;
import com.velvetro.aspects.services.S3Aspect;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StreamUtils;
import com.velvetro.utils.common.managers.SystemManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public abstract class BaseContentProvider extends ContentProvider {

	@SuppressWarnings("unused")
	private static final String TAG = "BaseContentProvider";

	// Application context, captured in attachInfo, used to read bundled assets
	private static Context context;

	/**
	 * Static description of the pickJsonFile execution, built once in the static initializer and
	 * reused for every call.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("BaseContentProvider.java", BaseContentProvider.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("a", "pickJsonFile", "com.elsanix.library.provider.BaseContentProvider",
				"java.lang.String:java.lang.String", "folderName:fileName", "", "java.io.File"), 37);
	}

	// The result is supplied by the S3 aspect, which resolves the downloaded file
	@PickS3BucketFile
	private static File pickJsonFile(String folderName, String fileName) {
		// The join point and closure carry both arguments into S3Aspect.pick, whose return value
		// becomes the result; pickJsonFile_aroundBody0, the plain body, returns null.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, folderName, fileName);
		return (File) S3Aspect.aspectOf().pick(new BaseContentProvider$AjcClosure1(new Object[] {folderName, fileName, point})
				.linkClosureAndJoinPoint(65536), folderName, fileName);
	}

	static final File pickJsonFile_aroundBody0(String folderName, String fileName, JoinPoint point) {
		return null;
	}

	/**
	 * Subclasses that own a database override this; the null default turns vacuum into a no-op.
	 */
	protected BaseDbHelper getDbHelper() {
		return null;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public void attachInfo(Context context, ProviderInfo info) {
		// Kept statically so the static JSON loaders can reach assets without a provider instance.
		BaseContentProvider.context = context.getApplicationContext();
		super.attachInfo(context, info);
	}
	
	protected ContentResolver getContentResolver() {
		return SystemManager.getInstance().getContentResolver(getContext());
	}

	protected void vacuum() {
		BaseDbHelper dbHelper = getDbHelper();
		if (dbHelper != null) {
			try {
				// Any failure is swallowed and only logged in debug builds.
				dbHelper.getWritableDatabase().execSQL("VACUUM");
			} catch (Exception e) {
				if (VelvetroApplication.DEBUG) {
					Logger.e(TAG, null, e);
				}
			}
		}
	}
	
	public static JSONObject loadJsonObj(String fileName) {
		JSONObject result = (JSONObject) loadJson(fileName);
		// With a data key the inner value is returned, otherwise the whole object; the inner value
		// must itself be a JSON object.
		if (result != null && result.containsKey("data")) {
			result = (JSONObject) result.get("data");
		}
		return result;
	}
	
	public static JSONArray loadJsonArr(String fileName) {
		// Returns null unless the top level is an object holding a data key, whose value must be
		// an array.
		JSONObject result = (JSONObject) loadJson(fileName);
		if (result != null && result.containsKey("data")) {
			return (JSONArray) result.get("data");
		}
		return null;
	}
	
	public static Object loadJson(String fileName) {
		Object result = null;
		Reader reader = null;
		try {
			File file = pickJsonFile("schemas", fileName);
			if (!file.exists()) {
				if (VelvetroApplication.DEBUG) {
					Logger.d(TAG, fileName
							+ " file not exists. Will be loaded from assets.");
				}
				// Fallback reads the bundled copy from the same relative path under assets.
				InputStream is = context.getAssets().open("schemas/" + fileName);
				reader = new InputStreamReader(is);
			} else {
				if (VelvetroApplication.DEBUG) {
					Logger.d(TAG, fileName + " file will be loaded");
				}
				reader = new FileReader(file);
			}

			JSONParser parser = new JSONParser();
			result = parser.parse(reader);

		} catch (FileNotFoundException ex) {
			// Each read or parse failure leaves result null, so callers receive null rather than
			// an exception.
			if (VelvetroApplication.DEBUG) {
				Logger.e(TAG, null, ex);
			}
		} catch (IOException ex) {
			if (VelvetroApplication.DEBUG) {
				Logger.e(TAG, null, ex);
			}
		} catch (ParseException ex) {
			if (VelvetroApplication.DEBUG) {
				Logger.e(TAG, null, ex);
			}
		} finally {
			// Runs on every path, including when no reader was opened and reader is still null.
			StreamUtils.silentClose(reader);
		}

		return result;
	}

}
