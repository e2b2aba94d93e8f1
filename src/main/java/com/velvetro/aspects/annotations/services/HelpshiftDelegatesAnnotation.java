package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Set up callbacks and listener delegates.<br />
 * annotation mark - Helpshift delegates class<br/>
 * Also possible to setup parameters
 * <ul>
 *     <li>{@link String} an NotificationChannel Id</li>
 * </ul>
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HelpshiftDelegatesAnnotation {
}
