package com.velvetro.aspects.annotations;

import com.velvetro.aspects.classes.ReceiverType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicate action
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AReceiver {

    /**
     * Action id
     *
     * @return Action id
     */
    int vvalue();

    /**
     * Add multiple receivers or only one
     *
     * @return Receiver type
     */
    ReceiverType type() default ReceiverType.MULTIPLE;

}
