/*
 * A passenger's booking with its pickup and drop-off places. fromJson turns an event's JSON text
 * into an instance through the shared App.GSON, and the getters only read what that filled in.
 */
package com.brarotec.kilometertaxi.remote.dao;

import com.brarotec.kilometertaxi.core.App;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

/**
 * A passenger's booking: where to pick up and where to drop off. Order events carry it as JSON.
 */
public class TmsBooking implements Serializable {
    private int id;
    private UUID bookingGuid;
    private UUID groupGuid;
    private UUID driverGuid;
    private String pickupAddress;
    /**
     * A primitive double, so a missing coordinate reads 0.0 rather than null. The same holds for
     * the other three coordinates.
     */
    private double pickupLatitude;
    private double pickupLongitude;
    private String dropOffAddress;
    private double dropOffLatitude;
    private double dropOffLongitude;
    private Date bookingTime;

    /**
     * Uses the same shared App.GSON as the rest of the app, so date and UUID parsing follow its
     * settings. For null input Gson returns null.
     */
    public static TmsBooking fromJson(String json) {
        return App.GSON.fromJson(json, TmsBooking.class);
    }

    public int getId() {
        return id;
    }

    public UUID getBookingGuid() {
        return bookingGuid;
    }

    public UUID getGroupGuid() {
        return groupGuid;
    }

    public UUID getDriverGuid() {
        return driverGuid;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public double getPickupLatitude() {
        return pickupLatitude;
    }

    public double getPickupLongitude() {
        return pickupLongitude;
    }

    public String getDropOffAddress() {
        return dropOffAddress;
    }

    public double getDropOffLatitude() {
        return dropOffLatitude;
    }

    public double getDropOffLongitude() {
        return dropOffLongitude;
    }

    public Date getBookingTime() {
        return bookingTime;
    }
}
