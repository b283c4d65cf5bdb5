/*
 * Manages a group's admins. fillGroup turns the app's cached groups into a tappable strip, and
 * onCreate taps the first row so that a group is chosen at start. Each tap highlights its row,
 * sets currentGroup and reloads that group's admins. The add dialog is built once and reused: a
 * phone search sets foundDriver, and Save assigns that driver to currentGroup. apiResult routes
 * the server's answers by request id.
 */
package com.brarotec.taxidriver;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.core.BaseActivity;
import com.brarotec.kilometertaxi.core.DownloadImage;
import com.brarotec.kilometertaxi.remote.ApiResponse;
import com.brarotec.kilometertaxi.remote.Driver;
import com.brarotec.kilometertaxi.remote.TmsService;
import com.brarotec.kilometertaxi.remote.dao.GroupDto;
import com.brarotec.taxidriver.databinding.ActivityGroupAdminBinding;
import com.brarotec.taxidriver.databinding.DialogAddAdminBinding;
import com.brarotec.taxidriver.databinding.ItemAdminBinding;
import com.brarotec.taxidriver.databinding.ItemGroupBinding;

import java.util.List;

import retrofit2.Response;

/**
 * The admins of one group at a time, picked from the strip of the driver's groups. An admin is
 * added by finding a driver by phone number, and removed with the row's delete icon. The list is
 * asked for again after each change.
 */
public class GroupAdminActivity extends BaseActivity {

    ActivityGroupAdminBinding binding;
    /**
     * Null until a group row is tapped. showAddAdminDialog does nothing while it is null, which
     * stays the case when the app holds no groups.
     */
    GroupDto currentGroup;
    /**
     * The highlighted group row, kept so that the next tap can clear its background.
     */
    View lastSelectedGroup;
    AlertDialog addAdminDialog;
    DialogAddAdminBinding addAdminBinding;
    /**
     * Set only by a successful driver search. It is cleared on each new search and on each opening
     * of the dialog, so Save never assigns a driver found for an earlier input.
     */
    Driver foundDriver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        hideActionBar();
        super.onCreate(savedInstanceState);
        binding = ActivityGroupAdminBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.textViewTitleText.setText("Group Admin");
        binding.btnBack.setOnClickListener(view -> finish());
        binding.btnAdd.setOnClickListener(view -> showAddAdminDialog());

        fillGroup(app.getGroups());
        // performClick runs the row's own listener, so the first group is selected and its admins
        // are requested exactly as with a tap.
        if (binding.layoutGroup.getChildCount() > 0) {
            binding.layoutGroup.getChildAt(0).performClick();
        }
    }

    void fillGroup(List<GroupDto> list) {
        for (GroupDto item : list) {
            ItemGroupBinding row = ItemGroupBinding.inflate(getLayoutInflater(), binding.layoutGroup, false);
            // A built-in icon is set first, and a bitmap, when present, replaces it.
            if (item.getPictureId() > 0 && item.isIconContain()) {
                row.groupImage.setImageDrawable(getDrawable(item.getIcon(item.getPictureId())));
            }
            if (item.getImageBitMap() != null) {
                row.groupImage.setImageBitmap(item.getImageBitMap());
            }
            row.groupName.setText(item.getGroupName());
            // The lambda captures this row's group, so each row selects its own item.
            row.getRoot().setOnClickListener(view -> {
                if (lastSelectedGroup != null) {
                    lastSelectedGroup.setBackgroundResource(com.kilometertaxi.service.R.color.transparent);
                }
                view.setBackgroundResource(com.kilometertaxi.service.R.color.light_gray);
                lastSelectedGroup = view;
                currentGroup = item;
                loadAdmins();
            });
            binding.layoutGroup.addView(row.getRoot());
        }
    }

    void loadAdmins() {
        // The previous group's admins are cleared at once, so they are not shown while the new
        // list is on its way.
        binding.layoutAdmin.removeAllViews();
        new TmsService(app, this).getGroupAdmin(currentGroup.getGroupGuid());
    }

    void fillAdmins(List<Driver> admins) {
        // fillAdmins rebuilds the whole list itself, so it does not depend on loadAdmins having
        // cleared it.
        binding.layoutAdmin.removeAllViews();
        for (Driver driver : admins) {
            ItemAdminBinding row = ItemAdminBinding.inflate(getLayoutInflater(), binding.layoutAdmin, false);
            row.tvName.setText(driver.getName());
            row.tvPhoneNo.setText(driver.getPhoneNo());
            row.tvWallet.setText(CommonHelper.getCurrencyFormatString(driver.getWalletAmount()));
            if (!CommonHelper.isNullOrEmpty(driver.getImageUrl())) {
                // Each picture loads in the background. It is set only if a bitmap comes back;
                // otherwise the row keeps whatever image its layout gives it.
                new DownloadImage(bitmap -> {
                    if (bitmap != null) {
                        row.ivPicture.setImageBitmap(bitmap);
                    }
                }).execute(driver.getImageUrl());
            }
            // Removal waits for a Yes. currentGroup is read when the question opens and again when
            // Yes is pressed, not when the row was built.
            row.ivDelete.setOnClickListener(view -> showQuestionDialog("Remove Admin",
                    "Remove " + driver.getName() + " from the admins of " + currentGroup.getGroupName() + "?", "Yes", "No",
                    (dialog, which) -> new TmsService(app, this).removeAdminFromGroup(driver.getDriverGuid(), currentGroup.getGroupGuid()),
                    (dialog, which) -> dialog.dismiss()));
            binding.layoutAdmin.addView(row.getRoot());
        }
    }

    void showAddAdminDialog() {
        if (currentGroup == null) {
            return;
        }
        // Built on the first opening only. The listeners read addAdminDialog, foundDriver and
        // currentGroup when clicked, so later openings reuse them for whichever group is now
        // chosen.
        if (addAdminDialog == null) {
            addAdminBinding = DialogAddAdminBinding.inflate(getLayoutInflater());
            addAdminBinding.ibClose.setOnClickListener(view -> addAdminDialog.dismiss());
            addAdminBinding.ivSearch.setOnClickListener(view -> {
                // The previous result is dropped before searching, so a failed or empty search
                // leaves nothing for Save to assign.
                foundDriver = null;
                addAdminBinding.tvName.setText("");
                String phoneNo = String.valueOf(addAdminBinding.etPhoneNo.getText()).trim();
                if (phoneNo.isEmpty()) {
                    addAdminBinding.etPhoneNo.setError("Enter a phone number");
                    return;
                }
                new TmsService(app, this).getDriverByPhoneNo(phoneNo);
            });
            addAdminBinding.btnSave.setOnClickListener(view -> {
                if (foundDriver == null) {
                    showShortToast("Search a driver first");
                    return;
                }
                new TmsService(app, this).assignAdminToGroup(foundDriver.getDriverGuid(), currentGroup.getGroupGuid());
            });
            addAdminDialog = new MaterialAlertDialogBuilder(this).setView(addAdminBinding.getRoot()).create();
            addAdminDialog.getWindow().setBackgroundDrawableResource(com.kilometertaxi.service.R.drawable.popup_background);
        }
        // Each opening starts empty, for the group now chosen.
        foundDriver = null;
        addAdminBinding.tvTitle.setText("Add Admin to " + currentGroup.getGroupName());
        addAdminBinding.etPhoneNo.setText("");
        addAdminBinding.tvName.setText("");
        addAdminDialog.show();
    }

    @Override
    public void apiResult(int requestId, Response result) throws Exception {
        ApiResponse response = (ApiResponse) result.body();
        if (!response.isSuccess()) {
            apiError(requestId, response.getMessage());
            return;
        }
        // A list answer rebuilds the admin rows. A found driver is shown by name and driver id. An
        // assignment closes the dialog and reloads the list, and a removal reloads the list.
        if (requestId == 177) {
            fillAdmins((List<Driver>) response.getResultObject());
        } else if (requestId == 115) {
            foundDriver = (Driver) response.getResultObject();
            addAdminBinding.tvName.setText(foundDriver.getName() + " (" + foundDriver.getDriverId() + ")");
        } else if (requestId == 178) {
            addAdminDialog.dismiss();
            loadAdmins();
        } else if (requestId == 179) {
            loadAdmins();
        }
    }

    @Override
    protected void callbackPermission(boolean isPermissionGranted, String permissionResult, int requestCode) {

    }
}
