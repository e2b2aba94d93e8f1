/*
 * Answers connectivity questions and keeps the device's public IP and coordinates as reported by
 * the agents client's GeoIp plugin. geoData starts null, so until requestPublicIpAddress succeeds
 * the getters and geoIpLocation return null and assignIpAddress adds nothing. The platform
 * connectivity service used by isNetworkAvailable is filled in by the ConnectivityManager_
 * subclass.
 */
package com.elsanix.library.manager;

import android.location.Location;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.plugin.geoip.GeoIpRestPlugin;
import com.elsanix.agents.plugin.geoip.model.GeoIpResponse;
import com.elsanix.library.CraigslistApplication_;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.utils.common.helpers.Logger;

import java.util.Map;
import com.velvetro.aspects.BackgroundAspectV2;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConnectivityManager {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ConnectivityManager.java", ConnectivityManager.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestPublicIpAddress", "com.elsanix.library.manager.ConnectivityManager", "", "", "", "void"), 0);
    }


    private final String TAG = ConnectivityManager.class.getSimpleName();

    /**
     * Last non-null result from the GeoIp plugin; an empty or failed request leaves it unchanged.
     */
    private GeoIpResponse geoData;

    protected android.net.ConnectivityManager connectivityManager;

    private android.net.ConnectivityManager getConnectivityManager() {
        return connectivityManager;
    }

    /**
     * Needs connectivityManager to have been filled in by ConnectivityManager_; returns false when
     * there is no active network.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = getConnectivityManager()
                .getActiveNetworkInfo();
        return networkInfo != null ? networkInfo.isConnectedOrConnecting()
                : false;
    }

    public String getPublicIpAddress() {
        return geoData != null ? geoData.getIp() : null;
    }

    public Double getLongitude() {
        return geoData != null ? geoData.getLongitude() : null;
    }

    public Double getLatitude() {
        return geoData != null ? geoData.getLatitude() : null;
    }
    
    /**
     * Returns null unless both coordinates are known; "gps" is only the provider label on the new
     * Location.
     */
    public Location geoIpLocation() {
        Location location = new Location("gps");
        Double longitude = getLongitude();
        Double latitude = getLatitude();
        if (longitude != null && latitude != null) {
            location.setLongitude(longitude);
            location.setLatitude(latitude);
            return location;
        }
        return null;
    }

    /**
     * The call is handed to BackgroundAspectV2's around advice as a closure holding this object
     * and the join point. The request body runs only when that advice invokes the closure.
     */
    @ABackground(network = true)
    public void requestPublicIpAddress() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AroundClosure(new Object[]{this, joinPoint}) {
            public Object run(Object[] args) {
                requestPublicIpAddress_aroundBody0((ConnectivityManager) state[0], (JoinPoint) state[1]);
                return null;
            }
        }, joinPoint);
    }

    static final void requestPublicIpAddress_aroundBody0(ConnectivityManager ajc$this, JoinPoint joinPoint) {
        ajc$this.requestPublicIpAddress$body();
    }

    private void requestPublicIpAddress$body() {
        // Any exception is swallowed and logged only when DEBUG is set, and geoData then keeps its
        // previous value.
        try {
            LLAgentsClient client = LLAgentsClient.getInstance();
            if (client != null) {
                GeoIpRestPlugin plugin = client.pickPlugin(GeoIpRestPlugin.class);
                GeoIpResponse geoData = plugin.geoData();
                if (geoData != null) {
                    this.geoData = geoData;
                }
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        }
    }

    /**
     * Adds the public IP under "ip" when it is known and non-empty. The IP is read from the shared
     * ConnectivityManager_ instance, not from this object's geoData. The same map is changed and
     * returned, and null comes back as null.
     */
    public Map<String, String> assignIpAddress(Map<String, String> parameters) {
        if (parameters != null) {
            String ipAddress = ConnectivityManager_.getInstance_(CraigslistApplication_.getInstance()).getPublicIpAddress();
            if (!TextUtils.isEmpty(ipAddress)) {
                parameters.put("ip", ipAddress);
            }
        }
        return parameters;
    }
}
