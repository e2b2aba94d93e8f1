/*
 * Holds the pit-stop flow until the personals dialog is dealt with for a chosen category.
 * takeControl registers the instance with InstancesHolder, keeps the continuation in a static
 * field and scans the arguments for Category items. finalCall undoes the registration and runs the
 * stored continuation. When the dialog has to be shown, nothing continues until
 * continueWithPersonals is called.
 */
package com.elsanix.library.pitstop;

import android.app.Activity;
import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.common.InstancesHolder;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.Category;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.classes.ObjectsArray;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@APitStopTarget(vvalue = R.string.pitstop_wait_for_personals_approval)
@AReceiver(vvalue = R.string.receiver_personals_approval)
public final class WaitForPersonalsApproval extends BasePitStop {
    private static final String TAG = WaitForPersonalsApproval.class.getSimpleName();
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Static, so all instances share one stored continuation, the one from the latest takeControl,
     * and finalCall runs that one.
     */
    private static Runnable callback;

    public WaitForPersonalsApproval() {
        super();
        // Gives NotificationsAspect's after advice a join point for this constructor's execution,
        // so the aspect sees every new instance; ajc$tjp_0 is set beforehand by the static block.
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(Factory.makeJP(ajc$tjp_0, this, this));
    }

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        // Paired with delRef in finalCall, so the instance stays referenced while the flow waits
        // on the dialog.
        InstancesHolder.addRef(this);
        WaitForPersonalsApproval.callback = callback;
        Object[] items = args == null ? null : args.getItems();
        if (items != null) {
            for (Object item : items) {
                if (item instanceof Category) {
                    Category category = (Category) item;
                    if (category.isPersonals()) {
                        Boolean personalsDialogShown = Prefs.getInstance().getUserPreferences().personalsDialogShowed().get();
                        // A personals category continues at once only if the preference says the
                        // dialog was already shown. Otherwise the dialog is shown, but only for an
                        // Activity context, and the callback waits.
                        if (personalsDialogShown) {
                            finalCall();
                        } else if (context != null && context instanceof Activity) {
                            DialogsManager.showPersonalsDialog();
                        }
                    } else {
                        // Non-personals categories continue straight away. With several
                        // categories, finalCall runs the callback only the first time, because it
                        // is cleared afterwards.
                        finalCall();
                    }
                }

            }
        }
    }

    /**
     * Resumes the flow after the personals dialog; sender is not used.
     */
    public void continueWithPersonals(Object sender) {
        finalCall();
    }

    public void finalCall() {
        InstancesHolder.delRef(this);
        if (callback != null) {
            callback.run();
        }
        // Clearing it here means a repeated finalCall only drops the reference again and does not
        // rerun the callback.
        callback = null;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WaitForPersonalsApproval.java", WaitForPersonalsApproval.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.pitstop.WaitForPersonalsApproval", "", "", ""), 25);
    }
}
