/*
 * Lists the drivers of a group the user administers, page by page, and lets the admin search,
 * sort, switch group, add a test phone number, set driver IDs, top up wallets, block drivers and
 * phone them. Requests go out through one TmsService, and replies are handled in apiResult and
 * apiError, keyed by numeric request id. A page of drivers (id 112) is appended to the shared
 * drivers list and moves currentPageIndex on. A new search, sort order or group first calls
 * clearCurrentRecycleViewData and then loadDrivers, so paging restarts at page 0. Each popup is
 * built on first use and reused afterwards.
 */
package com.brarotec.taxidriver;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.core.BaseActivity;
import com.brarotec.kilometertaxi.remote.ApiResponse;
import com.brarotec.kilometertaxi.remote.Driver;
import com.brarotec.kilometertaxi.remote.TmsService;
import com.brarotec.kilometertaxi.remote.dao.DriverRequestDto;
import com.brarotec.kilometertaxi.remote.dao.GroupDto;
import com.brarotec.taxidriver.adapter.DriverAdapter;
import com.brarotec.taxidriver.adapter.GroupAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Response;

public class ManageCarActivity extends BaseActivity {
    AdView adView;
    RecyclerView recyclerView;
    private DriverAdapter driverAdapter;
    TextView header_title;
    /**
     * Backing list owned by driverAdapter; pages are appended here and it is cleared in place, so
     * the adapter always sees the same instance.
     */
    List<Driver> drivers;
    GroupAdapter groupAdapter;
    List<GroupDto> groupDtos;
    /**
     * Group whose drivers are listed; stays null when the user administers no group, and then no
     * driver page is requested at start.
     */
    UUID currentGroupId;
    String currentGroupName;
    TmsService tmsService;
    /**
     * Guards against overlapping page requests: set once a request is sent, and cleared only when
     * the driver-page reply or error (id 112) arrives.
     */
    boolean isLoading = false;
    /**
     * Taken from each driver-page reply; once false, scrolling to the end no longer requests more.
     */
    boolean hasNextPage = true;
    /**
     * Page the next loadDrivers call asks for; reset to 0 by clearCurrentRecycleViewData.
     */
    int currentPageIndex = 0;
    /**
     * Sort order sent to the server: 1 name, 2 driver ID, 3 phone number, 4 wallet, as set by the
     * sort menu items; the default 2 matches the driver-ID sort.
     */
    int sortId = 2;
    /**
     * Starts empty so onQueryTextChange can compare against it without a null check.
     */
    String searchText = "";
    Dialog addCarDialog = null;

    /**
     * The three popup dialogs below are created once, on first use, and their input views are kept
     * in the fields that follow so later calls and the reply handlers can reset, mark or dismiss
     * them.
     */
    Dialog setDriverIdDialog = null;
    Dialog addWalletDialog = null;
    Dialog groupPopupDialog = null;
    TextInputEditText etPhoneNo;
    TextInputEditText etPasscode;
    MaterialButton btnSave_AddCar;
    TextInputEditText etDriverId;
    TextInputEditText etAmount;
    TextInputEditText etCode;
    MaterialButton btnSave_AddWallet;
    MaterialButton btnSave;
    TextView tvName_AddWallet;
    TextView tvDriverId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDisplayHomeAsUpEnabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_with_adbanner);
        setTitle("\u1021\u1016\u103d\u1032\u101d\u1004\u103a\u1019\u103b\u102c\u1038\u1005\u102e\u1019\u1036\u1001\u103c\u1004\u103a\u1038");
        header_title = findViewById(R.id.header_title);
        header_title.setText("");
        findViewById(R.id.scrollView).setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recyclerView);
        drivers = new ArrayList<>();
        // The adapter gets the same drivers list that apiResult fills, which is why every change
        // is followed by notifyDataSetChanged.
        recyclerView.setAdapter(driverAdapter = new DriverAdapter(drivers, this, app));
        driverAdapter.setOnCallClickListener(driver -> {
            requestCallPermission(driver.getPhoneNo());
        });
        tmsService = new TmsService(app, this);
        // Endless scrolling: when the last loaded row becomes fully visible, the next page is
        // requested. With an empty list both findLastCompletelyVisibleItemPosition and
        // drivers.size() - 1 are -1, so the condition can also hold then.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast assumes the layout set on this RecyclerView is a LinearLayoutManager or
                // a subclass; the null check covers a RecyclerView with no layout manager yet.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading && hasNextPage && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == drivers.size() - 1) {
                    loadDrivers(true);
                }
            }
        });
        // Picks the first group the user administers as the starting group and loads its first
        // page; the break keeps later admin groups from overriding it. If there is none, nothing
        // loads and the header is hidden below.
        for (GroupDto g : app.getGroups()) {
            if (g.isAdmin()) {
                currentGroupId = g.getGroupGuid();
                currentGroupName = g.getGroupName();
                header_title.setText(g.getGroupName());
                header_title.setVisibility(View.VISIBLE);
                driverAdapter.setShowWallet(g.isUseWallet());
                loadDrivers(true);
                break;
            }
        }
        adView = findViewById(R.id.adView);
        if (currentGroupId == null) header_title.setVisibility(View.GONE);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.manage_car_menu, menu);

        // The search box filters by the text submitted; results are fetched again from page 0
        // rather than filtered locally.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("ID or Phone");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchText = query;
                clearCurrentRecycleViewData();
                loadDrivers(true);
                // Returning false leaves the default submit handling to the SearchView itself.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does not search; only clearing the box (null or empty text) reloads
                // the full list, while other text waits for a submit.
                if (searchText.equals(newText)) return false;
                if (CommonHelper.isNullOrEmpty(newText)) {
                    searchText = newText;
                    clearCurrentRecycleViewData();
                    loadDrivers(true);
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the up button consumes the event here; every other branch falls through to the base
        // class after acting.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.filter) {
            showGroupFilterPopup();
        } else if (id == R.id.balance) {
            callGroupWalletHistoryActivity();
        } else if (id == R.id.wallet_request) {
            callWalletRequestActivity();
        } else if (id == R.id.add_car) {
            callAddCarPopup();
        } else if (id == R.id.byName) {
            // Each sort item stores its sort id, drops the loaded pages and reloads from page 0 so
            // rows in the old order are not mixed with the new.
            sortId = 1;
            clearCurrentRecycleViewData();
            loadDrivers(true);
        } else if (id == R.id.byDriverId) {
            sortId = 2;
            clearCurrentRecycleViewData();
            loadDrivers(true);
        } else if (id == R.id.byPhoneNo) {
            sortId = 3;
            clearCurrentRecycleViewData();
            loadDrivers(true);
        } else if (id == R.id.byWallet) {
            sortId = 4;
            clearCurrentRecycleViewData();
            loadDrivers(true);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Context menu item ids pick the action (1 block, 2 group driver ID, 3 wallet, 4 software
        // driver ID, 5 profile), and the item's group id is used as the adapter position of the
        // driver.
        if (item.getItemId() == 1) {
            Driver driver = driverAdapter.getItem(item.getGroupId());
            // Blocking waits for the user to confirm; the negative button only closes the dialog.
            showQuestionDialog("\u1021\u1016\u103d\u1032\u1037\u1019\u103e\u1011\u102f\u1010\u103a\u1015\u101a\u103a\u1001\u103c\u1004\u103a\u1038", driver.getName() + " \u1021\u102c\u1038\u1021\u1016\u103d\u1032\u1037\u1019\u103e \u1011\u102f\u1010\u103a\u1015\u101a\u103a\u101b\u1014\u103a\u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038?", "\u101e\u1031\u1001\u103b\u102c\u1015\u102b\u1010\u101a\u103a", "\u1014\u1031\u102c\u1000\u103a\u101e\u102d\u102f\u1037", (dialog, which) -> {
                tmsService.blockDriverKts(driver.getDriverGuid());
                dialog.dismiss();
            }, (dialog, which) -> dialog.dismiss());
            return true;
        } else if (item.getItemId() == 2) {
            // false means the popup edits the driver's group-specific ID; item 4 passes true for
            // the software ID.
            callSetDriverIdPopup(driverAdapter.getItem(item.getGroupId()), false);
            return true;
        } else if (item.getItemId() == 3) {
            callAddWalletPopup(driverAdapter.getItem(item.getGroupId()));
            return true;
        } else if (item.getItemId() == 4) {
            callSetDriverIdPopup(driverAdapter.getItem(item.getGroupId()), true);
            return true;
        } else if (item.getItemId() == 5) {
            callProfileActivity(driverAdapter.getItem(item.getGroupId()));
            return true;
        }

        return super.onContextItemSelected(item);
    }

    /**
     * Left empty: the call permission is requested with Dexter in requestCallPermission instead.
     */
    @Override
    protected void callbackPermission(boolean isGranted, String permission, int requestId) {

    }

    @Override
    public void onSuccess(int requestId, Object data) {

    }

    @Override
    public void apiResult(int requestId, Response response) throws Exception {
        // A driver page: rows are appended, not replaced, so callers that want a fresh list clear
        // it first. Next page example: reply pageIndex 2 with hasNextPage true gives
        // currentPageIndex 3; with hasNextPage false it stays 2 and scrolling stops loading.
        if (requestId == 112) {
            ApiResponse<List<Driver>> apiResponse = (ApiResponse<List<Driver>>) response.body();
            if (apiResponse.isSuccess()) {
                drivers.addAll(apiResponse.getResultObject());
                driverAdapter.notifyDataSetChanged();
                hasNextPage = apiResponse.isHasNextPage();
                int pageIndex = apiResponse.getPageIndex();
                if (hasNextPage) {
                    currentPageIndex = ++pageIndex;
                } else {
                    currentPageIndex = pageIndex;
                }
            } else {
                showLongToast(apiResponse.getMessage());
            }
            // Cleared on success and failure alike, so a failed page does not block later loads.
            isLoading = false;
        } else if (requestId == 113) {
            ApiResponse<String> apiResponse = (ApiResponse<String>) response.body();
            if (apiResponse.isSuccess()) {
                clearCurrentRecycleViewData();
                loadDrivers(true);
            } else {
                showLongToast(apiResponse.getMessage());
            }
        } else if (requestId == 143) {
            ApiResponse<String> apiResponse = (ApiResponse<String>) response.body();
            if (apiResponse.isSuccess()) {
                clearCurrentRecycleViewData();
                loadDrivers(true);
            } else {
                showLongToast(apiResponse.getMessage());
            }
        } else if (requestId == 142) {
            // A successful add-car reply just closes the add-car popup without reloading the list.
            ApiResponse<String> apiResponse = (ApiResponse<String>) response.body();
            if (apiResponse.isSuccess()) {
                addCarDialog.dismiss();
            } else {
                showLongToast(apiResponse.getMessage());
            }
        } else if (requestId == 124) {
            ApiResponse<String> apiResponse = (ApiResponse<String>) response.body();
            if (apiResponse.isSuccess()) {
                clearCurrentRecycleViewData();
                loadDrivers(true);
                setDriverIdDialog.dismiss();
            } else {
                apiError(requestId, apiResponse.getMessage());
            }
        } else if (requestId == 130) {
            ApiResponse<String> apiResponse = (ApiResponse<String>) response.body();
            if (apiResponse.isSuccess()) {
                clearCurrentRecycleViewData();
                loadDrivers(true);
                setDriverIdDialog.dismiss();
            } else {
                apiError(requestId, apiResponse.getMessage());
            }
        } else if (requestId == 125) {
            ApiResponse<String> apiResponse = (ApiResponse<String>) response.body();
            if (apiResponse.isSuccess()) {
                clearCurrentRecycleViewData();
                loadDrivers(true);
                addWalletDialog.dismiss();
            } else {
                apiError(requestId, apiResponse.getMessage());
            }
        }
    }

    @Override
    public void apiError(int requestId, String message) {
        // A failed driver page clears isLoading so scrolling can retry, and returns without
        // calling the base handler.
        if (requestId == 112) {
            isLoading = false;
            showAlertDialog("Error", message, (dialog, which) -> {
                dialog.dismiss();
            });
            return;
        } else if (requestId == 115) {
            etPhoneNo.requestFocus();
            etPhoneNo.selectAll();
            showLongToast(message);
            return;
        } else if (requestId == 124) {
            etDriverId.setError(message);
            showLongToast(message);
        } else if (requestId == 130) {
            etDriverId.setError(message);
            showLongToast(message);
        } else if (requestId == 125) {
            etAmount.setError(message);
            showLongToast(message);
        }
        super.apiError(requestId, message);
    }


    /**
     * Builds the request from the current sort, group, search text and page, so these fields must
     * be set before calling; every caller here passes true for the loading indicator.
     */
    private void loadDrivers(boolean isShowLoading) {
        DriverRequestDto requestDto = new DriverRequestDto();
        requestDto.setSortId(sortId);
        requestDto.setGroupGuid(currentGroupId);
        requestDto.setSearchQuery(searchText);
        requestDto.setPageIndex(currentPageIndex);
        tmsService.getDrivers(requestDto, isShowLoading);
        isLoading = true;
    }

    private void showGroupFilterPopup() {
        callGroupPopup();
    }

    /**
     * Resets to page 0 and empties the list in place; callers follow it with loadDrivers so the
     * first page of the new query fills the list.
     */
    private void clearCurrentRecycleViewData() {
        currentPageIndex = 0;
        drivers.clear();
        driverAdapter.notifyDataSetChanged();
    }

    protected void callGroupWalletHistoryActivity() {
        Intent intent = new Intent(this, GroupWalletActivity.class);
        // Without a current group (no admin group) no guid is passed, and the group wallet closes.
        intent.putExtra("GroupGuid", currentGroupId == null ? null : currentGroupId.toString());
        intent.putExtra("GroupName", currentGroupName);
        startActivity(intent);
    }

    protected void callWalletRequestActivity() {
        Intent intent = new Intent(this, WalletRequestActivity.class);
        startActivity(intent);
    }

    /**
     * The profile screen receives a clone of the driver, keyed by the simple class name, so the
     * row held by the adapter is not the object passed on; a clone failure is rethrown unchecked.
     */
    protected void callProfileActivity(Driver driver) {
        try {
            Driver driverCopy = (Driver) driver.clone();
            Intent intent = new Intent(this, ProfileActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(Driver.class.getSimpleName(), driverCopy);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }

    }

    void callAddCarPopup() {
        // Built only the first time; later calls reuse the dialog and just reset its fields below.
        if (addCarDialog == null) {
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.popup_adddrivergroup, null);
            etPhoneNo = dialogView.findViewById(R.id.etPhoneNo);
            etPasscode = dialogView.findViewById(R.id.etPasscode);
            btnSave_AddCar = dialogView.findViewById(R.id.btnSave);
            alertDialogBuilder.setView(dialogView);
            addCarDialog = alertDialogBuilder.create();

            addCarDialog.getWindow().setBackgroundDrawableResource(com.kilometertaxi.service.R.drawable.popup_background);

            addCarDialog.setCanceledOnTouchOutside(false);
            DisplayMetrics display = getResources().getDisplayMetrics();
            int width = display.widthPixels;

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(addCarDialog.getWindow().getAttributes());
            // Popup width is 70% of the screen width, e.g. 1080 px gives (int) 756.0 = 756 px.
            layoutParams.width = (int) (width * 0.7f);
            addCarDialog.getWindow().setAttributes(layoutParams);

            btnSave_AddCar.setOnClickListener(v -> {
                // Phone number is checked first, then passcode; both are trimmed before being
                // sent, and the dialog stays open until a successful reply (id 142) closes it.
                if (etPhoneNo.getText() == null || (etPhoneNo.getText() != null && CommonHelper.isNullOrEmpty(etPhoneNo.getText().toString()))) {
                    etPhoneNo.setError("Required PhoneNo!");
                } else {
                    if (etPasscode.getText() == null || (etPasscode.getText() != null && CommonHelper.isNullOrEmpty(etPasscode.getText().toString()))) {
                        etPasscode.setError("Required Passcode");
                    } else {
                        tmsService.addTestPhoneNumber(etPhoneNo.getText().toString().trim(), etPasscode.getText().toString().trim());
                    }
                }
            });
        }
        // Each opening clears the previous input and re-enables the save button.
        etPhoneNo.setText("");
        etPasscode.setText("");
        etPhoneNo.requestFocus();
        btnSave_AddCar.setEnabled(true);
        addCarDialog.show();
    }

    void callSetDriverIdPopup(Driver driver, boolean isSoftwareId) {
        // One dialog serves both driver-ID kinds; the save button's tag carries the driver and the
        // field's tag carries the Boolean kind, both set on every opening.
        if (setDriverIdDialog == null) {
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.popup_setdriverid, null);

            etDriverId = dialogView.findViewById(R.id.etDriverId);
            btnSave = dialogView.findViewById(R.id.btnSave);
            alertDialogBuilder.setView(dialogView);
            setDriverIdDialog = alertDialogBuilder.create();

            setDriverIdDialog.getWindow().setBackgroundDrawableResource(com.kilometertaxi.service.R.drawable.popup_background);

            setDriverIdDialog.setCanceledOnTouchOutside(false);
            DisplayMetrics display = getResources().getDisplayMetrics();
            int width = display.widthPixels;

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(setDriverIdDialog.getWindow().getAttributes());
            layoutParams.width = (int) (width * 0.7f);
            setDriverIdDialog.getWindow().setAttributes(layoutParams);

            btnSave.setOnClickListener(v -> {
                // A null tag means no driver was given, so saving does nothing; this also avoids
                // unboxing a field tag that was never set.
                if (btnSave.getTag() == null) return;
                Driver d = (Driver) btnSave.getTag();
                if (etDriverId.getText() == null || (etDriverId.getText() != null && CommonHelper.isNullOrEmpty(etDriverId.getText().toString()))) {
                    etDriverId.setError("Require driver ID!");
                } else {
                    // The tag tells whether the software ID or the group driver ID is being set
                    if ((boolean) etDriverId.getTag()) {
                        tmsService.setDriverId(d.getDriverGuid(), etDriverId.getText().toString());
                    } else {
                        tmsService.setGroupDriverId(d.getDriverGuid(), currentGroupId, etDriverId.getText().toString());
                    }
                }
            });
        }
        // The field is prefilled with the driver's current ID of the chosen kind so it can be
        // edited.
        if (driver != null) {
            btnSave.setTag(driver);
            if (isSoftwareId) {
                etDriverId.setText(driver.getDriverId());
            } else {
                etDriverId.setText(driver.getGroupDriverId());
            }
            etDriverId.setTag(isSoftwareId);
        } else {
            btnSave.setTag(null);
        }
        btnSave.setEnabled(true);
        setDriverIdDialog.show();
    }

    void callAddWalletPopup(Driver driver) {
        if (addWalletDialog == null) {
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.popup_addwallet, null);
            etAmount = dialogView.findViewById(R.id.etAmount);
            etCode = dialogView.findViewById(R.id.etCode);
            tvName_AddWallet = dialogView.findViewById(R.id.tvName);
            tvDriverId = dialogView.findViewById(R.id.tvDriverId);
            btnSave_AddWallet = dialogView.findViewById(R.id.btnSave);
            alertDialogBuilder.setView(dialogView);
            addWalletDialog = alertDialogBuilder.create();

            addWalletDialog.getWindow().setBackgroundDrawableResource(com.kilometertaxi.service.R.drawable.popup_background);

            addWalletDialog.setCanceledOnTouchOutside(false);
            DisplayMetrics display = getResources().getDisplayMetrics();
            int width = display.widthPixels;

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(addWalletDialog.getWindow().getAttributes());
            layoutParams.width = (int) (width * 0.7f);
            addWalletDialog.getWindow().setAttributes(layoutParams);

            // The driver comes from the button tag, as in the driver-ID popup; amount and code are
            // both required before the top-up is sent.
            btnSave_AddWallet.setOnClickListener(v -> {
                if (btnSave_AddWallet.getTag() == null) return;
                Driver d = (Driver) btnSave_AddWallet.getTag();
                if (etAmount.getText() == null || (etAmount.getText() != null && CommonHelper.isNullOrEmpty(etAmount.getText().toString()))) {
                    etAmount.setError("Require amount!");
                } else {
                    if (etCode.getText() == null || (etCode.getText() != null && CommonHelper.isNullOrEmpty(etCode.getText().toString()))) {
                        etCode.setError("Require code!");
                    } else {
                        // The amount text is turned into a double by CommonHelper before sending.
                        double amount = CommonHelper.getDoubleFromString(etAmount.getText().toString());
                        tmsService.addWallet(d.getDriverGuid(), amount, etCode.getText().toString());
                    }
                }
            });
        }
        if (driver != null) {
            btnSave_AddWallet.setTag(driver);
            tvName_AddWallet.setText(driver.getName());
            // An empty driver ID is shown as blank text.
            if (CommonHelper.isNullOrEmpty(driver.getDriverId())) {
                tvDriverId.setText("");
            } else {
                tvDriverId.setText(driver.getDriverId());
            }
        } else {
            btnSave_AddWallet.setTag(null);
        }
        etAmount.setText("");
        etCode.setText("");
        etAmount.requestFocus();
        btnSave_AddWallet.setEnabled(true);
        addWalletDialog.show();
    }

    void callGroupPopup() {
        // Built once: the list of admin groups is copied from app.getGroups() on the first opening
        // only, and shown two per row.
        if (groupPopupDialog == null) {
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.recyclerview_list, null);
            RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            groupDtos = new ArrayList<>();
            recyclerView.setAdapter(groupAdapter = new GroupAdapter(groupDtos, this));
            groupAdapter.setOnClickListener(g -> {
                // Choosing a different group (or one without a guid) drops the loaded drivers,
                // switches group, header and wallet column, and loads its first page; choosing the
                // current group only closes the popup.
                if (g.getGroupGuid() == null || (g.getGroupGuid() != null && !g.getGroupGuid().equals(currentGroupId))) {
                    clearCurrentRecycleViewData();
                    currentGroupId = g.getGroupGuid();
                    currentGroupName = g.getGroupName();
                    header_title.setText(g.getGroupName());
                    header_title.setVisibility(View.VISIBLE);
                    driverAdapter.setShowWallet(g.isUseWallet());
                    loadDrivers(true);
                }
                groupPopupDialog.dismiss();
            });
            for (GroupDto g : app.getGroups()) {
                if (g.isAdmin()) {
                    groupDtos.add(g);
                }
            }
            groupAdapter.notifyDataSetChanged();
            alertDialogBuilder.setView(dialogView);
            groupPopupDialog = alertDialogBuilder.create();


            groupPopupDialog.getWindow().setBackgroundDrawableResource(com.kilometertaxi.service.R.drawable.popup_background);

            groupPopupDialog.setCanceledOnTouchOutside(false);
            DisplayMetrics display = getResources().getDisplayMetrics();
            int width = display.widthPixels;

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(groupPopupDialog.getWindow().getAttributes());
            // This popup is wider than the others: 80% of the screen, e.g. 1080 px gives 864 px.
            layoutParams.width = (int) (width * 0.8f);
            groupPopupDialog.getWindow().setAttributes(layoutParams);
        }
        groupPopupDialog.show();
    }

    void requestCallPermission(String phoneNo) {
        // Uses Dexter to ask for CALL_PHONE each time a call is tapped; the call is placed only if
        // the permission is granted.
        Dexter.withActivity(this).withPermissions(Manifest.permission.CALL_PHONE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    callPhone(phoneNo);
                }
                // When the permission was permanently denied, the dialog leads to the app
                // settings, the only place it can still be granted.
                if (report.isAnyPermissionPermanentlyDenied()) {
                    showAlertDialog("Request Permission!", "App need this permission LOCATION ACCESS. Please press allow button!", (dialog, which) -> {
                        openApplicationSettings();
                        dialog.dismiss();
                    });
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // The request continues at once without showing any rationale to the user.
                permissionToken.continuePermissionRequest();
            }
        }).onSameThread().check();
    }
}
