package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Optional argument for {@link AMoPubAdAdapter} annotated methods.<br/>
 * Used to assign argument with {@link com.mopub.common.AdReport#getAdUnitId()} from adapter when using
 * {@link com.mopub.mobileads.CustomEventInterstitial} or {@link com.mopub.mobileads.CustomEventBanner}.<br/>
 * Arguments assigned with this annotation can have type - {@link String}.
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface AMoPubAdapterId {

}
