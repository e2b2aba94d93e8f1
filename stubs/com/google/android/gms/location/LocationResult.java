// Stand-in for com.google.android.gms.location.LocationResult (Play services, served by no registry).
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    /**
     * Public here, unlike Play services, which builds results through LocationResult.create.
     */
    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
