// Stands in for Google Maps' Circle (play-services-maps): a plain circle that nothing draws.
package com.google.android.gms.maps.model;

public final class Circle {
    public void setCenter(LatLng center) {
    }

    public void setRadius(double radius) {
    }
}
