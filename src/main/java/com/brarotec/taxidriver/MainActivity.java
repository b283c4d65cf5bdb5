/*
 * Runs the driver's taxi-meter screen: it starts and finishes trips through the server, shows the
 * running fare, distance and waiting time, and manages the extra charges added during a trip. Trip
 * state lives on the shared app object, in its current job and its current extra-charge list,
 * while JobService runs the timers and location tracking. Two local broadcast receivers,
 * registered in onResume and removed in onPause, feed location and timer ticks into updateCharges.
 * Button tags hold the toggle state of the start, waiting and pause buttons, and updateCharges
 * only redraws the fare while the start button's tag is true. Server replies arrive through
 * apiResult, onSuccess and onFailure, keyed by request id.
 */
package com.brarotec.taxidriver;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.DaoHelper;
import com.brarotec.kilometertaxi.JobService;
import com.brarotec.kilometertaxi.LocationHelper;
import com.brarotec.kilometertaxi.LocationReceiver;
import com.brarotec.kilometertaxi.SharedPreferenceHelper;
import com.brarotec.kilometertaxi.core.BaseActivity;
import com.brarotec.kilometertaxi.core.DownloadImage;
import com.brarotec.kilometertaxi.core.InterstitialAdManager;
import com.brarotec.kilometertaxi.core.Job;
import com.brarotec.kilometertaxi.core.RewardedAdManager;
import com.brarotec.kilometertaxi.remote.ApiResponse;
import com.brarotec.kilometertaxi.remote.Driver;
import com.brarotec.kilometertaxi.remote.TmsService;
import com.brarotec.kilometertaxi.remote.Trip;
import com.brarotec.kilometertaxi.remote.TripChargesDetail;
import com.brarotec.kilometertaxi.remote.dao.ChargeDto;
import com.brarotec.kilometertaxi.remote.dao.DistanceCharge;
import com.brarotec.kilometertaxi.remote.dao.ExtraCharge;
import com.brarotec.kilometertaxi.remote.dao.GroupDto;
import com.brarotec.kilometertaxi.remote.dao.TimeCharge;
import com.brarotec.taxidriver.adapter.ExtraChargeAdapter;
import com.brarotec.taxidriver.adapter.GroupAdapter;
import com.brarotec.taxidriver.adapter.PopupMenuAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import retrofit2.Response;

public class MainActivity extends BaseActivity implements OnMapReadyCallback, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Created again on each checkLocation call and used only there, to fetch the last known
     * location before a trip starts.
     */
    FusedLocationProviderClient fusedLocationClient;
    MaterialButton btnStartStop;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    /**
     * Written by setUserLocationMarker each time the marker moves to a new fix.
     */
    Location lastLocation = null;
    ActionBarDrawerToggle toggle;
    CircleImageView mainLogo;
    LinearLayout mapLayout;
    View headerView;
    ConstraintLayout mainLayout;
    AdView adView;
    MaterialButton btnWaitingStartStop;
    LocationRequest locationRequest;
    /**
     * Group selector icons. Tapping one calls activateGroupId with 1, 2 or 3, and the selected
     * icon is drawn with a coloured circle while the others turn black.
     */
    ImageView ivDT, ivOT, ivH;
    TextView topTextView;
    MaterialButton btnPause;
    MaterialTextView pauseTimeTextView;
    LinearLayout layoutExtraCharge;
    /**
     * Backing list of the group chooser, filled once from app.getGroups() when callGroupPopup
     * first builds the dialog.
     */
    List<GroupDto> groupDtos;
    /**
     * Choices shown in the extra-charge popup. They are rebuilt on every opening from
     * app.getExtraCharges(), keeping only charges of the current price group that are not
     * auto-added.
     */
    List<ExtraCharge> extraCharges;
    ExtraChargeAdapter extraChargeAdapter;
    /**
     * On-screen list of the charges added to the running trip, with its adapter. It mirrors
     * app.getCurrentExtraCharges() by charge key but may hold clones, so addCurrentExtraCharge and
     * removeCurrentExtraCharge keep the quantities of both lists in step by hand.
     */
    ExtraChargeAdapter currentExtraChargeAdapter;
    List<ExtraCharge> currentExtraCharges;
    MaterialButton btnDemand;
    RewardedAdManager rewardedAdManager;
    GroupAdapter groupAdapter;
    InterstitialAdManager interstitialAdManager;
    ImageView btnMap;
    LinearLayout layoutWalletStatus;

    MaterialCardView cardViewWalletStatus;

    MaterialTextView tvWalletStatus;
    /**
     * Captured in onCreate just before the panel is hidden; the height rules in
     * resizeExtraChargeLayout do not read it.
     */
    int layoutExtraChargeHeight;
    MaterialTextView totalAmountTextView;
    /**
     * Newest animator started by updatePriceInfo. stopTrip ends it so the displayed total jumps to
     * its final value before it is parsed and sent.
     */
    ValueAnimator priceAnimator;
    MaterialTextView totalKiloTextView;
    MaterialTextView totalTimeTextView;
    /**
     * Assigned only in onMapReady when both the server map setting and the local map switch are
     * on; the location receiver calls setUserLocationMarker only under the same two conditions.
     */
    private GoogleMap mMap;
    MaterialTextView tvWalletInfo;
    /**
     * Created on first use and then moved in place, so every location update reuses one marker and
     * one accuracy circle.
     */
    Marker userLocationMarker;
    Circle userLocationAccuracyCircle;

    /**
     * Built once by callProfilePopup and closed by apiResult when request 102 succeeds.
     */
    Dialog profilePopupDialog;
    private View profilePopupView;
    /**
     * Non-null once callProfilePopup has built the dialog, so it also marks that the popup views
     * are already inflated and wired.
     */
    private MaterialAlertDialogBuilder alertDialogBuilder;
    TextInputEditText etPhoneNo;
    TextInputEditText etId;
    TextInputEditText etLicenseNo;
    TextInputEditText etName;
    TextInputEditText etPlateNo;
    TextInputEditText etCarType;
    TextInputEditText etTownship;
    MaterialCheckBox chkCng;
    MaterialButton btnSave;
    MaterialButton btnCancel;
    /**
     * Receives "GPSLocationUpdates" broadcasts, only while the activity is between onResume and
     * onPause.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The location travels as a Parcelable inside a Bundle extra, both stored under the
            // key "Location".
            Bundle b = intent.getBundleExtra("Location");
            Location location = b.getParcelable("Location");
            if (location != null) {
                Log.d("Location", String.valueOf(location.getLatitude()));
                // The marker follows the car only when LocationHelper.getSpeed reports more than 5
                // and both map settings are on, which are the same conditions under which mMap is
                // assigned.
                if (LocationHelper.getSpeed(location) > 5 && app.getTmsSetting().isUseMap()) {
                    if (app.isUseMap()) {
                        setUserLocationMarker(location);
                    }
                }
                // While the waiting timer is off and the trip is not paused, distance drives the
                // fare, so each fix reprices with an 1800 ms animation. When the waiting timer
                // runs, timerReceiver does the repricing instead. updateCharges ignores the call
                // unless a trip is running.
                Job currentJob = app.getCurrentJob();
                if (!currentJob.isTimerStarted() && !currentJob.isTripPause()) {
                    updateCharges(currentJob.getTotalKm(), CommonHelper.getMinute(currentJob.getTime()), CommonHelper.getSecond(currentJob.getTime()), 1800);
                }
            }
        }
    };
    /**
     * Receives "TimerUpdates" broadcasts carrying the elapsed time under "Time". The same
     * broadcast feeds both the pause clock and the waiting clock, told apart by the job's pause
     * flag.
     */
    private BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra counts as 0.0, which displays as a zero clock.
            Double time = intent.getDoubleExtra("Time", 0.0);
            Job currentJob = app.getCurrentJob();
            // While paused the value goes to the pause clock only, and the fare is left alone.
            // Otherwise the waiting clock is updated and the fare redrawn with duration 0, so it
            // changes without animation.
            if (currentJob.isTripPause()) {
                pauseTimeTextView.setText(CommonHelper.getTimerText(time));
            } else {
                totalTimeTextView.setText(CommonHelper.getTimerText(time));
                updateCharges(currentJob.getTotalKm(), CommonHelper.getMinute(time), CommonHelper.getSecond(currentJob.getTime()), 0);
            }
        }
    };
    /**
     * Popups are built lazily on first use and reused afterwards; null means the dialog has not
     * been built yet.
     */
    Dialog otherMenuPopupDialog = null;
    Dialog groupPopupDialog = null;
    Dialog extraChargePopupDialog = null;

    /**
     * Left empty: this screen acts on permission state by calling the check methods, such as
     * checkForegroundLocation, rather than through this callback.
     */
    @Override
    protected void callbackPermission(boolean isGranted, String permission, int requestId) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These window settings run before super.onCreate and setContentView, so they are already
        // in place when the layout is inflated.
        setFullScreen();
        hideActionBar();
        setKeepScreenOn();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);


        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigationView);

        navigationView.setNavigationItemSelectedListener(this);

        // The navigation header holds the profile link, driver name, id, wallet amount and photo
        // that setPoint fills.
        headerView = navigationView.getHeaderView(0);

        tvWalletInfo = findViewById(R.id.tvWalletInfo);

        // The toggle keeps the drawer's open state in sync. No action bar is shown, so the logo
        // click in initListener is what opens and closes the drawer.
        if (drawerLayout != null) {
            toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
            drawerLayout.addDrawerListener(toggle);
            toggle.syncState();

        }

        TextView tvProfile = headerView.findViewById(R.id.tvProfile);
        tvProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Driver driver;
                try {
                    // The profile screen receives a clone, so edits there do not touch the app's
                    // current driver object. A failed clone ends in a RuntimeException.
                    driver = (Driver) app.getCurrentDriver().clone();
                } catch (CloneNotSupportedException e) {
                    throw new RuntimeException(e);
                }
                callProfileActivity(driver);
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        // Drawer entries are hidden according to driver rights and permission state; initMap then
        // starts the asynchronous map load, which finishes in onMapReady.
        customizeNavMenu();

        initMap();

        totalAmountTextView = findViewById(R.id.totalAmountTextView);
        totalKiloTextView = findViewById(R.id.totalKiloTextView);
        totalTimeTextView = findViewById(R.id.totalTimeTextView);

        btnWaitingStartStop = findViewById(R.id.btnWaitingStartStop);
        btnStartStop = findViewById(R.id.btnStartStop);

        mapLayout = findViewById(R.id.mapLayout);
        mainLayout = findViewById(R.id.mainLayout);

        mainLogo = findViewById(R.id.mainLogo);

        btnPause = findViewById(R.id.btnPause);
        pauseTimeTextView = findViewById(R.id.pauseTimeTextView);
        btnDemand = findViewById(R.id.btnDemand);

        topTextView = findViewById(R.id.topTextView);
        ivDT = findViewById(R.id.ivDT);
        ivOT = findViewById(R.id.ivOT);
        ivH = findViewById(R.id.ivH);

        layoutExtraCharge = findViewById(R.id.layoutExtraCharge);
        // The extra-charge panel starts hidden; resizeExtraChargeLayout shows it once a charge is
        // added or a restored trip brings charges back.
        layoutExtraChargeHeight = layoutExtraCharge.getHeight();
        layoutExtraCharge.setVisibility(View.GONE);

        cardViewWalletStatus = findViewById(R.id.cardViewWalletStatus);
        layoutWalletStatus = findViewById(R.id.layoutWalletStatus);
        tvWalletStatus = findViewById(R.id.tvWalletStatus);

        // Waiting and pause stay disabled until startJob runs or checkCurrentJobExist restores a
        // running trip.
        setPlayPauseEnable(false);

        // initCurrentExtraChargeAdapter has to run before checkCurrentJobExist, which fills
        // currentExtraCharges and notifies its adapter.
        initListener();
        initCurrentExtraChargeAdapter();

        // Tracking starts at launch when the driver shares location with themselves or an admin,
        // or when any group has both the admin and booking flags. Otherwise it starts with the
        // first trip in startJob, and stopJob stops it again.
        if (app.getCurrentDriver().isAllowLocation() || app.getCurrentDriver().isAllowLocationForAdmin()) {
            startLocationService();

        } else {
            if (app.getGroups() != null && app.getGroups().size() > 0) {
                for (GroupDto dto : app.getGroups()) {
                    if (dto.isAdmin() && dto.isUseBooking()) {
                        startLocationService();
                        break;
                    }
                }
            }
        }

        initAdView();

        // Restores a trip that was still running when the activity last closed, or resets the
        // meter to group 1 with no trip.
        checkCurrentJobExist();

        setPoint();

        requestDrawOverLayPermission();

        // Without foreground location permission the explanation screen comes first; notification
        // permission is requested only once location is already granted.
        if (!checkForegroundLocation()) {
            showLocationRequestInformation(null);
        } else {
            if (!checkPostNotification()) {
                requestPostNotification();
            }
        }

    }

    /**
     * Fills the drawer header and the wallet banner from the current driver. apiResult calls this
     * again when request 100 succeeds, after copying in the new wallet amount, so both stay
     * current.
     */
    void setPoint() {
        TextView tvFullName = headerView.findViewById(R.id.tvFullName);
        TextView tvDriverId = headerView.findViewById(R.id.tvDriverId);
        TextView tvProfile = headerView.findViewById(R.id.tvProfile);
        TextView tvHeaderPoint = headerView.findViewById(R.id.tvHeaderPoint);
        CircleImageView ivUserImage = headerView.findViewById(R.id.ivUserImage);

        if (app.getCurrentDriver() == null) {
            tvHeaderPoint.setText("0");
            tvFullName.setText("");
            tvDriverId.setText("");
            tvProfile.setText("");
        } else {
            Driver driver = app.getCurrentDriver();
            tvHeaderPoint.setText(CommonHelper.getCurrencyFormatString(driver.getWalletAmount()));
            tvFullName.setText(driver.getName());
            tvDriverId.setText(driver.getDriverId());

            // The driver's own image is tried first; a null bitmap falls back to the default image
            // URL from the settings. The loading spinner is dismissed when the first download
            // returns, whether or not the fallback is needed.
            new DownloadImage(bitmap -> {
                if (bitmap == null) {
                    new DownloadImage(bm -> {
                        ivUserImage.setImageBitmap(bm);
                    }).execute(app.getTmsSetting().getDefaultDriverImageUrl());
                } else {
                    ivUserImage.setImageBitmap(bitmap);
                }

                dismissSpotsDialog();
            }).execute(driver.getImageUrl());

            // Thresholds are checked from the strictest. At or below the minimum balance the
            // banner is red, at or below the notify balance it uses the primary colour, and above
            // both it is hidden. For example, with minimum 1000 and notify 5000, a wallet of 3000
            // fails the first test and passes the second, so the primary-coloured banner shows.
            if (app.getTmsSetting().getMinWalletBalance() >= driver.getWalletAmount()) {
                layoutWalletStatus.setBackgroundColor(getColor(com.kilometertaxi.service.R.color.red));
                tvWalletStatus.setText("\u1021\u1014\u100a\u103a\u1038\u1006\u102f\u1036\u1038 \u1015\u1019\u102c\u100f\u101e\u102d\u102f\u1037\u101b\u1031\u102c\u1000\u103a\u101b\u103e\u102d\u1014\u1031\u1015\u102b\u101e\u1016\u103c\u1004\u1037\u103a \u1004\u103d\u1031\u1016\u103c\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u101b\u1014\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a\u104b Wallet \u101c\u1000\u103a\u1000\u103b\u1014\u103a\u1004\u103d\u1031 " + CommonHelper.getNumberFormatString(driver.getWalletAmount()));
                tvWalletStatus.setTextColor(getColor(com.kilometertaxi.service.R.color.white));
                cardViewWalletStatus.setVisibility(View.VISIBLE);
            } else if (app.getTmsSetting().getNotifyWalletBalance() >= driver.getWalletAmount()) {
                layoutWalletStatus.setBackgroundColor(getColor(R.color.primary));
                tvWalletStatus.setText("\u1021\u1014\u100a\u103a\u1038\u1006\u102f\u1036\u1038 \u1015\u1019\u102c\u100f\u101e\u102d\u102f\u1037\u101b\u1031\u102c\u1000\u103a\u101b\u103e\u102d\u1014\u1031\u1015\u102b\u101e\u100a\u103a\u104b Wallet \u101c\u1000\u103a\u1000\u103b\u1014\u103a\u1004\u103d\u1031 " + CommonHelper.getNumberFormatString(driver.getWalletAmount()));
                tvWalletStatus.setTextColor(getColor(R.color.onPrimary));
                cardViewWalletStatus.setVisibility(View.VISIBLE);
            } else {
                cardViewWalletStatus.setVisibility(View.GONE);
            }
        }

        // The wallet phone line is hidden when the setting is null or empty, so no blank row takes
        // up space.
        if (CommonHelper.isNullOrEmpty(app.getTmsSetting().getWalletPhoneNo())) {
            tvWalletInfo.setText("");
            tvWalletInfo.setVisibility(View.GONE);
        } else {
            tvWalletInfo.setText(app.getTmsSetting().getWalletPhoneNo());
            tvWalletInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks TmsService for the driver by user id; the reply comes back through this activity's
     * callbacks. apiResult calls this after a finished trip (104) and after a charge restore
     * (106).
     */
    void loadDriverInfo(String userId) {
        TmsService tmsService = new TmsService(app, this);
        tmsService.getDriverByUserId(userId, 24, true);
    }


    /**
     * Builds a mutable broadcast PendingIntent for LocationReceiver with the update-location
     * action. FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take the new extras
     * instead of creating another one.
     */
    PendingIntent getPendingIntent() {
        Intent intent = new Intent(this, LocationReceiver.class);
        intent.setAction("com.brarotec.kilometertaxi.UPDATE_LOCATION");
        try {
            PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (Exception ex) {

        }
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * When the screen leaves the foreground, the overlay widget is shown if overlay drawing is
     * allowed. Both receivers are removed, so later broadcasts no longer touch these views.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (checkDrawOverlay()) JobService.showWidget(MainActivity.this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(timerReceiver);
    }

    /**
     * Counterpart of onPause: the widget is hidden and the receivers are registered again, so
     * meter updates resume whenever the screen is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        JobService.hideWidget();
        LocalBroadcastManager.getInstance(this).registerReceiver(locationReceiver, new IntentFilter("GPSLocationUpdates"));
        LocalBroadcastManager.getInstance(this).registerReceiver(timerReceiver, new IntentFilter("TimerUpdates"));
    }

    /**
     * Repeats the onPause steps, so the widget stays up and no receiver keeps a reference to a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (checkDrawOverlay()) JobService.showWidget(MainActivity.this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(timerReceiver);
    }

    /**
     * Rebuilds the screen from the stored job. It runs from onCreate, and again after a failed
     * finish (104 in apiError, 5 in onFailure), once the job's started flag has been set back to
     * true.
     */
    void checkCurrentJobExist() {
        Job currentJob = app.getCurrentJob();
        // jobService is needed here only for its class, which the isServiceRunning check below
        // compares against the running services.
        if (jobService == null) jobService = new JobService();
        // With no job, or a job not started, the meter returns to group 1 with zero values. The
        // true flag forces the group change even when group 1 is already current.
        if (currentJob == null || !currentJob.isTripStarted()) {
            activateGroupId(1, true);
            resetView();
            return;
        }
        activateGroupId(app.getCurrentGroupId(), true);
        // The trip service is started again only when it is not running; JobService.startTrip is
        // then called in both cases.
        if (!LocationHelper.isServiceRunning(jobService.getClass(), this)) {
            startJob();
        }
        JobService.startTrip(app);
        activateTripStart();
        setPlayPauseEnable(true);
        // A job whose waiting timer was running gets the JobService timer restarted and the
        // waiting button lit again.
        if (currentJob.isTimerStarted()) {
            JobService.startTimer(this);
            activateWaiting();
        }
        // Charges added during the trip are copied into the on-screen list. Clones are used so
        // that quantity edits on the screen list do not touch the app's objects; if cloning fails,
        // the same object is shared. The list is emptied first, so a trip restored after a refused
        // finish is not listed twice.
        currentExtraCharges.clear();
        for (ExtraCharge extraCharge : app.getCurrentExtraCharges()) {
            try {
                currentExtraCharges.add((ExtraCharge) extraCharge.clone());
            } catch (Exception e) {
                currentExtraCharges.add(extraCharge);
            }
        }

        if (app.getCurrentExtraCharges().size() > 0)
            currentExtraChargeAdapter.notifyDataSetChanged();

        resizeExtraChargeLayout();

        // The fare is redrawn without animation, then both clocks are set from the stored job
        // times, not waiting for the next timer tick.
        updateCharges(currentJob.getTotalKm(), CommonHelper.getMinute(currentJob.getTime()), CommonHelper.getSecond(currentJob.getTime()), 0);
        totalTimeTextView.setText(CommonHelper.getTimerText(currentJob.getTime()));
        pauseTimeTextView.setText(CommonHelper.getTimerText(currentJob.getPauseTime()));

        // The pause state is re-applied through activatePause or deactivatePause, which also start
        // or stop the pause timer and set the pause flag in JobService.
        if (currentJob.isTripPause()) {
            activatePause();
            setTripPause(true);
        } else {
            deactivatePause();
            setTripPause(false);
        }
    }

    /**
     * Enables or disables the waiting and pause buttons together; the start/finish button is
     * handled separately by setTripPause.
     */
    void setPlayPauseEnable(boolean enable) {
        btnWaitingStartStop.setEnabled(enable);
        btnPause.setEnabled(enable);
    }

    void stopTrip() {
        Job currentJob = app.getCurrentJob();

        List<TripChargesDetail> tripChargesDetails = new ArrayList<>();

        // Auto-added extra charges
        List<ExtraCharge> extraCharges = CommonHelper.getAutoAddExtraCharge(app);
        for (ExtraCharge extraCharge : extraCharges) {
            // Auto-added charges always count once, at their listed price and with their
            // commission.
            TripChargesDetail tripChargesDetail = new TripChargesDetail(extraCharge.getExtraChargeGuid(), 0, extraCharge.getName(), 1, extraCharge.getPrice(), tripChargesDetails.size() + 1, extraCharge.getCommission());
            tripChargesDetails.add(tripChargesDetail);
        }

        // Waiting Calc
        double waitingCharge = CommonHelper.getTimeCharge(app, CommonHelper.getMinute(currentJob.getTime()), CommonHelper.getSecond(currentJob.getTime()));
        // Distance Calc
        double distanceCharge = CommonHelper.getDistanceCharge(app, currentJob.getTotalKm());
        // Distance and waiting lines get fresh ids and no commission.
        TripChargesDetail tripChargesDetailDistance = new TripChargesDetail(CommonHelper.getNewUuid(), 0, "Travel Distance", 1, distanceCharge, tripChargesDetails.size() + 1, 0);
        tripChargesDetails.add(tripChargesDetailDistance);

        TripChargesDetail tripChargesDetailWaiting = new TripChargesDetail(CommonHelper.getNewUuid(), 0, "Waiting Cost", 1, waitingCharge, tripChargesDetails.size() + 1, 0);
        tripChargesDetails.add(tripChargesDetailWaiting);

        // Adding Current Extra Charge
        for (ExtraCharge extraCharge : app.getCurrentExtraCharges()) {
            // Driver-added charges carry their quantity, and the line amount is quantity times
            // unit price, so two of a 500 charge give a 1000 line.
            TripChargesDetail tripChargesDetail = new TripChargesDetail(extraCharge.getExtraChargeGuid(), 0, extraCharge.getName(), extraCharge.getQuantity(), extraCharge.getQuantity() * extraCharge.getPrice(), tripChargesDetails.size() + 1, extraCharge.getCommission());
            tripChargesDetails.add(tripChargesDetail);
        }

        Driver driver = app.getCurrentDriver();
        // A job without a group sends a null group id rather than the text "null".
        String groupGuid = currentJob.getGroupGuid() == null ? null : currentJob.getGroupGuid().toString();
        // The record uses the start time kept on the job (set by setInitialAmount), the current
        // time as end, the total distance and the minute value from CommonHelper.getMinute, plus
        // the app's trip details and the charge lines built above.
        Trip trip = new Trip(0, currentJob.getTripGuid(), driver.getDriverGuid(), groupGuid,
                "", driver.getPlateNo(), currentJob.getStartTime(), new Date(), currentJob.getTotalKm(),
                CommonHelper.getMinute(currentJob.getTime()), 0.0, false, app.getTripDetails(),
                tripChargesDetails, "", "", "", 0.0, null, 0.0);
        // The total sent is read back from the displayed amount rather than recomputed, so it
        // equals what the driver sees. A fare animation still running is first ended at its final
        // value. The display never shows thousands separators (see updatePriceInfo), which keeps
        // this parse working.
        if (priceAnimator != null) priceAnimator.end();
        trip.setTotalAmount(CommonHelper.getDoubleFromString(totalAmountTextView.getText().toString()));
        // Sending is the last step; nothing here clears the job. The started flag is cleared only
        // when a success reply arrives in apiResult (104) or onSuccess (5).
        saveTrip(trip);
    }

    void saveTrip(Trip trip) {
        TmsService tmsService = new TmsService(app, this);
        tmsService.addTripKts(trip);
    }

    /**
     * Wires the on-screen buttons. Each toggle reads its own view tag, which the activate and
     * deactivate methods set, to know which state it is in.
     */
    void initListener() {
        btnStartStop.setOnClickListener(view -> {
                    // The start button's tag is true while a trip runs. Then a tap asks for
                    // confirmation and finishes the trip; otherwise checkLocation leads to the
                    // group choice and the start request.
                    if (view.getTag() != null && (Boolean) view.getTag()) {
                        showQuestionDialog("\u1001\u101b\u102e\u1038\u1005\u1025\u103a\u101b\u1015\u103a\u1014\u102c\u1038\u1019\u103e\u102f", "\u1001\u101b\u102e\u1038\u1005\u1009\u103a\u101b\u1015\u103a\u1014\u102c\u1038\u101b\u1014\u103a\u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038?", "\u101e\u1031\u1001\u103b\u102c\u1015\u102b\u1010\u101a\u103a", "\u1014\u1031\u102c\u1000\u103a\u101e\u102d\u102f\u1037", (d, w) -> {
                            try {
                                // JobService.stopTrip runs before the trip record is built. An
                                // exception from either is shown in an error dialog, and the
                                // confirmation dialog is then not dismissed.
                                JobService.stopTrip();
                                stopTrip();
                                d.dismiss();
                            } catch (Exception e) {
                                showAlertDialog("Error", e.getMessage(), (dd, ww) -> dd.dismiss());
                            }
                        }, (d, w) -> d.dismiss());
                    } else {
                        checkLocation();
                    }
                }
        );

        // The waiting toggle drives the JobService timer. While it runs, timerReceiver charges
        // waiting time and locationReceiver stops repricing on each fix.
        btnWaitingStartStop.setOnClickListener(view -> {
            if (view.getTag() != null && (Boolean) view.getTag()) {
                deactivateWaiting();
                JobService.pauseTimer();
            } else {
                activateWaiting();
                JobService.startTimer(this);
            }
        });

        mainLogo.setOnClickListener(view -> {
            if (navigationView == null) return;
            if (drawerLayout.isDrawerOpen(GravityCompat.START))
                drawerLayout.closeDrawer(GravityCompat.START);
            else drawerLayout.openDrawer(GravityCompat.START);
        });

        // The pause toggle starts or stops the pause timer, and while paused it disables the
        // finish and waiting buttons through setTripPause.
        btnPause.setOnClickListener(view -> {
            if (view.getTag() != null && (Boolean) view.getTag()) {
                deactivatePause();
                setTripPause(false);
            } else {
                activatePause();
                setTripPause(true);
            }
        });

        btnDemand.setOnClickListener(view -> {
            callExtraChargePopup();
        });

        // The false flag makes a tap on the group already selected do nothing.
        ivDT.setOnClickListener(view -> {
            activateGroupId(1, false);
        });

        ivOT.setOnClickListener(view -> {
            activateGroupId(2, false);
        });

        ivH.setOnClickListener(view -> {
            activateGroupId(3, false);
        });
    }

    /**
     * Switches the meter to group 1, 2 or 3 by colouring its icon and the fare text, then reprices
     * a running trip. Any other id is still stored on the app but changes no colours. With
     * isForceChange false, choosing the current group returns before anything is stored.
     */
    void activateGroupId(int groupId, boolean isForceChange) {
        if (!isForceChange && app.getCurrentGroupId() != null && app.getCurrentGroupId().equals(groupId)) return;
        app.setCurrentGroupId(groupId);
        if (groupId == 1) {
            ivDT.setImageDrawable(getDrawable(R.drawable.red_circle));
            ivOT.setImageDrawable(getDrawable(R.drawable.black_circle));
            ivH.setImageDrawable(getDrawable(R.drawable.black_circle));
            totalAmountTextView.setTextColor(getColor(com.kilometertaxi.service.R.color.red));
        } else if (groupId == 2) {
            ivDT.setImageDrawable(getDrawable(R.drawable.black_circle));
            ivOT.setImageDrawable(getDrawable(R.drawable.blue_circle));
            ivH.setImageDrawable(getDrawable(R.drawable.black_circle));
            totalAmountTextView.setTextColor(getColor(com.kilometertaxi.service.R.color.blue));
        } else if (groupId == 3) {
            ivDT.setImageDrawable(getDrawable(R.drawable.black_circle));
            ivOT.setImageDrawable(getDrawable(R.drawable.black_circle));
            ivH.setImageDrawable(getDrawable(R.drawable.red_circle));
            totalAmountTextView.setTextColor(getColor(com.kilometertaxi.service.R.color.black));
        }
        // The running fare is redrawn straight after the change, without waiting for the next
        // location or timer tick.
        Job currentJob = app.getCurrentJob();
        if (currentJob != null && currentJob.isTripStarted()) {
            updateCharges(currentJob.getTotalKm(), CommonHelper.getMinute(currentJob.getTime()), CommonHelper.getSecond(currentJob.getTime()), 0);
        }
    }

    /**
     * While paused the finish and waiting buttons are disabled; the pause button stays enabled so
     * the pause can be lifted.
     */
    void setTripPause(boolean pause) {
        btnWaitingStartStop.setEnabled(!pause);
        btnStartStop.setEnabled(!pause);
    }

    /**
     * Returns the screen to the idle state after a successful finish. A running waiting timer is
     * stopped by clicking its own button, which resets its tag and pauses the JobService timer in
     * one step.
     */
    void stopJob() {
        setPlayPauseEnable(false);
        if (btnWaitingStartStop.getTag() != null && (Boolean) btnWaitingStartStop.getTag()) {
            btnWaitingStartStop.performClick();
        }
        activateTripStop();
        // Tracking continues between trips for drivers who share their location, matching the
        // start rule in onCreate.
        if (!app.getCurrentDriver().isAllowLocationForAdmin() && !app.getCurrentDriver().isAllowLocation()) {
            stopLocationService();
        }
        clearCurrentExtraCharges();

        totalKiloTextView.setText("0.00");
        // The fare text animates back to 0 over 300 ms.
        updatePriceInfo(0, 0, 300);
        totalTimeTextView.setText(CommonHelper.formatTime(0, 0, 0));
        pauseTimeTextView.setText(CommonHelper.formatTime(0, 0, 0));
    }

    /**
     * Called by apiResult when a start request succeeds (123), and by checkCurrentJobExist when
     * the trip service is not running. The view is reset first, then the buttons are enabled, the
     * main button becomes FINISH, and tracking and the JobService trip begin.
     */
    void startJob() {
        resetView();
        setPlayPauseEnable(true);
        activateTripStart();
        startLocationService();
        JobService.startTrip(app);
    }

    /**
     * Stores the chosen group id on the app, then asks the server to start a trip for the current
     * driver in that group; the outcome comes back through apiResult.
     */
    void callJobStartApi(UUID groupGuid) {
        app.setCurrentGroupGuid(groupGuid);
        TmsService tmsService = new TmsService(app, this);
        Driver currentDriver = app.getCurrentDriver();
        tmsService.updateTripStart(currentDriver.getDriverGuid(), groupGuid);
    }

    /**
     * Zeroes the meter and clears waiting and pause. deactivatePause also stops the pause timer
     * and clears the pause flag in JobService, so this changes service state as well as the view.
     */
    void resetView() {
        totalKiloTextView.setText("0.00");
        totalAmountTextView.setText("0");
        deactivateWaiting();
        activateTripStop();
        totalTimeTextView.setText(CommonHelper.formatTime(0, 0, 0));
        pauseTimeTextView.setText(CommonHelper.formatTime(0, 0, 0));
        deactivatePause();
    }

    /**
     * The first call creates the car marker and animates the camera to zoom 17; later calls move
     * the marker and jump the camera. When onMapReady has already placed the marker, even the
     * first fix takes the move path. Any map error is shown as a toast.
     */
    private void setUserLocationMarker(Location location) {
        LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
        try {
            if (userLocationMarker == null) {
                //Create a new marker
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latlng);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.black_white_car));
                markerOptions.rotation(location.getBearing());
                markerOptions.anchor(0.5f, 0.5f);
                userLocationMarker = mMap.addMarker(markerOptions);
                //Zoom to the location
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 17));
            } else {
                //use the previously created marker
                userLocationMarker.setPosition(latlng);
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 17));
            }
            lastLocation = location;

            // The bearing is laid over the current camera position, so the target and zoom set
            // just above are kept while the view turns with the car.
            CameraPosition oldPos = mMap.getCameraPosition();

            CameraPosition pos = CameraPosition.builder(oldPos).bearing(location.getBearing()).build();

            // use GoogleMap  mMap to move camera into position
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(pos));

            // The red circle is centred on the fix, and its radius follows the fix's accuracy in
            // metres, so a less precise fix draws a wider circle.
            if (userLocationAccuracyCircle == null) {
                CircleOptions circleOptions = new CircleOptions();
                circleOptions.center(latlng);
                circleOptions.strokeWidth(4);
                circleOptions.strokeColor(Color.argb(255, 255, 0, 0));
                circleOptions.fillColor(Color.argb(32, 255, 0, 0));
                circleOptions.radius(location.getAccuracy());
                userLocationAccuracyCircle = mMap.addCircle(circleOptions);
            } else {
                userLocationAccuracyCircle.setCenter(latlng);
                userLocationAccuracyCircle.setRadius(location.getAccuracy());
            }
        } catch (Exception ex) {
            showLongToast(ex.getMessage());
        }
    }

    private void updateSpeedView(Location location) {
        LocationHelper.getSpeed(location);
    }

    /**
     * Redraws fare and distance only while a trip runs (start button tag true). The amount from
     * CommonHelper.updateCharges is animated from the number currently shown, so ticks chain: with
     * 2500 shown, a new 2700 and duration 1800, the text counts from 2500 to 2700 over 1.8
     * seconds.
     */
    void updateCharges(double totalKm, int totalWaitingMinute, int totalWaitingSecond, int duration) {
        if (btnStartStop.getTag() != null && (Boolean) btnStartStop.getTag()) {
            int totalAmount = CommonHelper.updateCharges(app, totalKm, totalWaitingMinute, totalWaitingSecond);
            // The shown fare is parsed back to a number as the animation start; this relies on
            // updatePriceInfo writing it without commas.
            updatePriceInfo(CommonHelper.getNumberFromString(totalAmountTextView.getText().toString()), totalAmount, duration);
            totalKiloTextView.setText(CommonHelper.getCurrencyFormatString(totalKm));
        }
    }

    /**
     * During a trip, leaving is refused with a message. Otherwise, after confirmation, location
     * tracking stops before the activity closes.
     */
    @Override
    public void onBackPressed() {
        Job currentJob = app.getCurrentJob();
        if (currentJob.isTripStarted()) {
            showAlertDialog("", "App \u1019\u103e\u1011\u103d\u1000\u103a\u101b\u1014\u103a \u101a\u1001\u102f\u101c\u102f\u1015\u103a\u1004\u1014\u103a\u1038\u1005\u1025\u103a\u1021\u102c\u1038 \u1021\u1006\u102f\u1036\u1038\u101e\u1010\u103a\u101b\u1014\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a\u104b", (d, w) -> d.dismiss());
        } else {
            showQuestionDialog("\u1021\u1010\u100a\u103a\u1015\u103c\u102f\u1001\u103b\u1000\u103a", "App \u1019\u103e\u1011\u103d\u1000\u103a\u101b\u1014\u103a \u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038?", "\u1011\u103d\u1000\u103a\u1019\u100a\u103a", "\u1019\u1011\u103d\u1000\u103a\u1015\u102b", (d, w) -> {
                stopLocationService();
                d.dismiss();
                super.onBackPressed();
            }, (d, w) -> d.dismiss());
        }
    }

    /**
     * The map is kept only when both the server setting and the local switch allow it; otherwise
     * mMap stays null and nothing is drawn. When no marker exists yet, a car marker starts at the
     * fixed coordinates below, at zoom 16, until setUserLocationMarker moves it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (app.getTmsSetting().isUseMap() && app.isUseMap()) {
            mMap = googleMap;
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            LatLng latlng = new LatLng(16.8080928, 96.1503137);

            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlng, 16);

            if (userLocationMarker == null) {
                //Create a new marker
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latlng);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.black_white_car));
                markerOptions.anchor(0.5f, 0.5f);
                userLocationMarker = mMap.addMarker(markerOptions);
            }
            mMap.moveCamera(cameraUpdate);

            mMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Handles TmsService replies by request id. Requests 3, 4 and 9 store the distance, time and
     * extra-charge tables both in shared preferences under the class's simple name and on the app.
     * Request 5 is a finished trip. The result casts are unchecked, so each id must always bring
     * the type named here.
     */
    @Override
    public void onSuccess(int requestId, Object result) {
        dismissSpotsDialog();
        switch (requestId) {
            case 3:
                List<DistanceCharge> distanceCharges = (List<DistanceCharge>) result;
                SharedPreferenceHelper.setListObjectSharedPreferenceData(this.getApplicationContext(), DistanceCharge.class.getSimpleName(), distanceCharges);
                app.setDistanceCharges(distanceCharges);
                break;
            case 4:
                List<TimeCharge> timeCharges = (List<TimeCharge>) result;
                SharedPreferenceHelper.setListObjectSharedPreferenceData(this.getApplicationContext(), TimeCharge.class.getSimpleName(), timeCharges);
                app.setTimeCharges(timeCharges);
                break;
            case 9:
                List<ExtraCharge> extraCharges = (List<ExtraCharge>) result;
                SharedPreferenceHelper.setListObjectSharedPreferenceData(this.getApplicationContext(), ExtraCharge.class.getSimpleName(), extraCharges);
                app.setExtraCharges(extraCharges);
                break;
            case 5:
                // The started flag is cleared before the detail screen opens and stopJob resets
                // the meter, so later screens see no running trip.
                Job job = app.getCurrentJob();
                job.setTripStarted(false);
                app.setCurrentJob(job);
                callTripDetailActivity((Trip) result);
                stopJob();
                break;
        }
    }

    /**
     * When the distance or time tables (3, 4) fail to load, the screen closes, since fares cannot
     * be computed without them. When a finish (5) fails, the job is marked started again and the
     * screen rebuilt, so the trip stays intact for another try.
     */
    @Override
    public void onFailure(int requestId, Exception ex) {
        super.onFailure(requestId, ex);
        switch (requestId) {
            case 3:
            case 4:
                finish();
                break;
            case 5:
                app.getCurrentJob().setTripStarted(true);
                checkCurrentJobExist();
                break;
            default:
                break;
        }
    }

    /**
     * Handles ApiResponse replies by request id. Every unsuccessful reply goes to apiError, except
     * 102, which only shows its message as a toast.
     */
    @Override
    public void apiResult(int requestId, Response response) throws Exception {
        // 104 is a saved trip: the same steps as onSuccess case 5, followed by a reload of the
        // driver.
        if (requestId == 104) {
            ApiResponse apiResponse = (ApiResponse) response.body();
            if (apiResponse.isSuccess()) {
                Job job = app.getCurrentJob();
                job.setTripStarted(false);
                app.setCurrentJob(job);
                callTripDetailActivity((Trip) apiResponse.getResultObject());
                stopJob();
                loadDriverInfo(app.getCurrentDriver().getUserId());
            } else {
                apiError(requestId, apiResponse.getMessage());
            }
        } else if (requestId == 123) {
            ApiResponse apiResponse = (ApiResponse) response.body();
            if (apiResponse.isSuccess()) {
                startJob();
                setInitialAmount((Date) apiResponse.getResultObject());
                if (!CommonHelper.isNullOrEmpty(apiResponse.getMessage()))
                    showLongToast(apiResponse.getMessage());
            } else {
                apiError(requestId, apiResponse.getMessage());
            }
        } else if (requestId == 122) {
            ApiResponse apiResponse = (ApiResponse) response.body();
            if (apiResponse.isSuccess()) {
                Driver driver = app.getCurrentDriver();
                driver.setOnline(!driver.isOnline());
                app.setCurrentDriver(driver);
            } else {
                apiError(requestId, apiResponse.getMessage());
            }
        } else if (requestId == 102) {
            ApiResponse apiResponse = (ApiResponse) response.body();
            if (apiResponse.isSuccess()) {
                showLongToast("Success!");
                app.setCurrentDriver((Driver) apiResponse.getResultObject());
                profilePopupDialog.dismiss();
            } else {
                showLongToast(apiResponse.getMessage());
            }
        } else if (requestId == 100) {
            ApiResponse apiResponse = (ApiResponse) response.body();
            if (apiResponse.isSuccess()) {
                app.getCurrentDriver().setWalletAmount(((Driver) apiResponse.getResultObject()).getWalletAmount());
                setPoint();
            } else {
                apiError(requestId, apiResponse.getMessage());
            }
        } else if (requestId == 106) {
            ApiResponse apiResponse = (ApiResponse) response.body();
            if (apiResponse.isSuccess()) {
                List<DistanceCharge> distanceCharges = ((ChargeDto) apiResponse.getResultObject()).getTmsDistanceCharges();
                SharedPreferenceHelper.setListObjectSharedPreferenceData(this.getApplicationContext(), DistanceCharge.class.getSimpleName(), distanceCharges);
                app.setDistanceCharges(distanceCharges);

                List<TimeCharge> timeCharges = ((ChargeDto) apiResponse.getResultObject()).getTmsTimeCharges();
                SharedPreferenceHelper.setListObjectSharedPreferenceData(this.getApplicationContext(), TimeCharge.class.getSimpleName(), timeCharges);
                app.setTimeCharges(timeCharges);

                List<ExtraCharge> extraCharges = ((ChargeDto) apiResponse.getResultObject()).getTmsExtraCharges();
                SharedPreferenceHelper.setListObjectSharedPreferenceData(this.getApplicationContext(), ExtraCharge.class.getSimpleName(), extraCharges);
                app.setExtraCharges(extraCharges);
                loadDriverInfo(app.getCurrentDriver().getUserId());
            } else {
                apiError(requestId, apiResponse.getMessage());
            }
        } else if (requestId == 165) {
            ApiResponse apiResponse = (ApiResponse) response.body();
            if (apiResponse.isSuccess()) {
                removeCurrentExtraCharge((ExtraCharge) apiResponse.getResultObject());
            } else {
                apiError(requestId, apiResponse.getMessage());
            }
        }
    }

    /**
     * A failed finish (104) brings the running trip back before the base handling runs. A failed
     * start (123) shows only an error dialog and skips the base handling.
     */
    @Override
    public void apiError(int requestId, String message) {
        if (requestId == 104) {
            app.getCurrentJob().setTripStarted(true);
            checkCurrentJobExist();
        } else if (requestId == 123) {
            showAlertDialog("Error", message, null);
            return;
        }
        super.apiError(requestId, message);
    }

    protected void callTripHistoryActivity() {
        Intent i = new Intent(this, TripViewListActivity.class);
        startActivity(i);
    }

    /**
     * The driver goes along as an extra under Driver's simple name.
     */
    protected void callWalletHistoryActivity() {
        Intent i = new Intent(this, WalletHistoryActivity.class);
        i.putExtra(Driver.class.getSimpleName(), app.getCurrentDriver());
        startActivity(i);
    }

    /**
     * The trip is passed as a Parcelable keyed by Trip's simple name.
     */
    protected void callTripDetailActivity(Trip trip) {
        Intent i = new Intent(this, TripDetailActivity.class);
        Bundle b = new Bundle();
        b.putParcelable(Trip.class.getSimpleName(), trip);
        i.putExtras(b);
        startActivity(i);
    }

    protected void callShareMapActivity() {
        Intent i = new Intent(this, ShareMapActivity.class);
        startActivity(i);
    }

    protected void callManageCarActivity() {
        Intent i = new Intent(this, ManageCarActivity.class);
        startActivity(i);
    }

    protected void callAdminActivity() {
        Intent i = new Intent(this, GroupAdminActivity.class);
        startActivity(i);
    }

    protected void callFuelPriceActivity() {
        Intent i = new Intent(this, FuelPriceActivity.class);
        startActivity(i);
    }

    /**
     * The driver is passed as a Serializable keyed by Driver's simple name; the profile click
     * passes a clone.
     */
    protected void callProfileActivity(Driver driver) {
        Intent i = new Intent(this, ProfileActivity.class);
        Bundle b = new Bundle();
        b.putSerializable(Driver.class.getSimpleName(), driver);
        i.putExtras(b);
        startActivity(i);
    }

    protected void callTopupSummaryActivity() {
        Intent i = new Intent(this, DailyWalletSummaryActivity.class);
        startActivity(i);
    }

    protected void callChargesActivity() {
        Intent i = new Intent(this, PriceListActivity.class);
        startActivity(i);
    }

    /**
     * Opens the system overlay settings for this package when overlay drawing is not allowed. The
     * result is not acted on; onPause and onDestroy check checkDrawOverlay again before showing
     * the widget.
     */
    void requestDrawOverLayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            activityLauncher.launch(myIntent, result -> {
                if (result.getResultCode() == RESULT_OK) {
                }
            });
        }
    }

    /**
     * Results with request code 0 stop here and never reach the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets up the running trip's charge list. A click stamps the charge with the current trip's id
     * and sends an edit-history request. The list itself does not change here; apiResult calls
     * removeCurrentExtraCharge when request 165 succeeds.
     */
    void initCurrentExtraChargeAdapter() {
        RecyclerView recyclerView = findViewById(R.id.recyclerViewExtraCharge);
        currentExtraCharges = new ArrayList<>();
        currentExtraChargeAdapter = new ExtraChargeAdapter(currentExtraCharges, this, 2);
        currentExtraChargeAdapter.setOnClickListener(data -> {
            data.setTripGuid(app.getCurrentJob().getTripGuid());
            TmsService tmsService = new TmsService(this.app, this);
            tmsService.addExtraChargeEditHistory(data);
        });
        recyclerView.setAdapter(currentExtraChargeAdapter);
    }

    /**
     * Turns the marker from startRotation toward toRotation over 1555 ms with linear timing, redrawing every
     * 16 ms until t reaches 1. For example, going from 0 to 90, t is about 0.5 at 777 ms, so rot
     * is 45.
     */
    public void rotateMarker(final Marker marker, final float toRotation, final float startRotation) {
        // A Handler made without a Looper binds to the calling thread's looper, so this must be
        // called from a thread that has one, such as the main thread.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final long duration = 1555;

        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed / duration);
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

    /**
     * Only the button tint and tag change; callers start or pause the JobService timer themselves.
     */
    void activateWaiting() {
        btnWaitingStartStop.setBackgroundTintList(ContextCompat.getColorStateList(this, com.kilometertaxi.service.R.color.yellow));
        btnWaitingStartStop.setTag(true);
    }

    void deactivateWaiting() {
        btnWaitingStartStop.setBackgroundTintList(ContextCompat.getColorStateList(this, com.kilometertaxi.service.R.color.white));
        btnWaitingStartStop.setTag(false);
    }

    /**
     * Unlike the waiting toggles, the pause toggles also drive JobService, starting the pause
     * timer and setting the job's pause flag.
     */
    void activatePause() {
        btnPause.setBackgroundTintList(ContextCompat.getColorStateList(this, com.kilometertaxi.service.R.color.green));
        btnPause.setTag(true);
        JobService.startPauseTimer(this);
        JobService.setTripPause(true, app);
    }

    void deactivatePause() {
        btnPause.setBackgroundTintList(ContextCompat.getColorStateList(this, com.kilometertaxi.service.R.color.white));
        btnPause.setTag(false);
        JobService.stopPauseTimer();
        JobService.setTripPause(false, app);
    }

    /**
     * A true tag is what updateCharges, the start/finish click and the rest of the activity read
     * as a running trip.
     */
    void activateTripStart() {
        btnStartStop.setBackgroundTintList(ContextCompat.getColorStateList(this, com.kilometertaxi.service.R.color.red));
        btnStartStop.setText("FINISH");
        btnStartStop.setTag(true);
    }

    void activateTripStop() {
        btnStartStop.setBackgroundTintList(ContextCompat.getColorStateList(this, com.kilometertaxi.service.R.color.green));
        btnStartStop.setText("START");
        btnStartStop.setTag(false);
    }

    /**
     * Hides the panel when no charges are listed. Up to four rows the panel wraps its content;
     * from five rows it is fixed at 150 converted by CommonHelper.getPixelValue, so further rows
     * scroll inside the list.
     */
    void resizeExtraChargeLayout() {
        if (currentExtraCharges.size() == 0) layoutExtraCharge.setVisibility(View.GONE);

        else if (layoutExtraCharge.getVisibility() == View.GONE)
            layoutExtraCharge.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams params = layoutExtraCharge.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (currentExtraCharges.size() < 5) {
            layoutExtraCharge.setLayoutParams(params);
        } else {
            params.height = CommonHelper.getPixelValue(this, 150);
            layoutExtraCharge.setLayoutParams(params);
        }
    }

    /**
     * Stores the server's start time on the job and shows the opening fare as the sum of the
     * auto-added charge prices. Because from and to are equal, the value is set rather than
     * counted up: auto charges of 1500 and 500 show 2000.
     */
    void setInitialAmount(Date startTime) {
        Job job = app.getCurrentJob();
        job.setStartTime(startTime);
        int totalAmount = 0;
        List<ExtraCharge> autoAddExtraCharges = CommonHelper.getAutoAddExtraCharge(app);
        for (ExtraCharge extraCharge : autoAddExtraCharges) {
            totalAmount += extraCharge.getPrice();
        }
        updatePriceInfo(totalAmount, totalAmount, 100);
    }

    /**
     * Animates the fare text from "from" to "to". A duration of 0 starts the animation at "to", so
     * the value appears at once. Each frame is formatted and its commas removed, keeping the text
     * parseable by updateCharges and stopTrip.
     */
    void updatePriceInfo(int from, int to, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(duration == 0 ? to : from, to);
        // Only the newest animator is kept here; stopTrip ends it before reading the fare.
        priceAnimator = animator;
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                totalAmountTextView.setText(CommonHelper.getNumberFormatString(value).replace(",", ""));
            }
        });
        animator.start();
    }

    /**
     * Without foreground location permission, only the explanation is shown. With permission, a
     * non-null last location opens the group chooser, which sends the start request for the
     * chosen group (a driver in one group starts at once).
     */
    void checkLocation() {
        // The client is looked up again on every call, including the retries that a null location
        // posts below.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        if (!checkForegroundLocation()) {
            showLocationRequestInformation(null);
        } else {
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // Got last known location. In some rare situations this can be null.
                            if (location != null) {
                                // Assumes app.getGroups() has at least one entry. A null location
                                // calls checkLocation again a second later.
                                callGroupPopup();
                            } else btnStartStop.postDelayed(MainActivity.this::checkLocation, 1000);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            showAlertDialog("Error", "Error occurred while loading last location. Please try again!", null);
                        }
                    });
        }
    }

    /**
     * The map button appears whenever the server setting allows maps, but the fragment is tied to
     * a map only when the local switch is also on. Toggling the switch restarts the activity, so
     * onCreate runs initMap again with the new value.
     */
    void initMap() {
        btnMap = findViewById(R.id.btnMap);
        btnMap.setVisibility(View.GONE);
        if (app.getTmsSetting().isUseMap()) {
            if (app.isUseMap()) {
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);
                mapFragment.getMapAsync(this);
            }
            btnMap.setVisibility(View.VISIBLE);
            btnMap.setOnClickListener(view -> {
                // The switch value is read at click time, and confirming stores its opposite
                // before the restart.
                Boolean isUseMap = app.isUseMap();
                showQuestionDialog("Are you sure?", "App will restart to init Map API.", "Ok", "Cancel", (d, w) -> {
                    app.setUseMap(!isUseMap);
                    d.dismiss();
                    finish();
                    startActivity(getIntent());
                }, (dd, ww) -> {
                    dd.dismiss();
                });
            });
        }
    }

    /**
     * Starts the mobile ads SDK, whose completion callback goes to AdInitializationListener, then
     * requests a banner for adView.
     */
    void initAdView() {
        adView = findViewById(R.id.adView);
        MobileAds.initialize(this, new AdInitializationListener(this));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Popup with a single fuel price entry keyed by its icon resource. A long press on that entry
     * opens the fuel price screen, and any long press closes the popup. It is built once at 60% of
     * the screen width.
     */
    void callOtherMenuPopup() {
        if (otherMenuPopupDialog == null) {

            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.recyclerview_list, null);

            RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);

            HashMap<Integer, String> menuItems = new HashMap<>();

            PopupMenuAdapter adapter = new PopupMenuAdapter(menuItems, this);
            recyclerView.setAdapter(adapter);
            adapter.setOnLongClickListener(data -> {
                if (data == com.kilometertaxi.service.R.drawable.ic_fuel) callFuelPriceActivity();
                otherMenuPopupDialog.dismiss();
            });
            menuItems.put(com.kilometertaxi.service.R.drawable.ic_fuel, "\u1005\u1000\u103a\u101e\u102f\u1036\u1038\u1006\u102e\u1005\u103b\u1031\u1038");

            adapter.notifyDataSetChanged();

            dialogBuilder.setView(dialogView);

            otherMenuPopupDialog = dialogBuilder.create();
            otherMenuPopupDialog.getWindow().setBackgroundDrawableResource(com.kilometertaxi.service.R.drawable.popup_background);
            // Touches outside do not close it, so the popup is left only through a long press.
            otherMenuPopupDialog.setCanceledOnTouchOutside(false);

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(otherMenuPopupDialog.getWindow().getAttributes());
            layoutParams.width = (int) (width * 0.6f);
            otherMenuPopupDialog.getWindow().setAttributes(layoutParams);
        }

        otherMenuPopupDialog.show();
    }

    /**
     * Chooser of the driver's groups in a two-column grid at 80% of the screen width, built once
     * with the groups known at that time. With more than one group it is shown; with exactly one,
     * the start request goes out for that group without asking.
     */
    void callGroupPopup() {
        if (groupPopupDialog == null) {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.recyclerview_list, null);

            RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

            groupDtos = new ArrayList<>();

            groupAdapter = new GroupAdapter(groupDtos, this);
            recyclerView.setAdapter(groupAdapter);
            groupAdapter.setOnClickListener(data -> {
                // callJobStartApi stores the same group id again, so the stored group and the
                // start request always agree.
                app.setCurrentGroupGuid(data.getGroupGuid());
                callJobStartApi(data.getGroupGuid());
                groupPopupDialog.dismiss();
            });

            for (GroupDto dto : app.getGroups()) {
                groupDtos.add(dto);
            }

            groupAdapter.notifyDataSetChanged();

            dialogBuilder.setView(dialogView);

            groupPopupDialog = dialogBuilder.create();
            groupPopupDialog.getWindow().setBackgroundDrawableResource(com.kilometertaxi.service.R.drawable.popup_background);
            groupPopupDialog.setCanceledOnTouchOutside(false);

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(groupPopupDialog.getWindow().getAttributes());
            layoutParams.width = (int) (width * 0.8f);
            groupPopupDialog.getWindow().setAttributes(layoutParams);
        }

        if (app.getGroups().size() > 1)
            groupPopupDialog.show();
        else
            callJobStartApi(app.getGroups().get(0).getGroupGuid());
    }

    /**
     * Bottom-aligned, three-column popup of the extra charges offered for the current price group,
     * shown without dimming the meter behind it and closed by a touch outside. Auto-added charges
     * are left out, since stopTrip and setInitialAmount already bill them.
     */
    void callExtraChargePopup() {
        if (extraChargePopupDialog == null) {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.recyclerview_list, null);

            RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

            extraCharges = new ArrayList<>();

            extraChargeAdapter = new ExtraChargeAdapter(extraCharges, this, 1);
            recyclerView.setAdapter(extraChargeAdapter);
            extraChargeAdapter.setOnClickListener(data -> {
                addCurrentExtraCharge(data);
            });

            UUID currentPriceGroup = CommonHelper.getPriceGroupGuid(app);

            for (ExtraCharge extraCharge : app.getExtraCharges()) {
                if (CommonHelper.isUuidEqual(currentPriceGroup, extraCharge.getPriceGroupGuid()) && !extraCharge.isAutoAdd()) {
                    extraCharges.add(extraCharge);
                }
            }

            extraChargeAdapter.notifyDataSetChanged();

            dialogBuilder.setView(dialogView);

            extraChargePopupDialog = dialogBuilder.create();
            extraChargePopupDialog.getWindow().setBackgroundDrawableResource(com.kilometertaxi.service.R.drawable.popup_background);
            extraChargePopupDialog.setCanceledOnTouchOutside(true);

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(extraChargePopupDialog.getWindow().getAttributes());
            layoutParams.width = (int) (width * 0.8f);
            layoutParams.gravity = Gravity.BOTTOM;
            // Clearing FLAG_DIM_BEHIND keeps the fare behind the popup fully visible while charges
            // are added.
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            extraChargePopupDialog.getWindow().setAttributes(layoutParams);
        }

        // The choices are rebuilt on every opening, so a price group change since the popup was
        // built shows up. Outside a trip only a notice is shown.
        if (app.getCurrentJob().isTripStarted()) {
            extraCharges.clear();
            extraChargeAdapter.notifyDataSetChanged();

            UUID currentPriceGroup = CommonHelper.getPriceGroupGuid(app);

            for (ExtraCharge extraCharge : app.getExtraCharges()) {
                if (CommonHelper.isUuidEqual(currentPriceGroup, extraCharge.getPriceGroupGuid()) && !extraCharge.isAutoAdd()) {
                    extraCharges.add(extraCharge);
                }
            }
            extraChargeAdapter.notifyDataSetChanged();
            extraChargePopupDialog.show();
        } else {
            showAlertDialog("\u1021\u101e\u102d\u1015\u1031\u1038\u1001\u103b\u1000\u103a", "\u1001\u101b\u102e\u1038\u1005\u1025\u103a\u1021\u102c\u1038 \u1021\u101b\u1004\u103a\u1005\u1010\u1004\u103a\u101b\u1014\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a\u104b", (d, w) -> d.dismiss());
        }
    }

    /**
     * Adds one unit of a charge to the running trip. The app list is what stopTrip bills; the
     * screen list mirrors it, matched by charge key. A new charge enters both lists as one clone
     * with quantity 1; an existing one has its app quantity raised and the screen copy set to
     * match. Tapping the same charge three times leaves quantity 3 in both lists.
     */
    void addCurrentExtraCharge(ExtraCharge extraCharge) {
        List<ExtraCharge> currentAppExtraCharge = app.getCurrentExtraCharges();
        ExtraCharge appCharge = (ExtraCharge) DaoHelper.findExtraChargeByKey(extraCharge.getExtraChargeGuid(), currentAppExtraCharge);
        ExtraCharge screenCharge = (ExtraCharge) DaoHelper.findExtraChargeByKey(extraCharge.getExtraChargeGuid(), currentExtraCharges);
        ExtraCharge chargeCopy;
        // The tapped object belongs to the popup's list; the clone keeps quantity changes off the
        // popup's copy.
        try {
            chargeCopy = (ExtraCharge) extraCharge.clone();
        } catch (Exception ex) {
            chargeCopy = extraCharge;
        }
        if (appCharge == null) {
            chargeCopy.setQuantity(1);
            currentAppExtraCharge.add(chargeCopy);
            if (screenCharge == null) {
                currentExtraCharges.add(chargeCopy);
            } else {
                screenCharge.setQuantity(1);
            }
            // The list is stored back only when a charge was appended; a quantity change is made
            // in place on the object already held in the app's list.
            app.setCurrentExtraCharges(currentAppExtraCharge);
        } else {
            appCharge.setQuantity(appCharge.getQuantity() + 1);
            chargeCopy.setQuantity(appCharge.getQuantity());
            if (screenCharge == null) {
                currentExtraCharges.add(chargeCopy);
            } else {
                screenCharge.setQuantity(appCharge.getQuantity());
            }
        }
        currentExtraChargeAdapter.notifyDataSetChanged();
        Job currentJob = app.getCurrentJob();
        // The fare is redrawn at once with no animation, then the panel height adapts to the new
        // row count.
        updateCharges(currentJob.getTotalKm(), CommonHelper.getMinute(currentJob.getTime()), CommonHelper.getSecond(currentJob.getTime()), 0);
        resizeExtraChargeLayout();
    }

    /**
     * Takes one unit off a charge. At quantity 1 or less the charge leaves the app list and the
     * screen list; above that both quantities drop by one, so 3 becomes 2. A charge absent from
     * the app list is only dropped from the screen list.
     */
    void removeCurrentExtraCharge(ExtraCharge extraCharge) {
        List<ExtraCharge> currentAppExtraCharge = app.getCurrentExtraCharges();
        ExtraCharge appCharge = (ExtraCharge) DaoHelper.findExtraChargeByKey(extraCharge.getExtraChargeGuid(), currentAppExtraCharge);
        ExtraCharge screenCharge = (ExtraCharge) DaoHelper.findExtraChargeByKey(extraCharge.getExtraChargeGuid(), currentExtraCharges);
        ExtraCharge chargeCopy;
        try {
            chargeCopy = (ExtraCharge) extraCharge.clone();
        } catch (Exception ex) {
            chargeCopy = extraCharge;
        }

        if (appCharge != null) {
            if (appCharge.getQuantity() <= 1) {
                currentAppExtraCharge.remove(appCharge);
                chargeCopy.setQuantity(0);
            } else {
                appCharge.setQuantity(appCharge.getQuantity() - 1);
                chargeCopy.setQuantity(appCharge.getQuantity());
            }
            if (chargeCopy.getQuantity() <= 0) {
                if (screenCharge != null) {
                    currentExtraCharges.remove(screenCharge);
                }
            } else {
                screenCharge.setQuantity(appCharge.getQuantity());
            }
        } else {
            if (screenCharge != null) {
                currentExtraCharges.remove(screenCharge);
            }
        }
        // The app list is stored back in every case, so removals made above are kept, and the fare
        // and panel are then redrawn as in addCurrentExtraCharge.
        app.setCurrentExtraCharges(currentAppExtraCharge);
        currentExtraChargeAdapter.notifyDataSetChanged();
        Job currentJob = app.getCurrentJob();
        updateCharges(currentJob.getTotalKm(), CommonHelper.getMinute(currentJob.getTime()), CommonHelper.getSecond(currentJob.getTime()), 0);
        resizeExtraChargeLayout();
    }

    /**
     * Empties only the screen list and hides the panel; app.getCurrentExtraCharges() is not
     * touched here.
     */
    void clearCurrentExtraCharges() {
        currentExtraCharges.clear();
        currentExtraChargeAdapter.notifyDataSetChanged();
        resizeExtraChargeLayout();
    }


    /**
     * Profile edit popup, built once and refilled from the current driver each time it opens. Save
     * checks id, licence, name, plate and car type in that order, marking the first empty field
     * with an error and sending nothing; phone and township may be empty. A clone carrying the
     * edited values is sent, and apiResult replaces the app's driver when request 102 succeeds.
     */
    @SuppressLint("InflateParams")
    void callProfilePopup() {
        if (alertDialogBuilder == null) {
            alertDialogBuilder = new MaterialAlertDialogBuilder(this);

            LayoutInflater inflater = getLayoutInflater();
            profilePopupView = inflater.inflate(R.layout.popup_profile, null);

            etPhoneNo = profilePopupView.findViewById(R.id.etPhoneNo);
            etId = profilePopupView.findViewById(R.id.etId);
            etLicenseNo = profilePopupView.findViewById(R.id.etLicenseNo);
            etName = profilePopupView.findViewById(R.id.etName);
            etPlateNo = profilePopupView.findViewById(R.id.etPlateNo);
            etCarType = profilePopupView.findViewById(R.id.etCarType);
            etTownship = profilePopupView.findViewById(R.id.etTownship);
            chkCng = profilePopupView.findViewById(R.id.chkCng);
            btnSave = profilePopupView.findViewById(R.id.btnSave);
            btnCancel = profilePopupView.findViewById(R.id.btnCancel);

            alertDialogBuilder.setView(profilePopupView);

            profilePopupDialog = alertDialogBuilder.create();
            profilePopupDialog.getWindow().setBackgroundDrawableResource(com.kilometertaxi.service.R.drawable.popup_background);
            profilePopupDialog.setCanceledOnTouchOutside(false);

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(profilePopupDialog.getWindow().getAttributes());
            layoutParams.width = (int) (width * 0.8f);
            profilePopupDialog.getWindow().setAttributes(layoutParams);

            btnSave.setOnClickListener(v -> {
                if (etId.getText() == null || etId.getText().toString().isEmpty()) {
                    etId.setError("\u1000\u102d\u102f\u101a\u103a\u1015\u102d\u102f\u1004\u103a\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u1037\u103a\u101b\u1014\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a\u104b");
                } else if (etLicenseNo.getText() == null || etLicenseNo.getText().toString().isEmpty()) {
                    etLicenseNo.setError("\u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u1037\u103a\u101b\u1014\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a\u104b");
                } else if (etName.getText() == null || etName.getText().toString().isEmpty()) {
                    etName.setError("\u1014\u102c\u1019\u100a\u103a \u1016\u103c\u100a\u1037\u103a\u101b\u1014\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a\u104b");
                } else if (etPlateNo.getText() == null || etPlateNo.getText().toString().isEmpty()) {
                    etPlateNo.setError("\u1000\u102c\u1038\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u1037\u103a\u101b\u1014\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a\u104b");
                } else if (etCarType.getText() == null || etCarType.getText().toString().isEmpty()) {
                    etCarType.setError("\u1000\u102c\u1038\u1021\u1019\u103b\u102d\u102f\u1038\u1021\u1005\u102c\u1038 \u1016\u103c\u100a\u1037\u103a\u101b\u1014\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a\u104b");
                } else {
                    Driver driver = null;
                    try {
                        // Edits go onto a clone, so the app's driver stays as it was until the
                        // server confirms the save.
                        driver = (Driver) app.getCurrentDriver().clone();
                    } catch (CloneNotSupportedException e) {
                    }

                    driver.setName(etName.getText().toString());
                    driver.setLicenseNo(etLicenseNo.getText().toString());
                    driver.setPlateNo(etPlateNo.getText().toString());
                    driver.setCarType(etCarType.getText().toString());
                    driver.setTownship((etTownship.getText() == null ? "" : etTownship.getText().toString()));
                    driver.setCng(chkCng.isChecked());

                    TmsService tmsService = new TmsService(this.app, MainActivity.this);
                    tmsService.addDriverKts(driver);
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    profilePopupDialog.dismiss();
                }
            });
        }

        // A missing driver closes the activity after a toast instead of opening an empty form.
        Driver currentDriver = app.getCurrentDriver();

        if (currentDriver != null) {
            etPhoneNo.setText(currentDriver.getPhoneNo());
            etId.setText(currentDriver.getDriverId());
            etLicenseNo.setText(currentDriver.getLicenseNo());
            etName.setText(currentDriver.getName());
            etPlateNo.setText(currentDriver.getPlateNo());
            etCarType.setText(currentDriver.getCarType() == null ? "" : currentDriver.getCarType());
            etTownship.setText(currentDriver.getTownship() != null ? currentDriver.getTownship() : "");
            chkCng.setChecked(currentDriver.isCng());
            profilePopupDialog.show();
        } else {
            showLongToast("Can't update none existing driver.");
            finish();
        }
    }

    /**
     * Each drawer entry opens its screen or request; trip history is refused while a trip runs.
     * Restore asks TmsService for the charge tables again. For every item the drawer closes and
     * true is returned, which marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_price:
                callChargesActivity();
                break;
            case R.id.nav_location:
                showLocationRequestInformation(null);
                break;
            case R.id.nav_battery:
                requestBatteryOptimize();
                break;
            case R.id.nav_fuel_price:
                callFuelPriceActivity();
                break;
            case R.id.nav_Member_Location:
                callShareMapActivity();
                break;
            case R.id.nav_Member:
                callManageCarActivity();
                break;
            case R.id.nav_Admin:
                callAdminActivity();
                break;
            case R.id.nav_History:
                if (app.getCurrentJob().isTripStarted()) {
                    showAlertDialog("", "\u1019\u103e\u1010\u103a\u1010\u1019\u103a\u1038\u1021\u102c\u1038\u1000\u103c\u100a\u1037\u103a\u101b\u1014\u103a \u101a\u1001\u102f\u101c\u102f\u1015\u103a\u1004\u1014\u103a\u1038\u1005\u1025\u103a\u1021\u102c\u1038 \u1021\u1006\u102f\u1036\u1038\u101e\u1010\u103a\u101b\u1014\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a\u104b", (d, w) -> d.dismiss());
                } else {
                    callTripHistoryActivity();
                }
                break;
            case R.id.nav_Wallet_History:
                callWalletHistoryActivity();
                break;
            case R.id.nav_Topup_Summary:
                callTopupSummaryActivity();
                break;
            case R.id.nav_Restore:
                TmsService service = new TmsService(app, this);
                service.getTmsCharge(true);
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Hides the drawer entries the driver cannot use: member map without map rights, top-up
     * summary and admin without wallet admin rights, members unless some group has the admin flag,
     * battery when checkBatteryOptimizeStatus is true, and location once both foreground and
     * background permission are granted. It runs only from onCreate, so later permission changes
     * show on the next creation.
     */
    void customizeNavMenu() {
        Menu navMenu = navigationView.getMenu();

        Driver driver = app.getCurrentDriver();

        if (!driver.isAllowMap()) {
            MenuItem mapMenu = navMenu.findItem(R.id.nav_Member_Location);
            mapMenu.setVisible(false);
        }

        if (!driver.isWalletAdmin()) {
            MenuItem topupMenu = navMenu.findItem(R.id.nav_Topup_Summary);
            topupMenu.setVisible(false);
        }

        boolean isAdmin = false;

        for (GroupDto dto : app.getGroups()) {
            if (dto.isAdmin()) {
                isAdmin = true;
                break;
            }
        }

        if (!isAdmin) {
            MenuItem memberMenu = navMenu.findItem(R.id.nav_Member);
            memberMenu.setVisible(false);
        }

        if (!driver.isWalletAdmin()) {
            MenuItem adminMenu = navMenu.findItem(R.id.nav_Admin);
            adminMenu.setVisible(false);
        }

        if (checkBatteryOptimizeStatus()) {
            MenuItem batteryMenu = navMenu.findItem(R.id.nav_battery);
            batteryMenu.setVisible(false);
        }

        if (checkForegroundLocation() && checkBackgroundLocation()) {
            MenuItem locationMenu = navMenu.findItem(R.id.nav_location);
            locationMenu.setVisible(false);
        }
    }
}
