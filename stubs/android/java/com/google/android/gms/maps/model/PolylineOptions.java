// Stands in for Google Maps' PolylineOptions (play-services-maps).
package com.google.android.gms.maps.model;

/**
 * Every setter drops its argument, while the Maps SDK keeps the points, colour and width.
 */
public final class PolylineOptions {
    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }
}
