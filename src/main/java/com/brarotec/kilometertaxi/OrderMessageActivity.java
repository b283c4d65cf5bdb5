/*
 * Reads the TmsBooking passed under "TmsBooking" and starts a CountDownTimer that ticks every
 * second. Accept stops the timer and sends the assignment through TmsService with this screen as
 * the callback, so the server's answer comes back through apiResult.
 */
package com.brarotec.kilometertaxi;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.brarotec.kilometertaxi.core.BaseActivity;
import com.brarotec.kilometertaxi.databinding.ActivityOrderMessageBinding;
import com.brarotec.kilometertaxi.remote.ApiResponse;
import com.brarotec.kilometertaxi.remote.TmsService;
import com.brarotec.kilometertaxi.remote.dao.TmsBooking;

import retrofit2.Response;

/**
 * An order sent to this driver: pickup and drop-off with a 30 s count. Accept assigns the booking
 * to the driver and closes once the server agrees; Busy, or the end of the count, closes it.
 */
public class OrderMessageActivity extends BaseActivity {

    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOrderMessageBinding binding = ActivityOrderMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        TmsBooking booking = (TmsBooking) getIntent().getSerializableExtra("TmsBooking");
        binding.tvPickupAddress.setText(booking.getPickupAddress());
        binding.tvDropOffAddress.setText(booking.getDropOffAddress());

        binding.btnAccept.setOnClickListener(view -> {
            // The timer is stopped first, so its onFinish cannot close the screen while the
            // assignment answer is still pending.
            countDownTimer.cancel();
            new TmsService(app, this).assignDriverToBooking(booking.getBookingGuid(), app.getCurrentDriver().getDriverGuid());
        });
        binding.btnBusy.setOnClickListener(view -> finish());

        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 29,500 ms left shows 30, and 200 ms shows 1.
                binding.tvCounter.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks once the screen has been closed by Busy or by a successful accept.
        countDownTimer.cancel();
    }

    @Override
    public void apiResult(int requestId, Response response) throws Exception {
        // Only request 158 is handled here and other ids are ignored. On failure the server
        // message goes to apiError, which shows an alert and leaves the screen open without a
        // timer.
        if (requestId == 158) {
            ApiResponse apiResponse = (ApiResponse) response.body();
            if (apiResponse.isSuccess()) {
                finish();
            } else {
                apiError(requestId, apiResponse.getMessage());
            }
        }
    }

    @Override
    protected void callbackPermission(boolean isGranted, String permission, int requestId) {

    }
}
