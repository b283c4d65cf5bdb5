/*
 * Saves a name at the device's last known position. The save button checks the name, then the
 * foreground location permission, then reads the fused provider's last location and sends both to
 * the server. A successful answer closes the screen. When the permission is missing, the
 * permission callback runs save again once it is granted, so the typed name is read afresh.
 */
package com.brarotec.taxidriver;

import android.os.Bundle;

import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.core.BaseActivity;
import com.brarotec.kilometertaxi.remote.ApiResponse;
import com.brarotec.kilometertaxi.remote.TmsService;
import com.brarotec.kilometertaxi.remote.dao.TmsLocation;
import com.brarotec.taxidriver.databinding.ActivityAddLocationBinding;
import com.google.android.gms.location.LocationServices;

import retrofit2.Response;

/**
 * Adds a township location: the name given here at the driver's last known position.
 */
public class AddLocationActivity extends BaseActivity {

    ActivityAddLocationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnSave.setOnClickListener(v -> save());
        binding.btnCancel.setOnClickListener(v -> finish());
    }

    /**
     * Each step stops at its first failure. An empty trimmed name shows a field error, a missing
     * permission shows the request information, and a null last location shows an error dialog; in
     * each case nothing is sent.
     */
    void save() {
        String name = binding.etLocationName.getText().toString().trim();
        if (CommonHelper.isNullOrEmpty(name)) {
            binding.textLocationName.setError("Enter the location name");
            return;
        }
        binding.textLocationName.setError(null);
        if (!checkForegroundLocation()) {
            showLocationRequestInformation(null);
            return;
        }
        // The listener is registered with this activity, so it is removed if the activity stops
        // before the location arrives.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this, location -> {
            if (location == null) {
                showAlertDialog("Error", "Your location is not known yet. Please try again.", null);
                return;
            }
            TmsLocation tmsLocation = new TmsLocation();
            tmsLocation.setName(name);
            tmsLocation.setLatitude(location.getLatitude());
            tmsLocation.setLongitude(location.getLongitude());
            new TmsService(app, this).addTmsLocation(tmsLocation);
        });
    }

    /**
     * A successful answer to any request closes the screen. A failure passes the server's message
     * to apiError.
     */
    @Override
    public void apiResult(int requestId, Response result) throws Exception {
        ApiResponse response = (ApiResponse) result.body();
        if (!response.isSuccess()) {
            apiError(requestId, response.getMessage());
            return;
        }
        finish();
    }

    @Override
    protected void callbackPermission(boolean isGranted, String permission, int requestId) {
        if (isGranted && requestId == REQUEST_FOREGROUND_LOCATION)
            save();
    }
}
