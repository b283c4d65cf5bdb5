package com.brarotec.kilometertaxi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brarotec.kilometertaxi.databinding.ActivityBookingBinding;

/**
 * Tells that a new booking is waiting. View brings the app's own task forward and closes this
 * message.
 */
public class BookingMessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBookingBinding binding = ActivityBookingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnView.setOnClickListener(view -> {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (intent != null) {
                startActivity(intent);
            }
            finish();
        });
    }
}
