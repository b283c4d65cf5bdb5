/*
 * Shows one group's wallet balance and, for a chosen date range, its totals and a paged list of
 * entries. The calls run as a chain: the balance answer starts the range summary, the summary
 * answer asks for page 0, and each page answer decides whether scrolling to the last row asks for
 * another page. Picking either date restarts the chain from the summary. The range lives as Date
 * tags on the two date cards, which both the summary request and the page requests read.
 */
package com.brarotec.taxidriver;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.core.BaseActivity;
import com.brarotec.kilometertaxi.remote.ApiResponse;
import com.brarotec.kilometertaxi.remote.TmsService;
import com.brarotec.kilometertaxi.remote.dao.GroupWalletDetailRequestDto;
import com.brarotec.kilometertaxi.remote.dao.GroupWalletSummary;
import com.brarotec.kilometertaxi.remote.dao.TmsGroupWalletDetail;
import com.brarotec.taxidriver.adapter.TripWalletAdapter;
import com.brarotec.taxidriver.databinding.ActivityGroupWalletBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import retrofit2.Response;

/**
 * A group's wallet: its balance, and for a date range (first of the month through now at the
 * start) the member, trip and commission totals and a paged list of the trip and wallet entries.
 * The group comes from the extras "GroupGuid" and "GroupName".
 */
public class GroupWalletActivity extends BaseActivity {

    ActivityGroupWalletBinding binding;
    UUID groupGuid;
    List<TmsGroupWalletDetail> list;
    TripWalletAdapter adapter;
    /**
     * True while a summary or page request is outstanding; the scroll listener asks for nothing
     * while it is set.
     */
    boolean isLoading = false;
    // Paging starts only with the range's summary (loadWalletSummary).
    boolean hasNextPage = false;
    /**
     * The page that the next loadData sends. It moves forward only when the server reports a next
     * page.
     */
    int currentPageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        hideActionBar();
        super.onCreate(savedInstanceState);
        binding = ActivityGroupWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String guid = getIntent().getStringExtra("GroupGuid");
        // Without a group guid there is nothing to show, and UUID.fromString below would throw on
        // null.
        if (guid == null) {
            finish();
            return;
        }
        groupGuid = UUID.fromString(guid);
        binding.tvGroupName.setText(getIntent().getStringExtra("GroupName"));

        // As on the wallet history, the range lives in the date cards' tags.
        setFromDate(CommonHelper.getFirstDateOfMonth(new Date()));
        setToDate(new Date());

        list = new ArrayList<>();
        adapter = new TripWalletAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        initListener();

        // The balance does not depend on the range; its answer starts the range's summary.
        new TmsService(app, this).getGroupWalletAmount(groupGuid);
    }

    void initListener() {
        // Each picker opens on the date stored in that card's tag.
        binding.cardViewFromDate.setOnClickListener(view -> showDatePicker("From Date", (Date) view.getTag(), true));
        binding.cardViewToDate.setOnClickListener(view -> showDatePicker("To Date", (Date) view.getTag(), false));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Asks for the next page only when the last row is fully visible, no request is
                // running and the server reported more. For example, with 20 rows, a fully visible
                // position 19 triggers the request.
                if (!isLoading && hasNextPage && layoutManager != null
                        && layoutManager.findLastCompletelyVisibleItemPosition() == list.size() - 1) {
                    loadData();
                }
            }
        });
    }

    @Override
    public void apiResult(int requestId, Response result) throws Exception {
        ApiResponse response = (ApiResponse) result.body();
        if (!response.isSuccess()) {
            apiError(requestId, response.getMessage());
            return;
        }
        // Failed answers stopped above, where apiError also clears isLoading.
        if (requestId == 133) {
            GroupWalletSummary summary = (GroupWalletSummary) response.getResultObject();
            binding.tvBalance.setText(CommonHelper.getCurrencyFormatString(summary.getBalance()));
            binding.tvMinusAmount.setText("Minus " + CommonHelper.getCurrencyFormatString(summary.getMinusAmount()));
            loadWalletSummary();
        } else if (requestId == 134) {
            GroupWalletSummary summary = (GroupWalletSummary) response.getResultObject();
            binding.tvTotalMember.setText(CommonHelper.getNumberFormatString(summary.getTotalMember()));
            binding.tvTotalTrip.setText(CommonHelper.getNumberFormatString(summary.getTotalTrip()));
            binding.tvCommissionPlus.setText(CommonHelper.getCurrencyFormatString(summary.getCommissionPlus()));
            binding.tvCommissionMinus.setText(CommonHelper.getCurrencyFormatString(summary.getCommissionMinus()));
            loadData();
        } else if (requestId == 132) {
            // Pages are appended, so rows from earlier pages stay; only loadWalletSummary clears
            // them.
            list.addAll((List<TmsGroupWalletDetail>) response.getResultObject());
            adapter.notifyDataSetChanged();
            hasNextPage = response.isHasNextPage();
            // For example, page 2 with a next page sets the index to 3. Page 2 as the last page
            // keeps 2, and the false hasNextPage stops the listener from asking again.
            currentPageIndex = hasNextPage ? response.getPageIndex() + 1 : response.getPageIndex();
            isLoading = false;
        }
    }

    @Override
    public void apiError(int requestId, String result) {
        // A failed page can be asked again by scrolling.
        isLoading = false;
        super.apiError(requestId, result);
    }

    @Override
    protected void callbackPermission(boolean isPermissionGranted, String permissionResult, int requestCode) {

    }

    void showDatePicker(String title, Date date, boolean from) {
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker().setTitleText(title)
                .setSelection(date.getTime()).build();
        // Either date reloads the whole range. The selection arrives as UTC midnight milliseconds
        // of the picked day.
        picker.addOnPositiveButtonClickListener(selection -> {
            if (from) {
                setFromDate(new Date(selection));
            } else {
                setToDate(new Date(selection));
            }
            loadWalletSummary();
        });
        picker.show(getSupportFragmentManager(), "Date");
    }

    void setFromDate(Date date) {
        binding.cardViewFromDate.setTag(date);
        binding.tvFromDate.setText(CommonHelper.getStringDate(date, "dd-MMM-yyyy"));
    }

    void setToDate(Date date) {
        binding.cardViewToDate.setTag(date);
        binding.tvToDate.setText(CommonHelper.getStringDate(date, "dd-MMM-yyyy"));
    }

    /**
     * The totals of the range; the entry list restarts from page 0 once they arrive.
     */
    void loadWalletSummary() {
        currentPageIndex = 0;
        hasNextPage = true;
        // Keeps the scroll listener from asking for page 0 before the totals arrive.
        isLoading = true;
        // Cleared before the request, so the old range's rows disappear at once and the first page
        // is not appended to them.
        list.clear();
        adapter.notifyDataSetChanged();
        new TmsService(app, this).getWalletSummaryByGroup(groupGuid,
                (Date) binding.cardViewFromDate.getTag(), (Date) binding.cardViewToDate.getTag());
    }

    private void loadData() {
        // Each page request carries the range as it now stands in the card tags, so a page fetched
        // after a date change uses the new range.
        GroupWalletDetailRequestDto request = new GroupWalletDetailRequestDto();
        request.setGroupGuid(groupGuid);
        request.setFromDate((Date) binding.cardViewFromDate.getTag());
        request.setToDate((Date) binding.cardViewToDate.getTag());
        request.setPageIndex(currentPageIndex);
        // Set before sending, so a scroll during the request cannot ask for the same page twice.
        isLoading = true;
        new TmsService(app, this).getTripWalletDetailByDriverId(request);
    }
}
