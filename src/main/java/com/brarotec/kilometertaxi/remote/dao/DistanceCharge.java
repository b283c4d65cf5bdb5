package com.brarotec.kilometertaxi.remote.dao;

import java.util.UUID;

/**
 * A tier of the distance tariff: price per km from fromKilo to toKilo, for one price group and
 * optionally one tariff group id (PriceGroup value; null applies to every one).
 */
public class DistanceCharge {
    private UUID distanceChargeGuid;
    private UUID priceGroupGuid;
    private UUID groupGuid;
    private UUID driverGuid;
    private Integer groupId;
    private Double fromKilo;
    private Double toKilo;
    private Double price;

    public UUID getDistanceChargeGuid() {
        return distanceChargeGuid;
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

    public Double getFromKilo() {
        return fromKilo;
    }

    public void setFromKilo(Double fromKilo) {
        this.fromKilo = fromKilo;
    }

    public Double getToKilo() {
        return toKilo;
    }

    public void setToKilo(Double toKilo) {
        this.toKilo = toKilo;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
