package com.brarotec.kilometertaxi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Receives the location fixes delivered to the "com.brarotec.kilometertaxi.UPDATE_LOCATION"
 * pending intent and passes each on to the screens as "GPSLocationUpdates", like the service does.
 */
public class LocationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Location location = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
        if (location != null) {
            Intent update = new Intent("GPSLocationUpdates");
            Bundle b = new Bundle();
            b.putParcelable("Location", location);
            update.putExtra("Location", b);
            LocalBroadcastManager.getInstance(context).sendBroadcast(update);
        }
    }
}
