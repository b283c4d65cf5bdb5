/*
 * Shows other drivers as car markers on a map, polls their positions on a timer, and offers a card
 * with the tapped driver's details, a location-sharing toggle and a picker that moves the camera
 * to a saved location. onCreate fires asynchronous TmsService requests, and their results come
 * back through apiResult, which branches on an action code to update the cached driver, the
 * markers, the location list or the group list. The fabOpenClose tag is the shared sharing flag:
 * true means sharing is off, and the polling runnable skips loadAllDrivers while it is.
 * enableLocationShare must run once, clearing isInitLoad, before onResume will restart the loop,
 * and onPause stops it.
 */
package com.brarotec.taxidriver;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.core.BaseActivity;
import com.brarotec.kilometertaxi.core.DownloadImageTask;
import com.brarotec.kilometertaxi.remote.ApiResponse;
import com.brarotec.kilometertaxi.remote.Driver;
import com.brarotec.kilometertaxi.remote.TmsService;
import com.brarotec.kilometertaxi.remote.dao.GroupDto;
import com.brarotec.kilometertaxi.remote.dao.TmsLocation;
import com.brarotec.taxidriver.adapter.TmsLocationAdapter;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import retrofit2.Response;

public class ShareMapActivity extends BaseActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    SupportMapFragment mapFragment;
    ExtendedFloatingActionButton fabOpenClose;
    /**
     * Keyed by driver user id. Each value pairs the driver's marker with the position it was last
     * moved to, which is the start point of the next move animation.
     */
    HashMap<String, Map.Entry<Marker, LatLng>> markerHashMap;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * polling runnables run on the UI thread and can touch views and markers.
     */
    Handler handler = new Handler();
    Runnable runnable;
    /**
     * Milliseconds between driver polls, so 10 seconds. That is longer than the 3-second marker
     * move animation.
     */
    int delay = 10000;
    /**
     * Stays true until the first enableLocationShare. Only that first call schedules the polling
     * loop. After it, onResume owns rescheduling.
     */
    boolean isInitLoad = true;

    ImageView imageView;
    TextView tvDriverId,tvDriverName,tvPlateNo,tvCarType,tvBalance,tvPhoneNo,tvStatus,tvCall;
    ImageView ivStatus;
    MaterialCardView cardViewDriverDetail;

    /**
     * Empty until the group request's images finish downloading. Until then, marker taps on trip
     * drivers find no group icon.
     */
    List<GroupDto> groups = new ArrayList<>();

    TmsLocationAdapter tmsLocationAdapter;
    MaterialButton btnAdd,btnTownship;
    /**
     * Null until the location list result arrives. showTmsLocation returns early while it is.
     */
    List<TmsLocation> locations;
    /**
     * Built once, on the first showTmsLocation that has locations, then reused.
     */
    Dialog tmsLocationPopupDialog=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        hideActionBar();
        setKeepScreenOn();//for keep on screen and not turn off

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_map);

        markerHashMap=new HashMap<>();

        fabOpenClose=findViewById(R.id.fabOpenClose);
        imageView = findViewById(R.id.imageView);

        tvDriverId=findViewById(R.id.tvDriverId);
        tvDriverName=findViewById(R.id.tvDriverName);
        tvPlateNo=findViewById(R.id.tvPlateNo);
        tvCarType=findViewById(R.id.tvCarType);
        tvBalance=findViewById(R.id.tvBalance);
        tvPhoneNo=findViewById(R.id.tvPhoneNo);
        tvStatus =findViewById(R.id.tvStatus);
        tvCall=findViewById(R.id.tvCall);
        ivStatus =findViewById(R.id.ivStatus);

        btnAdd=findViewById(R.id.btnAdd);
        btnTownship=findViewById(R.id.btnTownship);

        cardViewDriverDetail=findViewById(R.id.cardViewDriverDetail);
        // Hidden until a marker is tapped. A tap on the empty map or opening the location picker
        // hides it again.
        cardViewDriverDetail.setVisibility(View.GONE);

        btnAdd.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddLocationActivity.class);
            startActivity(intent);
        });

        btnTownship.setOnClickListener(v -> {
            showTmsLocation();
        });

        // The tag set by enableLocationShare or disableLocationShare decides the request. Tag true
        // means sharing is off, so the click asks to enable it. Null or false asks to disable it.
        // The click itself does not change the tag or the button.
        fabOpenClose.setOnClickListener(v -> {
            if(v.getTag()!=null && (Boolean)v.getTag())
                enableDisableLocationShare(true);
            else
                enableDisableLocationShare(false);
        });

        // Both requests are asynchronous. Groups stay empty and locations unset until their
        // results arrive.
        loadTmsLocation();
        loadAllGroup();

        // Sets the initial toggle state from the cached driver before any server result. If this
        // enables sharing, it also starts the first poll and the polling loop.
        if (app.getCurrentDriver().isAllowLocation())
            enableLocationShare();
        else
            disableLocationShare();

        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs later, so mMap stays null until then. apiResult creates no new markers
        // before that.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.setMyLocationEnabled(true); // enable My location dot
        mMap.getUiSettings().setRotateGesturesEnabled(false);


        // The camera starts at a fixed point at zoom 15. It is not moved to the device's location.
        CameraUpdate center =
                CameraUpdateFactory.newLatLngZoom(new LatLng(16.8080928,96.1503137), 15);

        mMap.animateCamera(center);

        mMap.setOnMapClickListener(latLng -> cardViewDriverDetail.setVisibility(View.GONE));

        // The marker's tag is the Driver object stored when the marker was created or last updated
        // from a poll, so the card shows data from the most recent poll.
        mMap.setOnMarkerClickListener(marker -> {
            cardViewDriverDetail.setVisibility(View.VISIBLE);
            Driver driver=(Driver) marker.getTag();
            tvDriverId.setText(driver.getDriverId());
            tvDriverName.setText(driver.getName());
            // The township is appended straight after the plate number with no separator, and
            // nothing is appended when it is null.
            tvPlateNo.setText(driver.getPlateNo() + (driver.getTownship()==null?"": driver.getTownship()));
            tvBalance.setText(CommonHelper.getCurrencyFormatString(driver.getWalletAmount()));
            // An empty car type shows "-". Otherwise a CNG car shows, for example, "X(CNG)" for
            // type "X".
            tvCarType.setText(CommonHelper.isNullOrEmpty(driver.getCarType())?"-":(driver.getCarType() + (driver.isCng()?"(CNG)":"")));
            tvPhoneNo.setText(driver.getPhoneNo());
            // The number goes into a field because the permission result arrives later in
            // requestPermission's listener, which reads currentPhoneNo. The listener is replaced
            // on every marker tap.
            tvCall.setOnClickListener(v -> {
               currentPhoneNo= driver.getPhoneNo();
               requestPermission();
            });

            if(driver.isOnTrip()){
                // A trip that carries a group id shows that group's icon from this.groups. If no
                // group matches, for example before the group list has loaded, ivStatus keeps
                // whatever image it had before.
                if(driver.getTripGroupGuid()!=null) {
                    for (GroupDto group : this.groups) {
                        if (CommonHelper.isUuidEqual(group.getGroupGuid(), driver.getTripGroupGuid())) {
                            ivStatus.setImageDrawable(getDrawable(group.getIcon(group.getPictureId())));
                            break;
                        }
                    }
                }else{
                    ivStatus.setImageResource(R.drawable.passenger_onroad);
                }
                ivStatus.setVisibility(View.VISIBLE);
                // For a trip, the elapsed time counts from the trip start. For an offline driver
                // below, it counts from the last online time.
                tvStatus.setText(getLastActiveStatus(driver.getTripStartedTime()));
                tvStatus.setVisibility(View.VISIBLE);
            }else if(!driver.isOnline()){
                ivStatus.setImageResource(R.drawable.stop_hand);
                ivStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(getLastActiveStatus(driver.getLastOnlineTime()));
                tvStatus.setVisibility(View.VISIBLE);
            }else{
                ivStatus.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
            }
            // Returning true consumes the click, so the map's default marker behaviour does not
            // run.
            return true;
        });
    }

    String currentPhoneNo;

    private void loadAllGroup() {
        // A new service object per request. Its results come back through this activity's
        // apiResult, apiError or onFailure.
        TmsService tmsService=new TmsService(app,this);
        tmsService.getAllGroups();
    }

    private void loadAllDrivers(){
        TmsService tmsService=new TmsService(app,this);
        tmsService.getAllDriver(app.getCurrentDriver().getUserId(),true,false);
    }

    private void enableDisableLocationShare(boolean enable){
        TmsService tmsService=new TmsService(app,this);
        tmsService.enableDisableLocationShare(app.getCurrentDriver().getUserId(),enable,true);
    }

    @Override
    protected void onResume() {
        // start handler as activity become visible
        if(!this.isInitLoad) {
            // This runs only after the first enableLocationShare; the loop that one started is
            // removed first, so it is not scheduled twice. Each resume creates a new runnable.
            handler.removeCallbacks(runnable);
            // The runnable reposts itself before checking the tag, so the 10-second loop keeps
            // running even while sharing is off. Only the poll is skipped.
            handler.postDelayed(runnable = new Runnable() {
                public void run() {
                    handler.postDelayed(runnable, delay);
                    if (fabOpenClose.getTag() != null) {
                        boolean isShareLocationDisable = (Boolean) fabOpenClose.getTag();
                        if (!isShareLocationDisable)
                            loadAllDrivers();
                    }
                }
            }, delay);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Stops whichever runnable was last scheduled, so no polls run while the activity is not
        // visible.
        handler.removeCallbacks(runnable); //stop handler when activity not visible
        super.onPause();
    }

    @Override
    protected void callbackPermission(boolean isGranted, String permission, int actionCode) {
    }

    /**
     * Checks are ordered, and the first match wins. Sharing off gives gray. A last location more
     * than one minute old, as CommonHelper.getDiffMinutes counts it, gives red. Offline or on a
     * trip gives yellow. Membership in an admin group gives blue. Anything else gives green.
     */
    int getIcon(Driver driver){
        Date lastLocationTime=new Date();
        try {
            // If the time conversion fails, lastLocationTime stays at now, so the age check below sees 0
            // minutes and the driver is not drawn as stale.
            lastLocationTime = CommonHelper.utcToLocal(driver.getLastLocationTime());
        }catch (Exception ignored){ }

        if(!driver.isAllowLocation())
            return R.drawable.gray_car;
        else if(CommonHelper.getDiffMinutes(lastLocationTime,new Date())>1)
            return R.drawable.red_car;
        else if(!driver.isOnline() || driver.isOnTrip()){
            return R.drawable.yellow_car;
        }else{
            if (driver.getGroupGuids() != null) {
                for (UUID guid : driver.getGroupGuids()) {
                    // The group with this fixed id is skipped, so membership in it never turns a
                    // car blue.
                    if(!CommonHelper.isUuidEqual(UUID.fromString("D594E68A-050E-47C6-BE0F-17B9B588EFA8"), guid))
                        for (GroupDto group : app.getGroups()) {
                            if(group.isAdmin() && CommonHelper.isUuidEqual(group.getGroupGuid(), guid))
                                return R.drawable.blue_car;
                        }
                }
            }
            return R.drawable.green_car;
        }
    }

    /**
     * Integer division truncates at each step. For example, 125 minutes gives hr=2 and days=0, so
     * "2 hrs". 1500 minutes gives hr=25 and days=1, so "1 days". 45 minutes gives "45 mins". A
     * failed conversion leaves localDate at now, giving "0 mins".
     */
    String getLastActiveStatus(Date utcDate){
        Date localDate=new Date();
        try {
            localDate = CommonHelper.utcToLocal(utcDate);
        }catch (Exception ignored){ }
        int min= CommonHelper.getDiffMinutes(localDate,new Date());
        int hr=min/60;
        int days=hr/24;
        return (days>0? days+" days" :(hr>0)? hr+" hrs" : min+" mins");
    }

    @Override
    public void onFailure(int actionCode, Exception ex) {
        super.onFailure(actionCode,ex);
        // After the base handling, any failed request closes this screen.
        finish();
    }

    @Override
    public void onSuccess(int actionCode, Object response) {

    }

    @Override
    public void apiResult(int actionCode, Response response) throws Exception {
        // Replaces the cached current driver, then re-applies its sharing flag, which updates the
        // toggle, polling and location service.
        if(actionCode == 105){//get Driver Result
            ApiResponse driverResponse=(ApiResponse) response.body();
            if(driverResponse.isSuccess()) {
                Driver newDriver = (Driver) driverResponse.getResultObject();
                app.setCurrentDriver(newDriver);
                if(newDriver.isAllowLocation())
                    enableLocationShare();
                else
                    disableLocationShare();

            }else{
                apiError(actionCode, driverResponse.getMessage());
            }
        }else if(actionCode == 101){
            // Drivers without a position are skipped. A known user id moves its existing marker,
            // and an unknown one gets a new marker once the map exists.
            ApiResponse allDriverResponse=(ApiResponse) response.body();
            if(allDriverResponse.isSuccess()){
                List<Driver> drivers=(List<Driver>)allDriverResponse.getResultObject();
                for (Driver driver:drivers) {
                    if (driver.getLatLng() != null) {

                        // The Location is built only for its bearing, which a new Location starts
                        // at 0. New markers therefore begin unrotated until a later poll supplies
                        // a bearing.
                        Location location = new Location("gps");
                        location.setLatitude(driver.getLatLng().latitude);
                        location.setLongitude(driver.getLatLng().longitude);

                        if(markerHashMap.containsKey(driver.getUserId())){
                            Map.Entry<Marker,LatLng> markerEntry=markerHashMap.get(driver.getUserId());
                            Marker marker=markerEntry.getKey();

                            // The icon is recomputed on every poll, so colour changes such as
                            // going stale or starting a trip show within one poll.
                            marker.setIcon(BitmapDescriptorFactory.fromResource(getIcon(driver)));

                            // An empty bearing keeps the marker's current rotation. That rotation
                            // is then passed on and reapplied on every animation frame.
                            if(!CommonHelper.isNullOrEmpty(driver.getLocationBearing()))
                                marker.setRotation(Float.parseFloat(driver.getLocationBearing()));
                            // The marker moves from the position stored at the previous poll to
                            // the new one. Storing the new position next makes it the start point
                            // of the next poll's animation.
                            changePositionSmoothly(marker, markerEntry.getValue(), driver.getLatLng(), marker.getRotation());
                            marker.setTag(driver);
                            markerEntry.setValue(driver.getLatLng());//value

                            markerHashMap.put(driver.getUserId(),markerEntry); //key and value
                        }else if (mMap != null) {
                            // create marker; a driver listed before the map is ready gets it
                            // from the next poll
                            MarkerOptions markerOptions = new MarkerOptions().position(driver.getLatLng());
                            markerOptions.icon(BitmapDescriptorFactory.fromResource(getIcon(driver)));
                            markerOptions.rotation(location.getBearing());
                            markerOptions.anchor(0.5f, 0.5f);

                            Marker m = mMap.addMarker(markerOptions);
                            m.setTag(driver);
                            m.showInfoWindow();

                            // The first position is stored as the start point for this driver's
                            // first move animation.
                            Map.Entry<Marker,LatLng> markerLatLng = new AbstractMap.SimpleEntry<>(m,driver.getLatLng());
                            markerHashMap.put(driver.getUserId(),markerLatLng);
                        }
                    }
                }
            }else{
                apiError(actionCode, allDriverResponse.getMessage());
            }
        } else if (actionCode == 119) {
            ApiResponse apiResponse=(ApiResponse) response.body();
            if(apiResponse.isSuccess()){
                // The whole list is replaced. A picker dialog that is already built keeps the
                // entries it copied when it was created.
                locations=(List<TmsLocation>) apiResponse.getResultObject();
            } else {
                apiError(actionCode, apiResponse.getMessage());
            }
        }else if(actionCode == 127){
            ApiResponse apiResponse=(ApiResponse) response.body();
            if(apiResponse.isSuccess()){
                // Groups are replaced only after the image download finishes and the list is
                // sorted. Until then, groups holds the previous list, at first an empty one.
                GroupDto[] dtos=new GroupDto[((List<GroupDto>)apiResponse.getResultObject()).size()];
                ((List<GroupDto>)apiResponse.getResultObject()).toArray(dtos);
                DownloadImageTask downloadImageTask=new DownloadImageTask(this, new DownloadImageTask.OnCompleteListener() {
                    @Override
                    public void OnCompletedAction(List<GroupDto> groupDtos) {
                        // Sorting uses GroupDto's natural ordering before the sorted list replaces
                        // groups, which marker taps read.
                        Collections.sort(groupDtos);
                        groups=groupDtos;
                    }
                });
                downloadImageTask.execute(dtos);
            } else {
                apiError(actionCode, apiResponse.getMessage());
            }
        }
    }

    @Override
    public void apiError(int actionCode, String errorMsg) {
        // Location-list errors and action 121 show an alert and keep the screen open. Other codes
        // go to the base handling.
        if(actionCode == 119 || actionCode == 121) {
            showAlertDialog("Error", errorMsg, null);
        }
        else {
            super.apiError(actionCode,errorMsg);
        }
    }


    /**
     * Sets the tag to true, which the polling runnable reads as sharing off, so polls stop while
     * the loop keeps ticking.
     */
    void disableLocationShare(){
        imageView.setVisibility(View.GONE);
        showActionBar();
        fabOpenClose.setTag(true);
        fabOpenClose.setText("ဖွင့်မည်");

        // With no current job, the location service is not stopped here.
        if(app.getCurrentJob()!=null && !app.getCurrentJob().isTripStarted()) //stop location service only while a job exists and its trip has not started
            stopLocationService();
    }

    /**
     * Polls once at once, sets the tag to false so the loop polls, and starts the loop only on the
     * first call.
     */
    void enableLocationShare(){
        imageView.setVisibility(View.GONE);
        hideActionBar();
        fabOpenClose.setTag(false);
        fabOpenClose.setText("ပိတ်မည်");
        loadAllDrivers();
        // A later call does not schedule a second loop. If onCreate started with sharing off, the
        // loop first starts here, for example from a driver result.
        if(this.isInitLoad) {
            handler.postDelayed(runnable = new Runnable() {
                public void run() {
                    handler.postDelayed(runnable, delay);
                    if (fabOpenClose.getTag() != null) {
                        boolean isShareLocationDisable = (Boolean) fabOpenClose.getTag();
                        if (!isShareLocationDisable)
                            loadAllDrivers();
                    }
                }
            }, delay);
        }
        this.isInitLoad=false;

        // Starts the location service unless a current job's trip has already started.
        if(app.getCurrentJob()==null || !app.getCurrentJob().isTripStarted()) //If job exist and trip started the location service is already running
            startLocationService();
    }

    /**
     * Asks for the phone-call permission through Dexter. A grant calls currentPhoneNo. A permanent
     * denial offers a dialog that opens the app settings.
     */
    void requestPermission(){
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CALL_PHONE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted())
                            callPhone(currentPhoneNo);
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showAlertDialog("Request Permission!", "App need this permission LOCATION ACCESS. Please press allow button!", (dialog, which) -> {
                                openApplicationSettings();
                                dialog.dismiss();
                            });
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system prompt without showing a custom
                        // rationale first.
                        token.continuePermissionRequest();
                    }
                })
                .onSameThread()
                .check();
    }

    void loadTmsLocation(){
        TmsService tmsService=new TmsService(app,this);
        tmsService.getAllTmsLocations();
    }

    void showTmsLocation(){
        cardViewDriverDetail.setVisibility(View.GONE);
        // Nothing to choose from until the location list has arrived.
        if (locations == null) return;
        if(tmsLocationPopupDialog ==null) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            View popUpView = getLayoutInflater().inflate(R.layout.recyclerview_list, null);
            RecyclerView recyclerView = popUpView.findViewById(R.id.recyclerView);
            // The locations are shown in three columns.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

            List<TmsLocation> newTmsLocations = new ArrayList<>();
            tmsLocationAdapter = new TmsLocationAdapter(newTmsLocations, this);
            recyclerView.setAdapter(tmsLocationAdapter);
            // A tap centres the map on the chosen location at zoom 16, one step closer than the
            // start view, and closes the dialog.
            tmsLocationAdapter.setOnClickListener(tmsLocation -> {
                CameraUpdate center =
                        CameraUpdateFactory.newLatLngZoom(tmsLocation.getLatLng(), 16);
                mMap.animateCamera(center);
                tmsLocationPopupDialog.dismiss();
            });

            // The locations are copied into the adapter's own list once, when the dialog is built.
            // notifyDataSetChanged then shows them.
            for (TmsLocation location : locations)
                newTmsLocations.add(location);

            tmsLocationAdapter.notifyDataSetChanged();

            builder.setView(popUpView);
            tmsLocationPopupDialog = builder.create();
            tmsLocationPopupDialog.getWindow().setBackgroundDrawableResource(com.kilometertaxi.service.R.drawable.popup_background);
            // Tapping outside does not close the dialog. Only choosing a location closes it here.
            tmsLocationPopupDialog.setCanceledOnTouchOutside(false);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int width = metrics.widthPixels;


            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(tmsLocationPopupDialog.getWindow().getAttributes());
            // The dialog takes 80% of the screen width. For example, 1080 px wide gives 864 px.
            lp.width = (int) (width * 0.8f);
            tmsLocationPopupDialog.getWindow().setAttributes(lp);
        }
        tmsLocationPopupDialog.show();
    }

    /* Animates the marker rotation from startRotation to toRotation */
    public void rotateMarker(final Marker marker, final float toRotation, final float startRotation) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final long duration = 1555;

        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed
                        / duration);

                // This is a weighted blend of the two angles. For example, from 0 to 90 at t=0.5
                // gives 45.
                float rot = t * toRotation + (1 - t) * startRotation;

                float bearing = -rot > 180 ? rot / 2 : rot;

                marker.setRotation(bearing);

                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    void changePositionSmoothly(final Marker myMarker, final LatLng initialLatLng, final LatLng newLatLng,
                                final Float bearing) {

        // One move lasts 3 seconds, well inside the 10-second poll interval, so a move normally
        // ends before the next poll starts another.
        final long duration = 3000;

        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new AccelerateDecelerateInterpolator();

        handler.post(new Runnable() {
            long elapsed;
            float t;
            float v;

            @Override
            public void run() {

                // The rotation is reapplied each frame. The value was captured when the move
                // started, so it is the marker's rotation at that time.
                myMarker.setRotation(bearing);

                // Calculate progress fraction
                elapsed = SystemClock.uptimeMillis() - start;
                // Clamping to 1 makes the last frame land exactly on newLatLng, even when the
                // final frame runs late.
                t = Math.min(1f, elapsed / (float) duration);

                v = interpolator.getInterpolation(t);

                // This is a straight-line blend in degrees. For example, from (10, 20) to (12, 24)
                // at t=0.25 gives (10.5, 21).
                LatLng currentPosition = new LatLng(
                        initialLatLng.latitude * (1 - t) + newLatLng.latitude * t,
                        initialLatLng.longitude * (1 - t) + newLatLng.longitude * t);


                myMarker.setPosition(currentPosition);

                // Repeat till progress is complete
                if (t < 1) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                } else {
                    // The marker is made visible once the move completes.
                    myMarker.setVisible(true);
                }
            }
        });
    }
}
