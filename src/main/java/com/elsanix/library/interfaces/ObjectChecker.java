/*
 * A single check that reports whether some object exists.
 */
package com.elsanix.library.interfaces;

public interface ObjectChecker {
    boolean exist();
}
