/*
 * Runs a startup chain of server calls, each started by the previous answer. It fetches the
 * settings, then the pusher setting, then, for a stored driver, the driver itself, the driver's
 * groups and the charge tables, storing each on app before the main screen opens. With no stored
 * driver the chain stops at the sign-in screen. Any failed answer ends the chain at apiError.
 */
package com.brarotec.taxidriver;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.brarotec.kilometertaxi.core.BaseActivity;
import com.brarotec.kilometertaxi.remote.ApiResponse;
import com.brarotec.kilometertaxi.remote.Driver;
import com.brarotec.kilometertaxi.remote.TmsService;
import com.brarotec.kilometertaxi.remote.dao.ChargeDto;
import com.brarotec.kilometertaxi.remote.dao.GroupDto;
import com.brarotec.kilometertaxi.remote.dao.SettingDto;
import com.brarotec.kilometertaxi.remote.dao.TmsSetting;

import java.util.List;

import retrofit2.Response;

/**
 * The launcher. Loads the settings, then routes by the stored driver: without one to the sign-in
 * screen; with one it refreshes the driver, the driver's groups and the price tables, then opens
 * the taximeter.
 */
public class SplashActivity extends BaseActivity {

    /**
     * One service instance carries the whole chain.
     */
    TmsService tmsService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        hideActionBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        tmsService = new TmsService(app, this);
        tmsService.getTmsSetting(false);
    }

    @Override
    public void apiResult(int requestId, Response result) throws Exception {
        ApiResponse response = (ApiResponse) result.body();
        if (!response.isSuccess()) {
            apiError(requestId, response.getMessage());
            return;
        }
        if (requestId == 128) {
            // The next call is made only after the settings are stored.
            app.setTmsSetting((TmsSetting) response.getResultObject());
            tmsService.getSetting(false);
        } else if (requestId == 163) {
            app.setPusherSetting((SettingDto) response.getResultObject());
            Driver driver = app.getCurrentDriver();
            if (driver == null) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                return;
            }
            // The stored driver is fetched again by user id together with the app's version code,
            // and the answer replaces the stored driver.
            tmsService.getDriverByUserId(driver.getUserId(), getVersionCode(), false);
        } else if (requestId == 100) {
            Driver driver = (Driver) response.getResultObject();
            app.setCurrentDriver(driver);
            // Groups are fetched with the guid of the driver just returned, not the one stored
            // earlier.
            tmsService.getGroupByDriver(driver.getDriverGuid(), false);
        } else if (requestId == 111) {
            app.setGroups((List<GroupDto>) response.getResultObject());
            tmsService.getTmsCharge(false);
        } else if (requestId == 106) {
            ChargeDto charges = (ChargeDto) response.getResultObject();
            app.setDistanceCharges(charges.getTmsDistanceCharges());
            app.setTimeCharges(charges.getTmsTimeCharges());
            app.setExtraCharges(charges.getTmsExtraCharges());
            // The main screen opens only after all three charge tables are stored, as the last
            // link of the chain.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Returns 0 if the package info cannot be read.
     */
    int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @Override
    protected void callbackPermission(boolean isGranted, String permission, int requestId) {
    }
}
