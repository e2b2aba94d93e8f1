/*
 * Keeps one shared value per accessor id in either a weak or a strong map, never both, along with
 * per-activity-class lifecycle states and default values. The set advice writes the cache, and for
 * persistent accessors also FieldsStatesStorage. The construction advice fills defValues, and
 * assignDefValue falls back to them on null. VelvetroApplication reads weakReferenceCache and
 * activitiesStates through the static accessors. All maps are synchronized wrappers, so single
 * calls lock the map but compound steps such as get-then-put do not.
 */
package com.velvetro.aspects;

import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFieldDefValue;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.FieldSignature;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide values behind @AFieldAccessor fields: every field with the same id shares one value.
 * Woven reads are inlined in the callers through the ajc$inlineAccessFieldGet accessors; writes
 * come through the before-advice. Defaults are the @AFieldDefValue fields of the fields config.
 */
public class FieldAccessorAspect {
    public static FieldAccessorAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    /**
     * Weakly held values may vanish once nothing else refers to them; a lookup then yields a
     * reference whose get() is null.
     */
    private final Map<Integer, WeakReference> weakReferenceCache = Collections.synchronizedMap(new HashMap<Integer, WeakReference>());
    private final Map<Integer, Object> strongReferenceCache = Collections.synchronizedMap(new HashMap<Integer, Object>());
    /**
     * Keyed by activity class name and written by VelvetroApplication on each lifecycle callback.
     */
    private final Map<String, ActivityStateType> activitiesStates = Collections.synchronizedMap(new HashMap<String, ActivityStateType>());
    /**
     * Filled only by the construction advice; ids without an entry default to null.
     */
    private final Map<Integer, Object> defValues = Collections.synchronizedMap(new HashMap<Integer, Object>());

    static {
        try {
            ajc$perSingletonInstance = new FieldAccessorAspect();
        } catch (Throwable cause) {
            ajc$initFailureCause = cause;
        }
    }

    public static FieldAccessorAspect aspectOf() {
        if (ajc$perSingletonInstance == null)
            throw new NoAspectBoundException("com_velvetro_aspects_FieldAccessorAspect", ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * Returns the live map itself, so puts made by callers change the aspect's state.
     */
    public static Map<Integer, WeakReference> ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(FieldAccessorAspect aspect) {
        return aspect.weakReferenceCache;
    }

    public static Map<Integer, Object> ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(FieldAccessorAspect aspect) {
        return aspect.strongReferenceCache;
    }

    public static Map<String, ActivityStateType> ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(FieldAccessorAspect aspect) {
        return aspect.activitiesStates;
    }

    public static AFieldAccessor extractFieldAnnotation(JoinPoint joinPoint) {
        Signature signature = joinPoint != null ? joinPoint.getSignature() : null;
        // A null join point, or a method or constructor signature, yields null instead of
        // throwing.
        if (!(signature instanceof FieldSignature)) return null;
        Field field = ((FieldSignature) signature).getField();
        return field != null ? field.getAnnotation(AFieldAccessor.class) : null;
    }

    /**
     * Example: value "x" returns "x"; value null with id 7 returns defValues.get(7), which is
     * itself null when no default was registered.
     */
    public Object assignDefValue(int id, Object value) {
        return value != null ? value : defValues.get(id);
    }

    /** After the fields config is constructed: takes its @AFieldDefValue fields as the defaults. */
    public void ajc$after$com_velvetro_aspects_FieldAccessorAspect$1$6273eeff(JoinPoint joinPoint) {
        Object config = joinPoint.getThis();
        // Reads only fields declared on the config class itself, not inherited ones; if two fields
        // name the same id, the one iterated last wins, and getDeclaredFields gives no fixed
        // order.
        for (Field field : config.getClass().getDeclaredFields()) {
            AFieldDefValue def = field.getAnnotation(AFieldDefValue.class);
            if (def == null) continue;
            try {
                field.setAccessible(true);
                defValues.put(def.vvalue(), field.get(config));
            } catch (IllegalAccessException e) {
                // Reached only if access is still refused after setAccessible(true).
                throw new IllegalStateException(e);
            }
        }
    }

    /** Before an @AFieldAccessor field is set: the value becomes the shared one for its id. */
    public void ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(Object value, JoinPoint joinPoint) {
        AFieldAccessor accessor = extractFieldAnnotation(joinPoint);
        if (accessor == null) return;
        int id = accessor.vvalue();
        // Switching an id between weak and strong removes the other entry, so each id stays in one
        // map.
        if (accessor.weakReference()) {
            // A null value is stored as a reference to null rather than removing the id.
            weakReferenceCache.put(id, new WeakReference<Object>(value));
            strongReferenceCache.remove(id);
        } else {
            strongReferenceCache.put(id, value);
            weakReferenceCache.remove(id);
        }
        // Persistence applies to both weak and strong accessors and stores the value itself.
        if (accessor.persistent()) FieldsStatesStorage.getInstance().put(id, value);
    }
}
