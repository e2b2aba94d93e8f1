// Stand-in for the Helpshift SDK's DomainRunnable (a task for Domain); the SDK is not published.
package com.helpshift.common.domain;

public abstract class DomainRunnable {
    public abstract void run();
}
