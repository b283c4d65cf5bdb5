/*
 * Shows a driver's trip history as a paged list under a summary card of trip count, income and
 * commission, filtered by date range, search text and group. Each filter change calls
 * loadTripSummary; the 161 answer fills the totals, clears the list and asks for the first page,
 * and the scroll listener asks for later pages while hasNextPage is true and isLoading is false.
 * Server answers arrive in apiResult or apiError keyed by request id, and the fields isForShowMap
 * and tripIdForGroupChange carry state from a click to the answer it waits for. Two dialogs, built
 * once on first use, attach a refer driver to a trip or move a trip to another commission group,
 * then reload the list.
 */
package com.brarotec.taxidriver;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.PrintService;
import com.brarotec.kilometertaxi.core.BaseActivity;
import com.brarotec.kilometertaxi.core.DownloadImageTask;
import com.brarotec.kilometertaxi.core.RewardedAdManager;
import com.brarotec.kilometertaxi.remote.ApiResponse;
import com.brarotec.kilometertaxi.remote.Driver;
import com.brarotec.kilometertaxi.remote.TmsService;
import com.brarotec.kilometertaxi.remote.Trip;
import com.brarotec.kilometertaxi.remote.dao.GroupDto;
import com.brarotec.kilometertaxi.remote.dao.TripRequestDto;
import com.brarotec.taxidriver.adapter.GroupAdapter;
import com.brarotec.taxidriver.adapter.TripListAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import retrofit2.Response;

public class TripViewListActivity extends BaseActivity {

    /**
     * Rows shown by the adapter; this list is handed to TripListAdapter in onCreate, and each
     * change to it here is followed by notifyDataSetChanged.
     */
    List<Trip> tripLists;
    boolean isLoading = false;
    /**
     * Taken from each successful 107 answer; once false the scroll listener stops asking for pages
     * until a new answer sets it again.
     */
    boolean hasNextPage = true;
    /**
     * Set by the row button that was clicked and read when the 108 answer arrives, so it picks
     * between opening the map view and printing; if two buttons are clicked before an answer, the
     * last one decides both answers.
     */
    boolean isForShowMap = true;
    private TripListAdapter tripListAdapter;
    RecyclerView recyclerView;
    Date fromDate;
    Date toDate;
    MaterialDatePicker<Pair<Long, Long>> materialDatePicker;
    AdView adView;
    TmsService tmsService;
    PrintService printService;
    MaterialTextView tvTotalTrip;
    MaterialTextView tvTotalIncome;
    MaterialTextView tvTotalCommission;
    LinearLayout layoutGroup;

    /**
     * Page asked for by the next loadTripHistoryList call; reset to 0 by
     * clearCurrentRecycleViewData before each fresh load.
     */
    int currentPageIndex = 0;

    /**
     * Starts empty rather than null so onQueryTextChange can compare it with equals.
     */
    String searchText ="";
    /**
     * Null until a group icon is clicked; sent as the group filter in both summary and page
     * requests.
     */
    UUID groupGuid =null;
    /**
     * Highlighted background of the group icon picked last, so the next click can set it back to
     * white.
     */
    LinearLayout lastSelectedLayout= null;

    /**
     * Both dialogs are created on first use and kept, so their views and listeners are built only
     * once.
     */
    Dialog setDriverIdDialog =null;
    Dialog groupPopupDialog =null;

    TextInputEditText etDriverId;
    TextView tvName;
    ImageView ivSearch;
    MaterialButton btnSave;
    private RewardedAdManager rewardedAdManager;

    /**
     * Sets the default range from the first day of the current month to the current moment, wires
     * the list and its listeners, then starts the summary load (which in turn loads the first
     * page) and the group bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setDisplayHomeAsUpEnabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_with_adbanner);
        setTitle("မှတ်တမ်း");
        findViewById(R.id.cardviewSummaryInfo).setVisibility(View.VISIBLE);
        tvTotalTrip=findViewById(R.id.tvTotalTrip);
        tvTotalIncome = findViewById(R.id.tvTotalIncome);
        tvTotalCommission=findViewById(R.id.tvTotalCommission);
        this.recyclerView = findViewById(R.id.recyclerView);
        layoutGroup= findViewById(R.id.layoutGroup);

        this.tripLists = new ArrayList<>();
        this.tripListAdapter=new TripListAdapter(this.tripLists,this,app);
        recyclerView.setAdapter(this.tripListAdapter);

        Calendar monthStart = CommonHelper.getCurrentCalendarDate();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        fromDate = monthStart.getTime();

        toDate = CommonHelper.getCurrentCalendarDate().getTime();

        tmsService = new TmsService(app,this);
        printService = new PrintService(app,this);

        // Only the summary is requested here; the first page follows from the 161 answer.
        loadTripSummary();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if(!isLoading && hasNextPage ) {
                    // Loads the next page once the last row is fully visible. With an empty list,
                    // size() - 1 is -1, the same value findLastCompletelyVisibleItemPosition
                    // returns when no row is fully visible.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == tripLists.size() - 1) {
                        loadTripHistoryList(true);
                    }
                }
            }
        });

        tripListAdapter.setOnClickListener(new TripListAdapter.OnClickListener(){
            @Override
            public void onClickAction(int dataId, int viewId,int groupId) {
                // Both buttons go through loadTripDetail; the flag set just before tells the 108
                // branch what to do with the trip it receives.
                switch (viewId) {
                    case R.id.btnMap:
                        isForShowMap =true;
                        loadTripDetail(dataId);
                        break;
                    case R.id.btnPrint:
                        isForShowMap= false;
                        // Printing asks for the trip only when checkBluetooth passes; otherwise
                        // nothing is requested.
                        if(checkBluetooth())
                            loadTripDetail(dataId);
                        break;
                }
            }
        });
        adView = findViewById(R.id.adView);
        // The banner stays hidden; ads here come from the rewarded ad loaded next, shown before
        // the map view.
        adView.setVisibility(View.GONE);

        // Init google ad
        rewardedAdManager = new RewardedAdManager(this,getString(R.string.reward));
        rewardedAdManager.loadAd();

        loadAllGroup();
    }

    /**
     * The menu item's group id picks the trip from the adapter. Item 1 is refused with a message
     * when the trip already has a refer driver.
     */
    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        // 1: set refer driver, 2: change commission group
        if (item.getItemId() == 1){
            Trip  trip  = tripListAdapter.getItem(item.getGroupId());
            if(trip.getReferDriverGuid() != null){
                showAlertDialog("Information","Already add refer driver!",null);
                return true;
            }
            callSetDriverIdPopup(trip);
            return true;
        }
        else if (item.getItemId() == 2)
        {
            Trip  trip  = tripListAdapter.getItem(item.getGroupId());
            callGroupPopup(trip);
            return true;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.trip_list_menu,menu);
        // Get the SearchView
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint("Type driver id");
        // Submitting reloads with the typed text; while typing, only a change to an empty query
        // reloads, so clearing the box drops the search without a submit.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                searchText = text;
                loadTripSummary();
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Skips a reload when the text equals the one already used, which also stops
                // repeated empty-text events from reloading.
                if(searchText.equals(newText)){
                    return false;
                }
                if(CommonHelper.isNullOrEmpty(newText)){
                    searchText = newText;
                    loadTripSummary();
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        else if(id == R.id.filter){
            showDatePickerPopUp();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Seeds the picker with the current range shifted one day forward by
     * getCalendarTimeMilliseconds; on confirm, the chosen range replaces fromDate and toDate and
     * the summary is reloaded.
     */
    private void showDatePickerPopUp(){
        long selectedStartDate = this.getCalendarTimeMilliseconds(fromDate);
        long selectedEndDate = this.getCalendarTimeMilliseconds(toDate);
        materialDatePicker = MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText("Select Date")
                .setSelection(Pair.create(selectedStartDate, selectedEndDate))
                .setTheme(com.kilometertaxi.service.R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
                .build();
        materialDatePicker.show(getSupportFragmentManager(), "Tag_picker");
        materialDatePicker.addOnPositiveButtonClickListener(selection -> {
            // Formatting the picked milliseconds to a day string and parsing it back leaves
            // midnight of that day in the default time zone, dropping any time of day.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            String startDate=simpleDateFormat.format(selection.first);
            String endDate=simpleDateFormat.format(selection.second);

            try {
                fromDate= simpleDateFormat.parse(startDate);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            try {
                toDate = simpleDateFormat.parse(endDate);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            loadTripSummary();
        });
    }

    @Override
    protected void callbackPermission(boolean isPermissionGranted, String permissionName, int requestId) {
    }

    @Override
    public void onSuccess(int requestId, Object response) {
    }

    @Override
    public void apiResult(int requestId, Response response) throws Exception {
        // Appends the page to the list. Example: an answer with page index 0 and hasNextPage true
        // sets currentPageIndex to 1; with hasNextPage false it stays 0 and scrolling asks for
        // nothing more.
        if(requestId == 107) {
            ApiResponse apiResponse = (ApiResponse)response.body();
            if (apiResponse.isSuccess()) {
                List<Trip> tripList = (List<Trip>) apiResponse.getResultObject();
                tripLists.addAll(tripList);
                tripListAdapter.notifyDataSetChanged();
                hasNextPage = apiResponse.isHasNextPage();
                currentPageIndex = hasNextPage ? apiResponse.getPageIndex() + 1 : apiResponse.getPageIndex();
                isLoading = false;
            }
            else {
                // A refused page can be asked again by scrolling.
                isLoading = false;
                showLongToast(apiResponse.getMessage());
            }
        }
        else  if(requestId == 108) {
            // Handles the trip asked for by loadTripDetail: print it, or open the detail screen,
            // directly for drivers who skip ads, or only after the rewarded ad reports completion.
            ApiResponse apiResponse = (ApiResponse)response.body();
            if (apiResponse.isSuccess()) {
                if(!isForShowMap){
                    new PrintActivity((Trip) apiResponse.getResultObject(),this).PrintInvoice();
                }
                else{
                    if(app.getCurrentDriver().isSkipAd())
                        callTripDetailActivity((Trip) apiResponse.getResultObject());
                    else {
                        rewardedAdManager.showAd(new RewardedAdManager.OnShowRewardedAdCompleteListener() {
                            @Override
                            public void onRewardedAdComplete() {
                                callTripDetailActivity((Trip) apiResponse.getResultObject());
                            }
                        });
                    }
                }
            }
            else {
                apiError(requestId, apiResponse.getMessage());
            }
        }
        else if(requestId == 126) {
            // Answer to the driver lookup in the refer-driver dialog; the found Driver is kept as
            // the tag of tvName, which the save button needs before it sends anything.
            ApiResponse apiResponse = (ApiResponse)response.body();
            if (apiResponse.isSuccess()) {
                if(apiResponse.getResultObject() == null){
                    apiError(requestId, "\u101a\u102c\u1025\u103a\u1019\u1031\u102c\u1004\u103a\u1038\u1021\u102c\u1038 \u101b\u103e\u102c\u1019\u1010\u103d\u1031\u1037\u1015\u102b\u104b");
                }
                else{
                    Driver driver=(Driver) apiResponse.getResultObject();
                    tvName.setText(driver.getName());
                    tvName.setTag(driver);
                }
            }
            else {
                apiError(requestId, apiResponse.getMessage());
            }
        }
        else  if(requestId == 118) {
            // Refer driver saved: the list is rebuilt from page 0 with the same filters and the
            // dialog is closed; the summary totals are not asked for again.
            ApiResponse apiResponse = (ApiResponse)response.body();
            if (apiResponse.isSuccess()) {
                clearCurrentRecycleViewData();
                loadTripHistoryList(true);
                setDriverIdDialog.dismiss();
            }
            else {
                apiError(requestId, apiResponse.getMessage());
            }
        }
        else  if(requestId == 117) {
            // Group changed: the list is rebuilt from page 0, and tripIdForGroupChange goes back
            // to 0 before the dialog closes.
            ApiResponse apiResponse = (ApiResponse)response.body();
            if (apiResponse.isSuccess()) {
                clearCurrentRecycleViewData();
                loadTripHistoryList(true);
                tripIdForGroupChange = 0;
                groupPopupDialog.dismiss();
            }
            else {
                apiError(requestId, apiResponse.getMessage());
            }
        }
        else if(requestId == 127){
            // Groups from the server are passed as an array to DownloadImageTask; its callback
            // sorts the returned list with GroupDto's own ordering and adds it to the group bar.
            ApiResponse apiResponse = (ApiResponse)response.body();
            if (apiResponse.isSuccess()) {
                GroupDto[] groupDtoArray= new GroupDto[((List<GroupDto>)apiResponse.getResultObject()).size()];
                ((List<GroupDto>) apiResponse.getResultObject()).toArray(groupDtoArray);
                new DownloadImageTask(this,new DownloadImageTask.OnCompleteListener() {
                    @Override
                    public void OnCompletedAction(List<GroupDto> groupDtoList) {
                        Collections.sort(groupDtoList);
                        fillGroup(groupDtoList);
                    }
                }).execute(groupDtoArray);
            }
            else {
                apiError(requestId, apiResponse.getMessage());
            }
        }
        else  if(requestId == 161) {
            // The result is a list read by position: index 0 trip count, 1 income, 2 commission.
            // The list is then cleared and page 0 requested, so every filter change refreshes
            // totals and rows together.
            ApiResponse apiResponse = (ApiResponse)response.body();
            if (apiResponse.isSuccess()) {
                Double totalTrip = ((List<Double>) apiResponse.getResultObject()).get(0);
                Double totalIncome = ((List<Double>) apiResponse.getResultObject()).get(1);
                Double totalCommission = ((List<Double>) apiResponse.getResultObject()).get(2);
                tvTotalTrip.setText(CommonHelper.getNumberFormatString(totalTrip));
                tvTotalIncome.setText(CommonHelper.getCurrencyFormatString(totalIncome));
                tvTotalCommission.setText(CommonHelper.getCurrencyFormatString(totalCommission));
                clearCurrentRecycleViewData();
                loadTripHistoryList(true);
            }
            else {
                apiError(requestId, apiResponse.getMessage());
            }
        }
    }

    @Override
    public void apiError(int requestId, String errorMessage) {
        // A failed page can be asked again by scrolling.
        if(requestId == 107) isLoading = false;
        // A failed trip request shows a dismissable alert; every other id, 107 included, also goes
        // to the superclass handler.
        if(requestId == 108) {
            showAlertDialog("Error",errorMessage,(dialog, which) -> {dialog.dismiss();});
        }else{
            super.apiError(requestId,errorMessage);
        }
    }

    /**
     * Sends the current driver, date range, group and search text; the answer is handled in the
     * 161 branch, which also starts the page load.
     */
    protected  void loadTripSummary(){
        TripRequestDto tripRequestDto = new TripRequestDto();
        tripRequestDto.setDriverGuid(app.getCurrentDriver().getDriverGuid());
        tripRequestDto.setFromDate(fromDate);
        tripRequestDto.setToDate(toDate);
        tripRequestDto.setGroupGuid(groupGuid);
        tripRequestDto.setSearchQuery(searchText);
        tmsService.getTripSummary(tripRequestDto);
    }
    /**
     * Same filters as loadTripSummary plus the page index; answers go to the 107 branch or
     * apiError.
     */
    private void  loadTripHistoryList(boolean showLoading){
        TripRequestDto tripRequestDto = new TripRequestDto();
        tripRequestDto.setDriverGuid(app.getCurrentDriver().getDriverGuid());
        tripRequestDto.setFromDate(fromDate);
        tripRequestDto.setToDate(toDate);
        tripRequestDto.setGroupGuid(groupGuid);
        tripRequestDto.setSearchQuery(searchText);
        tripRequestDto.setPageIndex(this.currentPageIndex);
        tmsService.getTripHistories(tripRequestDto,showLoading);
        // Set after the request is issued. The scroll listener checks it to avoid requesting the
        // same page twice; the page's answer or error clears it.
        isLoading = true;
    }
    /**
     * Page index is reset together with the list, so the next load starts from the first page and
     * rows are not appended to old ones.
     */
    private void clearCurrentRecycleViewData(){
        this.currentPageIndex = 0;
        this.tripLists.clear();
        this.tripListAdapter.notifyDataSetChanged();
    }
    /**
     * Returns the date's time plus one day. Example: a fromDate on the first of a month gives the
     * milliseconds of the second.
     */
    private long getCalendarTimeMilliseconds(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        return calendar.getTimeInMillis();
    }
    private void loadTripDetail(int dataId){
        tmsService.getTripById(dataId);
    }
    /**
     * The trip is passed as a Parcelable under its simple class name.
     */
    private void callTripDetailActivity(Trip trip){
        Intent tripDetailIntent=new Intent(this,TripDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(Trip.class.getSimpleName(),trip);
        tripDetailIntent.putExtras(bundle);
        startActivity(tripDetailIntent);
    }
    /**
     * Admin drivers fetch groups from the server (127 branch, with image download); others use the
     * groups already held by app.
     */
    private void loadAllGroup(){
        if(app.getCurrentDriver().isAdmin()) {
            TmsService tmsService = new TmsService(app, this);
            tmsService.getAllGroups();
        }
        else{
            fillGroup(app.getGroups());
        }
    }
    /**
     * Adds one icon per group to the bar. A picture id above 0 sets a drawable, and a downloaded
     * bitmap, if present, is set after it and replaces it.
     */
    void fillGroup(List<GroupDto> groupDtoList){
        for (GroupDto groupDto: groupDtoList) {
            View view = getLayoutInflater().inflate(R.layout.item_group_size50,null);
            ImageView ivGroupImage = view.findViewById(R.id.ivGroupImage);
            LinearLayout layout = view.findViewById(R.id.layoutBackground);
            if(groupDto.getPictureId()>0)
                ivGroupImage.setImageDrawable(this.getDrawable(groupDto.getIcon(groupDto.getPictureId())));
            if(groupDto.getImageBitMap()!=null)
                ivGroupImage.setImageBitmap(groupDto.getImageBitMap());
            // The tag pairs the icon with its background layout and group, so the click handler
            // needs no lookup.
            ivGroupImage.setTag(new AbstractMap.SimpleEntry<LinearLayout, GroupDto>(layout,groupDto));
            // Clicking resets the previous highlight, marks this icon grey, sets groupGuid and
            // reloads the summary; no click in this code sets groupGuid back to null.
            ivGroupImage.setOnClickListener(view1 -> {
                if(lastSelectedLayout!= null){
                    lastSelectedLayout.setBackgroundResource(com.kilometertaxi.service.R.color.white);
                }
                Map.Entry<LinearLayout, GroupDto> tag = (AbstractMap.SimpleEntry<LinearLayout, GroupDto>) ivGroupImage.getTag();
                LinearLayout lastLayout = tag.getKey();
                GroupDto clickedGroup = tag.getValue();
                lastLayout.setBackgroundResource(com.kilometertaxi.service.R.color.light_gray);
                lastSelectedLayout =lastLayout;
                groupGuid =clickedGroup.getGroupGuid();
                loadTripSummary();
            });
            layoutGroup.addView(view);
        }
    }
    /**
     * Id of the trip whose group is being changed; set when the group dialog opens and sent with
     * the chosen group.
     */
    int tripIdForGroupChange;
    /**
     * Stores the trip as the save button's tag on every call and clears any earlier lookup result,
     * so a reused dialog never saves for the previous trip or driver.
     */
    void callSetDriverIdPopup(Trip trip){
        if (setDriverIdDialog == null) {
            MaterialAlertDialogBuilder materialAlertDBuilder = new MaterialAlertDialogBuilder(this);
            View popupView = this.getLayoutInflater().inflate(R.layout.popup_setdriverid, null);
            etDriverId = popupView.findViewById(R.id.etDriverId);
            tvName = popupView.findViewById(R.id.tvName);
            ivSearch = popupView.findViewById(R.id.ivSearch);
            btnSave = popupView.findViewById(R.id.btnSave);
            tvName.setVisibility(View.VISIBLE);
            ivSearch.setVisibility(View.VISIBLE);
            materialAlertDBuilder.setView(popupView);
            setDriverIdDialog = materialAlertDBuilder.create();
            setDriverIdDialog.getWindow().setBackgroundDrawableResource(com.kilometertaxi.service.R.drawable.popup_background);
            setDriverIdDialog.setCanceledOnTouchOutside(false);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(setDriverIdDialog.getWindow().getAttributes());
            // The dialog is sized to 70% of the screen width; for example 1080 pixels gives 756.
            layoutParams.width = (int) (width * 0.7f);
            setDriverIdDialog.getWindow().setAttributes(layoutParams);

            btnSave.setOnClickListener(view -> {
                // Saving needs a trip tag and a looked-up driver; the request uses the looked-up
                // driver's guid, not the text in the box, which only has to be non-empty.
                if (btnSave.getTag() == null) {
                    return;
                }
                if (tvName.getTag() == null) {
                    return;
                }
                Trip selectedTrip = (Trip) btnSave.getTag();
                Driver referDriver=(Driver) tvName.getTag();
                if(etDriverId.getText() != null && !CommonHelper.isNullOrEmpty(etDriverId.getText().toString()))
                    tmsService.updateReferDriver(referDriver.getDriverGuid(),selectedTrip.getId());
                else
                    etDriverId.setError("Require driver ID!");
            });
            ivSearch.setOnClickListener(view->{
                // Clears the previous result first, so save stays blocked until the new lookup
                // succeeds in the 126 branch.
                tvName.setTag(null);
                tvName.setText("");
                if(etDriverId.getText()!= null)
                    tmsService.getDriverByDriverId(etDriverId.getText().toString().trim());
            });
        }
        if (trip != null)
            btnSave.setTag(trip);
        else
            btnSave.setTag(null);
        tvName.setTag(null);
        tvName.setText("");
        btnSave.setEnabled(true);
        setDriverIdDialog.show();
    }
    /**
     * Lists only groups from app whose isAdmin is true, collected once when the dialog is first
     * built; a click sends that group with tripIdForGroupChange.
     */
    void callGroupPopup(Trip trip){
        if (groupPopupDialog == null) {
            MaterialAlertDialogBuilder materialAlertDBuilder = new MaterialAlertDialogBuilder(this);
            View popupView = this.getLayoutInflater().inflate(R.layout.recyclerview_list, null);
            RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            groupDtos =new ArrayList<>();
            groupAdapter= new GroupAdapter(groupDtos, this);
            recyclerView.setAdapter(groupAdapter);

            groupAdapter.setOnClickListener(groupDto -> {
                tmsService.changeGroupCommission(groupDto.getGroupGuid(),tripIdForGroupChange);
            });
            for (GroupDto groupDto: app.getGroups()) {
                if(groupDto.isAdmin()){
                    groupDtos.add(groupDto);
                }
            }
            groupAdapter.notifyDataSetChanged();
            materialAlertDBuilder.setView(popupView);
            groupPopupDialog = materialAlertDBuilder.create();
            groupPopupDialog.getWindow().setBackgroundDrawableResource(com.kilometertaxi.service.R.drawable.popup_background);
            groupPopupDialog.setCanceledOnTouchOutside(false);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(groupPopupDialog.getWindow().getAttributes());
            // 80% of the screen width; for example 1080 pixels gives 864.
            layoutParams.width = (int) (width * 0.8f);
            groupPopupDialog.getWindow().setAttributes(layoutParams);
        }
        // Set on every call before showing, so the reused dialog acts on the trip chosen this
        // time.
        tripIdForGroupChange=trip.getId();
        groupPopupDialog.show();
    }
    /**
     * Filled only in callGroupPopup when the dialog is first built, and shown by groupAdapter.
     */
    List<GroupDto> groupDtos;
    GroupAdapter groupAdapter;
}
