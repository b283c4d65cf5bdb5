/*
 * Holds the distance, time and extra-charge tariffs from one answer. There are no constructor or
 * setters, so each list is filled only by deserialization and is null when the answer lacks it.
 */
package com.brarotec.kilometertaxi.remote.dao;

import java.util.List;

/**
 * The three tariff tables in one answer.
 */
public class ChargeDto {
    private List<DistanceCharge> tmsDistanceCharges;
    private List<TimeCharge> tmsTimeCharges;
    private List<ExtraCharge> tmsExtraCharges;

    public List<DistanceCharge> getTmsDistanceCharges() {
        return tmsDistanceCharges;
    }

    public List<TimeCharge> getTmsTimeCharges() {
        return tmsTimeCharges;
    }

    public List<ExtraCharge> getTmsExtraCharges() {
        return tmsExtraCharges;
    }
}
