package com.elsanix.library.model.hacks;

import com.elsanix.library.interfaces.ContentView;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AMainThreadTaskCancellation;
import com.velvetro.aspects.annotations.AMainThreadTaskId;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.APitStopId;
import com.velvetro.aspects.annotations.APitStopInterrupt;
import com.velvetro.utils.common.helpers.Logger;

public final class ContentViewGetter {

	private static final String TAG = ContentViewGetter.class.getSimpleName();

	public static void ensure(ContentView contentView) {
		if (contentView == null) {
			return;
		}

		int id = contentView.id();
		ensure(id, contentView);
	}

	/**
	 * The method body is empty; any work on this call comes from the aspect bound by the
	 * annotations.
	 */
	@APitStop(vvalue = 2131690291)
	private static void ensure(@APitStopId Integer id, ContentView contentView) {
		// Empty on purpose: the pit stop aspect wraps this call.
	}

	public static void stop(ContentView contentView) {
		if (contentView == null) {
			return;
		}

		// Both interrupts key on the same view id, so background and main-thread work for one view
		// are stopped together.
		int id = contentView.id();
		stopInBg(id);
		stopInUi(id);
	}

	@APitStopInterrupt
	private static void stopInBg(@APitStopId Integer id) {
		if (VelvetroApplication.DEBUG) {
			Logger.d(TAG, "stopInBg " + id);
		}
	}

	@AMainThreadTaskCancellation
	private static void stopInUi(@AMainThreadTaskId Integer id) {
		if (VelvetroApplication.DEBUG) {
			Logger.d(TAG, "stopInUi " + id);
		}
	}

}
