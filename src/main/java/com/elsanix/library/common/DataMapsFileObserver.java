/*
 * Watches the app directory's "schemas" folder for files finished being written, moved in or
 * deleted. Each event runs onFileObserverEvent, which passes a join point to NotificationsAspect;
 * the notification comes from that aspect's @ANotify advice. Watching starts and stops through the
 * base class's file observer.
 */
package com.elsanix.library.common;

import android.content.Context;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.managers.FileManager;

import java.io.File;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.runtime.internal.Conversions;

@AReceiver(vvalue = R.string.receiver_data_maps_file_observer)
public class DataMapsFileObserver extends BaseFileObserver {
    /**
     * Static join point describing onFileObserverEvent; it is built once in the static initializer
     * before any event can use it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DataMapsFileObserver.java", DataMapsFileObserver.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onFileObserverEvent", "com.elsanix.library.common.DataMapsFileObserver", "int:java.lang.String:java.lang.String", "event:path:name", "", "void"), 34);
    }

	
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
		// Does not include MODIFY, so a file in progress triggers one event when it is closed, not
		// one per write.
		return android.os.FileObserver.CLOSE_WRITE | android.os.FileObserver.MOVED_TO | android.os.FileObserver.DELETE;
	}

	@Override
	@ANotify(vvalue = R.string.notification_on_data_map_file_changed)
	public void onFileObserverEvent(int event, String path, String name) {
	    // Packs the event, path and name, so the advice receives the arguments of this call.
	    JoinPoint ajc$point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] {Conversions.intObject(event), path, name});
	    NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);
		// The notification is raised by NotificationsAspect via @ANotify
	}

	/**
	 * The argument is not read.
	 */
	public void startDataMapsWatching(Object args) {
		getFileObserver().startWatching();
	}

	public void stopDataMapsWatching(Object args) {
		getFileObserver().stopWatching();
	}
}
