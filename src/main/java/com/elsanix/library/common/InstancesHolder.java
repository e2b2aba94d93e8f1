/*
 * Keeps strong references in a static set so objects stay reachable until delRef removes them;
 * null is ignored and an object added twice is held once.
 */
package com.elsanix.library.common;

import java.util.HashSet;

public final class InstancesHolder {

    private static final HashSet<Object> INSTANCES = new HashSet();

    public static void addRef(Object obj) {
        if(obj != null) {
            INSTANCES.add(obj);
        }
    }

    public static void delRef(Object obj) {
        if(obj != null) {
            INSTANCES.remove(obj);
        }
    }
}
