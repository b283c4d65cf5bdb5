/*
 * Carries one trip between screens: the meter totals, its ordered GPS points and charge lines, and
 * the record of extra charges taken off while it ran. writeToParcel and CREATOR must stay in step,
 * because both go through the shared App.GSON, and the receiving side rebuilds every field, nested
 * lists included, from that one JSON string. Apart from setTotalAmount, nothing here changes a
 * value after the constructor or Gson has filled it in.
 */
package com.brarotec.kilometertaxi.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarotec.kilometertaxi.core.App;
import com.brarotec.kilometertaxi.remote.dao.TmsExtraChargeEditHistory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * A finished trip: what the meter measured, its charge lines and GPS points. It travels between
 * screens as a Parcelable; the parcel holds the trip's JSON, so the nested lists go with it.
 */
public class Trip implements Parcelable {
    private int id;
    private UUID tripGuid;
    private UUID driverGuid;
    private String groupGuid;
    private String driverId;
    private String plateNo;
    private Date tripStartTime;
    private Date tripEndTime;
    private double totalKm;
    private int waitingMinute;
    private double totalAmount;
    private boolean fixedPrice;
    private List<TripDetail> tripDetails;
    private List<TripChargesDetail> tripChargesDetails;
    private String driverName;
    private String groupDriverId;
    private String groupName;
    private double commission;
    private UUID referDriverGuid;
    private double referCommission;
    /**
     * Starts as an empty list, not null. The long constructor does not touch it, so a trip built
     * there has no edit history.
     */
    private List<TmsExtraChargeEditHistory> extraChargeEditHistories = new ArrayList<>();

    /**
     * Gson calls this no-arg constructor in createFromParcel, so field initializers such as the
     * empty edit-history list run before the JSON values are applied.
     */
    private Trip() {
    }

    /**
     * The given lists are stored themselves, not copied. Later changes through the caller's
     * reference show up in this trip and in its next parcel.
     */
    public Trip(int id, UUID tripGuid, UUID driverGuid, String groupGuid, String driverId, String plateNo,
                Date tripStartTime, Date tripEndTime, double totalKm, int waitingMinute, double totalAmount,
                boolean fixedPrice, List<TripDetail> tripDetails, List<TripChargesDetail> tripChargesDetails,
                String driverName, String groupDriverId, String groupName, double commission,
                UUID referDriverGuid, double referCommission) {
        this.id = id;
        this.tripGuid = tripGuid;
        this.driverGuid = driverGuid;
        this.groupGuid = groupGuid;
        this.driverId = driverId;
        this.plateNo = plateNo;
        this.tripStartTime = tripStartTime;
        this.tripEndTime = tripEndTime;
        this.totalKm = totalKm;
        this.waitingMinute = waitingMinute;
        this.totalAmount = totalAmount;
        this.fixedPrice = fixedPrice;
        this.tripDetails = tripDetails;
        this.tripChargesDetails = tripChargesDetails;
        this.driverName = driverName;
        this.groupDriverId = groupDriverId;
        this.groupName = groupName;
        this.commission = commission;
        this.referDriverGuid = referDriverGuid;
        this.referCommission = referCommission;
    }

    public static final Creator<Trip> CREATOR = new Creator<Trip>() {
        @Override
        public Trip createFromParcel(Parcel in) {
            // Reads exactly one string, because writeToParcel writes exactly one. Adding any other
            // write to the parcel would need a matching read here, in the same order.
            return App.GSON.fromJson(in.readString(), Trip.class);
        }

        @Override
        public Trip[] newArray(int size) {
            return new Trip[size];
        }
    };

    @Override
    public int describeContents() {
        // The parcel holds only a string and no file descriptors, so there are no special contents
        // to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes the whole object, nested TripDetail, TripChargesDetail and edit-history lists
        // included. Parcel size therefore grows with the number of GPS points.
        dest.writeString(App.GSON.toJson(this));
    }

    public int getId() {
        return id;
    }

    public UUID getTripGuid() {
        return tripGuid;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public double getCommission() {
        return commission;
    }

    public String getGroupDriverId() {
        return groupDriverId;
    }

    public Date getTripStartTime() {
        return tripStartTime;
    }

    public Date getTripEndTime() {
        return tripEndTime;
    }

    public double getTotalKm() {
        return totalKm;
    }

    public int getWaitingMinute() {
        return waitingMinute;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        // This is the only mutator. It replaces the total alone: the charge lines are not
        // recomputed to match it.
        this.totalAmount = totalAmount;
    }

    public List<TripDetail> getTripDetails() {
        return tripDetails;
    }

    public List<TripChargesDetail> getTripChargesDetails() {
        return tripChargesDetails;
    }

    public UUID getReferDriverGuid() {
        return referDriverGuid;
    }

    public List<TmsExtraChargeEditHistory> getExtraChargeEditHistories() {
        // Returns the live list, so a caller that adds or removes entries changes this trip.
        return extraChargeEditHistories;
    }
}
