/*
 * Application base that records every activity lifecycle event in FieldAccessorAspect's shared
 * maps and restores or dumps the three state storages around instance-state saving. It also runs
 * FlurryAspect advice around activity start and stop. The lifecycle callbacks are final, so
 * subclasses hook in through the matching ...Received methods, which run after the bookkeeping.
 * The constructor publishes the instance statically, and onCreate must reach super so that the
 * callbacks get registered.
 */
package com.velvetro.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.elsanix.library.R;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;
import com.velvetro.aspects.classes.FragmentsStatesStorage;
import com.velvetro.aspects.services.FlurryAspect;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Base application of the aspect framework: holds the debug flag, the UI handler and the running
 * instance, and feeds the field accessor aspect the front/back activity and the activity states.
 */
public class VelvetroApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static boolean DEBUG;
    /**
     * Created at class load on the main looper, so posts from any thread run on the UI thread.
     */
    public static Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Set by the constructor, so it is null only before the application object exists.
     */
    private static VelvetroApplication INSTANCE;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // The static parts must exist before onActivityStarted or onActivityStopped builds a join
        // point from them.
        ajc$preClinit();
    }

    // FlurryAspect's onActivityStarted / onActivityStopped pointcuts: a Flurry session per started activity
    private static void ajc$preClinit() {
        Factory factory = new Factory("VelvetroApplication.java", VelvetroApplication.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onActivityStarted", "com.velvetro.app.VelvetroApplication", "android.app.Activity", "activity", "", "void"), 96);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onActivityStopped", "com.velvetro.app.VelvetroApplication", "android.app.Activity", "activity", "", "void"), 115);
    }

    public VelvetroApplication() {
        INSTANCE = this;
    }

    public static VelvetroApplication getInstanceAlt() {
        return INSTANCE;
    }

    public static ClassLoader mainClassLoader() {
        // Falls back to this class's loader when called before the application has been
        // constructed.
        return INSTANCE != null ? INSTANCE.getClassLoader() : VelvetroApplication.class.getClassLoader();
    }

    /**
     * Returns false here; subclasses may override it.
     */
    public boolean isMultiDex() {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without this registration none of the tracking or storage calls below would run.
        registerActivityLifecycleCallbacks(this);
    }

    // The front activity is the one last created or resumed; the one it replaced becomes the back
    // activity.
    private static void trackActivity(Activity activity, ActivityStateType state) {
        FieldAccessorAspect aspect = FieldAccessorAspect.aspectOf();
        Map<Integer, WeakReference> weak = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect);
        // Keyed by class name, so two live instances of one activity class share one entry and the
        // latest event wins.
        FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                .put(activity.getClass().getName(), state);
        if (state == ActivityStateType.CREATED || state == ActivityStateType.ALIVE) {
            WeakReference front = weak.get(R.string.field_front_activity);
            Object previous = front != null ? front.get() : null;
            // Repeated CREATED and ALIVE events for the same activity change nothing. Example: A
            // resumed makes A front; B created makes A back and B front; B resumed leaves both; A
            // resumed again makes B back and A front.
            if (previous != activity) {
                // A front whose referent was collected is not copied, so the back entry keeps its
                // earlier value.
                if (previous != null) weak.put(R.string.field_back_activity, new WeakReference<Object>(previous));
                weak.put(R.string.field_front_activity, new WeakReference<Object>(activity));
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A non-null bundle means the activity is being re-created, so the stored states are
        // restored before the tracking and the subclass hook run.
        if (savedInstanceState != null) {
            FieldsStatesStorage.getInstance().restore();
            FragmentsStatesStorage.getInstance().restore();
            FragmentsBackStackStatesStorage.getInstance().restore();
        }
        trackActivity(activity, ActivityStateType.CREATED);
        onActivityCreatedReceived(activity, savedInstanceState);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The before-advice runs ahead of the tracking and the subclass hook.
        FlurryAspect.aspectOf().ajc$before$com_velvetro_aspects_services_FlurryAspect$2$b4a622d4(Factory.makeJP(ajc$tjp_0, this, this, activity));
        trackActivity(activity, ActivityStateType.STARTED);
        onActivityStartedReceived(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        trackActivity(activity, ActivityStateType.ALIVE);
        onActivityResumedReceived(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        trackActivity(activity, ActivityStateType.PAUSED);
        onActivityPausedReceived(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // The join point is built first so the after-advice in finally receives it even when the
        // tracking or the hook throws.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, activity);
        try {
            trackActivity(activity, ActivityStateType.STOPPED);
            onActivityStoppedReceived(activity);
        } finally {
            FlurryAspect.aspectOf().ajc$after$com_velvetro_aspects_services_FlurryAspect$3$959b5120(joinPoint);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Dumps happen before the subclass hook, on every save of any activity.
        FieldsStatesStorage.getInstance().dump();
        FragmentsStatesStorage.getInstance().dump();
        FragmentsBackStackStatesStorage.getInstance().dump();
        onActivitySaveInstanceStateReceived(activity, outState);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        trackActivity(activity, ActivityStateType.DESTROYED);
        onActivityDestroyedReceived(activity);
    }

    /**
     * Empty hooks for subclasses; each runs after the matching callback's bookkeeping.
     */
    public void onActivityCreatedReceived(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStartedReceived(Activity activity) {
    }

    public void onActivityResumedReceived(Activity activity) {
    }

    public void onActivityPausedReceived(Activity activity) {
    }

    public void onActivityStoppedReceived(Activity activity) {
    }

    public void onActivitySaveInstanceStateReceived(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyedReceived(Activity activity) {
    }
}
