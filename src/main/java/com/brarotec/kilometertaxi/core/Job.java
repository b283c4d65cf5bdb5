/*
 * Holds the running trip's meter values and flags as plain fields with getters and setters; the
 * class computes nothing itself, so callers update km, seconds and flags and read them back.
 */
package com.brarotec.kilometertaxi.core;

import java.util.Date;
import java.util.UUID;

/**
 * The current trip's meter state, kept by App so that a restarted app continues the same trip.
 * time and pauseTime are the waiting and pause seconds.
 */
public class Job {
    private String jobId;
    /**
     * tripGuid and groupGuid are null until set, so a new Job belongs to no trip or group.
     */
    private UUID tripGuid;
    private UUID groupGuid;
    /**
     * startTime stays null and totalKm 0 until the trip sets them.
     */
    private Date startTime;
    private double totalKm;
    /**
     * Boxed seconds start at 0.0, so a new Job reports zero instead of null for both counters.
     */
    private Double time = 0.0;
    private Double pauseTime = 0.0;
    /**
     * All three flags start false, so a fresh Job describes no trip started, none paused and no
     * timer running.
     */
    private boolean tripStarted;
    private boolean tripPause;
    private boolean timerStarted;

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public UUID getTripGuid() {
        return tripGuid;
    }

    public void setTripGuid(UUID tripGuid) {
        this.tripGuid = tripGuid;
    }

    public UUID getGroupGuid() {
        return groupGuid;
    }

    public void setGroupGuid(UUID groupGuid) {
        this.groupGuid = groupGuid;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public double getTotalKm() {
        return totalKm;
    }

    public void setTotalKm(double totalKm) {
        this.totalKm = totalKm;
    }

    public Double getTime() {
        return time;
    }

    public void setTime(Double time) {
        this.time = time;
    }

    public Double getPauseTime() {
        return pauseTime;
    }

    public void setPauseTime(Double pauseTime) {
        this.pauseTime = pauseTime;
    }

    public boolean isTripStarted() {
        return tripStarted;
    }

    public void setTripStarted(boolean tripStarted) {
        this.tripStarted = tripStarted;
    }

    public boolean isTripPause() {
        return tripPause;
    }

    public void setTripPause(boolean tripPause) {
        this.tripPause = tripPause;
    }

    public boolean isTimerStarted() {
        return timerStarted;
    }

    public void setTimerStarted(boolean timerStarted) {
        this.timerStarted = timerStarted;
    }
}
