/*
 * Subclasses get app in onCreate and must implement callbackPermission. Every permission answer
 * reaches it with the first permission name and the request code that was used. Action-bar choices
 * made before onCreate are stored in flags and applied there, while later ones take effect at
 * once. API callbacks default to showing failures in an alert and ignoring results.
 */
package com.brarotec.kilometertaxi.core;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brarotec.kilometertaxi.JobService;
import com.brarotec.kilometertaxi.databinding.LoadingBinding;
import com.brarotec.kilometertaxi.databinding.PopLocationRequestBinding;

import retrofit2.Response;

/**
 * Base of the app's screens: dialogs, toasts, the loading dialog, permission checks and requests
 * (results go to callbackPermission), activity results, window and action bar settings, and the
 * location service. Default API handling shows errors in an alert.
 */
public abstract class BaseActivity extends AppCompatActivity implements IActivityCallBack {

    /**
     * Request codes passed to requestPermissions and handed back as callbackPermission's
     * requestId.
     */
    public static final int REQUEST_FOREGROUND_LOCATION = 100;
    public static final int REQUEST_STORAGE = 101;
    public static final int REQUEST_BACKGROUND_LOCATION = 102;
    public static final int REQUEST_POST_NOTIFICATION = 103;
    public static final int REQUEST_BLUETOOTH = 104;
    public static final int REQUEST_CALL_PHONE = 105;

    /**
     * Null until onCreate runs. The cast there requires the manifest's application class to be
     * App.
     */
    protected App app;
    protected JobService jobService;
    protected final ActivityLauncher activityLauncher = new ActivityLauncher();
    /**
     * Built on the first showSpotsDialog and reused afterwards.
     */
    private Dialog spotsDialog;
    /**
     * created turns true in onCreate; before that the action bar is not queried and only the flags
     * record what was asked.
     */
    private boolean created, actionBarHidden, homeAsUp;

    public interface OnActivityResult {
        void onActivityResult(ActivityResult result);
    }

    /**
     * Starts an activity and hands its result to the callback given with that launch.
     */
    public class ActivityLauncher {
        /**
         * Holds the callback of the latest launch. Launching again before a result arrives
         * replaces it, and that result then goes to the newer callback.
         */
        private OnActivityResult callback;
        /**
         * The field is built while BaseActivity itself is constructed, so the registration happens
         * before the activity starts, as registerForActivityResult requires.
         */
        private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // With no callback set, the result is dropped.
                    if (callback != null) {
                        callback.onActivityResult(result);
                    }
                });

        public void launch(Intent intent, OnActivityResult callback) {
            this.callback = callback;
            launcher.launch(intent);
        }
    }

    protected abstract void callbackPermission(boolean isGranted, String permission, int requestId);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (App) getApplication();
        created = true;
        // Action bar settings asked for before onCreate are applied now that the window is set up.
        if (actionBarHidden || homeAsUp) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // Home-as-up takes the stored value. The bar is only hidden here, since showing is
                // its default state.
                actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
                if (actionBarHidden) {
                    actionBar.hide();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts false for an empty result array, as on a cancelled request, then ANDs every
        // result. For example, [GRANTED, DENIED] gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // Only the first requested permission is reported, or null when the array is empty.
        callbackPermission(granted, permissions.length > 0 ? permissions[0] : null, requestCode);
    }

    // Window and action bar

    public void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void setKeepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void hideActionBar() {
        setActionBarShown(false);
    }

    public void showActionBar() {
        setActionBarShown(true);
    }

    private void setActionBarShown(boolean shown) {
        actionBarHidden = !shown;
        // Before onCreate this only sets the flag, and onCreate applies it later.
        ActionBar actionBar = created ? getSupportActionBar() : null;
        if (actionBar != null) {
            if (shown) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        homeAsUp = enabled;
        ActionBar actionBar = created ? getSupportActionBar() : null;
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    // Dialogs and toasts

    public void showAlertDialog(String title, String message, DialogInterface.OnClickListener ok) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("OK", ok).show();
    }

    public void showQuestionDialog(String title, String message, String positive, String negative,
                                   DialogInterface.OnClickListener yes, DialogInterface.OnClickListener no) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(positive, yes).setNegativeButton(negative, no).show();
    }

    /**
     * Explains why location is needed. Turn on runs the listener, or with none asks for the
     * location permission still missing.
     */
    public void showLocationRequestInformation(DialogInterface.OnClickListener listener) {
        PopLocationRequestBinding binding = PopLocationRequestBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.setContentView(binding.getRoot());
        // The dialog closes first. Without a listener the missing permission is asked for, with
        // background location only after fine location is held. With both held, nothing more
        // happens.
        binding.btnTurnOn.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            } else if (!checkForegroundLocation()) {
                // Fine and coarse are requested together, but checkForegroundLocation looks only
                // at fine.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_FOREGROUND_LOCATION);
            } else if (!checkBackgroundLocation()) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                        REQUEST_BACKGROUND_LOCATION);
            }
        });
        binding.btnThank.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    public void showLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSpotsDialog() {
        if (spotsDialog == null) {
            spotsDialog = new Dialog(this);
            spotsDialog.setContentView(LoadingBinding.inflate(getLayoutInflater()).getRoot());
            // The back key cannot close it; only dismissSpotsDialog does.
            spotsDialog.setCancelable(false);
        }
        // Repeated calls do not stack dialogs, and nothing is shown while the activity is
        // finishing.
        if (!spotsDialog.isShowing() && !isFinishing()) {
            spotsDialog.show();
        }
    }

    @Override
    public void dismissSpotsDialog() {
        // Does nothing when the dialog was never built or is already hidden.
        if (spotsDialog != null && spotsDialog.isShowing()) {
            spotsDialog.dismiss();
        }
    }

    // API callbacks: errors are shown, results are left to the screens.

    @Override
    public void onFailure(int requestId, Exception error) {
        // A call that reached no server is handled as that request's error.
        apiError(requestId, error.getMessage());
    }

    @Override
    public void apiError(int requestId, String message) {
        // The OK button dismisses the alert and the screen stays as it was.
        showAlertDialog("Error", message, (dialog, which) -> dialog.dismiss());
    }

    @Override
    public void apiResult(int requestId, Response response) throws Exception {
    }

    @Override
    public void onSuccess(int requestId, Object result) {
    }

    // Permissions

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkForegroundLocation() {
        return isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public boolean checkBackgroundLocation() {
        // Before Android 10 background location is not a separate permission, so it counts as
        // held.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    public boolean checkPostNotification() {
        // POST_NOTIFICATIONS exists only from Android 13. Below that it counts as held, and
        // requestPostNotification does nothing.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || isGranted(Manifest.permission.POST_NOTIFICATIONS);
    }

    public void requestPostNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_POST_NOTIFICATION);
        }
    }

    public boolean checkDrawOverlay() {
        return Settings.canDrawOverlays(this);
    }

    public boolean checkBatteryOptimizeStatus() {
        // True when the app is exempt from battery optimization.
        return ((PowerManager) getSystemService(POWER_SERVICE)).isIgnoringBatteryOptimizations(getPackageName());
    }

    public void requestBatteryOptimize() {
        // Opens the system prompt. Its answer is not reported back, so callers check again with
        // checkBatteryOptimizeStatus.
        startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + getPackageName())));
    }

    private String storagePermission() {
        // From Android 13 image access uses READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public boolean checkStoragePermission() {
        return isGranted(storagePermission());
    }

    public void requestStorageAccess() {
        ActivityCompat.requestPermissions(this, new String[]{storagePermission()}, REQUEST_STORAGE);
    }

    /**
     * True when the Bluetooth permissions for printing are held; otherwise asks for them.
     */
    public boolean checkBluetooth() {
        // Android 12 and later use the runtime connect and scan permissions; older releases use
        // the install-time pair.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}
                : new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};
        for (String permission : permissions) {
            // At the first missing permission the whole set is asked for at once. The answer comes
            // to callbackPermission with REQUEST_BLUETOOTH, and the caller must check again.
            if (!isGranted(permission)) {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_BLUETOOTH);
                return false;
            }
        }
        return true;
    }

    public void callPhone(String phoneNo) {
        // Without the permission nothing is dialled and the number is not kept, so the caller must
        // call again after the grant.
        if (!isGranted(Manifest.permission.CALL_PHONE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
            return;
        }
        // ACTION_CALL dials straight away instead of opening the dialer.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNo)));
    }

    public void openApplicationSettings() {
        // Opens this app's page in system settings, where denied permissions can be granted by
        // hand.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
    }

    // Location service and map

    public void startLocationService() {
        // Started as a foreground service, so JobService has to move itself to the foreground soon
        // after it starts.
        ContextCompat.startForegroundService(this, new Intent(this, JobService.class));
    }

    public void stopLocationService() {
        // Stops JobService by its class, whichever screen started it.
        stopService(new Intent(this, JobService.class));
    }
}
