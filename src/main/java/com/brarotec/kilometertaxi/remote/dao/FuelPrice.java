/*
 * Fuel prices of one division. There are no setters, so each value comes only from deserialization
 * and reads 0 when missing.
 */
package com.brarotec.kilometertaxi.remote.dao;

/**
 * Today's fuel prices of one division.
 */
public class FuelPrice {
    private String division;
    private double price92;
    private double price95;
    private double dieselPrice;
    private double premiumDieselPrice;

    public String getDivision() {
        return division;
    }

    public double getPrice92() {
        return price92;
    }

    public double getPrice95() {
        return price95;
    }

    public double getDieselPrice() {
        return dieselPrice;
    }

    public double getPremiumDieselPrice() {
        return premiumDieselPrice;
    }
}
