package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Create persistent map to store app user properties.<br />
 * annotation mark HashMap with String key and any Object as value<br/>
 * use that map, as parameter of methods with annotation {@link HelpshiftUpdateMeta}
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HelpshiftUserMetaMap {
}
