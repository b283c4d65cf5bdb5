/*
 * Carries one driver's profile, group membership, wallet, trip and online state, last reported
 * position and permission flags, as filled from server data. Most members are plain accessors;
 * getLatLng turns the stored text coordinates into a map position, and clone gives a copy that
 * screens can edit.
 */
package com.brarotec.kilometertaxi.remote;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * A driver as the server knows it. Passed between screens as a Serializable extra and cloned
 * before editing. Its position is the last one uploaded, as text; a driver who never sent one has
 * no LatLng.
 */
public class Driver implements Serializable, Cloneable {
    /**
     * driverGuid, driverId and groupDriverId have only getters, so callers cannot change them;
     * they keep whatever the object was filled with.
     */
    private UUID driverGuid;
    private String userId;
    private String driverId;
    private String groupDriverId;
    private String name;
    private String phoneNo;
    private String licenseNo;
    private String plateNo;
    private String carType;
    private String township;
    private boolean cng;
    private int pictureId;
    private String imageUrl;
    private int authenticationId;
    private String groupName;
    private List<UUID> groupGuids;
    private double walletAmount;
    /**
     * online and onTrip start false; only online can be changed by callers.
     */
    private boolean online;
    private boolean onTrip;
    private UUID tripGroupGuid;
    /**
     * The three times stay null until filled; no method here updates them.
     */
    private Date tripStartedTime;
    private Date lastOnlineTime;
    private Date lastLocationTime;
    /**
     * Coordinates as text; getLatLng needs both non-empty to produce a position.
     */
    private String latitude;
    private String longitude;
    /**
     * Bearing is kept as text and returned unparsed.
     */
    private String locationBearing;
    /**
     * Permission flags all default to false and have getters only, so a driver lacking data gets
     * none of them.
     */
    private boolean admin;
    private boolean walletAdmin;
    private boolean allowLocation;
    private boolean allowLocationForAdmin;
    private boolean allowMap;
    private boolean allowSkipWallet;
    private boolean skipAd;
    private boolean enableAcceptOrder;

    /**
     * Leaves every field at its default: null references, false flags, zero numbers.
     */
    public Driver() {
    }

    /**
     * Shallow copy from Object.clone: strings and UUIDs are immutable, but the Date objects and
     * the groupGuids list are the same instances in both copies.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Null when no position has been uploaded.
     */
    public LatLng getLatLng() {
        // Checks null before isEmpty so a missing value returns null rather than throwing.
        if (latitude == null || longitude == null || latitude.isEmpty() || longitude.isEmpty()) {
            return null;
        }
        // Parses each text in full, e.g. "16.8" and "96.15" give LatLng(16.8, 96.15); text that is
        // not a number makes parseDouble throw NumberFormatException.
        return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }

    public UUID getDriverGuid() {
        return driverGuid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getGroupDriverId() {
        return groupDriverId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getTownship() {
        return township;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public boolean isCng() {
        return cng;
    }

    public void setCng(boolean cng) {
        this.cng = cng;
    }

    public int getPictureId() {
        return pictureId;
    }

    public void setPictureId(int pictureId) {
        this.pictureId = pictureId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAuthenticationId(int authenticationId) {
        this.authenticationId = authenticationId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Returns the stored list, not a copy, so changes through it change this driver.
     */
    public List<UUID> getGroupGuids() {
        return groupGuids;
    }

    public double getWalletAmount() {
        return walletAmount;
    }

    /**
     * Replaces the balance outright; no arithmetic is done here.
     */
    public void setWalletAmount(double walletAmount) {
        this.walletAmount = walletAmount;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isOnTrip() {
        return onTrip;
    }

    public UUID getTripGroupGuid() {
        return tripGroupGuid;
    }

    public Date getTripStartedTime() {
        return tripStartedTime;
    }

    public Date getLastOnlineTime() {
        return lastOnlineTime;
    }

    public Date getLastLocationTime() {
        return lastLocationTime;
    }

    public String getLocationBearing() {
        return locationBearing;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isWalletAdmin() {
        return walletAdmin;
    }

    public boolean isAllowLocation() {
        return allowLocation;
    }

    public boolean isAllowLocationForAdmin() {
        return allowLocationForAdmin;
    }

    public boolean isAllowMap() {
        return allowMap;
    }

    public boolean isAllowSkipWallet() {
        return allowSkipWallet;
    }

    public boolean isSkipAd() {
        return skipAd;
    }

    public boolean isEnableAcceptOrder() {
        return enableAcceptOrder;
    }
}
