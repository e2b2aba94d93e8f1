/*
 * Runs a callback once the app's front activity is alive and is a main activity. `takeControl`
 * runs the callback at once when both checks already pass. Otherwise it stores the callback and
 * starts `waitActivityRestore`, marked `@ABackground`, which polls until the checks pass. It then
 * hands off to `executeMethod`, marked `@AMainThread`, which runs the stored callback once and
 * clears it. `isInterrupted` is checked before each step so that a stopped pit stop skips the
 * callback.
 */
package com.elsanix.library.pitstop.core;

import android.app.Activity;
import android.content.Context;

import com.elsanix.library.pitstop.BasePitStop;
import com.elsanix.library.pitstop.WaitForFrontActivityResume;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.ObjectsArray;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;

/**
 * Validate that front activity alive and it is app main activity.
 */
public final class WaitForFrontActivityResumeJavaImpl extends BasePitStop {

  private static final String TAG = WaitForFrontActivityResume.class.getSimpleName();

  private Runnable callback;

  private void setCallback(Runnable callback) {
    this.callback = callback;
  }

  private Runnable getCallback() {
    return callback;
  }

  @Override
  public void takeControl(Integer delay, Context context, Object expectedArgs, Runnable callback, ObjectsArray realArgs) {
    super.takeControl(delay, context, expectedArgs, callback, realArgs);
    // On this immediate path the callback is run directly and never stored, so `executeMethod`
    // does not take part.
    if (WaitForFrontActivityResumeCommonImpl.getFrontActivityState() == ActivityStateType.ALIVE
        && isMainActivityRestored()) {
      if (callback != null) {
        callback.run();
      }
    } else {
      // The callback is stored before the wait starts so that `executeMethod` can find it
      // afterwards.
      setCallback(callback);
      waitActivityRestore();
    }
  }

  /**
   * Matches by substring of the simple class name, so for example `HomeMainActivity` passes; a
   * null front activity gives false.
   */
  private boolean isMainActivityRestored(){
    Activity activity = WaitForFrontActivityResumeCommonImpl.getFrontActivity();
    Class activityClass = activity != null ? activity.getClass() : null;
    return activityClass != null
        ? StringAnalyzer.contains(activityClass.getSimpleName(), "MainActivity") : false;
  }

  @ABackground(parallel = false)
  public void waitActivityRestore() {
    // First phase: poll every 500 ms until the state is `ALIVE`. Second phase: poll every 1000 ms
    // until the main activity check passes.
    while (true) {
      if (WaitForFrontActivityResumeCommonImpl.getFrontActivityState()
          != ActivityStateType.ALIVE) {
        if (isInterrupted()) {
          return;
        }
        try {
          Thread.sleep(500);
          continue;
        } catch (InterruptedException e) {
          // an interrupted wait falls through to the main activity check
        }
      }
      if (isInterrupted()) {
        return;
      }
      boolean isMainActivityRestored = isMainActivityRestored();
      if (!isMainActivityRestored) {
        try {
          // An interrupt during this sleep leaves the loop and still reaches `executeMethod`,
          // whose own `isInterrupted` check decides whether the callback runs.
          Thread.sleep(1000);
        } catch (InterruptedException e) {
          break;
        }
      } else {
        break;
      }
    }
    executeMethod();
  }

  @AMainThread
  public void executeMethod() {
    if (isInterrupted()) {
      return;
    }
    if (getCallback() != null) {
      getCallback().run();
      // Clearing the callback keeps a repeated `executeMethod` call from running it twice.
      setCallback(null);
    }
  }
}
