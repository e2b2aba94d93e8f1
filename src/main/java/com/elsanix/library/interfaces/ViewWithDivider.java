/*
 * Lets a view turn its divider on or off on request.
 */
package com.elsanix.library.interfaces;

public interface ViewWithDivider {

    void setDividerEnabled(boolean isEnabled);
}
