package com.brarotec.kilometertaxi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the pending-booking count found by the service's poll and opens the booking message
 * when there is at least one.
 */
public class BookingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("BookingCount", 0) > 0) {
            Intent message = new Intent(context, BookingMessageActivity.class);
            message.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(message);
        }
    }
}
