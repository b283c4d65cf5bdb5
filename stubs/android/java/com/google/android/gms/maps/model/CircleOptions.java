// Stands in for Google Maps' CircleOptions (play-services-maps).
package com.google.android.gms.maps.model;

/**
 * Every setter ignores its argument and stores nothing, unlike the Maps SDK's CircleOptions.
 */
public final class CircleOptions {
    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions radius(double radius) {
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }

    public CircleOptions strokeColor(int color) {
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        return this;
    }
}
