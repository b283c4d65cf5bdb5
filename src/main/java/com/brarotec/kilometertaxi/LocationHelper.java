/*
 * Static helpers with no state. getKilo and getSpeed are pure arithmetic on their inputs, and
 * isServiceRunning asks ActivityManager each time it is called.
 */
package com.brarotec.kilometertaxi;

import android.app.ActivityManager;
import android.content.Context;
import android.location.Location;

/**
 * Distance and speed of location fixes, and whether a service runs.
 */
public class LocationHelper {
    /**
     * The mean Earth radius; every distance scales linearly with it.
     */
    private static final double EARTH_RADIUS_KM = 6371.0;

    /**
     * Great-circle (haversine) distance in kilometres.
     */
    public static double getKilo(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        // a is the haversine of the central angle. Two points one degree of latitude apart on the
        // same meridian give 6371 × π/180 ≈ 111.19 km.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The fix's speed in km/h (Location reports m/s).
     */
    public static double getSpeed(Location location) {
        // 1 m/s is 3.6 km/h, so 10 m/s reads as 36 km/h.
        return location.getSpeed() * 3.6;
    }

    public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matches on fully qualified class names, so a same-named class in another package
            // does not count.
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
