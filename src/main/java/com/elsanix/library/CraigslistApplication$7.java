/*
 * Forwards every broadcast, together with itself, to the enclosing application, so all handling
 * lives in the application and the receiver keeps no state of its own.
 */
package com.elsanix.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The application's broadcast receiver (session, in-app billing, Swrve, Helpshift and S3
 * messages); the application handles what it receives and the listeners it creates keep the
 * receiver.
 */
final class CraigslistApplication$7 extends BroadcastReceiver {
    /**
     * The application that gets every forwarded broadcast; it is set once, in the constructor.
     */
    final CraigslistApplication this$0;

    CraigslistApplication$7(CraigslistApplication application) {
        this.this$0 = application;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this$0.onBroadcastReceived(context, intent, this);
    }
}
