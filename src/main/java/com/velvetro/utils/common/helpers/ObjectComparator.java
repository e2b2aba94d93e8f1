/*
 * Null-tolerant equality: two nulls are equal, exactly one null is unequal, otherwise a.equals(b)
 * decides.
 */
package com.velvetro.utils.common.helpers;

public class ObjectComparator {
    public static boolean areEqual(Object a, Object b){
        if (a==null && b==null){
            return true;
        }
        if (a==null && b!=null){
            return false;
        }
        else if (a!=null && b==null) {
            return false;
        }
        else return a.equals(b);

    }
}
