package com.openx.view.plugplay.signal.api;

import com.openx.view.plugplay.signal.SignalSource;

/**
 * 位置资源接口，可提供有关地理坐标（经度和纬度）的信息以及可以派生目标位置信息的其他相关位置信息
 */
public interface LocationSource extends SignalSource {

    /**
     * 返回纬度的最新已知值
     *
     * @return Double
     */
    Double getLatitude();

    /**
     * 返回经度的最新已知值
     *
     * @return Double
     */
    Double getLongitude();

    /**
     * 获取国家代码
     *
     * @return String
     */
    String getCountryCode();

    /**
     * 获取行政区
     *
     * @return String
     */
    String getAdminArea();

    /**
     * 获取子行政区
     *
     * @return String
     */
    String getSubAdminArea();

    /**
     * 获取邮编
     *
     * @return String
     */
    String getPostalCode();

    /**
     * 更新位置信息
     */
    void updateLocation();
}
