/*
 * Emptiness check where a null collection also counts as empty.
 */
package com.helpshift.common;

import java.util.Collection;

public final class ListUtil {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
