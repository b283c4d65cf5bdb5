/*
 * Driver profile screen that serves both new driver registration and editing an existing driver.
 * The mode depends on whether a Driver extra is passed in. onCreate fills the form when editing,
 * and hides the toolbar when registering. Picking a photo stores its URI and clears pictureId.
 * Saving validates the required fields, then either uploads the photo first or goes straight to
 * addDriver. Responses arrive in apiResult by request code. A successful upload stores the new
 * pictureId and continues to addDriver. A successful save updates the app's current driver and
 * then closes the screen or opens the splash screen.
 */
package com.brarotec.taxidriver;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.loader.content.CursorLoader;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.core.BaseActivity;
import com.brarotec.kilometertaxi.core.DownloadImage;
import com.brarotec.kilometertaxi.remote.ApiResponse;
import com.brarotec.kilometertaxi.remote.Driver;
import com.brarotec.kilometertaxi.remote.TmsService;
import com.brarotec.kilometertaxi.remote.dao.UploadPhotoResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.UUID;

import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class ProfileActivity extends BaseActivity {
    LinearLayout btnBack;
    MaterialButton btnSave;
    MaterialCardView cardViewBrowsePhoto;
    MaterialCardView cardViewToolbar;
    MaterialCheckBox chkCng;
    Driver currentDriver;
    TextInputEditText etCarType;
    TextInputEditText etLicenseNo;
    TextInputEditText etName;
    TextInputEditText etPlateNo;
    TextInputEditText etTownship;
    Uri imageUri;
    /**
     * True when editing; decides whether a successful save finishes or moves on to the splash
     * screen.
     */
    private boolean isEdit;
    CircleImageView ivUserAvatar;
    String phoneNo;
    /**
     * Server id of the driver's photo. Zero means a freshly picked image still needs uploading.
     */
    int pictureId;
    MaterialTextView textViewTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        hideActionBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        initUI();
        this.phoneNo = getIntent().getStringExtra("PhoneNo");
        Driver driver = (Driver) getIntent().getSerializableExtra(Driver.class.getSimpleName());
        this.currentDriver = driver;
        // A missing Driver extra means a new registration.
        this.isEdit = driver != null;
        if (driver != null) {
            this.etLicenseNo.setText(driver.getLicenseNo());
            this.etName.setText(this.currentDriver.getName());
            this.etPlateNo.setText(this.currentDriver.getPlateNo());
            this.etCarType.setText(this.currentDriver.getCarType());
            // A missing township is shown as an empty field instead of null.
            this.etTownship.setText(this.currentDriver.getTownship() == null ? "" : this.currentDriver.getTownship());
            this.chkCng.setChecked(this.currentDriver.isCng());
            // Keeping the stored id lets a save without a new photo reuse it and skip the upload.
            this.pictureId = this.currentDriver.getPictureId();
            if (!CommonHelper.isNullOrEmpty(this.currentDriver.getImageUrl())) {
                // The spinner stays up until onAvatarDownloaded dismisses it.
                showSpotsDialog();
                new DownloadImage(this::onAvatarDownloaded).execute(this.currentDriver.getImageUrl());
                return;
            }
            // Returning here keeps the toolbar visible in edit mode; only registration hides it
            // below.
            return;
        }
        // New driver registration: hide the edit toolbar
        findViewById(R.id.cardViewToolbar).setVisibility(View.GONE);
        findViewById(R.id.btnBack).setVisibility(View.GONE);
        findViewById(R.id.textViewTitleText).setVisibility(View.GONE);
    }

    private void onAvatarDownloaded(Bitmap bitmap) {
        dismissSpotsDialog();
        this.ivUserAvatar.setImageBitmap(bitmap);
    }

    @Override
    public void apiResult(int requestCode, Response response) throws Exception {
        // Code 102 carries the saved Driver; code 149 below carries the photo upload result.
        if (requestCode == 102) {
            ApiResponse apiResponse = (ApiResponse) response.body();
            if (apiResponse.isSuccess()) {
                if (this.isEdit) {
                    // The app's current driver is replaced only if the edited driver has the same
                    // guid as the logged-in one.
                    if (((Driver) apiResponse.getResultObject()).getDriverGuid().equals(this.app.getCurrentDriver().getDriverGuid())) {
                        this.app.setCurrentDriver((Driver) apiResponse.getResultObject());
                    }
                    finish();
                    return;
                }
                // A newly registered driver becomes the app's current driver before the splash
                // screen starts.
                this.app.setCurrentDriver((Driver) apiResponse.getResultObject());
                callSplashActivity();
                return;
            }
            apiError(requestCode, apiResponse.getMessage());
        } else if (requestCode == 149) {
            ApiResponse apiResponse = (ApiResponse) response.body();
            if (apiResponse.isSuccess()) {
                // The upload result supplies the new pictureId, so the driver save that follows
                // links the photo.
                this.pictureId = ((UploadPhotoResult) apiResponse.getResultObject()).getPictureId();
                addDriver();
                return;
            }
            apiError(requestCode, apiResponse.getMessage());
        }
    }

    @Override
    public void apiError(int requestCode, String message) {
        // Every error opens a dialog; confirming it closes the screen.
        showAlertDialog("Error", message, this::onErrorDialogClick);
    }

    private void onErrorDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Closing on error discards everything typed in the form.
        finish();
    }

    @Override
    protected void callbackPermission(boolean isGranted, String permission, int requestCode) {
        // The storage permission request is made from onBrowsePhotoClick.
        if (requestCode == REQUEST_STORAGE) {
            // Granting storage access continues straight to the picker, so the user does not need
            // to tap again.
            if (isGranted) {
                browsePhoto();
            } else {
                showLongToast("Permission denied read storage!");
            }
        }
    }

    void initUI() {
        this.btnBack = findViewById(R.id.btnBack);
        this.etLicenseNo = findViewById(R.id.etLicenseNo);
        this.etName = findViewById(R.id.etName);
        this.etPlateNo = findViewById(R.id.etPlateNo);
        this.etCarType = findViewById(R.id.etCarType);
        this.etTownship = findViewById(R.id.etTownship);
        this.chkCng = findViewById(R.id.chkCng);
        this.btnSave = findViewById(R.id.btnSave);
        this.ivUserAvatar = findViewById(R.id.ivUserAvatar);
        this.cardViewBrowsePhoto = findViewById(R.id.cardViewBrowsePhoto);
        initListener();
    }

    void initListener() {
        this.btnBack.setOnClickListener(this::onBackClick);
        this.cardViewBrowsePhoto.setOnClickListener(this::onBrowsePhotoClick);
        this.btnSave.setOnClickListener(this::onSaveClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onBrowsePhotoClick(View v) {
        // The picker opens immediately when storage access is already held. Otherwise
        // callbackPermission resumes it after the user answers.
        if (!checkStoragePermission()) {
            requestStorageAccess();
        } else {
            browsePhoto();
        }
    }

    private void onSaveClick(View v) {
        // Fields are checked in this order, and only the first empty one gets an error on each
        // tap. Township is optional.
        if (this.etLicenseNo.getText() == null || this.etLicenseNo.getText().toString().isEmpty()) {
            this.etLicenseNo.setError("\u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u1037\u103a\u101b\u1014\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a\u104b");
        } else if (this.etName.getText() == null || this.etName.getText().toString().isEmpty()) {
            this.etName.setError("\u1014\u102c\u1019\u100a\u103a \u1016\u103c\u100a\u1037\u103a\u101b\u1014\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a\u104b");
        } else if (this.etPlateNo.getText() == null || this.etPlateNo.getText().toString().isEmpty()) {
            this.etPlateNo.setError("\u1000\u102c\u1038\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u1037\u103a\u101b\u1014\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a\u104b");
        } else if (this.etCarType.getText() == null || this.etCarType.getText().toString().isEmpty()) {
            this.etCarType.setError("\u1000\u102c\u1038\u1021\u1019\u103b\u102d\u102f\u1038\u1021\u1005\u102c\u1038 \u1016\u103c\u100a\u1037\u103a\u101b\u1014\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a\u104b");
        } else {
            Uri uri = this.imageUri;
            // Upload runs only when a picked image has no server id yet. After a successful
            // upload, pictureId is above zero, so a retried save skips the upload.
            if (uri != null && this.pictureId <= 0) {
                // The URI's path is used directly as a file path.
                uploadPhoto(uri.getPath());
            } else {
                addDriver();
            }
        }
    }

    void browsePhoto() {
        // Crops to a square, compresses to about 1024 KB, and caps the size at 1080 by 1080
        // pixels. The intent comes back through a Kotlin callback.
        ImagePicker.with(this).cropSquare().compress(1024).maxResultSize(1080, 1080).createIntent(this::launchImagePicker);
    }

    private Unit launchImagePicker(Intent intent) {
        this.activityLauncher.launch(intent, this::onImagePicked);
        // The Kotlin callback expects a Unit result, so returning null satisfies it from Java.
        return null;
    }

    private void onImagePicked(ActivityResult result) {
        int resultCode = result.getResultCode();
        Intent data = result.getData();
        if (resultCode == RESULT_OK) {
            // Clearing pictureId makes the next save upload this new photo instead of reusing the
            // old id.
            this.pictureId = 0;
            this.imageUri = null;
            this.imageUri = data.getData();
            Uri fileUri = data.getData();
            this.ivUserAvatar.setImageURI(fileUri);
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            showShortToast(ImagePicker.getError(data));
        } else {
            showShortToast("Task Cancelled");
        }
    }

    void uploadPhoto(String imagePath) {
        File file = new File(imagePath);
        // The MIME subtype comes from the file extension: "avatar.jpg" gives "image/jpg". A name
        // with no dot yields the whole name, because lastIndexOf returns -1 and substring(0) keeps
        // everything.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/" + file.getName().substring(file.getName().lastIndexOf(".") + 1)), file);
        // Sent as multipart field "photo", along with the file name as a separate text part.
        MultipartBody.Part Photo = MultipartBody.Part.createFormData("photo", file.getName(), requestBody);
        RequestBody fileName = RequestBody.create(MediaType.parse("text/plain"), file.getName());
        new TmsService(this.app, this).uploadPicture(Photo, fileName);
    }

    String getRealPathFromUri(Uri contentUri) {
        String[] projection = {"_data"};
        // loadInBackground runs the query on the calling thread. getColumnIndexOrThrow fails if
        // the provider has no "_data" column.
        Cursor cursor = new CursorLoader(getApplicationContext(), contentUri, projection, null, null, null).loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow("_data");
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }

    void addDriver() {
        // Only a new registration creates a Driver, with a random user id, the phone number from
        // the intent, and authentication id 1.
        if (this.currentDriver == null) {
            Driver driver = new Driver();
            this.currentDriver = driver;
            driver.setUserId(UUID.randomUUID().toString());
            this.currentDriver.setPhoneNo(this.phoneNo);
            this.currentDriver.setAuthenticationId(1);
        }
        // Form values overwrite the driver's fields on every save, in both registration and edit
        // mode.
        this.currentDriver.setPictureId(this.pictureId);
        this.currentDriver.setName(this.etName.getText().toString());
        this.currentDriver.setLicenseNo(this.etLicenseNo.getText().toString());
        this.currentDriver.setPlateNo(this.etPlateNo.getText().toString());
        this.currentDriver.setCarType(this.etCarType.getText().toString());
        this.currentDriver.setTownship(this.etTownship.getText() == null ? "" : this.etTownship.getText().toString());
        this.currentDriver.setCng(this.chkCng.isChecked());
        // Every saved driver gets the fixed group "Excellent".
        this.currentDriver.setGroupName("Excellent");
        new TmsService(this.app, this).addDriverKts(this.currentDriver);
    }

    @Override
    public void onSuccess(int requestCode, Object resultObject) {
    }

    void callSplashActivity() {
        startActivity(new Intent(this, SplashActivity.class));
        // Finishing keeps the registration form out of the back stack.
        finish();
    }
}
