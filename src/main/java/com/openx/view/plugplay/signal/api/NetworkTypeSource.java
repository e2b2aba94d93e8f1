package com.openx.view.plugplay.signal.api;

import com.openx.view.plugplay.network.params.AdRequestProvider;

/**
 * Supplies the current connection type for ad requests.
 */
public interface NetworkTypeSource {
    /**
     * 获取连接类型
     *
     * @return the current connection type
     */
    AdRequestProvider.ConnectionType getConnectionType();
}
