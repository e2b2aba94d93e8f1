/*
 * Gets the device location from the fused location provider client. startListenLocation first
 * tries startListenLocationSoft, and only when that returns false does it ask the base class to
 * run a request for high-accuracy updates. Results arrive in locationCallback, which takes the
 * last location of each batch and hands it to onReceiveLocation. On timeout it stops updates and
 * tries the fallback location, broadcasting a failure only when that fallback also fails.
 */
package com.elsanix.library.receivers.location;

import android.annotation.SuppressLint;
import android.location.Location;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.common.Prefs;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;

public class GoogleAutoLocation extends BaseAutoLocation {

    private static final String TAG = "GoogleAutoLocation";
    private FusedLocationProviderClient locationProviderClient;

    /**
     * Created lazily from the application instance and kept for later calls, so start and stop use
     * the same client.
     */
    final FusedLocationProviderClient getLocationProviderClient() {
        if (locationProviderClient == null)
            locationProviderClient = LocationServices.getFusedLocationProviderClient(CraigslistApplication_.getInstance());
        return locationProviderClient;
    }

    @Override
    public void startListenLocation(Object sender) {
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
            @SuppressLint("MissingPermission")
            public void run() {
                // The request is built through methods named b and a, with the arguments 1,
                // PRIORITY_HIGH_ACCURACY and 5000L.
                LocationRequest lr = LocationRequest
                        .create()
                        .b(1)
                        .a(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        .a(5000L);
                // A null looper argument is passed. The same locationCallback object is used so
                // that removeLocationUpdates below can unregister it.
                getLocationProviderClient().requestLocationUpdates(lr, locationCallback, null);
            }
        });
    }

    @Override
    public  void stopListenLocation(Object sender) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "stopListenLocation");
        }
        stopListenLocation(sender, new Runnable() {
            @Override
            public void run() {
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "removeLocationUpdates " + locationCallback);
                }
                // This must be the exact callback instance registered above, which is why it is a
                // final field rather than created per call.
                getLocationProviderClient().removeLocationUpdates(locationCallback);
            }
        });
    }

    final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            super.onLocationResult(result);
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Received location");
            }
            // A null result gives a null location, which is still passed on.
            Location location = result != null ? result.getLastLocation() : null;

            onLocationChanged(location);
        }
    };

    @Override
    protected void onListenerLocationTimeout() {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "onListenerLocationTimeout");
        }
        stopListenLocation(this);
        if (Prefs.getInstance().getUserPreferences().fakeLocationEnabled().get()) {
            if (!fallbackLocation()) {
                broadcastAutoLocationFailedOnTimeout();
            }
        } else {
            if (!fallbackLocation()) {
                broadcastAutoLocationFailedOnTimeout();
            }
        }
    }

    @Override
    protected void onLocationChanged(Location location) {
        // Unlike the LocationManager-based version, no provider is recorded; the location goes
        // straight to onReceiveLocation.
        onReceiveLocation(location);
    }
}
