package com.brarotec.kilometertaxi.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A trip detail row kept on the device; orderId is its position among the stored rows.
 */
@Entity
public class TripDetail {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private int orderId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
