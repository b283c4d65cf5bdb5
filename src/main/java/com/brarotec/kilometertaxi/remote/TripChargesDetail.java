package com.brarotec.kilometertaxi.remote;

import java.util.UUID;

/**
 * One charge line of a trip (an extra charge, the distance or the waiting cost). Lines sort by
 * their order number.
 */
public class TripChargesDetail implements Comparable<TripChargesDetail> {
    private UUID chargeGuid;
    private int tripId;
    private String name;
    private int quantity;
    private double amount;
    private int orderId;
    private double commission;

    public TripChargesDetail(UUID chargeGuid, int tripId, String name, int quantity, double amount, int orderId, double commission) {
        this.chargeGuid = chargeGuid;
        this.tripId = tripId;
        this.name = name;
        this.quantity = quantity;
        this.amount = amount;
        this.orderId = orderId;
        this.commission = commission;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    @Override
    public int compareTo(TripChargesDetail o) {
        return Integer.compare(orderId, o.orderId);
    }
}
