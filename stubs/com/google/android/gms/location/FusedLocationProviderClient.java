// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Play services, served
// by no registry): a request is answered, on the caller's looper, with the device's last known
// location from the platform LocationManager (GPS, else network), when it has one.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        // Ignores the request and answers once, with the last known fix; with none the callback
        // never fires, unlike the real client, which gets fresh fixes.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = manager == null ? null : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last == null && manager != null) last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (last == null) return;
        final LocationResult result = new LocationResult(Collections.singletonList(last));
        Looper target = looper != null ? looper : Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(target).post(new Runnable() {
            public void run() {
                callback.onLocationResult(result);
            }
        });
    }

    public void removeLocationUpdates(LocationCallback callback) {
    }
}
