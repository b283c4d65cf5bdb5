/*
 * Follows the app's entry flows under Robolectric. The splash routes to login or main depending on
 * the stored driver, and login runs through a phone number and a one-time code. An unknown number
 * registers through the profile screen, and a profile is edited with a photo from the image picker
 * library. Screens are never chained for real: each test reads the intent started by one activity
 * through nextStarted and builds the next activity from it by hand. The real one-time code is read
 * back from the stub server with lastOtp.
 */
package com.brarotec.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.brarotec.kilometertaxi.ServerTestBase;
import com.brarotec.kilometertaxi.remote.Driver;
import com.brarotec.taxidriver.databinding.ActivityLoginBinding;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** Launch, sign-in, registration and profile editing against the stub server. */
public class StartTest extends ServerTestBase {

    /**
     * peekNextStartedActivity leaves the intent queued, so waiting for it doesn't consume it;
     * getNextStartedActivity then removes and returns it.
     */
    private static Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Visibility of the code-entry layout marks that a code was requested for the phone.
     */
    private ActivityLoginBinding login(LoginActivity activity, String phone) {
        ActivityLoginBinding binding = activity.binding;
        binding.etPhoneNo.setText(phone);
        binding.btnLogin.performClick();
        waitFor(() -> binding.getOtpLayout.getVisibility() == View.VISIBLE);
        return binding;
    }

    @Test
    public void launchRoutesByStoredDriver() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no stored driver, the splash goes to login and has loaded the wallet phone number
        // on the way.
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertNotNull(app.getTmsSetting().getWalletPhoneNo());

        // A driver holding only a user id is enough. The splash fills in the rest from the server:
        // driver id KTS-101, two groups and non-empty charge lists.
        Driver stored = new Driver();
        stored.setUserId("user-aung");
        app.setCurrentDriver(stored);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals("KTS-101", app.getCurrentDriver().getDriverId());
        assertEquals(2, app.getGroups().size());
        assertTrue(!app.getDistanceCharges().isEmpty() && !app.getExtraCharges().isEmpty());
    }

    @Test
    public void signInKnownPhoneAndWrongCode() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Clicking login with an empty phone sets an error on the phone field.
        activity.binding.btnLogin.performClick();
        assertNotNull(activity.binding.textPhoneNo.getError());

        ActivityLoginBinding binding = login(activity, "09420000002");
        // The typed code always differs from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        binding.etPassCode.setText("000000".equals(server.lastOtp("09420000002")) ? "111111" : "000000");
        binding.btnLogin.performClick();
        // A wrong code shows an alert and stores no current driver.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Wrong code.", latestDialogMessage());
        assertNull(app.getCurrentDriver());

        // The real code routes back to the splash, and the driver KTS-102 is stored.
        binding.etPassCode.setText(server.lastOtp("09420000002"));
        binding.btnLogin.performClick();
        assertEquals(SplashActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("KTS-102", app.getCurrentDriver().getDriverId());
    }

    @Test
    public void newPhoneRegisters() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding binding = login(login, "09420000009");
        // For this unknown number, login with code 123456 leads to the profile screen for
        // registration.
        binding.etPassCode.setText("123456");
        binding.btnLogin.performClick();
        Intent register = nextStarted(login);
        assertEquals(ProfileActivity.class.getName(), register.getComponent().getClassName());

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, register).setup().get();
        profile.etName.setText("Thura");
        // Saving with only the name filled flags the licence number and not the name.
        profile.btnSave.performClick();
        assertNotNull(profile.etLicenseNo.getError());
        assertNull(profile.etName.getError());

        profile.etLicenseNo.setText("YGN-2001");
        profile.etPlateNo.setText("9Z-9009");
        profile.etCarType.setText("Vitz");
        profile.btnSave.performClick();
        // A full save returns to the splash. The current driver has the phone and a guid, and the
        // server returns the new name for that phone.
        assertEquals(SplashActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
        assertEquals("09420000009", app.getCurrentDriver().getPhoneNo());
        assertNotNull(app.getCurrentDriver().getDriverGuid());
        assertEquals("Thura", app.getApiService().getDriverByPhoneNo("09420000009").execute().body().getResultObject().getName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editProfileWithNewPhoto() throws Exception {
        Driver driver = signIn("user-kyaw");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent edit = new Intent(app, ProfileActivity.class).putExtra("Driver", (Driver) driver.clone());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, edit).setup().get();
        assertEquals("Kyaw Kyaw", profile.etName.getText().toString());
        assertEquals("Profile", ((TextView) profile.findViewById(R.id.textViewTitleText)).getText().toString());

        // The profile's click starts the picker for a result, and the picker in turn starts a
        // content request. The test answers that request with a content URI registered to return a
        // 300 by 200 PNG.
        profile.cardViewBrowsePhoto.performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        Intent getContent = shadowOf(picker).getNextStartedActivityForResult().intent;
        Uri source = Uri.parse("content://media/external/images/1");
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app.getContentResolver()).registerInputStream(source, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(picker).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(source));
        waitFor(picker::isFinishing);
        // Once the picker finishes, its result code and intent are handed to the profile activity
        // as the result of its request.
        shadowOf(profile).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        profile.etPlateNo.setText("2B-7777");
        profile.btnSave.performClick();
        waitFor(profile::isFinishing);
        Driver saved = app.getCurrentDriver();
        assertEquals("2B-7777", saved.getPlateNo());
        // After the save, the current driver has the new plate and a picture id above 0.
        assertTrue(saved.getPictureId() > 0);

        ProfileActivity reopened = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(app, ProfileActivity.class).putExtra("Driver", saved)).setup().get();
        // Reopening the profile with the saved driver eventually shows an avatar image.
        waitFor(() -> reopened.ivUserAvatar.getDrawable() != null);
    }
}
