/*
 * A wallet top-up request. A screen fills in the driver, requester, amount and note through the
 * setters, and the server's copy adds the id, names, date and status, which are only read back.
 */
package com.brarotec.kilometertaxi.remote.dao;

import java.util.Date;
import java.util.UUID;

/**
 * A request to top up a driver's wallet, made by requestDriverGuid for driverGuid. status: 0
 * pending, 1 approved, 2 rejected.
 */
public class WalletRequest {
    private UUID walletRequestGuid;
    /**
     * The driver whose wallet is topped up. It can differ from requestDriverGuid, the one who made
     * the request.
     */
    private UUID driverGuid;
    private UUID requestDriverGuid;
    private String driverId;
    private String driverName;
    private String requestBy;
    private double amount;
    private String note;
    private Date requestDate;
    /**
     * Uses the codes 0, 1 and 2 from the class comment. There is no setter, so only
     * deserialization sets it, and a missing value reads 0, which is pending.
     */
    private int status;

    public UUID getWalletRequestGuid() {
        return walletRequestGuid;
    }

    public void setDriverGuid(UUID driverGuid) {
        this.driverGuid = driverGuid;
    }

    public void setRequestDriverGuid(UUID requestDriverGuid) {
        this.requestDriverGuid = requestDriverGuid;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getRequestBy() {
        return requestBy;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Date getRequestDate() {
        return requestDate;
    }

    public int getStatus() {
        return status;
    }
}
