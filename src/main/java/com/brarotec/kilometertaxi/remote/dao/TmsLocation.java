/*
 * A named township on the member map. Its coordinates are stored as doubles and turned into a map
 * position on demand.
 */
package com.brarotec.kilometertaxi.remote.dao;

import com.google.android.gms.maps.model.LatLng;

import java.util.UUID;

/**
 * A named place (township) on the member map.
 */
public class TmsLocation {
    private UUID tmsLocationGuid;
    private String name;
    private double latitude;
    private double longitude;

    /**
     * A new LatLng is built on every call from the current fields, so it reflects any earlier
     * setLatitude or setLongitude.
     */
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
