package com.brarotec.kilometertaxi;

import android.app.Activity;

import com.brarotec.kilometertaxi.core.App;

/**
 * Holds the app and the screen that printing works for.
 */
public class PrintService {

    private final App app;
    private final Activity activity;

    public PrintService(App app, Activity activity) {
        this.app = app;
        this.activity = activity;
    }
}
