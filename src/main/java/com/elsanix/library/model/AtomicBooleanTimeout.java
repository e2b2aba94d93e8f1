package com.elsanix.library.model;

/**
 * Holds one timeout value, set at construction and only read afterwards.
 */
public final class AtomicBooleanTimeout {


  private long timeout;

  public long getTimeout() {
    return timeout;
  }

  public AtomicBooleanTimeout(long timeout) {
    this.timeout = timeout;
  }
}
