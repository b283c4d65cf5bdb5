/*
 * Lists each driver's wallet totals for a single day. loadData records the day, labels the
 * calendar button, empties the list and asks the server. apiResult appends the answer to request
 * 161 to the same list the adapter was built on, so the clear-then-append order keeps one day's
 * rows at a time. The date picker opens on the stored day and reloads with the picked one.
 */
package com.brarotec.taxidriver;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.core.BaseActivity;
import com.brarotec.kilometertaxi.remote.ApiResponse;
import com.brarotec.kilometertaxi.remote.TmsService;
import com.brarotec.kilometertaxi.remote.dao.TmsDriverWalletSummaryDto;
import com.brarotec.taxidriver.adapter.DriverIncomeAdapter;
import com.brarotec.taxidriver.databinding.ActivityAdilyWalletSummaryBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * A wallet admin's daily summary: each driver's trips, income and commission on one day (today at
 * the start, every group), and the calendar button picks another day.
 */
public class DailyWalletSummaryActivity extends BaseActivity {

    ActivityAdilyWalletSummaryBinding binding;
    List<TmsDriverWalletSummaryDto> list;
    DriverIncomeAdapter adapter;
    Date date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        hideActionBar();
        super.onCreate(savedInstanceState);
        binding = ActivityAdilyWalletSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The adapter keeps this list, so it is cleared and refilled in place rather than
        // replaced.
        list = new ArrayList<>();
        adapter = new DriverIncomeAdapter(list);
        binding.recyclerView.setAdapter(adapter);

        binding.btnBack.setOnClickListener(view -> finish());
        binding.btnCalendar.setOnClickListener(view -> showDatePicker());

        loadData(new Date());
    }

    void showDatePicker() {
        // date is set by the loadData call in onCreate before any click can happen, so the picker
        // always has a selection to open on.
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker().setTitleText("Date")
                .setSelection(date.getTime()).build();
        // MaterialDatePicker reports the selection as UTC milliseconds at midnight of the picked
        // day.
        picker.addOnPositiveButtonClickListener(selection -> loadData(new Date(selection)));
        picker.show(getSupportFragmentManager(), "Date");
    }

    void loadData(Date day) {
        date = day;
        // The calendar button's label shows the day on screen.
        ((TextView) binding.btnCalendar.getChildAt(0)).setText(CommonHelper.getStringDate(day, "dd-MMM-yyyy"));
        // The old day's rows are removed before the request, so they are not shown under the new
        // day's label.
        list.clear();
        adapter.notifyDataSetChanged();
        // No group: the totals of every group's drivers, over the whole day.
        new TmsService(app, this).getDriverTripSummary(null, day, day, null, null);
    }

    @Override
    public void apiResult(int requestId, Response result) throws Exception {
        // Answers to other request ids are ignored; a failed 161 passes the server's message to
        // apiError.
        if (requestId == 161) {
            ApiResponse response = (ApiResponse) result.body();
            if (response.isSuccess()) {
                list.addAll((List<TmsDriverWalletSummaryDto>) response.getResultObject());
                adapter.notifyDataSetChanged();
            } else {
                apiError(requestId, response.getMessage());
            }
        }
    }

    @Override
    protected void callbackPermission(boolean isPermissionGranted, String permissionResult, int requestCode) {

    }
}
