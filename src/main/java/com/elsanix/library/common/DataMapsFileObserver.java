package com.elsanix.library.common;

import android.content.Context;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.managers.FileManager;

import java.io.File;

@AReceiver(vvalue = R.string.receiver_data_maps_file_observer)
public class DataMapsFileObserver extends BaseFileObserver {
	
	protected Context context;
	protected Context getContext(){
		return this.context;
	}
	
	@Override
	protected String getObservableDirectory(Context context) {
		return FileManager.getInstance(context).getAppDirectory() + File.separator + "schemas";
	}

	@Override
	protected int getMask() {
		// CLOSE_WRITE fires only after a writer finishes, so half-written files are never
		// reported.
		return android.os.FileObserver.CLOSE_WRITE | android.os.FileObserver.MOVED_TO | android.os.FileObserver.DELETE;
	}

	@Override
	@ANotify(vvalue = R.string.notification_on_data_map_file_changed)
	public void onFileObserverEvent(int event, String path, String name) {
		// The notification is raised by NotificationsAspect via @ANotify
	}

	/**
	 * The argument is unused; startWatching and stopWatching can be called directly as receiver
	 * hooks.
	 */
	public void startDataMapsWatching(Object args) {
		getFileObserver().startWatching();
	}

	public void stopDataMapsWatching(Object args) {
		getFileObserver().stopWatching();
	}
}
