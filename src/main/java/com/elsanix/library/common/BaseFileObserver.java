/*
 * Base for classes that watch one directory and react when files arrive, are deleted or finish
 * being written. Subclasses supply the directory, the event mask and the handler. init creates the
 * directory if needed and builds an Android FileObserver over it. The observer's callback drops
 * empty paths and names in EXCLUDE, then forwards MOVED_TO, DELETE and CLOSE_WRITE events to
 * onFileObserverEvent with the path and its last name part. The built observer is exposed through
 * getFileObserver.
 */
package com.elsanix.library.common;

import android.content.Context;
import android.os.FileObserver;
import android.text.TextUtils;

import com.elsanix.library.model.ContentSourceConfig;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StringArrayHelper;

import java.io.File;
import java.util.Arrays;

public abstract class BaseFileObserver {
    private static final String TAG = BaseFileObserver.class.getSimpleName();
    private FileObserver fileObserver;

    /**
     * The database file and its lock file, skipped so that changes to them raise no events.
     */
    private static final String[] EXCLUDE = new String[] { ContentSourceConfig.CL_DB_NAME,
	    ContentSourceConfig.CL_DB_NAME + ".lock" };

    protected FileObserver getFileObserver() {
	return fileObserver;
    }

    static {
	// Sorted once when the class loads, before any event can be tested against it.
	Arrays.sort(EXCLUDE);
    }

    protected abstract String getObservableDirectory(Context context);

    protected abstract int getMask();

    protected abstract void onFileObserverEvent(int event, String absolutePath, String fileName);

    public void init(Context context) {
	// An empty directory from the subclass leaves fileObserver null.
	if (!TextUtils.isEmpty(getObservableDirectory(context))) {
	    File dir = new File(getObservableDirectory(context));
	    if (!dir.exists()) {
		dir.mkdirs();
	    }
	    fileObserver = new FileObserver(dir.getAbsolutePath(), getMask()) {
		@Override
		public void onEvent(int event, String path) {
		    // Exceptions thrown while handling an event are caught here and logged only in debug
		    // builds.
		    try {
			if (!TextUtils.isEmpty(path) && !StringArrayHelper.stringArrayHasItem(EXCLUDE, path)) {
			    File file = new File(path);
			    switch (event) {
			    case FileObserver.MOVED_TO:
				if (VelvetroApplication.DEBUG) {
				    Logger.i(TAG, path + " was moved to folder");
				}
				onFileObserverEvent(event, path, file.getName());
				break;
			    case FileObserver.DELETE:
				if (VelvetroApplication.DEBUG) {
				    Logger.i(TAG, path + " was deleted");
				}
				onFileObserverEvent(event, path, file.getName());
				break;
			    case FileObserver.CLOSE_WRITE:
				if (VelvetroApplication.DEBUG) {
				    Logger.i(TAG, path + " was closed after write");
				}
				onFileObserverEvent(event, path, file.getName());
				break;
			    // Any other event the mask lets through is ignored.
			    default:
				break;
			    }
			}
		    } catch (Exception e) {
			if (VelvetroApplication.DEBUG) {
			    Logger.e(TAG, null, e);
			}
		    }
		}
	    };
	}
    }
}
