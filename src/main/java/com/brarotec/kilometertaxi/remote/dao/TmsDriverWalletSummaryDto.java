/*
 * One driver's trip count, income and commission for a period. Every value comes from
 * deserialization alone.
 */
package com.brarotec.kilometertaxi.remote.dao;

/**
 * One driver's trip totals for a period.
 */
public class TmsDriverWalletSummaryDto {
    private String driverId;
    private String driverName;
    private int totalTrip;
    /**
     * A primitive, like the other totals, so a missing value reads 0.
     */
    private double totalIncome;
    private double totalCommission;

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public int getTotalTrip() {
        return totalTrip;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public double getTotalCommission() {
        return totalCommission;
    }
}
