/*
 * Shows fuel prices from the server in a list, with an up button that closes the screen. onCreate
 * builds the adapter over the list field and requests the prices. apiResult for request 116
 * replaces the list's contents and refreshes the adapter, or hands the server's message to
 * apiError.
 */
package com.brarotec.taxidriver;

import android.os.Bundle;
import android.view.MenuItem;

import com.brarotec.kilometertaxi.core.BaseActivity;
import com.brarotec.kilometertaxi.remote.ApiResponse;
import com.brarotec.kilometertaxi.remote.TmsService;
import com.brarotec.kilometertaxi.remote.dao.FuelPrice;
import com.brarotec.taxidriver.adapter.FuelPriceAdapter;
import com.brarotec.taxidriver.databinding.RecyclerviewListBinding;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Today's fuel prices, one row per division, loaded from the server on open.
 */
public class FuelPriceActivity extends BaseActivity {

    RecyclerviewListBinding binding;
    /**
     * Created with the field so that the adapter and apiResult share one list.
     */
    List<FuelPrice> list = new ArrayList<>();
    FuelPriceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDisplayHomeAsUpEnabled(true);
        super.onCreate(savedInstanceState);
        binding = RecyclerviewListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("Fuel Price");

        adapter = new FuelPriceAdapter(list, this);
        binding.recyclerView.setAdapter(adapter);

        TmsService ts = new TmsService(app, this);
        ts.getFuelPrices();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow arrives as android.R.id.home; any other item goes to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void apiResult(int requestCode, Response response) throws Exception {
        if (requestCode == 116) {
            ApiResponse<List<FuelPrice>> dto = (ApiResponse<List<FuelPrice>>) response.body();
            if (dto.isSuccess()) {
                // Clearing first means a repeated answer replaces the rows instead of doubling
                // them.
                list.clear();
                list.addAll(dto.getResultObject());
                adapter.notifyDataSetChanged();
            } else {
                apiError(requestCode, dto.getMessage());
            }
        }
    }

    @Override
    protected void callbackPermission(boolean isGranted, String permission, int requestCode) {

    }
}
