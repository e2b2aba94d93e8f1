// Stand-in for com.google.android.gms.maps.model.CameraPosition (Google Maps, served by no registry).
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;

        public Builder target(LatLng latLng) {
            target = latLng;
            return this;
        }

        public Builder zoom(float value) {
            zoom = value;
            return this;
        }

        /**
         * A null target passes here; the real CameraPosition rejects it.
         */
        public CameraPosition build() {
            return new CameraPosition(target, zoom);
        }
    }
}
