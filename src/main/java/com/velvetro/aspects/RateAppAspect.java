/*
 * Shows a rate-this-app dialog once enough launches or enough time have built up, as AspectJ
 * before-advice. The first advice copies prompt limits from a RateAppConfiguration annotation into
 * instance fields. The second advice reads and updates counters in the "apprater"
 * SharedPreferences on each call. When a limit is met, it builds a RateUsDialog whose listeners
 * write the user's choice back through the same editor. Both advice methods run on the single
 * instance returned by aspectOf, so the limits they share come from whichever configuration advice
 * ran last.
 */
package com.velvetro.aspects;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.configuration.RateAppConfiguration;
import com.velvetro.aspects.classes.RateUsDialog;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.InitializerSignature;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class RateAppAspect {

    private static final String TAG = "RateAppAspect";

    /**
     * Created once in the static initializer; it stays null only if that creation threw.
     */
    public static RateAppAspect ajc$perSingletonInstance;
    /**
     * Keeps the static-initializer failure so that aspectOf can report it as the cause.
     */
    private static Throwable ajc$initFailureCause;

    /**
     * The four fields below start at zero and are set only by the configuration advice; with
     * untilPrompt still zero, the time check passes on every launch.
     */
    private int appTitle;
    private long untilPrompt;
    private int launchesUntilPrompt;
    private long untilRemindPrompt;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new RateAppAspect();
    }

    /**
     * Throws NoAspectBoundException instead of returning null when the instance was never created.
     */
    public static RateAppAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_velvetro_aspects_RateAppAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    // Reads the rate prompt settings from the RateAppConfiguration annotation of the advised method
    public void ajc$before$com_velvetro_aspects_RateAppAspect$1$6273eeff(JoinPoint.StaticPart step) {
        // Only initializer join points are handled, and the annotation is taken from the declaring
        // type; the loop stops at the first RateAppConfiguration it finds.
        Signature signature = step.getSignature();
        if (signature instanceof InitializerSignature) {
            for (Annotation annotation : signature.getDeclaringType().getAnnotations()) {
                if (annotation instanceof RateAppConfiguration) {
                    RateAppConfiguration rateAppConfig = (RateAppConfiguration) annotation;
                    untilPrompt = rateAppConfig.untilPrompt();
                    untilRemindPrompt = rateAppConfig.untilRemindPrompt();
                    launchesUntilPrompt = rateAppConfig.launchesUntilPrompt();
                    appTitle = rateAppConfig.appTitle();
                    break;
                }
            }
        }
    }

    /**
     * Counts this launch and checks it against the limits read earlier, before the advised call
     * runs.
     */
    public void ajc$before$com_velvetro_aspects_RateAppAspect$2$9c261cd1(Activity context) {
        if (VelvetroApplication.DEBUG)
            Logger.d(TAG, "untilPrompt: " + untilPrompt + " " +
                    "untilRemindPrompt: " + untilRemindPrompt + " " +
                    "launchesUntilPrompt: " + launchesUntilPrompt);

        // Mode 0 is Context.MODE_PRIVATE; every key below lives in this one file.
        final SharedPreferences prefs = context.getSharedPreferences("apprater", 0);

        // Do nothing if the user already rated the app or declined the request
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        final SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launchCount);

        // Get date of first launch
        Long dateFirstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A stored 0 means no launch was recorded yet, so the current time becomes the start of
        // the waiting period.
        if (dateFirstLaunch == 0) {
            dateFirstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", dateFirstLaunch);
        }

        // After "remind me later" only the elapsed time can trigger the prompt
        boolean reminder = prefs.getBoolean("reminder", false);
        // Example: with launchesUntilPrompt 5 and no reminder, the fifth launch gives 5 >= 5 and
        // the dialog shows; after a reminder the required count is Long.MAX_VALUE, so only time
        // can trigger it.
        long promptDelay = reminder ? untilRemindPrompt : untilPrompt;
        long launchesRequired = reminder ? Long.MAX_VALUE : launchesUntilPrompt;

        // Show the dialog after enough launches or once enough time has passed
        if (launchCount >= launchesRequired || System.currentTimeMillis() >= (dateFirstLaunch + promptDelay)) {
            showRateDialog(context, editor);
        }

        // Saves the new count and first-launch date even when no dialog is shown; a dismissal or
        // button choice commits again later through the same editor.
        editor.commit();
    }

    /**
     * Does nothing unless the context is an Activity, because the dialog needs that Activity's
     * fragment manager.
     */
    public void showRateDialog(Context context, final SharedPreferences.Editor editor) {
        if (context != null && context instanceof Activity) {

            final RateUsDialog dialog = RateUsDialog.builder().build();
            // Dismissing without a button restarts the cycle: time from now and a launch count of
            // zero, with any reminder flag left as it was.
            dialog.setUnhandledDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (editor != null) {
                        long date = System.currentTimeMillis();
                        editor.putLong("date_firstlaunch", date);
                        editor.putLong("launch_count", 0);
                        editor.commit();
                    }
                }
            });

            dialog.setRateUsDialogButtonsListener(new RateUsDialog.RateUsDialogButtonsListener() {

                @Override
                public void onRateClicked() {
                    // Stops future prompts, then sends a broadcast whose action is the application
                    // package name plus ".ACTION_RATE_THIS_APP".
                    doNotShowAgain();
                    String broadcastAction = VelvetroApplication
                            .getInstanceAlt().getPackageName()
                            + ".ACTION_RATE_THIS_APP";
                    Intent rateThisAppIntent = new Intent(broadcastAction);
                    context.sendBroadcast(rateThisAppIntent);
                }

                @Override
                public void onRemindMeLaterClicked() {
                    // Restarts the timer and sets the reminder flag, so the next prompt waits
                    // untilRemindPrompt and ignores the launch count.
                    if (editor != null) {
                        long date = System.currentTimeMillis();
                        editor.putLong("date_firstlaunch", date);
                        editor.putBoolean("reminder", true);
                        editor.commit();
                    }
                }

                @Override
                public void onNoThanksClicked() {
                    doNotShowAgain();
                }

                private void doNotShowAgain() {
                    if (editor != null) {
                        editor.putBoolean("dontshowagain", true);
                        editor.commit();
                    }
                }
            });

            // Fills the title format with the configured app name; any lookup or format failure is
            // only logged, and the dialog is still shown.
            try {
                String appName;
                String title;
                String titleFormat;
                Resources resources = context != null ? context.getResources() : null;

                titleFormat = resources.getString(R.string.fragment_rate_us_title_text);
                appName = resources.getString(appTitle);
                dialog.setAppTitle(appName);
                title = String.format(titleFormat, appName);
                dialog.setTitle(title);
            } catch (Exception e) {
                if (VelvetroApplication.DEBUG)
                    Logger.e(TAG, null, e);
            }
            // Shown under the tag "RateUsDialog" via the Activity's fragment manager.
            dialog.show(((Activity) context).getFragmentManager(), "RateUsDialog");

        }
    }

    // Pointcut placeholders kept by the aspect compiler
    void ajc$pointcut$$annotatedWith$759() {
    }

    void ajc$pointcut$$methodCalls$799() {
    }
}
