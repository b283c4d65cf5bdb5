/*
 * Shows wallet requests for a chosen date range as a paged list, shows wallet admins a total
 * balance, and lets the user approve, reject or create requests through popups. onCreate sets the
 * range from the first day of this month to today, then starts either the balance call or the
 * first page load. Every call goes through a new TmsService with this activity as listener, and
 * each response returns to apiResult or apiError under its request id. Paging state (list,
 * currentPageIndex, hasNextPage, isLoading) is shared by loadData, the scroll listener and the
 * page response; any change of range, search or data clears the list and restarts at page zero.
 * Each popup is built once on first use and reset every time it opens, and its save button keeps
 * the selected request or driver in its view tag.
 */
package com.brarotec.taxidriver;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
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
import java.util.UUID;

import retrofit2.Response;

public class WalletRequestActivity extends BaseActivity {
    MaterialTextView tvFromDate, tvToDate;
    MaterialCardView cardViewFromDate, cardViewToDate;
    RecyclerView recyclerView;
    /**
     * tvBalance receives the formatted total; textviewBalance is only shown or hidden alongside
     * it.
     */
    MaterialTextView tvBalance, textviewBalance;
    ImageView ivReload;

    // popup controls
    TextInputEditText etAmount_WalletRequest, etNote_WalletRequest, etDriverId_WalletRequest;
    ImageView ivSearch;
    /**
     * Controls of the create-request popup, bound once when walletRequestDialog is first built and
     * null before that.
     */
    MaterialTextView tvDriverName_WalletRequest;
    MaterialButton btnSave_WalletRequest;
    /**
     * Controls of the approve popup, bound once when passcodeDialog is first built and null before
     * that.
     */
    TextInputEditText etAmount, etCode;
    TextView tvName, tvDriverId;
    MaterialButton btnSave;
    // popup controls

    List<WalletRequest> list;
    /**
     * Wraps the same list instance that apiResult and clearCurrentRecycleViewData change in place,
     * so list must never be reassigned after initAdapter.
     */
    private WalletRequestAdapter adapter;
    /**
     * isLoading blocks a second page request while one is pending; hasNextPage comes from the last
     * page response.
     */
    boolean isLoading = false, hasNextPage = true;
    /**
     * Page index that the next loadData sends; reset to zero whenever the list is cleared.
     */
    int currentPageIndex = 0;
    /**
     * Sent unchanged with every page request; it starts empty and changes only through the search
     * view.
     */
    String searchText = "";
    boolean loadWalletRequest = false;

    /**
     * Both stay null until their popup is first opened, then the same Dialog is reused.
     */
    Dialog passcodeDialog = null, walletRequestDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setDisplayHomeAsUpEnabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_request);
        setTitle("ငွေဖြည့်ခြင်း");

        tvFromDate = findViewById(R.id.tvFromDate);
        tvToDate = findViewById(R.id.tvToDate);
        cardViewFromDate = findViewById(R.id.cardViewFromDate);
        cardViewToDate = findViewById(R.id.cardViewToDate);
        recyclerView = findViewById(R.id.recyclerView);
        tvBalance = findViewById(R.id.tvBalance);
        textviewBalance = findViewById(R.id.textviewBalance);
        ivReload = findViewById(R.id.ivReload);

        // The dates must be set before any load or picker runs, because loadData and the pickers
        // read the Date back from the card tags.
        setFromDate(CommonHelper.getFirstDateOfMonth(new Date()));
        setToDate(new Date());
        initListener();
        // The adapter and list must exist before any response arrives, since apiResult appends to
        // list.
        initAdapter();

        if (app.getCurrentDriver().isWalletAdmin()) {
            tvBalance.setVisibility(View.VISIBLE);
            textviewBalance.setVisibility(View.VISIBLE);
            ivReload.setVisibility(View.VISIBLE);
            // For admins the list is not loaded here. The balance result or error (request 144)
            // starts the first list load when this flag is true, so the two calls run in sequence.
            loadWalletRequest = true;
            loadTotalWalletAmount();
        } else {
            tvBalance.setVisibility(View.GONE);
            textviewBalance.setVisibility(View.GONE);
            ivReload.setVisibility(View.GONE);
            loadData();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wallet_request_menu, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setQueryHint("Type driver id");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query replaces the search and restarts the list from page zero.
                searchText = query;
                clearCurrentRecycleViewData();
                loadData();
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Skips the reload when the text equals the current search, such as right after a
                // submit.
                if (searchText.equals(newText)) {
                    return false;
                }

                // Typing alone never searches; only clearing the field reloads the unfiltered
                // list, while other text waits for a submit.
                if (CommonHelper.isNullOrEmpty(newText)) {
                    searchText = newText;
                    clearCurrentRecycleViewData();
                    loadData();
                }
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        // Opens the popup for creating a new wallet request.
        if (id == R.id.wallet_request) {
            callWalletRequestPopup();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // 1: approve
        if (item.getItemId() == 1) {
            // The menu item's group id picks the row through adapter.getItem.
            WalletRequest walletRequest = adapter.getItem(item.getGroupId());
            callApproveWalletRequestPopup(walletRequest);
            return true;
        }

        // 2: reject
        if (item.getItemId() == 2) {
            WalletRequest walletRequest = adapter.getItem(item.getGroupId());
            // Reject is sent only after confirmation, with an empty second argument; the popup
            // closes at once and the outcome arrives later under request 140.
            showQuestionDialog("Are you sure!", "Are you sure you want to reject this request?", "သေချာပါတယ်", "နောက်သို့", (di, i) -> {
                TmsService tmsService = new TmsService(app, this);
                tmsService.rejectWalletRequest(walletRequest.getWalletRequestGuid(), "");
                di.dismiss();
            }, (di, i) -> {
                di.dismiss();
            });
            return true;
        }

        return super.onContextItemSelected(item);
    }

    void initListener() {
        // The picker opens on the date held in the card tag.
        cardViewFromDate.setOnClickListener(view -> {
            Date date = (Date) view.getTag();
            showFromDatePicker(date);
        });

        cardViewToDate.setOnClickListener(view -> {
            Date date = (Date) view.getTag();
            showToDatePicker(date);
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads the next page once the last row is fully visible. Example: with 20 rows,
                // when row 19 becomes fully visible and no load is pending, loadData asks for
                // currentPageIndex.
                if (!isLoading && hasNextPage) {
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == list.size() - 1) {
                        loadData();
                    }
                }
            }
        });

        ivReload.setOnClickListener(view -> {
            // The reload button only refreshes the balance; clearing the flag stops the 144
            // response from appending another page to the list.
            loadWalletRequest = false;
            loadTotalWalletAmount();
        });
    }

    void initAdapter() {
        list = new ArrayList<>();
        adapter = new WalletRequestAdapter(list, this, app, 2);
        recyclerView.setAdapter(adapter);
    }

    void showFromDatePicker(Date date) {
        // The Material picker works in epoch milliseconds, so the Date is passed and read back
        // through getTime and new Date.
        MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText("From Date")
                .setSelection(date.getTime())
                .build();
        // A new from date drops all loaded pages and restarts at page zero.
        datePicker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {
            setFromDate(new Date(selection));
            clearCurrentRecycleViewData();
            loadData();
        });
        datePicker.show(getSupportFragmentManager(), "Date");
    }

    @Override
    public void apiResult(int requestId, Response result) throws Exception {
        if (requestId == 144) {
            // total wallet amount
            ApiResponse apiResponse = (ApiResponse) result.body();
            if (apiResponse.isSuccess()) {
                // The result object is shown as a currency string; for admins the first list load
                // follows here.
                tvBalance.setText(CommonHelper.getCurrencyFormatString(apiResponse.getResultObject()));
                if (loadWalletRequest)
                    loadData();
            } else {
                apiError(requestId, apiResponse.getMessage());
            }
        } else if (requestId == 139) {
            // wallet request list page
            ApiResponse apiResponse = (ApiResponse) result.body();
            if (apiResponse.isSuccess()) {
                List<WalletRequest> newRequests = (List<WalletRequest>) apiResponse.getResultObject();
                // Pages are appended, so page zero must be cleared first whenever the query
                // changes.
                list.addAll(newRequests);
                adapter.notifyDataSetChanged();

                hasNextPage = apiResponse.isHasNextPage();
                // The next index advances only when more pages exist. Example: page 0 with more
                // pages sets 1; last page 3 keeps 3, and with hasNextPage false the scroll
                // listener stops loading.
                currentPageIndex = hasNextPage ? apiResponse.getPageIndex() + 1 : apiResponse.getPageIndex();
            } else {
                apiError(requestId, apiResponse.getMessage());
            }

            // Cleared for success and failure alike so scrolling can request again.
            isLoading = false;

        } else if (requestId == 141) {
            // approve wallet request
            ApiResponse apiResponse = (ApiResponse) result.body();
            if (apiResponse.isSuccess()) {
                // After approval the list is rebuilt from page zero and the code popup closes; on
                // failure the popup stays open so another code can be entered.
                clearCurrentRecycleViewData();
                loadData();
                passcodeDialog.dismiss();
            } else {
                apiError(requestId, apiResponse.getMessage());
            }
        } else if (requestId == 140) {
            // reject wallet request
            ApiResponse apiResponse = (ApiResponse) result.body();
            // A failed reject is shown as a toast rather than through apiError.
            if (apiResponse.isSuccess()) {
                clearCurrentRecycleViewData();
                loadData();
            } else {
                showLongToast(apiResponse.getMessage());
            }
        } else if (requestId == 126) {
            // driver lookup by driver id
            ApiResponse apiResponse = (ApiResponse) result.body();
            if (apiResponse.isSuccess()) {
                // A successful lookup with no driver is routed through apiError 126, so the name
                // is hidden and the stored driver cleared.
                if (apiResponse.getResultObject() == null) {
                    apiError(requestId, "ယာဥ်မောင်းအား ရှာမတွေ့ပါ။");
                } else {
                    Driver driver = (Driver) apiResponse.getResultObject();
                    // The found driver is kept in the save button tag, where the save click reads
                    // it.
                    btnSave_WalletRequest.setTag(driver);
                    tvDriverName_WalletRequest.setText(driver.getName());
                    tvDriverName_WalletRequest.setVisibility(View.VISIBLE);

                    // Moves the user to the amount field with its text selected for overwriting.
                    etAmount_WalletRequest.requestFocus();
                    etAmount_WalletRequest.selectAll();
                }
            } else {
                apiError(requestId, apiResponse.getMessage());
            }

        } else if (requestId == 138) {
            // new wallet request
            ApiResponse apiResponse = (ApiResponse) result.body();
            // A new request rebuilds the list and closes the popup; on failure the popup keeps its
            // entries.
            if (apiResponse.isSuccess()) {
                clearCurrentRecycleViewData();
                loadData();
                walletRequestDialog.dismiss();
            } else {
                apiError(requestId, apiResponse.getMessage());
            }
        }
    }

    @Override
    public void apiError(int requestId, String message) {
        // Approve and reject errors show a plain alert and return early, skipping the base
        // handling.
        if (requestId == 141) {
            showAlertDialog("Error", message, (di, i) -> {
                di.dismiss();
            });
            return;
        } else if (requestId == 140) {
            showAlertDialog("Error", message, (di, i) -> {
                di.dismiss();
            });
            return;
        }
        if (requestId == 126) {
            // A failed driver lookup hides the name of any driver found earlier and forgets that
            // driver, so saving does nothing until a lookup succeeds again.
            tvDriverName_WalletRequest.setVisibility(View.GONE);
            btnSave_WalletRequest.setTag(null);
        }
        // A failed page can be asked again by scrolling; a failed balance still loads the list.
        if (requestId == 139) isLoading = false;
        if (requestId == 144 && loadWalletRequest) loadData();
        // All other request ids, including 138, 139, 144 and 126, also reach the base handler.
        super.apiError(requestId, message);
    }

    /**
     * The tag holds the Date that loadData and the picker read; the label shows it as dd-MMM-yyyy.
     */
    void setFromDate(Date date) {
        cardViewFromDate.setTag(date);
        tvFromDate.setText(CommonHelper.getStringDate(date, "dd-MMM-yyyy"));
    }

    void showToDatePicker(Date date) {
        MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText("To Date")
                .setSelection(date.getTime())
                .build();
        datePicker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {
            setToDate(new Date(selection));
            clearCurrentRecycleViewData();
            loadData();
        });
        datePicker.show(getSupportFragmentManager(), "Date");
    }

    void setToDate(Date date) {
        cardViewToDate.setTag(date);
        tvToDate.setText(CommonHelper.getStringDate(date, "dd-MMM-yyyy"));
    }

    /**
     * Requests the total for the current driver; the answer comes back as request 144.
     */
    private void loadTotalWalletAmount() {
        TmsService tmsService = new TmsService(app, this);
        tmsService.getTotalWalletAmount(app.getCurrentDriver().getDriverGuid());
    }

    /**
     * Builds the page query from the two card tags, the search text and the current page index;
     * the answer comes back as request 139.
     */
    private void loadData() {
        WalletRequestDto dto = new WalletRequestDto();

        Date fromDate = (Date) cardViewFromDate.getTag();
        Date toDate = (Date) cardViewToDate.getTag();

        dto.setDriverGuid(app.getCurrentDriver().getDriverGuid());
        dto.setFromDate(fromDate);
        dto.setToDate(toDate);
        dto.setSearchText(searchText);
        dto.setPageIndex(currentPageIndex);

        TmsService tmsService = new TmsService(app, this);
        tmsService.getWalletRequest(dto, true);

        // Set after sending so the scroll listener sends no further page until the 139 result or
        // error clears it.
        isLoading = true;
    }

    /**
     * Resets to page zero and empties the shown list; callers follow this with loadData.
     */
    private void clearCurrentRecycleViewData() {
        currentPageIndex = 0;
        list.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the request guid, the current driver's guid and the entered code; the answer comes
     * back as request 141.
     */
    private void approveWalletRequest(UUID walletRequestGuid, String code) {
        TmsService tmsService = new TmsService(app, this);
        tmsService.approveWalletRequest(walletRequestGuid, app.getCurrentDriver().getDriverGuid(), code);
    }

    /**
     * The answer comes back as request 138.
     */
    private void addRequestWallet(WalletRequest walletRequest){
        TmsService tmsService = new TmsService(app, this);
        tmsService.requestWallet(walletRequest);
    }

    void callApproveWalletRequestPopup(WalletRequest wRequest) {

        // The dialog and its listener are created only once; later calls just refill the fields.
        if (passcodeDialog == null) {
            LayoutInflater inflater;
            Dialog dialog;

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.popup_addwallet, null);

            etAmount = dialogView.findViewById(R.id.etAmount);
            etCode = dialogView.findViewById(R.id.etCode);
            tvName = dialogView.findViewById(R.id.tvName);
            tvDriverId = dialogView.findViewById(R.id.tvDriverId);
            btnSave = dialogView.findViewById(R.id.btnSave);

            // The amount is shown for reference only and cannot be edited.
            etAmount.setEnabled(false);

            builder.setView(dialogView);

            dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(com.kilometertaxi.service.R.drawable.popup_background);
            dialog.setCanceledOnTouchOutside(false);

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            // The popup takes 70 percent of the screen width; on a 1080-pixel-wide screen that is
            // 756 pixels.
            lp.width = (int) (width * .7f);

            dialog.getWindow().setAttributes(lp);

            this.passcodeDialog = dialog;

            btnSave.setOnClickListener(view -> {
                // With no request in the tag, as after opening with null, a click does nothing.
                if (btnSave.getTag() == null)
                    return;
                WalletRequest selectedRequest = (WalletRequest) btnSave.getTag();
                // A code is required, and it is trimmed before sending.
                if (etCode.getText() == null || CommonHelper.isNullOrEmpty(etCode.getText().toString())) {
                    etCode.setError("Require code!");
                    return;
                }
                approveWalletRequest(selectedRequest.getWalletRequestGuid(), etCode.getText().toString().trim());
            });
        }

        // The popup shows the request's driver, amount and driver id, with a blank id when the
        // request has none.
        if (wRequest != null) {
            btnSave.setTag(wRequest);
            tvName.setText(wRequest.getDriverName());
            etAmount.setText(CommonHelper.getCurrencyFormatString(wRequest.getAmount()));
            if (CommonHelper.isNullOrEmpty(wRequest.getDriverId()))
                tvDriverId.setText("");
            else
                tvDriverId.setText(wRequest.getDriverId());
        } else {
            etAmount.setText("");
            btnSave.setTag(null);
        }

        // The code is cleared on every open so a previous entry is never reused.
        etCode.setText("");
        etCode.requestFocus();
        btnSave.setEnabled(true);

        passcodeDialog.show();
    }

    void callWalletRequestPopup() {
        // Like the approve popup, this one is built once and reset on every open.
        if (walletRequestDialog == null) {
            LayoutInflater inflater;
            Dialog dialog;

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.popup_wallet_request, null);

            // component initializing
            etAmount_WalletRequest = dialogView.findViewById(R.id.etAmount);
            etNote_WalletRequest = dialogView.findViewById(R.id.etNote);
            etDriverId_WalletRequest = dialogView.findViewById(R.id.etDriverId);
            tvDriverName_WalletRequest = dialogView.findViewById(R.id.tvDriverName);
            btnSave_WalletRequest = dialogView.findViewById(R.id.btnSave);
            ivSearch = dialogView.findViewById(R.id.ivSearch);

            builder.setView(dialogView);

            dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(com.kilometertaxi.service.R.drawable.popup_background);
            dialog.setCanceledOnTouchOutside(false);

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            // The popup takes 90 percent of the screen width; on a 1080-pixel-wide screen that is
            // 972 pixels.
            lp.width = (int) (width * .9f);

            dialog.getWindow().setAttributes(lp);

            this.walletRequestDialog = dialog;

            ivSearch.setOnClickListener(view -> {
                if (etDriverId_WalletRequest.getText() != null) {
                    // The fixed prefix is added to the typed id before the lookup, whose answer
                    // comes back as request 126.
                    String driverId = "KTS-" + etDriverId_WalletRequest.getText().toString().trim();

                    TmsService tmsService = new TmsService(app, this);
                    tmsService.getDriverByDriverId(driverId);
                }
            });
            btnSave_WalletRequest.setOnClickListener(view -> {
               // Saving does nothing until a driver lookup has stored a driver in the tag.
               if (btnSave_WalletRequest.getTag() == null)
                   return;
               Driver selectedDriver = (Driver) btnSave_WalletRequest.getTag();
               // Only an empty amount is refused; the text is then parsed by
               // CommonHelper.getDoubleFromString.
               if (etAmount_WalletRequest.getText() == null || CommonHelper.isNullOrEmpty(etAmount_WalletRequest.getText().toString())) {
                   etAmount_WalletRequest.setError("Require amount!");
                   return;
               }
               double amount = CommonHelper.getDoubleFromString(etAmount_WalletRequest.getText().toString());

               WalletRequest wRequest = new WalletRequest();
               wRequest.setAmount(amount);
               wRequest.setDriverGuid(selectedDriver.getDriverGuid());
                // The looked-up driver receives the amount, and the current driver is recorded as
                // the one who asked.
                wRequest.setRequestDriverGuid(app.getCurrentDriver().getDriverGuid());
               wRequest.setNote(etNote_WalletRequest.getText() != null ? etNote_WalletRequest.getText().toString() : "");

               addRequestWallet(wRequest);

            });
        }
        // Each open clears the fields and the stored driver so an earlier lookup cannot be reused.
        etAmount_WalletRequest.setText("");
        etNote_WalletRequest.setText("");
        etDriverId_WalletRequest.setText("");
        tvDriverName_WalletRequest.setVisibility(View.GONE);
        etDriverId_WalletRequest.requestFocus();
        btnSave_WalletRequest.setEnabled(true);
        btnSave_WalletRequest.setTag(null);

        walletRequestDialog.show();
    }

    /**
     * Both overrides do nothing, so any onSuccess call or permission callback is ignored by this
     * screen.
     */
    @Override
    public void onSuccess(int requestId, Object result) {

    }

    @Override
    protected void callbackPermission(boolean isPermissionGranted, String permissionName, int requestId) {

    }
}
