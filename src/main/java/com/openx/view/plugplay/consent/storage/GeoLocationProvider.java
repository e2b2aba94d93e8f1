/*
 * Keeps the device's most recent location fix and turns it into a country code, admin area,
 * sub-admin area and postal code. onAttach creates a main-looper handler and then calls
 * updateLocation, which needs that handler. updateLocation reads the last-known GPS and network
 * fixes, keeps the better one and posts a request for continuous network updates. The listener
 * replaces the stored fix only when isBetterLocation accepts the new one. Each accepted fix starts
 * reverseGeocode on a new thread, which writes the four address fields. onDetach unregisters the
 * listener and drops the manager, geocoder, fix and listener.
 */
package com.openx.view.plugplay.consent.storage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.openx.view.plugplay.signal.PlugPlayComponent;
import com.openx.view.plugplay.utils.logging.Logger2;
import com.openx.view.plugplay.signal.api.LocationSource;

import java.util.List;
import java.util.Locale;

/**
 * 位置信息管理
 */
public final class GeoLocationProvider extends PlugPlayComponent implements LocationSource {
    private static String TAG = "b";

    private LocationManager locationManager;
    private Geocoder geocoder;

    private Handler handler;

    private String countryCode;
    private String adminArea;
    private String subAdminArea;
    private String postalCode;

    private Location location;
    private LocationListener locationListener;

    /***
     * 通过地理位置解析国家代码，行政区，子行政区和邮政编码
     */
    private void reverseGeocode() {
        // The geocoder is created only in updateLocation and cleared in onDetach, so a call before
        // the first update or after detach does nothing.
        if (geocoder == null) return;

        // 创建一个线程执行地理反向任务
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each caller assigns location just before calling reverseGeocode, so the
                    // coordinates come from the fix that was just accepted. At most one address is
                    // requested.
                    List<Address> addresses = geocoder.getFromLocation(getLatitude(),
                            getLongitude(), 1);

                    // When nothing matches, the four fields keep their earlier values.
                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(0);

                        // Stores the three-letter ISO country of the address, not the
                        // two-letter code.
                        setCountryCode(address.getCountryCode() != null
                                ? new Locale("", address.getCountryCode()).getISO3Country() : null);
                        // Address may return null for any of these, and a null overwrites the
                        // value stored before.
                        setAdminArea(address.getAdminArea());
                        setSubAdminArea(address.getSubAdminArea());
                        setPostalCode(address.getPostalCode());
                    }
                } catch (Exception e) {
                    // Any failure, including an IOException from the geocoding service, is only
                    // logged and leaves the fields unchanged.
                    Logger2.log(getContext(), TAG, "Could not get location from Geocoder: " + Log.getStackTraceString(e));
                }
            }
        }).start();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // initialize the current thread as a Looper if it has none yet
        if (Looper.myLooper() == null) Looper.prepare();

        // Create a handler on the main looper that can later be used to post the location update request
        handler = new Handler(Looper.getMainLooper());

        // if we are enabled and have a context then update the location
        if (super.isEnabled() && getContext() != null) {
            updateLocation();
        }
    }

    @Override
    public void updateLocation() {
        // The guard is repeated here because updateLocation is public through LocationSource and
        // can be called without onAttach.
        if (super.isEnabled() && getContext() != null) {
            try {
                locationManager = (LocationManager) getContext()
                        .getSystemService(Context.LOCATION_SERVICE);
                // A new listener replaces the old one on each call. onDetach unregisters only the
                // one stored here.
                locationListener = new LocationChangeListener();

                Location gpsLocation = null;
                Location networkLocation = null;

                // Either permission is enough. If neither is granted, no updates are registered
                // and both last-known fixes stay null, but the geocoder is still created below.
                if ((getContext().checkCallingOrSelfPermission(
                        "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED || getContext().checkCallingOrSelfPermission(
                        "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED)
                        && locationManager != null && getContext() != null) {

                    // Updates are registered through the handler so they run on the main looper thread;
                    // minimum time and distance of zero ask for every fix.
                    handler.post(new Runnable() {
                        public void run() {
                            try {
                                // Continuous updates come only from the network provider. GPS is
                                // only read once below as a last-known fix.
                                locationManager.requestLocationUpdates(
                                        LocationManager.NETWORK_PROVIDER, 0, 0f,
                                        locationListener);
                            } catch (Exception e) {
                                Logger2.log(getContext(), TAG, "resetLocation failed: " + Log.getStackTraceString(e));
                            }
                        }
                    });

                    // These reads run at once on the calling thread and may finish before the
                    // posted registration runs.
                    gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                geocoder = new Geocoder(getContext(), Locale.getDefault());

                // 我们有一个GPS位置须要检查网络位置是否更好。
                if (gpsLocation != null) {
                    // GPS is the default choice. For example, a network fix that is 30 m more
                    // accurate and the same age replaces it, because isMoreAccurate is true.
                    location = gpsLocation;
                    //做测试哪个更准确。
                    if (networkLocation != null && isBetterLocation(networkLocation, location)) {
                        location = networkLocation;
                    }
                    reverseGeocode();
                }
                // if we don't have an GPS location then we need to use the NETWORK location
                else if (networkLocation != null) {
                    location = networkLocation;
                    reverseGeocode();
                }
            } catch (Exception e) {
                Logger2.log(getContext(), TAG, "Failed to get location updates: " + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * 确定当前位置比上一个位置更好
     *
     * @param location            候选位置
     * @param currentBestLocation 当前最好位置用作参考
     * @return 如果候选位置是比测试更好则为true
     */
    protected boolean isBetterLocation(Location location, Location currentBestLocation) {
        if (currentBestLocation == null) {
            // 新位置总是更好，因为没有要比较的内容。
            return true;
        }

        if (location == null) {
            // 新位置不好，因为它为空。
            return false;
        }
        //检查新位置比检查旧位置更新。
        final int TWO_MINUTES = 1000 * 60 * 2;
        // Positive means the candidate is newer. For example, 3 minutes newer gives 180000, which
        // is more than 120000, so it wins without looking at accuracy. 90 seconds newer falls
        // through to the accuracy checks.
        long timeDiff = location.getTime() - currentBestLocation.getTime();

        boolean isSignificantlyNewer = timeDiff > TWO_MINUTES;
        boolean isSignificantlyOlder = timeDiff < -TWO_MINUTES;
        boolean isNewer = timeDiff > 0;

        // 如果大量较新，返回true，如果大量较旧，则返回false
        if (isSignificantlyNewer) {
            return true;
        } else if (isSignificantlyOlder) {
            return false;
        }

        // 检查准确性
        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
        // Accuracy is a radius in metres, so a larger value is worse. The difference is cut down
        // to an int, so a difference of 0.9 m counts as equal.
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        // Only counts when the candidate's radius is more than 200 m larger.
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        // 检查不同的提供者是否相同
        boolean isFromSameProvider = providersMatch(location.getProvider(),
                currentBestLocation.getProvider());

        // 定位能确定一个新的最佳条件。
        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            // For example, a candidate that is 30 s newer and 150 m worse wins if it comes from
            // the same provider, and loses if the provider is different.
            return true;
        }

        // This is reached when the candidate is the same age or older within the two-minute window
        // and is not more accurate.
        return false;
    }

    /**
     * 检查provider值是否相同
     */
    private boolean providersMatch(String provider1, String provider2) {
        // A null-safe equality check in which two null providers count as a match.
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

    @Override
    public Double getLatitude() {
        // Null until the first fix arrives and again after onDetach.
        return location != null ? location.getLatitude() : null;
    }

    @Override
    public Double getLongitude() {
        return location != null ? location.getLongitude() : null;
    }

    private void setCountryCode(String aCode) {
        countryCode = aCode;
    }

    @Override
    public String getCountryCode() {
        // The three-letter ISO code written by reverseGeocode. It is null until a lookup succeeds.
        return countryCode;
    }

    private void setAdminArea(String aAdminArea) {
        adminArea = aAdminArea;
    }

    @Override
    public String getAdminArea() {
        return adminArea;
    }

    private void setSubAdminArea(String aSubAdminArea) {
        subAdminArea = aSubAdminArea;
    }

    @Override
    public String getSubAdminArea() {
        return subAdminArea;
    }

    private void setPostalCode(String aPostalCode) {
        postalCode = aPostalCode;
    }

    @Override
    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // remove update requests from location manager
        if (locationManager != null && getContext() != null) {
            if ((getContext().checkCallingOrSelfPermission(
                    "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED || getContext().checkCallingOrSelfPermission(
                    "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
                // The permission is checked again before unregistering, in the same way as when
                // updates were registered.
                locationManager.removeUpdates(locationListener);
            }
        }

        // set all of our plug and play references to null so they can be garbage collected
        locationManager = null;
        // The four address fields are not cleared here, so their getters keep returning the last
        // values after detach.
        geocoder = null;
        location = null;
        locationListener = null;
    }

    private class LocationChangeListener implements LocationListener {
        public void onLocationChanged(Location newLocation) {
            // The first fix is taken as it is. isBetterLocation would also accept it, because it
            // returns true for a null reference.
            if (GeoLocationProvider.this.location == null) {
                GeoLocationProvider.this.location = newLocation;
                reverseGeocode();
            } else {
                if (isBetterLocation(newLocation, GeoLocationProvider.this.location)) {
                    GeoLocationProvider.this.location = newLocation;
                    reverseGeocode();
                }
            }
        }

        /**
         * Provider and status changes are ignored. Only new fixes affect the stored state.
         */
        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }
}
