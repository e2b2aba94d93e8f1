package com.elsanix.library;

import android.content.BroadcastReceiver;

/**
 * The application's broadcast receiver (session, in-app billing, Swrve, Helpshift and S3
 * messages); its body is written where the application registers it. It keeps the application
 * for the listeners it creates.
 */
abstract class CraigslistApplication$7 extends BroadcastReceiver {
    final CraigslistApplication this$0;

    CraigslistApplication$7(CraigslistApplication application) {
        this.this$0 = application;
    }
}
