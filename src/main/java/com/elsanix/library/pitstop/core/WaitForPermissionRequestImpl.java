package com.elsanix.library.pitstop.core;

/**
 * Wait until permission request is not required.
 */
public interface WaitForPermissionRequestImpl {

  /**
   * Blocks until no permission request is pending, then runs the pit stop callback.
   */
  void waitPermissionRequest();

}
