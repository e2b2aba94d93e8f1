/*
 * VelvetroApplication records every constant here except UNDEFINED.
 */
package com.velvetro.aspects.classes;

/** Lifecycle state of an activity class as tracked for the field accessor aspect; ALIVE = resumed. */
public enum ActivityStateType {
    CREATED, STARTED, ALIVE, PAUSED, STOPPED, DESTROYED, UNDEFINED
}
