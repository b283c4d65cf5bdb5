package com.brarotec.kilometertaxi.remote.dao;

import java.util.UUID;

/**
 * A tier of the waiting-time tariff: price per minute from fromMinute to toMinute, for one price
 * group and optionally one tariff group id (PriceGroup value; null applies to every one).
 */
public class TimeCharge {
    private UUID timeChargesGuid;
    private UUID priceGroupGuid;
    private UUID groupGuid;
    private UUID driverGuid;
    private Integer groupId;
    private Integer fromMinute;
    private Integer toMinute;
    private Double price;

    public UUID getTimeChargesGuid() {
        return timeChargesGuid;
    }

    public UUID getPriceGroupGuid() {
        return priceGroupGuid;
    }

    public void setPriceGroupGuid(UUID priceGroupGuid) {
        this.priceGroupGuid = priceGroupGuid;
    }

    public void setGroupGuid(UUID groupGuid) {
        this.groupGuid = groupGuid;
    }

    public void setDriverGuid(UUID driverGuid) {
        this.driverGuid = driverGuid;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getFromMinute() {
        return fromMinute;
    }

    public void setFromMinute(Integer fromMinute) {
        this.fromMinute = fromMinute;
    }

    public Integer getToMinute() {
        return toMinute;
    }

    public void setToMinute(Integer toMinute) {
        this.toMinute = toMinute;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
