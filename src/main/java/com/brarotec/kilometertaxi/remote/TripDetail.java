/*
 * One GPS point of a trip with the meter's waiting and pause flags. The coordinates are kept as
 * text and parsed only when a map position is asked for, and orderId gives the order of points.
 */
package com.brarotec.kilometertaxi.remote;

import com.google.android.gms.maps.model.LatLng;

/**
 * One GPS point of a trip, with the meter's state when it was logged. Points sort by their order
 * number.
 */
public class TripDetail implements Comparable<TripDetail> {
    private int id;
    /**
     * Kept as text: getLatLng parses it on every call, and no check is made when it is stored.
     */
    private String latitude;
    private String longitude;
    private boolean waiting;
    private boolean tripPause;
    private int speed;
    private String direction;
    private int orderId;
    private String additionalInformation;

    public TripDetail(int id, String latitude, String longitude, boolean waiting, boolean tripPause, int speed, String direction, int orderId) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.waiting = waiting;
        this.tripPause = tripPause;
        this.speed = speed;
        this.direction = direction;
        this.orderId = orderId;
    }

    public LatLng getLatLng() {
        // Double.parseDouble throws NumberFormatException on non-numeric text and
        // NullPointerException on null. A fresh LatLng is built on each call.
        return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }

    public boolean isWaiting() {
        return waiting;
    }

    public boolean isTripPause() {
        return tripPause;
    }

    /**
     * Not set by the constructor, so it stays null until this is called.
     */
    public void setAdditionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    @Override
    public int compareTo(TripDetail o) {
        // Two points with the same orderId compare as equal, so their order after a sort depends
        // on the sort used.
        return Integer.compare(orderId, o.orderId);
    }
}
