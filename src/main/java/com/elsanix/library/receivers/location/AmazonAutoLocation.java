/*
 * Obtains a device location through the platform LocationManager: it tries one provider and, on
 * timeout, switches between GPS and network before falling back. startListenLocation picks a
 * provider and tries startListenLocationSoft first; otherwise it registers locationListener with
 * the chosen provider through the base class. onListenerLocationTimeout stops listening and
 * chooses the next provider, using usedProviders so that a provider already tried is not retried.
 * Each received location records lastUsedProvider in preferences as the last successful provider
 * before it is passed to onReceiveLocation.
 */
package com.elsanix.library.receivers.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.common.Prefs;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashSet;

public class AmazonAutoLocation extends BaseAutoLocation {

    private static final String TAG = "AmazonAutoLocation";
    private LocationManager locationManager;

    private String lastUsedProvider;
    /**
     * Providers already tried across successive timeouts, consulted by onListenerLocationTimeout.
     */
    private HashSet<String> usedProviders = new HashSet<String>();
    private Criteria criteria;

    /**
     * Created on first use from the application instance and reused after that.
     */
    final LocationManager getLocationManager() {
        if (locationManager == null)
            locationManager = (LocationManager) CraigslistApplication_.getInstance().getSystemService(Context.LOCATION_SERVICE);
        return locationManager;
    }


    @Override
    public void startListenLocation(Object sender) {
        String provider;
        try {
            provider = getLocationProvider();
        } catch (IllegalArgumentException e) {
            if (!fallbackLocation()) {
                broadcastAutoLocationFailedOnTimeout();
            }
            return;
        }
        startListenLocation(sender, provider);
    }

    @SuppressLint("MissingPermission")
    public void startListenLocation(Object sender, final String provider) {
        boolean locationReceived = startListenLocationSoft();
        if(locationReceived) {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "startListenLocationSoft: true");
            }
            return;
        } else {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "startListenLocationSoft: false");
            }
        }

        startListenLocation(sender, new Runnable() {
            @Override
            @AMainThread
            public void run() {
                // Updates come at most every 20000 ms or every 10 m of movement. The provider is
                // recorded only after registering, so onLocationChanged can save it.
                getLocationManager().requestLocationUpdates(provider, 20000, 10, locationListener);
                setLastUsedProvider(provider);
            }
        });
    }


    @Override
    public void stopListenLocation(Object sender) {
        stopListenLocation(sender, new Runnable() {
            @Override
            public void run() {
                getLocationManager().removeUpdates(locationListener);
            }
        });
    }


    @Override
    public final void onListenerLocationTimeout() {
        // The tried set is copied before stopping and merged back afterwards, so the providers
        // recorded before the stop are still present for the check below.
        HashSet<String> used = new HashSet<String>();
        used.addAll(usedProviders);

        //stop listening
        stopListenLocation(AmazonAutoLocation.this);

        //restore providers already tried
        usedProviders.addAll(used);

        // Example: after a GPS timeout the next provider is network. If network was already tried,
        // or the last provider was neither GPS nor network, the code falls back instead.
        String nextProvider = getNextProvider(lastUsedProvider);
        if (TextUtils.isEmpty(nextProvider) || usedProviders.contains(nextProvider)) {
            if (Prefs.getInstance().getUserPreferences().fakeLocationEnabled().get()) {
                if (!fallbackLocation()) {
                    broadcastAutoLocationFailedOnTimeout();
                }
            }
            else {
                if (!fallbackLocation()) {
                    broadcastAutoLocationFailedOnTimeout();
                }
            }
            return;
        }

        // The provider that just timed out is marked as tried before switching, so a later timeout
        // on the new provider will not switch back to it.
        usedProviders.add(lastUsedProvider);

        if (getLocationManager().isProviderEnabled(nextProvider)) {
            startListenLocation(AmazonAutoLocation.this, nextProvider);
        } else {
            // A disabled next provider is marked as tried and not listened to, and the fallback
            // path is taken at once.
            usedProviders.add(nextProvider);
            if (Prefs.getInstance().getUserPreferences().fakeLocationEnabled().get()) {
                if (!fallbackLocation()) {
                    broadcastAutoLocationFailedOnTimeout();
                }
            }
            else {
                if (!fallbackLocation()) {
                    broadcastAutoLocationFailedOnTimeout();
                }
            }
        }
    }


    final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            AmazonAutoLocation.this.onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    @Override
    protected void onLocationChanged(Location location) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Locations changed to: " + location);
        }
        if (location != null) {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Save lastSuccessLocationProvider is " + lastUsedProvider);
            }
            // Only non-null locations update the stored provider; a null is still passed on to
            // onReceiveLocation.
            Prefs.getInstance().getUserPreferences().lastSuccessLocationProvider().put(lastUsedProvider);
        }
        onReceiveLocation(location);
    }

    /**
     * Alternates between GPS and network; any other or null provider gives null, which ends the
     * switching.
     */
    private String getNextProvider(String usingProvider) {
        if (TextUtils.equals(usingProvider, LocationManager.GPS_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        } else if (TextUtils.equals(usingProvider, LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        return null;
    }

    private Criteria getCriteria() {
        if(criteria == null) {
            criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            criteria.setAltitudeRequired(false);
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            criteria.setCostAllowed(false);
        }
        return criteria;
    }


    public void setLastUsedProvider(String lastUsedProvider) {
        this.lastUsedProvider = lastUsedProvider;
    }

    private String getLocationProvider() {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "lastSuccessLocationProvider is disabled or empty");
        }
        String locationProvider = LocationManager.GPS_PROVIDER;
        if (!getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // When GPS is off, the best enabled provider matching the criteria is chosen instead.
            locationProvider = getLocationManager().getBestProvider(getCriteria(), true);
        }

        // Whichever provider was chosen must be enabled; otherwise IllegalArgumentException tells
        // the caller to fall back.
        if (getLocationManager().isProviderEnabled(locationProvider)) {
            return locationProvider;
        }
        throw new IllegalArgumentException();
    }
}
