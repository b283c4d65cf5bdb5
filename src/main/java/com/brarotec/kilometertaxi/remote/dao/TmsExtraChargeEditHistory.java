package com.brarotec.kilometertaxi.remote.dao;

import java.util.UUID;

/**
 * A record that an extra charge was taken off a running trip: the charge, its unit price, the
 * quantity and the amount.
 */
public class TmsExtraChargeEditHistory {
    private UUID extraChargeGuid;
    private String name;
    private double price;
    private int quantity;
    private double amount;

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getAmount() {
        return amount;
    }
}
