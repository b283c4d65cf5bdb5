/*
 * Two-step phone sign-in on one button. Until the code field is shown, login sends the phone
 * number to get a one-time code. A successful answer (136) locks the phone field and shows the
 * code field, after which login verifies the code against the stored phoneNo. A verified answer
 * (137) with a driver stores that driver and restarts the splash; with no driver it opens the
 * profile screen with the phone number. Either way the sign-in screen closes.
 */
package com.brarotec.taxidriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.core.BaseActivity;
import com.brarotec.kilometertaxi.remote.ApiResponse;
import com.brarotec.kilometertaxi.remote.Driver;
import com.brarotec.kilometertaxi.remote.TmsService;
import com.brarotec.taxidriver.databinding.ActivityLoginBinding;

import retrofit2.Response;

/**
 * Sign-in with a phone number and a one-time code. A known driver becomes the current driver and
 * the splash runs again; a phone with no driver goes on to registration.
 */
public class LoginActivity extends BaseActivity {

    ActivityLoginBinding binding;
    /**
     * Kept from the first step. The phone field is disabled once the code is sent, so the number
     * verified is the one the code went to.
     */
    String phoneNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        hideActionBar();
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.getOtpLayout.setVisibility(View.GONE);
        binding.btnLogin.setOnClickListener(v -> login());
    }

    void login() {
        // The code layout's visibility marks the step: while it is hidden, no code has been sent
        // yet.
        if (binding.getOtpLayout.getVisibility() != View.VISIBLE) {
            phoneNo = binding.etPhoneNo.getText().toString().trim();
            if (CommonHelper.isNullOrEmpty(phoneNo)) {
                binding.textPhoneNo.setError("Enter your phone number");
                return;
            }
            binding.textPhoneNo.setError(null);
            new TmsService(app, this).requestOtp(phoneNo, "", CommonHelper.getAppName(this));
            return;
        }
        String otpCode = binding.etPassCode.getText().toString().trim();
        if (CommonHelper.isNullOrEmpty(otpCode)) {
            binding.textPasscode.setError("Enter the code");
            return;
        }
        binding.textPasscode.setError(null);
        new TmsService(app, this).verifyOtp(phoneNo, otpCode);
    }

    @Override
    public void apiResult(int requestId, Response result) throws Exception {
        ApiResponse response = (ApiResponse) result.body();
        // A failure at either step leaves the screen as it was and passes the server's message to
        // apiError.
        if (!response.isSuccess()) {
            apiError(requestId, response.getMessage());
            return;
        }
        if (requestId == 136) {
            binding.etPhoneNo.setEnabled(false);
            binding.getOtpLayout.setVisibility(View.VISIBLE);
        } else if (requestId == 137) {
            Driver driver = (Driver) response.getResultObject();
            if (driver == null) {
                startActivity(new Intent(this, ProfileActivity.class).putExtra("PhoneNo", phoneNo));
            } else {
                app.setCurrentDriver(driver);
                startActivity(new Intent(this, SplashActivity.class));
            }
            finish();
        }
    }

    @Override
    protected void callbackPermission(boolean isGranted, String permission, int requestId) {
    }
}
