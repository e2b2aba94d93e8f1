/*
 * Reports the device's current network as OFFLINE, CELL or WIFI for ad requests. onAttach looks up
 * the ConnectivityManager once, only when the component is enabled and has a context.
 * getConnectionType reads the active network from that cached manager on every call. Calling it
 * before onAttach therefore yields OFFLINE.
 */
package com.openx.view.plugplay.consent.storage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.openx.view.plugplay.network.params.AdRequestProvider;
import com.openx.view.plugplay.signal.PlugPlayComponent;
import com.openx.view.plugplay.signal.api.NetworkTypeSource;

/**
 * 连接状态管理器
 */
public final class ConnectivityProvider extends PlugPlayComponent implements NetworkTypeSource {

    /**
     * Null until onAttach runs while enabled with a context. getConnectionType treats a missing
     * manager as no network.
     */
    private ConnectivityManager connectivityManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (super.isEnabled() && getContext() != null) {
            // Uses the application context so the manager does not hold the attaching context.
            connectivityManager = (ConnectivityManager) getContext().getApplicationContext().
                    getSystemService(Context.CONNECTIVITY_SERVICE);
        }
    }

    @Override
    public AdRequestProvider.ConnectionType getConnectionType() {
        // OFFLINE is returned when disabled, without context, without ACCESS_NETWORK_STATE, or
        // with no connected network.
        AdRequestProvider.ConnectionType connection = AdRequestProvider.ConnectionType.OFFLINE;
        if (isEnabled() && getContext() != null) {
            // 获得连接和配置信息
            NetworkInfo networkInfo = null;
            // Both a cached manager and the network state permission are needed. Without either,
            // networkInfo stays null.
            if (connectivityManager != null &&
                    (getContext().checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE")
                            == PackageManager.PERMISSION_GRANTED)) {
                // getActiveNetworkInfo returns null when no network is active, which keeps the
                // result OFFLINE.
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
            if (networkInfo != null) {
                int connectionType = networkInfo.getType();
                // An active network that is not yet connected, for example one still connecting,
                // leaves the result OFFLINE.
                if (networkInfo.isConnected()) {
                    // API 8 is required
                    if (Build.VERSION.SDK_INT >= 8) {
                        // 判断是否为移动网络
                        boolean isMobile = connectionType == ConnectivityManager.TYPE_MOBILE
                                || connectionType == ConnectivityManager.TYPE_MOBILE_DUN
                                || connectionType == ConnectivityManager.TYPE_MOBILE_HIPRI
                                || connectionType == ConnectivityManager.TYPE_MOBILE_MMS
                                || connectionType == ConnectivityManager.TYPE_MOBILE_SUPL;
                        // Any connected type outside the five mobile ones counts as WIFI, even
                        // Ethernet or Bluetooth. For example, TYPE_MOBILE_HIPRI gives CELL and
                        // TYPE_ETHERNET gives WIFI.
                        connection = isMobile ? AdRequestProvider.ConnectionType.CELL : AdRequestProvider.ConnectionType.WIFI;
                    } else {
                        // Older platforms only check the plain mobile type.
                        connection = connectionType == ConnectivityManager.TYPE_MOBILE ? AdRequestProvider.ConnectionType.CELL :
                                AdRequestProvider.ConnectionType.WIFI;
                    }
                }
            }
        }
        return connection;
    }
}
