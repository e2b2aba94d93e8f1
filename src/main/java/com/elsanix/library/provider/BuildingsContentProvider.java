/*
 * Serves the buildings list from the Constants.MAP_BUILDINGS JSON file as a read-only provider.
 * query matches the single "building" path under any authority, fills a MatrixCursor from
 * getBuildings and registers the URL for change notifications. getBuildings keeps the parsed array
 * in a field and parses again when the field is null or the update flag is set.
 * onFileObserverEvent sets that flag when the watched file is written, moved in or deleted, and on
 * a write or move it also notifies Contract.Building.contentUri so that observers query again.
 * Delete, insert and update change nothing.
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
import com.elsanix.library.model.Building;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StringArrayHelper;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@SuppressWarnings("unused")
@AReceiver(
        vvalue = R.string.receiver_data_maps_update
)
public final class BuildingsContentProvider extends BaseContentProvider {

	private static final String TAG = BuildingsContentProvider.class.getSimpleName();

	/**
	 * Built once in the static block below and shared by all instances. It returns NO_MATCH for
	 * any other path, so query then returns an empty cursor.
	 */
	private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	/**
	 * Set by file events. While it is true, getBuildings throws away the cached array before
	 * loading.
	 */
	private boolean update;

	private final static int CONTENT_BUILDING = 0;

	static {
		sURLMatcher.addURI("*", "building", CONTENT_BUILDING);
	}

	/**
	 * Only events for these file names are acted on, and other files in the observed directory are
	 * ignored.
	 */
	private final String[] observableFileNames = {Constants.MAP_BUILDINGS};

	/**
	 * Cached parse result. Null means it is not loaded yet or was dropped because of the update
	 * flag.
	 */
	private Building[] buildings;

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
	public Cursor query(Uri url, String[] projectionIn, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(Contract.Building.COLUMNS);

		switch (sURLMatcher.match(url)) {
			case CONTENT_BUILDING:
				Building[] buildingModels = getBuildings();
				if (buildingModels != null) {
					for (Building model : buildingModels) {
						joinItem(cursor, model);
					}
				}
				break;
		}
		// Registering the URL lets a change notification on it reach observers of the cursor that
		// is returned.
		cursor.setNotificationUri(getContentResolver(), url);
		return cursor;
	}

	private void joinItem(MatrixCursor cursor, Building model) {
		// The row id is read after newRow has already counted the new row, so the first building
		// gets 1, the second 2, and so on.
		cursor.newRow().add(cursor.getCount()).add(model.marshall());
	}

	@Override
	public int update(Uri url, ContentValues values, String where, String[] whereArgs) {
		return 0;
	}

	public void onFileObserverEvent(Object object, Integer event, String path, String file) {
		if (StringArrayHelper.stringArrayHasItem(observableFileNames, file)) {
			switch (event) {
				case FileObserver.CLOSE_WRITE:
				case FileObserver.MOVED_TO:
					if (VelvetroApplication.DEBUG) {
						Logger.d("DataMapsFileObserver", path + " has changed");
					}
					update = true;
					LocalLoaderManager.notifyContentResolver(Contract.Building.contentUri, null);
					break;
				// A deleted file only marks the cache as stale and sends no notification, so the
				// reload waits for the next query.
				case FileObserver.DELETE:
					update = true;
					break;
				default:
					break;
			}
		}
	}

	private Building[] getBuildings() {
		if (update) {
			buildings = null;
		}
		if (buildings == null) {
			// If the wrapper is missing, array stays null and is passed to Building.parse as it
			// is. What parse returns for null decides whether query adds any rows.
			JSONObject jsonObwrapper = loadJsonObj(Constants.MAP_BUILDINGS);
			JSONArray array = null;
			if (jsonObwrapper != null) {
				array = ((JSONArray) jsonObwrapper.get("buildings"));
			}
			buildings = Building.parse(array);
		}
		return buildings;
	}
}
