/*
 * Runs as a foreground Android service that keeps a taxi meter going. It takes fused location
 * fixes every few seconds, adds distance between accepted fixes while a trip runs, is not paused
 * and the waiting timer is off, and counts waiting and pause seconds with java.util.Timer tasks.
 * The running fare is shown in a draggable overlay. Trip state sits in static fields shared by the
 * location callback, the timer tasks and the static methods that activities call, and each change
 * is copied into the App's current Job. The service also uploads the driver's position and gets
 * new bookings from Pusher channels or by polling every 10 seconds.
 */
package com.brarotec.kilometertaxi;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.kilometertaxi.core.App;
import com.brarotec.kilometertaxi.core.IActivityCallBack;
import com.brarotec.kilometertaxi.core.Job;
import com.brarotec.kilometertaxi.pusher.PusherService;
import com.brarotec.kilometertaxi.remote.ApiResponse;
import com.brarotec.kilometertaxi.remote.TmsService;
import com.brarotec.kilometertaxi.remote.TripDetail;
import com.brarotec.kilometertaxi.remote.dao.DistanceCharge;
import com.brarotec.kilometertaxi.remote.dao.GroupDto;
import com.brarotec.kilometertaxi.remote.dao.TimeCharge;
import com.brarotec.kilometertaxi.remote.dao.TmsBooking;
import com.brarotec.kilometertaxi.room.AppDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Most state here is static, so it lasts as long as the process and is shared by every instance
 * and by static callers. Bound clients get the running instance through MyBinder.
 */
public class JobService extends Service {

    private final IBinder mBinder = new MyBinder();
    static WindowManager windowManager;
    static FusedLocationProviderClient fusedLocationClient;
    /**
     * Root of the overlay. Null means no overlay is attached: onStartCommand builds one only then,
     * and onDestroy removes it and sets this back to null.
     */
    static View mFloatingView;
    static ImageView imageClose;
    static ImageView ivLogo;
    /**
     * Display size in pixels, read when the overlay is built. Height sets the 60% line below which
     * a dragged widget is hidden.
     */
    static float height, width;
    /**
     * Window type for both overlay views. createWidget picks it by SDK level.
     */
    static int LAYOUT_FLAG;

    static MaterialTextView totalAmountTextView;
    /**
     * Running trip distance in the units LocationHelper.getKilo returns. It is copied into
     * Job.totalKm after every counted segment.
     */
    static double totalKm;
    LocationRequest locationRequest;
    static LocationCallback locationCallback;
    /**
     * Reference point for the next distance segment. Null means the next usable fix only becomes
     * the reference and adds no distance.
     */
    static Location lastLocation;
    static Date startTime;

    static Timer timer;
    static TimerTask timerTask;
    /**
     * Waiting seconds, held as a Double and raised by one on each tick of the waiting timer.
     */
    static Double time = 0.0;
    static Timer pauseTimer;
    static TimerTask pauseTimerTask;
    /**
     * Pause seconds, raised by one on each tick of the pause timer.
     */
    static Double pauseTime = 0.0;
    /**
     * tripStarted gates all trip work in the location callback. timerStarted means the waiting
     * timer runs and distance is not added. tripPause stops both distance and waiting ticks.
     */
    static boolean timerStarted, tripStarted, tripPause;
    static App app;
    /**
     * Last activity passed to showWidget. Tapping the logo relaunches this activity's class.
     */
    private static Activity activity;
    static boolean isUpdatingLocation = false;
    /**
     * Booking polling runs on this handler, which uses the looper of the thread that builds the
     * service, and repeats every delay milliseconds (10 s).
     */
    Handler handler = new Handler();
    Runnable runnable;
    int delay = 10 * 1000;

    Handler audioHandler = new Handler();
    Runnable audioRunnable;
    /**
     * The wallet reminder is checked, and replayed if still needed, every 30 seconds.
     */
    int audioDelay = 30 * 1000;
    /**
     * The same id names both the notification channel and the foreground notification, so the
     * notification lands in the channel built below.
     */
    private static final String CHANNEL_ID = "2";

    public JobService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Bound clients cast this to MyBinder and call getService to reach this instance.
        return mBinder;
    }

    public class MyBinder extends Binder {
        public JobService getService() {
            return JobService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        createNotificationChannel();
        // Asks for a fix about every 3000 ms, accepts them as often as every 1500 ms, and uses
        // high-accuracy mode. These fixes drive both distance counting and location uploads.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(3000);
        locationRequest.setFastestInterval(1500);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Registered on the main looper, so each callback runs on the UI thread, the same thread
        // the timer ticks post to through runOnUiThread.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {

                if (tripStarted) {
                    if (locationResult != null && locationResult.getLastLocation() != null) {
                        // The cast truncates, so a reading of 8.9 becomes 8 and fails the speed >
                        // 8 test below. The unit is whatever LocationHelper.getSpeed returns.
                        int speed = (int) LocationHelper.getSpeed(locationResult.getLastLocation());

                        if (!tripPause) {
                            // After startTrip or a pause, lastLocation is null, so the first fix
                            // only sets the reference and the next one gives the first segment.
                            if (lastLocation != null) {
                                updateKilo(locationResult.getLastLocation());
                            } else {
                                lastLocation = locationResult.getLastLocation();
                            }
                        } else {
                            // While paused, movement is only logged, not counted as distance
                            if (locationResult.getLastLocation().getAccuracy() <= 50) {
                                String direction = String.valueOf(locationResult.getLastLocation().getBearing());
                                if (speed > 8) {
                                    List<TripDetail> list = app.getTripDetails();
                                    TripDetail tripDetail = new TripDetail(0, String.valueOf(locationResult.getLastLocation().getLatitude()), String.valueOf(locationResult.getLastLocation().getLongitude()),
                                            false, true, speed, direction, list.size() + 1);
                                    tripDetail.setAdditionalInformation("false, true");
                                    list.add(tripDetail);
                                    // The list is written back through setTripDetails so the App
                                    // sees the new point.
                                    app.setTripDetails(list);
                                }
                            }
                        }

                        // While paused or while the waiting timer runs, any fix faster than 15
                        // plays an alert. Fixes come every few seconds, so a moving car keeps
                        // setting it off.
                        if (tripPause || timerStarted) {
                            if (speed > 15) {
                                CommonHelper.playNotification2(app);
                            }
                        }

                        // Every trip fix is broadcast, paused or not, even when updateKilo drops
                        // it for poor accuracy.
                        sendLocationToActivity(getApplicationContext(), locationResult.getLastLocation());
                    }
                }

                // Runs whether or not a trip is active. The flag allows only one location upload
                // in flight. It is cleared by apiResult, apiError or onFailure, and fixes that arrive
                // meanwhile are not uploaded.
                if (!isUpdatingLocation) {
                    if (locationResult != null && locationResult.getLastLocation() != null) {
                        // A fix is uploaded only when the current driver allows location for
                        // either the driver or the admin.
                        if (((App) getApplicationContext()).getCurrentDriver().isAllowLocation() || ((App) getApplicationContext()).getCurrentDriver().isAllowLocationForAdmin()) {
                            isUpdatingLocation = true;
                            // The callbacks only clear isUpdatingLocation. The server's reply is
                            // not otherwise read.
                            new TmsService(((App) getApplicationContext()), new IActivityCallBack() {
                                @Override
                                public void showSpotsDialog() {

                                }

                                @Override
                                public void dismissSpotsDialog() {

                                }

                                @Override
                                public void onFailure(int requestId, Exception error) {
                                    isUpdatingLocation = false;
                                }

                                @Override
                                public void apiResult(int requestId, retrofit2.Response response) throws Exception {
                                    isUpdatingLocation = false;
                                }


                                @Override
                                public void apiError(int requestId, String error) {
                                    isUpdatingLocation = false;
                                }

                                @Override
                                public void onSuccess(int requestId, Object object) {

                                }
                            }).updateLocation(((App) getApplicationContext()).getCurrentDriver().getUserId(),
                                    String.valueOf(locationResult.getLastLocation().getLatitude()),
                                    String.valueOf(locationResult.getLastLocation().getLongitude()),
                                    String.valueOf(locationResult.getLastLocation().getBearing()));
                        }
                    }
                }
            }
        };

        // Fixes come on the main looper, which is busy running onCreate now, so no callback runs
        // before app is set a few lines below.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());

        if (app == null) {
            app = (App) getApplication();
        }

        // These all read app, so they come after it is assigned. initPusher also chooses between
        // Pusher and booking polling.
        initPusher(app);
        initMinWalletAudio();
        initTimer();
        initPauseTimer();
    }

    /**
     * Builds a broadcast PendingIntent to LocationReceiver with the UPDATE_LOCATION action.
     * FLAG_UPDATE_CURRENT replaces the extras of a PendingIntent that already exists with request
     * code 0.
     */
    PendingIntent getPendingIntent() {
        Intent intent = new Intent(this, LocationReceiver.class);
        intent.setAction("com.brarotec.kilometertaxi.UPDATE_LOCATION");
        try {
            return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } catch (Exception err) {
            return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Static trip state is left as is; only location updates, handlers, Pusher and the
        // overlay are torn down.
        fusedLocationClient.removeLocationUpdates(locationCallback);

        if (runnable != null)
            handler.removeCallbacks(runnable);

        if (audioHandler != null && audioRunnable != null) {
            audioHandler.removeCallbacks(audioRunnable);
        }

        // Disconnects only when Pusher is enabled, the same condition under which initPusher
        // subscribed.
        if (app.getPusherSetting().isEnablePusher()) {
            PusherService.getInstance(app, this).disconnect();
        }

        // The overlay goes with the service; the next start command builds it again.
        if (mFloatingView != null) {
            // Both overlay windows are removed. Only mFloatingView is reset, and that is what the
            // next onStartCommand checks.
            windowManager.removeView(mFloatingView);
            windowManager.removeView(imageClose);
            mFloatingView = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // If createWidget returns early because overlay permission is missing, mFloatingView stays
        // null and the next start command tries again.
        if (mFloatingView == null) createWidget();
        // START_STICKY asks the system to recreate the service after it is killed. A start
        // command builds the overlay only when none is shown yet.
        return START_STICKY;
    }

    void createWidget() {
        // Without the draw-over-other-apps permission, addView would fail for these window types,
        // so no overlay is built.
        if (!Settings.canDrawOverlays(this)) {
            return;
        }
        // From Android O, third-party overlays must use TYPE_APPLICATION_OVERLAY. TYPE_PHONE
        // serves older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mFloatingView = LayoutInflater.from(this).inflate(R.layout.total_amount_widget, null);
        // FLAG_NOT_FOCUSABLE lets key input keep going to the app underneath while the widget
        // floats on top, 100 px below the top edge.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.x = 0;
        params.y = 100;
        // The close target is a fixed 140 by 140 px, placed 100 px above the bottom center. It
        // shows only while the widget is being dragged.
        WindowManager.LayoutParams paramClose = new WindowManager.LayoutParams(140, 140, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        paramClose.gravity = Gravity.BOTTOM | Gravity.CENTER;
        paramClose.y = 100;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        imageClose = new ImageView(this);
        imageClose.setImageResource(R.drawable.ic_baseline_cancel_24);
        imageClose.setVisibility(View.INVISIBLE);
        // The close target is added first, so the amount widget added after it is stacked above
        // it.
        windowManager.addView(imageClose, paramClose);
        windowManager.addView(mFloatingView, params);
        // The widget starts hidden. showWidget reveals it only during a trip, and updateCharges
        // does nothing while it is invisible.
        mFloatingView.setVisibility(View.INVISIBLE);

        // getDefaultDisplay gives the full display size in pixels. The 60% hide test in the touch
        // listener compares against this height.
        height = windowManager.getDefaultDisplay().getHeight();
        width = windowManager.getDefaultDisplay().getWidth();
        totalAmountTextView = mFloatingView.findViewById(R.id.totalAmountTextView);
        ivLogo = mFloatingView.findViewById(R.id.ivLogo);
        // The logo is picked by exact package name, ignoring case. A package not listed keeps the
        // drawable set in the layout.
        if (getApplicationContext().getPackageName().equalsIgnoreCase("com.excellent.driver")) {
            ivLogo.setImageDrawable(getDrawable(R.drawable.app_icon_excellent_driver));
        } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.o2.taxi")) {
            ivLogo.setImageDrawable(getDrawable(R.drawable.app_icon_g3));
        } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.kilometertaxi.service")) {
            ivLogo.setImageDrawable(getDrawable(R.drawable.app_icon_kts_red));
        } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.wedrive.taxi")) {
            ivLogo.setImageDrawable(getDrawable(R.drawable.app_icon_wedrive));
        } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.taxi99.service")) {
            ivLogo.setImageDrawable(getDrawable(R.drawable.app_icon_99taxi));
        } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.onekilo.driver")) {
            ivLogo.setImageDrawable(getDrawable(R.drawable.app_icon_onekilo));
        } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.top3.driver")) {
            ivLogo.setImageDrawable(getDrawable(R.drawable.app_icon_top3));
        } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.mglp.driver")) {
            ivLogo.setImageDrawable(getDrawable(R.drawable.app_icon_mglp));
        } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.taxi999.driver")) {
            ivLogo.setImageDrawable(getDrawable(R.drawable.app_icon_999taxi));
        } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.threepower.driver")) {
            ivLogo.setImageDrawable(getDrawable(R.drawable.app_icon_3power));
        } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.together.driver")) {
            ivLogo.setImageDrawable(getDrawable(R.drawable.app_icon_together));
        } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.mmsharing.taxi")) {
            ivLogo.setImageDrawable(getDrawable(R.drawable.app_icon_sharing));
        } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.goodday.driver")) {
            ivLogo.setImageDrawable(getDrawable(R.drawable.app_icon_goodday));
        } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.mtsmm.driver")) {
            ivLogo.setImageDrawable(getDrawable(R.drawable.app_icon_mts));
        } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.tmdmm.driver")) {
            ivLogo.setImageDrawable(getDrawable(R.drawable.app_icon_tmd));
        } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.topkilo.driver")) {
            ivLogo.setImageDrawable(getDrawable(R.drawable.app_icon_topkilo));
        } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.amgl.driver")) {
            ivLogo.setImageDrawable(getDrawable(R.drawable.app_icon_amgl));
        }

        // Relaunches the class of the activity stored by showWidget, clearing any activities above
        // it. showWidget must have run before the logo is tapped, or activity is null.
        ivLogo.setOnClickListener(view -> {
            Intent relaunchIntent = new Intent(app, activity.getClass());
            relaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(relaunchIntent);
        });

        // Dragging the amount text moves the whole overlay. Positions are absolute raw screen
        // coordinates, so the finger's movement is added to where the widget started.
        totalAmountTextView.setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;
            long startClickTime;
            // Presses shorter than 200 ms count as clicks and never hide the widget on release.
            int MAX_CLICK_DURATION = 200;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Records press time, shows the close target, and saves the widget
                        // position and finger position as the drag origin.
                        startClickTime = Calendar.getInstance().getTimeInMillis();
                        imageClose.setVisibility(View.VISIBLE);
                        initialX = params.x;
                        initialY = params.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_UP:
                        long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                        imageClose.setVisibility(View.GONE);
                        // Final position is start plus finger movement. Starting at y 100 and
                        // dragging 500 px down gives y 600.
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);
                        // A long press dropped in the lower part of the screen hides the widget
                        if (clickDuration >= MAX_CLICK_DURATION) {
                            // Gravity is TOP, so y counts down from the top edge. On a 2000 px
                            // display the line is 1200, so a release at y 1250 hides the widget.
                            if ((params.y) > height * 0.6) {
                                hideWidget();
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);
                        // Applies the new position right away so the widget follows the finger.
                        windowManager.updateViewLayout(mFloatingView, params);

                        if ((params.y) > height * 0.6) {
                            imageClose.setImageResource(R.drawable.ic_baseline_cancel_24);
                        } else {
                            imageClose.setImageResource(R.drawable.ic_baseline_cancel_24);
                        }
                        return true;
                }
                // Other actions, such as cancel, are not consumed.
                return false;
            }
        });
    }

    /**
     * The activity is stored even when there is no overlay or no trip. The widget only appears
     * when an overlay exists and tripStarted is set.
     */
    public static void showWidget(Activity activity) {
        JobService.activity = activity;
        if (mFloatingView != null) {
            if (tripStarted) {
                mFloatingView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only hides the overlay; it stays attached. Fare updates stop while it is invisible, and the
     * next updateCharges after showWidget refreshes the text.
     */
    public static void hideWidget() {
        if (mFloatingView != null) {
            mFloatingView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Besides building the channel, this calls startForeground, so onCreate uses it to put the
     * service in the foreground. Tapping the notification sends a "stop" broadcast limited to this
     * package.
     */
    private void createNotificationChannel() {
        int notificationId = 1;
        PendingIntent contentIntent;

        Intent intent = new Intent("stop");
        intent.setPackage(getPackageName());
        // From Android S, a PendingIntent must state its mutability. Both branches ask for an
        // immutable one, and the older branch also updates any existing one.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getBroadcast(this, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getBroadcast(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        String appName = CommonHelper.getAppName(getApplicationContext());

        // setOngoing keeps the notification from being swiped away, and setOnlyAlertOnce stops
        // repeat sounds when it is updated.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(appName)
                .setContentText("Location tracking is working")
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(contentIntent);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Uses CHANNEL_ID. High importance makes the channel's sound,
            // vibration and light apply.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, appName, importance);
            mChannel.setShowBadge(true);
            mChannel.setDescription("Location tracking is working");
            mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{300, 300, 300});
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.WHITE);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }

        // Id 1 ties the ongoing notification to this service for its whole foreground lifetime.
        startForeground(notificationId, builder.build());
    }

    /**
     * Clears distance, waiting and pause state, then either reloads totals from a job already in
     * progress or opens a new job. Neither timer is started here. app.getCurrentJob() must not
     * return null.
     */
    public static void startTrip(App app) {
        // The resets run first so that the totals reloaded below are not wiped. Each reset also
        // cancels its running timer task.
        JobService.resetLocation();
        JobService.resetTimer();
        JobService.resetPauseTimer();
        JobService.app = app;
        Job currentJob = app.getCurrentJob();
        tripStarted = true;

        // Resume a trip already in progress, otherwise start a new job
        if (currentJob.isTripStarted()) {
            // Resuming reloads distance, waiting seconds and pause seconds, so the counts carry on
            // from the saved values rather than from zero.
            startTime = currentJob.getStartTime();
            totalKm = currentJob.getTotalKm();
            time = currentJob.getTime();
            pauseTime = currentJob.getPauseTime();
        } else {
            // A new trip gets fresh ids, the current group, and empty extra-charge and trip-detail
            // lists, so nothing carries over from an earlier job.
            startTime = CommonHelper.getCurrentDateTime();
            Job newJob = new Job();
            newJob.setJobId(CommonHelper.getNewUuidString());
            newJob.setStartTime(startTime);
            newJob.setTripStarted(true);
            newJob.setTripPause(false);
            newJob.setGroupGuid(app.getCurrentGroupGuid());
            newJob.setTripGuid(CommonHelper.getNewUuid());
            app.setCurrentJob(newJob);
            app.setCurrentExtraCharges(new ArrayList<>());
            app.setTripDetails(new ArrayList<>());
        }
    }

    /**
     * Only clears the flag, which makes the location callback skip trip work. Timers, totals and
     * the job are left for the caller to handle.
     */
    public static void stopTrip() {
        tripStarted = false;
    }

    /**
     * Sets only the flag and the job; the pause timer is untouched. Clearing lastLocation on pause
     * means the first fix after resuming becomes the new reference, so ground covered while paused
     * is never counted.
     */
    public static void setTripPause(boolean pause, App app) {
        tripPause = pause;
        if (JobService.app == null) {
            JobService.app = app;
        }
        Job job = JobService.app.getCurrentJob();
        if (job == null) {
            job = new Job();
        }
        job.setTripPause(pause);
        JobService.app.setCurrentJob(job);

        if (pause) {
            JobService.lastLocation = null;
        }
    }

    /**
     * Called from startTrip. It also clears tripPause, so a new trip always starts unpaused.
     */
    static void resetLocation() {
        lastLocation = null;
        totalKm = 0;
        tripPause = false;
    }

    /**
     * One Timer is kept for the life of the process. resetTimer and pauseTimer cancel only the
     * task, not the Timer.
     */
    void initTimer() {
        if (timer == null) {
            timer = new Timer();
        }
    }

    /**
     * Cancels the tick task without checking timerStarted, then zeroes waiting seconds.
     */
    static void resetTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        time = 0.0;
        timerStarted = false;
    }

    /**
     * Needs app and timerTask set, which a prior startTimer guarantees while timerStarted is true.
     * The guard makes a second call harmless.
     */
    public static void pauseTimer() {
        if (!timerStarted) {
            return;
        }
        timerTask.cancel();
        timerStarted = false;
        Job job = app.getCurrentJob();
        job.setTimerStarted(false);
        app.setCurrentJob(job);
    }

    /**
     * The timerStarted guard keeps two tick tasks from running at once and doubling the count.
     * Distance stops being added from here until pauseTimer.
     */
    public static void startTimer(Activity activity) {
        if (timerStarted) {
            return;
        }
        timerStarted = true;
        Job job = app.getCurrentJob();
        if (job == null) {
            job = new Job();
        }
        job.setTimerStarted(true);
        app.setCurrentJob(job);

        if (timer == null) {
            timer = new Timer();
        }
        // The task runs on the Timer's own thread and posts each tick to the activity's UI thread,
        // so the activity passed in keeps receiving ticks for as long as the task runs.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // While paused the tick is skipped, so waiting time freezes and the fare
                        // is not recalculated.
                        if (tripPause) {
                            return;
                        }
                        time++;
                        Job job = app.getCurrentJob();
                        job.setTime(time);
                        app.setCurrentJob(job);

                        sendTimerToActivity(activity, time);
                        // The fare is recalculated each second from the job's stored distance and
                        // waiting time, split into minutes and seconds by CommonHelper.
                        updateCharges(job.getTotalKm(), CommonHelper.getMinute(job.getTime()), CommonHelper.getSecond(job.getTime()));
                    }
                });
            }
        };
        // Zero delay and a 1000 ms fixed rate: the first tick comes at once, so time reads 1
        // straight after starting.
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    void initPauseTimer() {
        if (pauseTimer == null) {
            pauseTimer = new Timer();
        }
    }

    /**
     * Called from startTrip. It cancels the pause tick task and zeroes pause seconds and the pause
     * flag.
     */
    static void resetPauseTimer() {
        if (pauseTimerTask != null) {
            pauseTimerTask.cancel();
        }
        pauseTime = 0.0;
        tripPause = false;
    }

    /**
     * Does nothing unless paused. It cancels the pause ticks and clears the job's pause flag. A
     * job that is null here is simply not updated.
     */
    public static void stopPauseTimer() {
        if (!tripPause) {
            return;
        }
        if (pauseTimerTask != null) {
            pauseTimerTask.cancel();
        }
        tripPause = false;
        Job job = app.getCurrentJob();
        if (job != null) {
            job.setTripPause(false);
            app.setCurrentJob(job);
        }
    }

    /**
     * Setting tripPause also stops distance counting and waiting ticks. Unlike setTripPause, this
     * leaves lastLocation alone.
     */
    public static void startPauseTimer(Activity activity) {
        if (tripPause) {
            return;
        }
        tripPause = true;
        Job job = app.getCurrentJob();
        if (job == null) {
            job = new Job();
        }
        job.setTripPause(true);
        app.setCurrentJob(job);

        if (pauseTimer == null) {
            pauseTimer = new Timer();
        }
        pauseTimerTask = new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pauseTime++;
                        Job job = app.getCurrentJob();
                        job.setPauseTime(pauseTime);
                        app.setCurrentJob(job);

                        // Pause seconds go out on the same TimerUpdates action and Time extra as
                        // waiting seconds, so receivers get one stream of values.
                        sendTimerToActivity(activity, pauseTime);
                    }
                });
            }
        };
        pauseTimer.scheduleAtFixedRate(pauseTimerTask, 0, 1000);
    }

    /**
     * Adds one segment from lastLocation to the new fix. It is called only while a trip runs, is
     * not paused, and already has a reference point.
     */
    void updateKilo(Location newLocation) {
        double speed = LocationHelper.getSpeed(newLocation);
        // A fix worse than 30 m is dropped whole: no distance, no trip point, and the reference
        // does not move.
        if (newLocation.getAccuracy() > 30) {
            return;
        }

        double kilo = LocationHelper.getKilo(lastLocation.getLatitude(), lastLocation.getLongitude(),
                newLocation.getLatitude(), newLocation.getLongitude());
        // Before any distance is counted, a large jump only moves the reference point
        if (totalKm == 0) {
            // With a 0.05 first segment, the reference just moves and nothing is counted. A 0.015
            // segment goes on and may be added.
            if (kilo > 0.020) {
                lastLocation = newLocation;
                return;
            }
        }

        String direction = String.valueOf(newLocation.getBearing());
        // Points are logged only above speed 3. They record whether the waiting timer was running.
        if (speed > 3) {
            List<TripDetail> list = app.getTripDetails();
            TripDetail tripDetail = new TripDetail(0, String.valueOf(newLocation.getLatitude()), String.valueOf(newLocation.getLongitude()),
                    timerStarted, false, (int) speed, direction, list.size() + 1);
            tripDetail.setAdditionalInformation(timerStarted + ", false");
            list.add(tripDetail);
            app.setTripDetails(list);
        }

        // The reference moves even while the waiting timer runs, so distance during waiting is
        // dropped for good rather than counted later.
        lastLocation = newLocation;

        // Distance grows only while the waiting timer is off. The job's copy of totalKm is kept in
        // step before the fare is redrawn.
        if (tripStarted && !timerStarted) {
            totalKm += kilo;

            Job job = app.getCurrentJob();
            job.setTotalKm(totalKm);
            app.setCurrentJob(job);

            updateCharges(totalKm, CommonHelper.getMinute(job.getTime()), CommonHelper.getSecond(job.getTime()));
        }
    }

    /**
     * On a new thread, the stored trip-detail count becomes the new row's order id before the
     * insert, so rows are numbered from 0 in insert order. Database exceptions are caught and
     * dropped.
     */
    private void insertTripDetail(com.brarotec.kilometertaxi.room.entity.TripDetail tripDetail) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int count = AppDatabase.getInstance(getBaseContext()).appDao().tripDetailCount();
                    tripDetail.setOrderId(count);
                    AppDatabase.getInstance(app).appDao().insertTripDetail(tripDetail);
                } catch (Exception errdb) {

                }
            }
        }).start();
    }

    /**
     * Clears every stored trip-detail row on a new thread, so the call returns before the delete
     * finishes.
     */
    private static void deleteAllTripDetail(App app) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppDatabase.getInstance(app).appDao().deleteAllTripDetail();
            }
        }).start();
    }

    /**
     * The Location is wrapped in a Bundle stored under "Location" inside an extra also named
     * "Location", so receivers must unwrap twice.
     */
    private static void sendLocationToActivity(Context context, Location location) {
        Intent intent = new Intent("GPSLocationUpdates");
        Bundle b = new Bundle();
        b.putParcelable("Location", location);
        intent.putExtra("Location", b);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Time is sent as a Double extra under "Time" on the TimerUpdates action.
     */
    private static void sendTimerToActivity(Context context, Double time) {
        Intent intent = new Intent("TimerUpdates");
        intent.putExtra("Time", time);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Skips the work when there is no overlay or it is invisible. Otherwise it asks CommonHelper
     * for the whole-number fare and writes it into the widget.
     */
    static void updateCharges(double totalKilo, int totalWaitingMinutes, int totalSecond) {
        if (mFloatingView == null || mFloatingView.getVisibility() == View.INVISIBLE) {
            return;
        }

        int totalAmount = CommonHelper.updateCharges(app, totalKilo, totalWaitingMinutes, totalSecond);

        // Commas are stripped after formatting, so if the formatter groups thousands with commas,
        // 12,500 shows as 12500.
        String amount = CommonHelper.getNumberFormatString(totalAmount).replace(",", "");
        totalAmountTextView.setText(amount);
    }

    /**
     * Charges waiting time over tiered per-minute prices in the current price group, with leftover
     * seconds charged pro rata. Tiers 0-5 at 100 and 5-60 at 50, with 7 min 30 s: 5 × 100 + 2 × 50
     * + 30 × 50 / 60 = 625.
     */
    static double getTimeCharge(int totalWaitingMinutes, int totalSecond) {
        if (totalSecond > 0) {
            // A partial minute rounds up so it picks the right tier. The final tier bills one
            // minute less, and the seconds are added at the end instead.
            totalWaitingMinutes++;
        }

        UUID priceGroupGuid = getPriceGroupGuid();
        double timeCharge = 0;
        double lastCharge = 0;
        int remainMinutes = totalWaitingMinutes;
        for (TimeCharge time : app.getTimeCharges()) {
            if (CommonHelper.isUuidEqual(priceGroupGuid, time.getPriceGroupGuid())) {
                // A tier tied to a group applies only to the current group. A tier with no group
                // applies to every group.
                if (time.getGroupId() != null && !time.getGroupId().equals(app.getCurrentGroupId())) {
                    continue;
                }

                // A tier whose upper bound is passed is billed for its minutes up to toMinute that
                // earlier tiers did not bill, as in getDistanceCharge, and those are taken off
                // remainMinutes.
                if (totalWaitingMinutes > time.getToMinute()) {
                    int minutes = time.getToMinute() - (totalWaitingMinutes - remainMinutes);
                    remainMinutes -= minutes;
                    timeCharge += (time.getPrice() * minutes);
                } else if (totalWaitingMinutes >= time.getFromMinute()) {
                    timeCharge += (time.getPrice() * (remainMinutes - (totalSecond > 0 ? 1 : 0)));
                    remainMinutes = 0;
                }
                lastCharge = time.getPrice();
                if (remainMinutes <= 0) {
                    break;
                }
            }
        }
        // Seconds are billed at the per-minute price of the last tier visited, divided by 60. If
        // no tier matched, that price is 0 and seconds add nothing.
        if (totalSecond > 0) {
            timeCharge += (totalSecond) * (lastCharge / 60);
        }
        return timeCharge;
    }

    /**
     * Charges distance over tiered per-unit prices in the current price group. Group filtering
     * works as in getTimeCharge. If no tier matches, the charge is 0.
     */
    static double getDistanceCharge(double totalKilo) {
        UUID priceGroupGuid = getPriceGroupGuid();
        double distanceCharge = 0;
        double remainKilo = totalKilo;

        for (DistanceCharge dis : app.getDistanceCharges()) {
            if (CommonHelper.isUuidEqual(priceGroupGuid, dis.getPriceGroupGuid())) {
                if (dis.getGroupId() != null && !dis.getGroupId().equals(app.getCurrentGroupId())) {
                    continue;
                }

                if (totalKilo >= dis.getToKilo()) {
                    // Distance billed so far is totalKilo - remainKilo, so each passed tier
                    // charges only the part up to its toKilo. Tiers 0-2 at 1000 and 2-10 at 500
                    // with 5 km give 2 * 1000 + 3 * 500 = 3500. This running subtraction only
                    // works when the tiers arrive in ascending, back-to-back order.
                    double tierKilo = dis.getToKilo() - (totalKilo - remainKilo);
                    remainKilo -= tierKilo;
                    distanceCharge += dis.getPrice() * tierKilo;
                } else if (totalKilo >= dis.getFromKilo()) {
                    // The tier that holds the end of the trip bills all remaining distance and
                    // ends the loop.
                    distanceCharge += dis.getPrice() * remainKilo;
                    remainKilo = 0;
                }

                if (remainKilo <= 0) {
                    break;
                }
            }
        }
        return distanceCharge;
    }

    /**
     * Returns null when there is no current group, the group is not in app.getGroups(), or it has
     * no price group. A null guid is then passed to isUuidEqual for each tier.
     */
    static UUID getPriceGroupGuid() {
        UUID guid = null;
        if (app.getCurrentGroupGuid() != null) {
            GroupDto groupDto = DaoHelper.findGroupByGroupGuid(app.getCurrentGroupGuid(), app.getGroups());
            if (groupDto != null) {
                if (groupDto.getPriceGroupGuid() != null) {
                    guid = groupDto.getPriceGroupGuid();
                }
            }
        }
        return guid;
    }

    /**
     * Polls for pending bookings every 10 s. The runnable posts its next run before sending the
     * request, so polling carries on even if the request fails. onDestroy removes it.
     */
    void startHandlerBooking() {
        runnable = new Runnable() {
            public void run() {
                handler.postDelayed(runnable, delay);
                // The highest booking id saved from an earlier response is sent with each poll.
                int lastId = app.getLastBookingId();

                new TmsService(app, new IActivityCallBack() {
                    @Override
                    public void showSpotsDialog() {

                    }

                    @Override
                    public void dismissSpotsDialog() {

                    }

                    @Override
                    public void onFailure(int requestId, Exception error) {

                    }

                    @Override
                    public void apiResult(int requestId, retrofit2.Response response) throws Exception {
                        // Only responses tagged 159 are read, and only when they report success
                        // with a non-empty booking list.
                        if (requestId == 159) {
                            ApiResponse res = (ApiResponse) response.body();
                            if (res.isSuccess() && ((List<TmsBooking>) res.getResultObject()).size() > 0) {
                                // The largest booking id in the list is stored, so the next poll
                                // sends it as lastId.
                                int max = 0;
                                for (TmsBooking b : (List<TmsBooking>) res.getResultObject()) {
                                    if (b.getId() > max) {
                                        max = b.getId();
                                    }
                                }
                                app.setLastBookingId(max);

                                // Explicit broadcast to BookingReceiver carrying how many bookings
                                // came back.
                                Intent intent = new Intent(app, BookingReceiver.class);
                                intent.setAction("booking_update_action");
                                intent.putExtra("BookingCount", ((List<TmsBooking>) res.getResultObject()).size());
                                sendBroadcast(intent);
                            }
                        }
                    }


                    @Override
                    public void apiError(int requestId, String error) {
                    }

                    @Override
                    public void onSuccess(int requestId, Object object) {

                    }
                }).getPendingBooking(lastId, app.getCurrentDriver().getDriverGuid());
            }
        };
        handler.postDelayed(runnable, delay);
    }

    /**
     * Plays a wallet reminder every 30 s while the driver's wallet is at or below the minimum
     * balance. It is skipped when the setting is off or the driver may skip the wallet check.
     */
    void initMinWalletAudio() {
        if (!app.getTmsSetting().isPlaySoundMinWallet()) {
            return;
        }

        if (app.getCurrentDriver().isAllowSkipWallet()) {
            return;
        }

        // Keep playing the reminder until the wallet is above the minimum balance
        audioRunnable = new Runnable() {
            public void run() {
                // Only a balance strictly above the minimum stops the reminder; an equal balance
                // keeps it playing. Once stopped, it does not start again until the service is
                // recreated.
                if(app.getCurrentDriver().getWalletAmount() > app.getTmsSetting().getMinWalletBalance()){
                    if (audioHandler != null) {
                        audioHandler.removeCallbacks(audioRunnable);
                    }
                } else {
                    // The next check is queued before the sound plays, so the cycle goes on every
                    // 30 s.
                    audioHandler.postDelayed(audioRunnable, audioDelay);
                    CommonHelper.playWalletAudio(app);
                }
            }
        };
        // The first check comes 30 s after the service is created, not at once.
        audioHandler.postDelayed(audioRunnable, audioDelay);
    }

    /**
     * With Pusher off, falls back to booking polling. With it on, subscribes to channels for each
     * known group and does not poll.
     */
    void initPusher(App app) {
        if(!app.getPusherSetting().isEnablePusher()){
            startHandlerBooking();
            return;
        }

        if (app.getGroups() != null) {
            for (GroupDto group : app.getGroups()) {
                // Spaces in the group name become hyphens, so "Group A" uses channel "Group-A".
                String channelName = group.getGroupName().replace(' ', '-');

                // Admins of groups that use booking get a trip-booking event that opens
                // BookingMessageActivity as a new task.
                if (group.isAdmin() && group.isUseBooking()) {
                    PusherService.getInstance(app, this).subscribeToChannel(channelName, PusherService.TRIPBOOKING, event -> {
                        Log.i("Pusher", "Fire pusher call back");
                        Intent bookingIntent = new Intent(app, BookingMessageActivity.class);
                        bookingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(bookingIntent);
                    });
                }

                // Admins hear spoken alerts for trip start and trip end when each notice is
                // enabled in the Pusher settings.
                if (group.isAdmin()) {
                    if (app.getPusherSetting().isEnableTripStartNoti()) {
                        PusherService.getInstance(app, this).subscribeToChannel(channelName, PusherService.TRIPSTART, event -> {
                            Log.i("Pusher", "Fire pusher call back");
                            AudioHelper.speakOutTripStart(this, "Trip start by driver!");
                        });
                    }
                    if (app.getPusherSetting().isEnableTripEndNoti()) {
                        PusherService.getInstance(app, this).subscribeToChannel(channelName, PusherService.TRIPEND, event -> {
                            Log.i("Pusher", "Fire pusher call back");
                            AudioHelper.speakOutTripEnd(this, "Trip end by driver!");
                        });
                    }
                }

                // Drivers who accept orders listen on each group channel for an event named by
                // their driver id. The event data is parsed into a TmsBooking and passed to
                // OrderMessageActivity as a Serializable extra.
                if(app.getCurrentDriver().isEnableAcceptOrder()){
                    PusherService.getInstance(app, this).subscribeToChannel(channelName, app.getCurrentDriver().getDriverId(), event -> {
                        Log.i("Pusher", "Got order");
                        Intent orderIntent = new Intent(app, OrderMessageActivity.class);
                        orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("TmsBooking", TmsBooking.fromJson(event.getData()));
                        orderIntent.putExtras(mBundle);
                        startActivity(orderIntent);
                    });
                }
            }
        }
    }
}
