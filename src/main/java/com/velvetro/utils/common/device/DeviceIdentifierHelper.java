/*
 * Produces a device identifier and a type label, kept both in the singleton's fields and in a
 * private preferences file. A lookup tries the Play services advertising id, then the
 * advertising_id secure setting, then a UUID hashed from the Firebase instance value, then the
 * stored id, and last a new random UUID. It stops at the first source that gives a value. Cached
 * mode only reads the preferences.
 */
package com.velvetro.utils.common.device;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.iid.FirebaseInstanceId;
import com.velvetro.utils.common.helpers.Logger;

import java.io.IOException;
import java.util.UUID;

/**
 * This class returns the most suitable unique device ID and its type.
 *
 * Unless cached values are requested, this will return the following ID within the following priority:
 * <ul>
 *     <li>google play advertising id</li>
 *     <li>advertising id from the system settings</li>
 *     <li>id derived from the firebase instance id</li>
 *     <li>locally stored id</li>
 *     <li>random id (if all attempts so far are unsuccessful)</li>
 * </ul>
 */
public final class DeviceIdentifierHelper {

	private static final String TAG = DeviceIdentifierHelper.class.getSimpleName();

	protected static final String PREFS_FILE = "device_id.xml";
	protected static final String PREFS_DEVICE_ID = "device_id";
	protected static final String PREFS_DEVICE_ID_TYPE = "device_id_type";

	/**
	 * Hold the result of the latest retrieveInfo or clearCache call and are read through the
	 * getters; they stay null until one of those runs.
	 */
	private String deviceId;
	private String deviceIdType;

	/**
	 * Built once, on first load of this holder class.
	 */
	public static class SingletonHolder {
		public static final DeviceIdentifierHelper HOLDER_INSTANCE = new DeviceIdentifierHelper();
	}

	public static DeviceIdentifierHelper getInstance() {
		return SingletonHolder.HOLDER_INSTANCE;
	}

	private DeviceIdentifierHelper() {
	}

	/**
	 * Empty strings are written rather than the keys removed. A later cached read therefore gives
	 * empty strings, and the stored-id fallback in a lookup sees a non-null value and returns it
	 * as is.
	 */
	public void clearCache(Context context) {
		Logger.d(TAG, "clearCache");
		final SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
		prefs.edit().putString(PREFS_DEVICE_ID, "").commit();
		prefs.edit().putString(PREFS_DEVICE_ID_TYPE, "").commit();
		deviceId = null;
		deviceIdType = null;
	}

	/**
	 * Defaults to the cached mode, which does no lookup.
	 */
	public DeviceIdentifierHelper retrieveInfo(Context context) {
		return retrieveInfo(context, true);
	}

	public DeviceIdentifierHelper retrieveInfo(Context context, boolean useCachedValues) {
		// A null context leaves the fields unchanged and returns the singleton.
		if (context == null) {
			return getInstance();
		}
		final SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
		if (useCachedValues) {
			deviceId = prefs.getString(PREFS_DEVICE_ID, "");
			deviceIdType = prefs.getString(PREFS_DEVICE_ID_TYPE, "");
			Logger.d("DEV_ID_A_TYPE", "deviceId: " + deviceId + ", deviceIdType: " + deviceIdType);
			return getInstance();
		}

		try {
			GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
			int isAvailable = googleApiAvailability.isGooglePlayServicesAvailable(context);
			// An outdated Play services install still gets the advertising id attempt; any other
			// result skips to the settings source.
			if (isAvailable == ConnectionResult.SUCCESS || isAvailable == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
				// This call blocks and the library rejects it on the main thread, so retrieveInfo
				// with caching off must run on a worker thread.
				AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
				if (adInfo != null) {
					boolean trackingLimited = adInfo.isLimitAdTrackingEnabled();
					String advertisingId = adInfo.getId();
					// The limit-ad-tracking flag is only logged; the id is stored whatever the
					// flag's value.
					prefs.edit().putString(PREFS_DEVICE_ID, advertisingId).commit();
					prefs.edit().putString(PREFS_DEVICE_ID_TYPE, "idfa").commit();
					deviceId = advertisingId;
					deviceIdType = "idfa";
					Logger.d(TAG, "deviceId: " + deviceId + ", deviceIdType: " + deviceIdType + ", limitAdTracking: " + trackingLimited + " case 1");
					return getInstance();
				}
			}
		} catch (IOException e) {
			Logger.e(TAG, null, e);
		} catch (GooglePlayServicesNotAvailableException e) {
			Logger.e(TAG, null, e);
		} catch (GooglePlayServicesRepairableException e) {
			Logger.e(TAG, null, e);
		}

		try {
			ContentResolver contentResolver = context.getContentResolver();
			// If limit_ad_tracking is absent, getInt throws before advertising_id is read, so this
			// source is skipped even when an id exists.
			boolean trackingLimited = (0 != Settings.Secure.getInt(contentResolver, "limit_ad_tracking"));
			deviceId = Settings.Secure.getString(contentResolver, "advertising_id");
			deviceIdType = "idfa";

			if (!TextUtils.isEmpty(deviceId)) {
				prefs.edit().putString(PREFS_DEVICE_ID, deviceId).commit();
				prefs.edit().putString(PREFS_DEVICE_ID_TYPE, deviceIdType).commit();
				Logger.d(TAG, "deviceId: " + deviceId + ", deviceIdType: " + deviceIdType + ", limitAdTracking: " + trackingLimited + " case 2");
				return getInstance();
			}
		} catch (Settings.SettingNotFoundException e) {
			// ignored
		}

		// The value becomes a name-based UUID through nameUUIDFromBytes, so the same input yields
		// the same id.
		String androidId = FirebaseInstanceId.a().c();
		if (!TextUtils.isEmpty(androidId)) {
			byte[] idBytes = androidId.getBytes();
			UUID uuid = UUID.nameUUIDFromBytes(idBytes);

			prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
			prefs.edit().putString(PREFS_DEVICE_ID_TYPE, "idfv").commit();
			deviceId = uuid.toString();
			deviceIdType = "idfv";
			Logger.d(TAG, "deviceId: " + deviceId + ", deviceIdType: " + deviceIdType + " case 3");
			return getInstance();
		}

		// A null default tells an absent key apart from a stored one; this path reuses the stored
		// values without writing them back.
		String cachedValue = prefs.getString(PREFS_DEVICE_ID, null);
		String cachedType = prefs.getString(PREFS_DEVICE_ID_TYPE, null);
		if (cachedValue != null) {
			deviceId = cachedValue;
			deviceIdType = cachedType;
			Logger.d(TAG, "deviceId: " + deviceId + ", deviceIdType: " + deviceIdType + " cached");
		} else {
			// The random UUID is stored so that later cached reads and this fallback return the
			// same id.
			deviceId = UUID.randomUUID().toString();
			deviceIdType = "uuid";
			prefs.edit().putString(PREFS_DEVICE_ID, deviceId).commit();
			prefs.edit().putString(PREFS_DEVICE_ID_TYPE, deviceIdType).commit();
			Logger.d(TAG, "deviceId: " + deviceId + ", deviceIdType: " + deviceIdType + " case 4");
		}
		return getInstance();
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getDeviceIdType() {
		return deviceIdType;
	}
}
