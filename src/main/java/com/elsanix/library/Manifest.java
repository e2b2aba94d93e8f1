/*
 * Holds the permission names for push message delivery as string constants under a nested
 * permission class.
 */
package com.elsanix.library;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.free.stuff.craigslist.app.for.android.permission.C2D_MESSAGE";
        public static final String RECEIVE_ADM_MESSAGE="com.free.stuff.craigslist.app.for.android.permission.RECEIVE_ADM_MESSAGE";
        }
    }
