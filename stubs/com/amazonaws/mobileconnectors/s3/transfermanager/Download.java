// Stand-in for com.amazonaws.mobileconnectors.s3.transfermanager.Download (AWS Android SDK): the
// handle of a download started by TransferManager.
package com.amazonaws.mobileconnectors.s3.transfermanager;

public interface Download {
    void waitForCompletion() throws InterruptedException;
}
