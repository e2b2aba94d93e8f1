package com.velvetro.aspects.annotations.services;

import com.velvetro.aspects.classes.AdUnitType;
import com.velvetro.aspects.classes.AdapterAction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Handle actions, happened on MoPub ad adapter.<br/>
 * In method with annotation optional you can define parameters of types:<br/>
 * <ul>
 *     <li>{@link AMoPubAdapterId}</li>
 *     <li>{@link String} for {@link com.mopub.common.AdReport#getAdUnitId()} - equivalent of {@link AMoPubAdapterId}</li>
 *     <li>{@link com.mopub.common.AdReport}</li>
 *     <li>{@link MoPubErrorCode}</li>
 * </ul>
 * For action {@link AdapterAction#ON_LOAD} methods supports combination for one id of:
 * - any entity without optional annotations arguments.
 * - {@link AdapterAction#ON_FAIL} LoadListener methods can also define {@link MoPubErrorCode} if it is not specified in {@link AdapterAction#ON_LOAD}
 *
 * <ul>
 *     <li>{@link AdapterAction#ON_LOAD}</li>
 *     <li>{@link AdapterAction#ON_FAIL}</li>
 * </ul>
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AMoPubAdAdapter {
    /**
     * Action to handle
     */
    AdapterAction action();

    /**
     * Optional defined type of AdUnit
     */
    AdUnitType type() default AdUnitType.NONE;
}
