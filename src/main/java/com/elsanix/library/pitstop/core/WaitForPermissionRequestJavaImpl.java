/*
 * Holds a callback until the user preference flag `requiresAskPermissions` turns false.
 * `takeControl` only stores the callback. `waitPermissionRequest`, marked `@ABackground`, polls
 * the flag every 500 ms and then calls `executeMethod`, which runs the callback once on the main
 * thread and clears it.
 */
package com.elsanix.library.pitstop.core;

import android.content.Context;

import com.elsanix.library.common.Prefs;
import com.elsanix.library.pitstop.BasePitStop;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.classes.ObjectsArray;

public final class WaitForPermissionRequestJavaImpl extends BasePitStop implements WaitForPermissionRequestImpl {

	private Runnable callback;

	@Override
	public void takeControl(Integer delay, Context context, Object expectedArgs, Runnable callback, ObjectsArray realArgs) {
		super.takeControl(delay, context, expectedArgs, callback, realArgs);
		this.callback = callback;
	}

	@AMainThread
	private void executeMethod() {
		if (isInterrupted()) return;
		if (callback != null) {
			callback.run();
			callback = null;
		}
	}

	@Override
	@ABackground(parallel = false)
	public void waitPermissionRequest() {
		// The flag is re-read on each pass; if it is already false, `executeMethod` runs without
		// any sleep.
		while (Prefs.getInstance().getUserPreferences().requiresAskPermissions().get()) {
			if (isInterrupted()) return;
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				// Breaking out still calls `executeMethod`, which skips the callback if
				// interrupted.
				break;
			}
		}
		executeMethod();
	}
}
