// Stands in for the fused location provider's LocationCallback (play-services-location).
package com.google.android.gms.location;

public class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
