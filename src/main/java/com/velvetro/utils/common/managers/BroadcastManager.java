/*
 * Sends and receives broadcasts that stay inside the app process by passing every call to one
 * LocalBroadcastManager, obtained when the singleton is first created with a Context. Receivers
 * registered here get the intents sent through sendBroadcast or localBroadcast.
 */
package com.velvetro.utils.common.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

public class BroadcastManager {
    private static BroadcastManager instance;

    /**
     * Returns null until getInstance(Context) has created the instance.
     */
    public static BroadcastManager getInstance() {
        return instance;
    }

    /**
     * Only the first call's Context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static BroadcastManager getInstance(Context context) {
        if (instance==null)
            instance=new BroadcastManager(context);
        return instance;
    }

    private LocalBroadcastManager localBroadcastManager;

    private BroadcastManager(Context context) {
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    private LocalBroadcastManager getLocalBroadcastManager() {
        return localBroadcastManager;
    }

    public void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        getLocalBroadcastManager().registerReceiver(receiver, intentFilter);
    }

    public void unregisterLocalReceiver(BroadcastReceiver receiver) {
        getLocalBroadcastManager().unregisterReceiver(receiver);
    }

    public void sendBroadcast(Intent intent) {
        getLocalBroadcastManager().sendBroadcast(intent);
    }

    public void localBroadcast(String action) {
        localBroadcast(action, null);
    }

    /**
     * Extras are copied in only when a bundle is given, so localBroadcast(action) sends an intent
     * that carries just the action.
     */
    public void localBroadcast(String action, Bundle bundle) {
        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        sendBroadcast(intent);
    }
}
