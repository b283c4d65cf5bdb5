package com.brarotec.kilometertaxi.remote.dao;

import java.util.Date;

/**
 * One entry of a group's wallet history: a finished trip (trip set; start and end time, amount,
 * commission plus and minus) or a wallet movement (wallet type and request status).
 */
public class TmsGroupWalletDetail {
    private boolean trip;
    private String driverName;
    private String groupName;
    private Date date;
    private Date startTime;
    private Date endTime;
    private double amount;
    private double commissionPlus;
    private double commissionMinus;
    private String walletType;
    private String requestStatus;

    public boolean isTrip() {
        return trip;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getGroupName() {
        return groupName;
    }

    public Date getDate() {
        return date;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public double getAmount() {
        return amount;
    }

    public double getCommissionPlus() {
        return commissionPlus;
    }

    public double getCommissionMinus() {
        return commissionMinus;
    }

    public String getWalletType() {
        return walletType;
    }

    public String getRequestStatus() {
        return requestStatus;
    }
}
