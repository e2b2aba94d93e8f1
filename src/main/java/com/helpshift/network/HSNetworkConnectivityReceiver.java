/*
 * On each broadcast, checks the active network through the context given to the constructor and
 * calls every registered listener: onShowConversationStart when a network is connected,
 * onShowConversationEnd when none is. The intent's contents aren't read, so each broadcast gives
 * exactly one call per listener.
 */
package com.helpshift.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** Tells its listeners when the network comes back (start) or goes away (end). */
public class HSNetworkConnectivityReceiver extends BroadcastReceiver {
    private final Context context;
    /**
     * Adding the same listener twice makes it called twice per broadcast, and remove drops only
     * one of those entries.
     */
    private final List<ConnectivityListener> listeners = new ArrayList<>();

    public HSNetworkConnectivityReceiver(Context context) {
        this.context = context;
    }

    public void addListener(ConnectivityListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ConnectivityListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        // Iterating a copy lets a listener add or remove listeners during its call without a
        // ConcurrentModificationException; such changes apply from the next broadcast.
        for (ConnectivityListener listener : new ArrayList<>(listeners)) {
            if (connected) {
                listener.onShowConversationStart();
            } else {
                listener.onShowConversationEnd();
            }
        }
    }

    public interface ConnectivityListener {
        void onShowConversationStart();

        void onShowConversationEnd();
    }
}
