/*
 * Exposes the current front activity and its lifecycle state as static getters backed by
 * FieldAccessorAspect's shared caches, keyed by the string resource ids on the field annotations.
 * Each getter builds a field-get join point from a static part created during class
 * initialisation. It then resolves the value through the advice method below. For the state key,
 * when no cached value exists, the state is derived from the cached front activity's class name,
 * and UNDEFINED is used when nothing is known.
 */
package com.elsanix.library.pitstop.core;

import android.app.Activity;

import com.elsanix.library.R;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class WaitForFrontActivityResumeCommonImpl {

    /**
     * Created once by ajc$preClinit; a getter called before that would pass null into
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // Placed before everything else so both static parts exist before any getter can run.
        ajc$preClinit();
    }

    /**
     * The fields themselves are never assigned here; their annotation ids are the keys the advice
     * looks up.
     */
    @AFieldAccessor(vvalue = R.string.field_front_activity_state)
    private static Object frontActivityState;
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private static Object frontActivity;

    public static ActivityStateType getFrontActivityState() {
        // this and target are null because the field is static.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_0, null, null);
        return (ActivityStateType) field_aroundBody$advice(tjp, FieldAccessorAspect.aspectOf(), null, tjp);
    }

    public static Activity getFrontActivity() {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_1, null, null);
        return (Activity) field_aroundBody$advice(tjp, FieldAccessorAspect.aspectOf(), null, tjp);
    }

    /**
     * The field-get advice of FieldAccessorAspect, inlined: weak cache, then persistent storage,
     * then strong cache, then the front-activity-state special case.
     */
    private static final Object field_aroundBody$advice(JoinPoint proceedingJoinPoint, FieldAccessorAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint joinpoint) {
        Object ajc$returnf = null;
        AFieldAccessor annotation = FieldAccessorAspect.extractFieldAnnotation(joinpoint);
        // A missing annotation gives -1, which fails the id > 0 test and goes straight to the
        // default at the end.
        int id = annotation != null ? annotation.vvalue() : -1;

        // Absence of an annotation counts as persistent, though with id -1 this flag is never
        // consulted.
        boolean persistent = annotation == null || annotation.persistent();

        if (id > 0) {
            WeakReference<?> ajc$weakRefObject = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(ajc$aspectInstance).get(id);
            // A present weak entry ends the lookup even if its referent is cleared; assignDefValue
            // then receives null and later sources are not tried.
            if (ajc$weakRefObject != null) {
                return ajc$aspectInstance.assignDefValue(id, ajc$weakRefObject.get());
            } else {
                if (persistent) {
                    // Persistent storage is read only when there is no weak entry, and only a
                    // non-null stored value stops the search.
                    Object persistentVal = FieldsStatesStorage.getInstance().get(id);
                    if (persistentVal != null) {
                        return ajc$aspectInstance.assignDefValue(id, persistentVal);
                    }
                }
                Object ajc$strongRefObject = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(ajc$aspectInstance).get(id);
                if (ajc$strongRefObject != null) {
                    return ajc$aspectInstance.assignDefValue(id, ajc$strongRefObject);
                } else if (id == R.string.field_front_activity_state) {
                    WeakReference<?> frontActivityRef = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(ajc$aspectInstance).get(R.string.field_front_activity);
                    Activity activity = frontActivityRef != null ? (Activity) frontActivityRef.get() : null;
                    if (activity != null) {
                        // States are keyed by class name, so two instances of the same activity
                        // class share one recorded state.
                        ActivityStateType activityState = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(ajc$aspectInstance).get(activity.getClass().getName());
                        // These returns give UNDEFINED instead of null and bypass assignDefValue.
                        return activityState != null ? activityState : ActivityStateType.UNDEFINED;
                    }
                    return ActivityStateType.UNDEFINED;
                }
            }
        }

        // Reached for ids of zero or less and for a full miss on the front-activity key;
        // ajc$returnf is still null here, so the result is whatever assignDefValue yields for
        // null.
        return ajc$aspectInstance.assignDefValue(id, ajc$returnf);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WaitForFrontActivityResumeCommonImpl.java", WaitForFrontActivityResumeCommonImpl.class);
        // Each static part describes a get of one Object-typed field of this class, which is the
        // join point the getters hand to the advice.
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("a", "frontActivityState", "com.elsanix.library.pitstop.core.WaitForFrontActivityResumeCommonImpl", "java.lang.Object"), 20);
        ajc$tjp_1 = factory.makeSJP("field-get", factory.makeFieldSig("a", "frontActivity", "com.elsanix.library.pitstop.core.WaitForFrontActivityResumeCommonImpl", "java.lang.Object"), 22);
    }
}
