// Stands in for Google Maps' CameraUpdateFactory (play-services-maps).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition camera) {
        return new CameraUpdate(old -> camera);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(old -> CameraPosition.builder(old).target(target).build());
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(old -> CameraPosition.builder(old).target(target).zoom(zoom).build());
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(old -> CameraPosition.builder(old).zoom(zoom).build());
    }

    /** Centres the bounds and takes the largest zoom at which they fit in width x height pixels (256 px tiles). */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(old -> {
            double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
            double ySpan = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
            double zoomX = lngSpan > 0 ? log2((width - 2.0 * padding) / (256 * lngSpan)) : MAX_ZOOM;
            double zoomY = ySpan > 0 ? log2((height - 2.0 * padding) / (256 * ySpan)) : MAX_ZOOM;
            // The zoom is clamped to 0..21 here, while the library's maximum depends on place and
            // map type.
            float zoom = (float) Math.max(0, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
            return CameraPosition.builder(old).target(bounds.getCenter()).zoom(zoom).bearing(0).tilt(0).build();
        });
    }

    private static double mercatorY(double latitude) {
        double phi = Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + phi / 2));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
