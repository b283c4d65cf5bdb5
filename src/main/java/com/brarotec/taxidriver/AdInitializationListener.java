/*
 * Receives the completion callback of the mobile ads SDK initialization started in
 * MainActivity.initAdView; it keeps the activity but does nothing when initialization completes.
 */
package com.brarotec.taxidriver;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdInitializationListener implements OnInitializationCompleteListener {
    final MainActivity activity;
    AdInitializationListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
