/*
 * Answers lookups of one configuration value in the Constants.MAP_CONFIG_VALUES JSON object. query
 * takes the key from the selection argument, scans the object's keys for a case-insensitive match
 * and returns at most one row holding the marshalled ConfigValue. getConfigRules loads the object
 * lazily and keeps it until onFileObserverEvent clears it because the watched file was written,
 * moved in or deleted. A write or move also notifies Contract.ConfigValue.contentUri. query,
 * getConfigRules and onFileObserverEvent are synchronized on the provider, so clearing the cache
 * cannot interleave with a scan.
 */
package com.elsanix.library.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.FileObserver;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.ConfigValue;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StringArrayHelper;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;

import java.io.Serializable;
import java.util.Iterator;

import org.json.simple.JSONObject;

@SuppressWarnings("unused")
@AReceiver(
        vvalue = R.string.receiver_data_maps_update
)
public final class ConfigContentProvider extends BaseContentProvider {

	private static final String TAG = ConfigContentProvider.class.getSimpleName();

	private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	private final static int CONTENT_CONFIG_VALUE = 0;

	static {
		sURLMatcher.addURI("*", "config_value", CONTENT_CONFIG_VALUE);
	}

	private final String[] observableFileNames = {Constants.MAP_CONFIG_VALUES};

	/**
	 * Cached rules object. Null means it is not yet loaded or was cleared by a file event.
	 */
	private JSONObject configRules;

	@Override
	public int delete(Uri url, String where, String[] whereArgs) {
		return 0;
	}

	@Override
	public String getType(Uri url) {
		return null;
	}

	@Override
	public Uri insert(Uri url, ContentValues initialValues) {
		return null;
	}

	@Override
	public synchronized Cursor query(Uri url, String[] projectionIn, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(Contract.ConfigValue.COLUMNS);

		switch (sURLMatcher.match(url)) {
			case CONTENT_CONFIG_VALUE:
				JSONObject configRules = getConfigRules();
				if (configRules != null) {
					boolean found = false;
					Iterator iterator = configRules.keySet().iterator();
					// The scan stops at the first key equal to selection when case is ignored.
					// With keys "Timeout" and "timeout", only the one the iterator reaches first
					// is returned, and that order comes from the map behind JSONObject.
					while (iterator.hasNext() && !found) {
						Object jsonKey = iterator.next();
						if (jsonKey instanceof String && StringAnalyzer.equalIgnoreCase((String) jsonKey, selection)) {
							Object jsonValue = configRules.get(jsonKey);
							// A matching key whose value is not Serializable adds no row but still
							// ends the search, so the cursor comes back empty.
							if (jsonValue instanceof Serializable) {
								joinItem(cursor, new ConfigValue((String) jsonKey, (Serializable) jsonValue));
							}
							found = true;
						}
					}
				}
				break;
		}
		// Registering the URL lets the notification sent from onFileObserverEvent reach observers
		// of this cursor.
		cursor.setNotificationUri(getContentResolver(), url);
		return cursor;
	}

	private void joinItem(MatrixCursor cursor, ConfigValue model) {
		if (model != null) {
			// Each row uses CONTENT_CONFIG_VALUE (0) as its id. query adds at most one row, so ids
			// never repeat within a cursor.
			cursor.newRow().add(CONTENT_CONFIG_VALUE).add(model.marshall());
		}
	}

	@Override
	public int update(Uri url, ContentValues values, String where, String[] whereArgs) {
		return 0;
	}

	public synchronized void onFileObserverEvent(Object object, Integer event, String path, String file) {
		if (StringArrayHelper.stringArrayHasItem(observableFileNames, file)) {
			switch (event) {
				case FileObserver.CLOSE_WRITE:
				case FileObserver.MOVED_TO:
					if (VelvetroApplication.DEBUG) {
						Logger.d("DataMapsFileObserver", path + " has changed");
					}
					setConfigRules(null);
					LocalLoaderManager.notifyContentResolver(Contract.ConfigValue.contentUri, null);
					break;
				case FileObserver.DELETE:
					// A deletion only clears the cache and sends no notification.
					setConfigRules(null);
					break;
				default:
					break;
			}
		}
	}


	/**
	 * This method is not synchronized itself. Its only caller here is the synchronized
	 * onFileObserverEvent.
	 */
	private void setConfigRules(JSONObject rules) {
		this.configRules = rules;
	}

	private synchronized JSONObject getConfigRules() {
		if (configRules == null) {
			// If loadJsonObj returns null, the field stays null, so the next call tries the load
			// again.
			configRules = loadJsonObj(Constants.MAP_CONFIG_VALUES);
		}
		return configRules;
	}

}
