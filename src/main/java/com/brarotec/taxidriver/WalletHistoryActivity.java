/*
 * Shows one driver's wallet history for a date range: four summary figures and a paged list of
 * wallet requests. onCreate reads the driver from the intent, sets the range from the first day of
 * the current month to today, and calls loadWalletSummary. The summary result fills the figures
 * and then calls loadData for the first page. Later pages load when the list is scrolled to its
 * last row. Both pickers and loadData read the range from the tags of the two date cards, and
 * isLoading, hasNextPage and currentPageIndex carry the paging state between requests and results.
 */
package com.brarotec.taxidriver;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.core.BaseActivity;
import com.brarotec.kilometertaxi.remote.ApiResponse;
import com.brarotec.kilometertaxi.remote.Driver;
import com.brarotec.kilometertaxi.remote.TmsService;
import com.brarotec.kilometertaxi.remote.dao.WalletRequest;
import com.brarotec.kilometertaxi.remote.dao.WalletRequestDto;
import com.brarotec.taxidriver.adapter.WalletRequestAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

public class WalletHistoryActivity extends BaseActivity {

    Driver driver;

    MaterialTextView tvToDate;
    MaterialTextView tvFromDate;
    MaterialCardView cardViewFromDate;
    MaterialCardView cardViewToDate;
    MaterialTextView tvName;
    MaterialTextView tvDriverId;
    MaterialTextView tvTopUp;
    MaterialTextView tvCommissionPlus;
    MaterialTextView tvCommissionMinus;
    MaterialTextView tvTotalTrip;

    RecyclerView recyclerView;
    List<WalletRequest> list;
    private WalletRequestAdapter adapter;
    boolean isLoading = false;
    boolean hasNextPage = true;
    int currentPageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        hideActionBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_history);

        tvFromDate = findViewById(R.id.tvFromDate);
        tvToDate = findViewById(R.id.tvToDate);
        cardViewFromDate = findViewById(R.id.cardViewFromDate);
        cardViewToDate = findViewById(R.id.cardViewToDate);

        tvName = findViewById(R.id.tvName);
        tvDriverId = findViewById(R.id.tvDriverId);
        tvTopUp = findViewById(R.id.tvTopUp);
        tvCommissionPlus = findViewById(R.id.tvCommissionPlus);
        tvCommissionMinus = findViewById(R.id.tvCommissionMinus);
        tvTotalTrip = findViewById(R.id.tvTotalTrip);

        recyclerView = findViewById(R.id.recyclerView);

        // The extra is keyed by the Driver class's simple name. If it is missing the activity
        // finishes and returns before any later step can dereference driver.
        driver = (Driver) getIntent().getSerializableExtra(Driver.class.getSimpleName());
        if(driver == null) {
            finish();
            return;
        }

        tvName.setText(driver.getName());
        tvDriverId.setText(driver.getDriverId());

        setFromDate(CommonHelper.getFirstDateOfMonth(new Date()));
        setToDate(new Date());

        initListener();

        initAdapter();

        loadWalletSummary(CommonHelper.getFirstDateOfMonth(new Date()), new Date());
    }


    void initListener()
    {
        cardViewFromDate.setOnClickListener(view-> {
            // The tag holds the Date last stored by setFromDate, so the picker opens on the date
            // currently shown.
            Date startDate = (Date) view.getTag();
            showFromDatePicker(startDate);
        });

        cardViewToDate.setOnClickListener(view-> {
            Date toDate = (Date) view.getTag();
            showToDatePicker(toDate);
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if( !isLoading && hasNextPage) {
                    // A load fires only when the last fully visible row is the last item. For
                    // example, with 20 rows, index 19 must be completely on screen.
                    if(linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == list.size()-1) {
                        loadData();
                    }
                }
            }
        });
    }


    void initAdapter() {
        list = new ArrayList<>();
        // The adapter is given this same list instance, so every addAll or clear on list followed
        // by notifyDataSetChanged changes the rows shown.
        adapter = new WalletRequestAdapter(list, this, app, 2);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void apiResult(int requestId, Response result) throws Exception {
        ApiResponse response;
        if( requestId == 131) {
            response = (ApiResponse) result.body();
            if( response.isSuccess() ) {
                // The result object is read as a list of at least four doubles: top-up, commission
                // plus, commission minus and trip count. The first three are shown as currency and
                // the trip count as a plain number.
                Double topUp = (((List<Double>) response.getResultObject()).get(0));
                Double commissionPlus = (((List<Double>) response.getResultObject()).get(1));
                Double commissionMinus = (((List<Double>) response.getResultObject()).get(2));
                Double totalTrip = (((List<Double>) response.getResultObject()).get(3));
                tvTopUp.setText(CommonHelper.getCurrencyFormatString(topUp));
                tvCommissionPlus.setText(CommonHelper.getCurrencyFormatString(commissionPlus));
                tvCommissionMinus.setText(CommonHelper.getCurrencyFormatString(commissionMinus));
                tvTotalTrip.setText(CommonHelper.getNumberFormatString(totalTrip));
                // The first page is requested only after the summary succeeds. currentPageIndex
                // was reset to 0 by loadWalletSummary, so this fetches the range from the
                // beginning.
                loadData();
            }
            else {
                apiError(requestId, response.getMessage());
            }
        } else if(requestId == 132) {

        } else if(requestId == 139) {
            response = (ApiResponse) result.body();
            if( response.isSuccess() ) {
                List<WalletRequest> walletRequests = (List<WalletRequest>) response.getResultObject();
                // New rows are appended, not replacing the list, so each page extends the rows
                // already loaded for the current range.
                list.addAll(walletRequests);
                adapter.notifyDataSetChanged();
                hasNextPage = response.isHasNextPage();
                // If the server reports page 2 with more to come, the next request asks for 3. On
                // the last page the index stays put, but hasNextPage is then false, so the scroll
                // listener makes no further requests.
                currentPageIndex = hasNextPage ? response.getPageIndex() + 1 : response.getPageIndex();
                isLoading = false;
            }
            else {
                apiError(requestId, response.getMessage());
            }
            // isLoading is reset after both the success and error branches, so a failed page can
            // be requested again on the next scroll.
            isLoading = false;
        }

    }

    @Override
    public void apiError(int requestId, String message) {

        // Errors for the page list are handled here by freeing the scroll listener and showing a
        // dialog. Every other request id falls through to the base class handling.
        if( requestId == 139 ) {
            isLoading = false;
            showAlertDialog("Error", message, (dialog, which) -> dialog.dismiss());
        }
        else {
            super.apiError(requestId, message);
        }
    }

    @Override
    protected void callbackPermission(boolean isPermissionGranted, String permissionResult, int requestCode) {

    }

    @Override
    public void onSuccess(int requestCode, Object object) {

    }

    void showFromDatePicker(Date startDate) {
        // The picker works in epoch milliseconds, so the stored Date is converted with getTime for
        // the initial selection.
        MaterialDatePicker picker = MaterialDatePicker.Builder.datePicker().setTitleText("From Date")
                .setSelection(startDate.getTime()).build();
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
            @Override
            public void onPositiveButtonClick(Object selection) {
                // The selection arrives as an Object holding a Long of milliseconds and is unboxed
                // by the cast. The new start date is paired with the end date still stored on the
                // other card's tag.
                setFromDate(new Date((long)selection));
                loadWalletSummary(new Date((long)selection), (Date)cardViewToDate.getTag());
            }
        });

        picker.show(getSupportFragmentManager(), "Date");
    }

    void setFromDate(Date date) {
        // The card tag, not the text, is the value that the pickers and loadData read back. The
        // text only displays it in dd-MMM-yyyy form.
        cardViewFromDate.setTag(date);
        tvFromDate.setText(CommonHelper.getStringDate(date,"dd-MMM-yyyy"));
    }

    void showToDatePicker(Date endDate) {
        MaterialDatePicker picker = MaterialDatePicker.Builder.datePicker().setTitleText("To Date")
                .setSelection(endDate.getTime()).build();
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
            @Override
            public void onPositiveButtonClick(Object selection) {
                setToDate(new Date((long)selection));
                // This mirrors the from-date picker: the new end date is paired with the start
                // date read from the from-date card's tag, and the summary and list are reloaded.
                loadWalletSummary((Date)cardViewFromDate.getTag(), new Date((long)selection));
            }
        });

        picker.show(getSupportFragmentManager(), "Date");
    }

    void setToDate(Date date) {
        // This stores the end of the range the same way setFromDate stores the start, so both ends
        // are read back from card tags.
        cardViewToDate.setTag(date);
        tvToDate.setText(CommonHelper.getStringDate(date, "dd-MMM-yyyy"));
    }

    /**
     * The list is cleared first so rows from the old range are never mixed with the new one.
     * hasNextPage is cleared with it, so the emptied list does not ask for a page by scrolling
     * before the summary's direct loadData call, whose answer sets it again.
     */
    void loadWalletSummary(Date fromDate, Date toDate) {
        clearCurrentRecycleViewData();
        hasNextPage = false;
        TmsService service = new TmsService(app, this);
        service.getWalletSummaryByDriver(driver.getDriverGuid(), fromDate, toDate);
    }

    private void loadData() {
        WalletRequestDto walletRequestDto = new WalletRequestDto();
        // The range is read from the tags at request time, so every page request uses the range
        // currently on screen, including after a picker change.
        Date fromDate = (Date) cardViewFromDate.getTag();
        Date toDate = (Date) cardViewToDate.getTag();

        walletRequestDto.setDriverGuid(driver.getDriverGuid());
        walletRequestDto.setFromDate(fromDate);
        walletRequestDto.setToDate(toDate);
        // The index is set by the previous page result or by a reset to 0, so successive calls
        // walk through pages 0, 1, 2 and so on.
        walletRequestDto.setPageIndex(currentPageIndex);

        TmsService service = new TmsService(app, this);
        service.getWalletRequestForUser(walletRequestDto, true);
        // This flag blocks the scroll listener from asking for the same page twice. It is cleared
        // only by the page result or by apiError for request 139.
        isLoading = true;
    }

    private void clearCurrentRecycleViewData() {
        // Resetting the index together with clearing the list makes the next loadData start at
        // page 0 of the new range.
        currentPageIndex = 0;
        list.clear();
        adapter.notifyDataSetChanged();
    }

}
