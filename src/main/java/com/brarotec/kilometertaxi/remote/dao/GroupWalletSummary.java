package com.brarotec.kilometertaxi.remote.dao;

/**
 * A group's wallet balance and, for a date range, its member, trip and commission totals.
 */
public class GroupWalletSummary {
    private double balance;
    private int totalMember;
    private int totalTrip;
    private double commissionPlus;
    private double commissionMinus;
    private double minusAmount;

    public double getBalance() {
        return balance;
    }

    public int getTotalMember() {
        return totalMember;
    }

    public int getTotalTrip() {
        return totalTrip;
    }

    public double getCommissionPlus() {
        return commissionPlus;
    }

    public double getCommissionMinus() {
        return commissionMinus;
    }

    public double getMinusAmount() {
        return minusAmount;
    }
}
