// Stand-in for com.google.android.gms.location.LocationRequest (Play services, served by no
// registry), under the shortened names the app calls: b(n) = setNumUpdates, a(int) = setPriority,
// a(long) = setInterval.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public int numUpdates = Integer.MAX_VALUE;
    public int priority;
    public long interval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /**
     * No check that the count is positive, which the real setNumUpdates rejects.
     */
    public LocationRequest b(int numUpdates) {
        this.numUpdates = numUpdates;
        return this;
    }

    public LocationRequest a(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest a(long interval) {
        this.interval = interval;
        return this;
    }
}
