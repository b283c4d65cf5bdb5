/*
 * One extra charge of a tariff. The tariff copy is cloned before it goes onto a running trip, and
 * the clone then gets that trip's GUID and a quantity.
 */
package com.brarotec.kilometertaxi.remote.dao;

import java.util.UUID;

/**
 * An extra charge of the tariff (auto-added at the start of a trip, or added by the driver).
 * On a running trip the copy also carries its quantity and the trip's GUID.
 */
public class ExtraCharge implements Cloneable {
    private UUID extraChargeGuid;
    private UUID priceGroupGuid;
    private UUID groupGuid;
    private UUID driverGuid;
    /**
     * Set only on a copy that belongs to a running trip. On a tariff entry it stays null.
     */
    private UUID tripGuid;
    /**
     * Nullable and boxed, unlike iconId and quantity, so "no group id" is null rather than 0.
     */
    private Integer groupId;
    private String name;
    private Double price;
    private Integer displayOrder;
    private int iconId;
    private boolean autoAdd;
    /**
     * There is no setter, so it comes only from deserialization or is carried over by clone.
     */
    private double commission;
    /**
     * A primitive, so an entry that never had it set reads 0.
     */
    private int quantity;

    /**
     * A shallow copy is enough here. Every field is a primitive or an immutable UUID, String,
     * Integer or Double, so changing the copy never changes the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public UUID getExtraChargeGuid() {
        return extraChargeGuid;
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

    public void setTripGuid(UUID tripGuid) {
        this.tripGuid = tripGuid;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public boolean isAutoAdd() {
        return autoAdd;
    }

    public void setAutoAdd(boolean autoAdd) {
        this.autoAdd = autoAdd;
    }

    public double getCommission() {
        return commission;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
