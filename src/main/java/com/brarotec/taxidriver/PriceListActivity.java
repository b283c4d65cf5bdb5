/*
 * Shows and edits the fare tables of the driver's vehicle groups: distance charges, time charges
 * and extra charges, all read from lists cached on the shared app object. Tapping a group tile
 * clears the three row containers and refills them with the charges whose price group GUID matches
 * that group, which becomes the current group. Add icons and per-row edit and delete controls
 * appear only for a wallet-admin driver. Adding and editing go through one reusable dialog per
 * charge kind, whose save button sends the charge through TmsService. Server replies arrive in
 * apiResult by request code, which updates the cached list and finds the matching row again by the
 * charge stored in its tag.
 */
package com.brarotec.taxidriver;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.core.App;
import com.brarotec.kilometertaxi.core.BaseActivity;
import com.brarotec.kilometertaxi.remote.ApiResponse;
import com.brarotec.kilometertaxi.remote.TmsService;
import com.brarotec.kilometertaxi.remote.dao.DistanceCharge;
import com.brarotec.kilometertaxi.remote.dao.ExtraCharge;
import com.brarotec.kilometertaxi.remote.dao.GroupDto;
import com.brarotec.kilometertaxi.remote.dao.TimeCharge;
import com.brarotec.kilometertaxi.remote.enums.ExtraChargeIcon;
import com.brarotec.kilometertaxi.remote.enums.PriceGroup;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import retrofit2.Response;

/**
 * Holds view references for the screen and its three dialogs as fields. The dialog fields and
 * their input views stay null until the dialog's first show, and are then reused for the life of
 * the activity.
 */
public class PriceListActivity extends BaseActivity {
    LinearLayout layoutGroup, layoutDistance, layoutTime, layoutExtra;
    ImageView ivAddDistance, ivAddTime, ivAddExtraCharge;
    /**
     * The group whose charges are on screen, set only by loadPrice. The save and delete handlers
     * read its GUIDs, so it must be set before any dialog or delete cell can be used. It stays
     * null when there are no groups, and in that case the add icons also stay hidden.
     */
    private GroupDto currentGroup = null;
    /**
     * Background of the group tile tapped last. The next tap resets it to transparent before the
     * newly tapped tile's background takes its place here.
     */
    LinearLayout lastSelectedLayout = null;
    /**
     * Built on first use by showAddDistanceDialog, together with tvDistancePriceGroup and the
     * three input fields below, which are null until then.
     */
    Dialog addDistanceDialog = null;
    MaterialTextView tvDistancePriceGroup = null;
    TextInputEditText etDistanceFrom, etDistanceTo, etDistancePrice;
    MaterialButton btnDistanceSave;
    /**
     * Follows the same lazy life cycle as the distance dialog, but for time charges, whose from
     * and to fields hold whole minutes.
     */
    Dialog addTimeDialog = null;
    MaterialTextView tvTimePriceGroup = null;
    TextInputEditText etTimeFrom, etTimeTo, etTimePrice;
    MaterialButton btnTimeSave;
    /**
     * Built on first use by showAddExtraChargeDialog. The icon view's tag holds the chosen
     * ExtraChargeIcon and the group label's tag holds the chosen PriceGroup.
     */
    Dialog addExtraChargeDialog = null;
    MaterialTextView tvExtraChargePriceGroup = null;
    ImageView ivExtraChargeIcon;
    TextInputEditText etExtraChargeName;
    TextInputEditText etExtraChargeDisplayOrder;
    TextInputEditText etExtraChargePrice;
    MaterialCheckBox chkExtraChargeAutoAdd;
    MaterialButton btnExtraChargeSave;


    LinearLayout btnBack;

    /**
     * Wires the screen's views and click handlers, adds the one extra-charge header, builds the
     * group strip and loads the first group's charges if any group exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        hideActionBar();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.charges_layout);
        layoutGroup = findViewById(R.id.layoutGroup);
        layoutDistance = findViewById(R.id.layoutDistance);
        layoutTime = findViewById(R.id.layoutTime);
        layoutExtra = findViewById(R.id.layoutExtra);

        ivAddDistance = findViewById(R.id.ivAddDistance);
        ivAddTime = findViewById(R.id.ivAddTime);
        ivAddExtraCharge = findViewById(R.id.ivAddExtraCharge);

        // Passing null opens each dialog in add mode. Rows pass their own charge instead, which
        // opens the same dialog in edit mode.
        ivAddDistance.setOnClickListener(view -> showAddDistanceDialog(null));
        ivAddTime.setOnClickListener(view -> showAddTimeDialog(null));
        ivAddExtraCharge.setOnClickListener(view -> showAddExtraChargeDialog(null));

        // The add icons start hidden and only loadPrice can show them, for a wallet admin. With no
        // groups they never appear, so no dialog can be opened while currentGroup is still null.
        ivAddDistance.setVisibility(View.GONE);
        ivAddTime.setVisibility(View.GONE);
        ivAddExtraCharge.setVisibility(View.GONE);

        // The extra-charge header goes once into its own header container. The distance and time
        // headers are added again by every loadPrice, because clearLayoutView removes them along
        // with the rows.
        initExtraChargeHeader();

        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(view -> finish());

        // One tile is created per group, then the first group's charges are preselected. The first
        // tile is not highlighted here, so lastSelectedLayout stays null until a tile is tapped.
        fillGroup(app.getGroups());
        if (!app.getGroups().isEmpty()) {
            loadPrice(app.getGroups().get(0));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item closes the screen. Every other item falls through to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(int requestCode, Object object) {

    }

    /**
     * Dispatches each server reply by request code and casts the body to the type that branch
     * expects. A reply with isSuccess false goes to apiError, which shows its message. In that
     * case the open dialog stays up with its inputs, so the user can correct them and save again.
     */
    @Override
    public void apiResult(int requestCode, Response response) throws Exception {
        if (requestCode == 168) {
            // Add reply for a distance charge. The returned charge is appended to the cached list
            // and the list is stored back. The dialog is then dismissed, which also clears its
            // inputs, and a row for the charge goes to the end of the distance container.
            ApiResponse<DistanceCharge> dto = (ApiResponse<DistanceCharge>) response.body();
            if (dto.isSuccess()) {
                List<DistanceCharge> list = app.getDistanceCharges();
                list.add(dto.getResultObject());
                app.setDistanceCharges(list);
                addDistanceDialog.dismiss();

                layoutDistance.addView(getDistanceChargeView(dto.getResultObject(), app.getCurrentDriver().isWalletAdmin()));
            } else {
                apiError(requestCode, dto.getMessage());
            }
        } else if (requestCode == 169) {
            // Edit reply for a distance charge. The cached charge with the same GUID is updated
            // field by field, in place, from the returned one, and the list is stored back. The
            // row carrying that GUID then gets new text and refreshed edit and delete tags. If no
            // cached charge matches, the only effect is that the dialog closes.
            ApiResponse<DistanceCharge> dto = (ApiResponse<DistanceCharge>) response.body();
            if (dto.isSuccess()) {
                List<DistanceCharge> list = app.getDistanceCharges();
                Optional<DistanceCharge> distanceCharge = list.stream().filter(a -> CommonHelper.isUuidEqual(a.getDistanceChargeGuid(), dto.getResultObject().getDistanceChargeGuid())).findFirst();
                if (distanceCharge.isPresent()) {
                    DistanceCharge item = distanceCharge.get();
                    item.setFromKilo(dto.getResultObject().getFromKilo());
                    item.setToKilo(dto.getResultObject().getToKilo());
                    item.setPrice(dto.getResultObject().getPrice());
                    item.setGroupId(dto.getResultObject().getGroupId());

                    app.setDistanceCharges(list);

                    View view = findDistanceView(item.getDistanceChargeGuid());
                    MaterialTextView tvFrom = view.findViewById(R.id.tvFrom);
                    MaterialTextView tvTo = view.findViewById(R.id.tvTo);
                    MaterialTextView tvPriceGroup = view.findViewById(R.id.tvPriceGroup);
                    MaterialTextView tvPrice = view.findViewById(R.id.tvPrice);
                    LinearLayout layoutEdit = view.findViewById(R.id.layoutEdit);
                    LinearLayout layoutDelete = view.findViewById(R.id.layoutDelete);

                    tvFrom.setText(CommonHelper.getCurrencyString(item.getFromKilo()));
                    tvTo.setText(CommonHelper.getCurrencyString(item.getToKilo()));
                    // requireNonNull makes a group id with no PriceGroup throw here.
                    // getDistanceChargeView shows an empty label for the same case instead.
                    tvPriceGroup.setText(Objects.requireNonNull(PriceGroup.getById(item.getGroupId())).toString());
                    tvPrice.setText(CommonHelper.getNumberFormatString(item.getPrice()));

                    // The edit and delete cells read their tags at click time, so resetting them
                    // makes later clicks on this row use the updated cached charge.
                    layoutEdit.setTag(item);
                    layoutDelete.setTag(item);
                }

                // Closing the dialog fires its dismiss listener, which empties the form for the
                // next use.
                addDistanceDialog.dismiss();
            } else {
                apiError(requestCode, dto.getMessage());
            }
        } else if (requestCode == 170) {
            // A delete reply carries only the removed GUID. The row with that GUID is removed if
            // present, then the first cached charge with that GUID is dropped and the list is
            // stored back. A GUID that is neither on screen nor cached leaves both unchanged.
            ApiResponse<UUID> dto = (ApiResponse<UUID>) response.body();
            if (dto.isSuccess()) {
                View view = findDistanceView(dto.getResultObject());
                if (view != null) {
                    layoutDistance.removeView(view);
                }

                List<DistanceCharge> list = app.getDistanceCharges();
                // ifPresent(list::remove) calls List.remove(Object) with the matched element. That
                // removes one element equal to it, even when several charges share the GUID.
                list.stream().filter(a -> CommonHelper.isUuidEqual(a.getDistanceChargeGuid(), dto.getResultObject())).findFirst().ifPresent(list::remove);
                app.setDistanceCharges(list);
            } else {
                apiError(requestCode, dto.getMessage());
            }
        } else if (requestCode == 171) {
            // The time-charge replies mirror the distance branches above. They use the time list,
            // container and dialog, with minutes in place of kilometres.
            ApiResponse<TimeCharge> dto = (ApiResponse<TimeCharge>) response.body();
            if (dto.isSuccess()) {
                List<TimeCharge> list = app.getTimeCharges();
                list.add(dto.getResultObject());
                app.setTimeCharges(list);
                addTimeDialog.dismiss();

                layoutTime.addView(getTimeChargeLayout(dto.getResultObject(), app.getCurrentDriver().isWalletAdmin()));
            } else {
                apiError(requestCode, dto.getMessage());
            }
        } else if (requestCode == 172) {
            ApiResponse<TimeCharge> dto = (ApiResponse<TimeCharge>) response.body();
            if (dto.isSuccess()) {
                List<TimeCharge> list = app.getTimeCharges();
                Optional<TimeCharge> timeCharge = list.stream().filter(a -> CommonHelper.isUuidEqual(a.getTimeChargesGuid(), dto.getResultObject().getTimeChargesGuid())).findFirst();
                if (timeCharge.isPresent()) {
                    TimeCharge item = timeCharge.get();
                    item.setFromMinute(dto.getResultObject().getFromMinute());
                    item.setToMinute(dto.getResultObject().getToMinute());
                    item.setPrice(dto.getResultObject().getPrice());
                    item.setGroupId(dto.getResultObject().getGroupId());

                    app.setTimeCharges(list);

                    View view = findTimeView(item.getTimeChargesGuid());
                    MaterialTextView tvFrom = view.findViewById(R.id.tvFrom);
                    MaterialTextView tvTo = view.findViewById(R.id.tvTo);
                    MaterialTextView tvPriceGroup = view.findViewById(R.id.tvPriceGroup);
                    MaterialTextView tvPrice = view.findViewById(R.id.tvPrice);
                    LinearLayout layoutEdit = view.findViewById(R.id.layoutEdit);
                    LinearLayout layoutDelete = view.findViewById(R.id.layoutDelete);

                    // Minute bounds are shown through the number formatter, while kilometre bounds
                    // use the currency formatter.
                    tvFrom.setText(CommonHelper.getNumberFormatString(item.getFromMinute()));
                    tvTo.setText(CommonHelper.getNumberFormatString(item.getToMinute()));
                    tvPriceGroup.setText(Objects.requireNonNull(PriceGroup.getById(item.getGroupId())).toString());
                    tvPrice.setText(CommonHelper.getNumberFormatString(item.getPrice()));

                    layoutEdit.setTag(item);
                    layoutDelete.setTag(item);
                }

                addTimeDialog.dismiss();
            } else {
                apiError(requestCode, dto.getMessage());
            }
        } else if (requestCode == 173) {
            ApiResponse<UUID> dto = (ApiResponse<UUID>) response.body();
            if (dto.isSuccess()) {
                View view = findTimeView(dto.getResultObject());
                if (view != null) {
                    layoutTime.removeView(view);
                }

                List<TimeCharge> list = app.getTimeCharges();
                list.stream().filter(a -> CommonHelper.isUuidEqual(a.getTimeChargesGuid(), dto.getResultObject())).findFirst().ifPresent(list::remove);
                app.setTimeCharges(list);
            } else {
                apiError(requestCode, dto.getMessage());
            }
        } else if (requestCode == 174) {
            // The extra-charge replies follow the same add, edit and delete pattern. The edit
            // reply also copies the name, display order, icon id and auto-add flag into the cached
            // charge.
            ApiResponse<ExtraCharge> dto = (ApiResponse<ExtraCharge>) response.body();
            if (dto.isSuccess()) {
                List<ExtraCharge> list = app.getExtraCharges();
                list.add(dto.getResultObject());
                app.setExtraCharges(list);
                addExtraChargeDialog.dismiss();

                layoutExtra.addView(getExtraChargeLayout(dto.getResultObject(), app.getCurrentDriver().isWalletAdmin()));
            } else {
                apiError(requestCode, dto.getMessage());
            }
        } else if (requestCode == 175) {
            ApiResponse<ExtraCharge> dto = (ApiResponse<ExtraCharge>) response.body();
            if (dto.isSuccess()) {
                List<ExtraCharge> list = app.getExtraCharges();
                Optional<ExtraCharge> extraCharge = list.stream().filter(a -> CommonHelper.isUuidEqual(a.getExtraChargeGuid(), dto.getResultObject().getExtraChargeGuid())).findFirst();
                if (extraCharge.isPresent()) {
                    ExtraCharge item = extraCharge.get();
                    item.setName(dto.getResultObject().getName());
                    item.setDisplayOrder(dto.getResultObject().getDisplayOrder());
                    item.setIconId(dto.getResultObject().getIconId());
                    item.setPrice(dto.getResultObject().getPrice());
                    item.setGroupId(dto.getResultObject().getGroupId());
                    item.setAutoAdd(dto.getResultObject().isAutoAdd());

                    app.setExtraCharges(list);

                    View view = findExtraView(item.getExtraChargeGuid());
                    ImageView ivPicture = view.findViewById(R.id.ivPicture);
                    MaterialTextView tvName = view.findViewById(R.id.tvName);
                    MaterialTextView tvPrice = view.findViewById(R.id.tvPrice);
                    MaterialTextView tvPriceGroup = view.findViewById(R.id.tvPriceGroup);
                    MaterialTextView tvDisplayId = view.findViewById(R.id.tvDisplayId);
                    MaterialTextView tvAutoAdd = view.findViewById(R.id.tvAutoAdd);
                    LinearLayout layoutEdit = view.findViewById(R.id.layoutEdit);
                    LinearLayout layoutDelete = view.findViewById(R.id.layoutDelete);

                    // The stored icon id is mapped back through ExtraChargeIcon.getById to the
                    // drawable resource that the row shows.
                    ivPicture.setImageDrawable(getDrawable(ExtraChargeIcon.getById(item.getIconId()).getIconId()));
                    tvName.setText(item.getName());
                    tvDisplayId.setText(CommonHelper.getNumberFormatString(item.getDisplayOrder()));
                    tvPriceGroup.setText(Objects.requireNonNull(PriceGroup.getById(item.getGroupId())).toString());
                    tvPrice.setText(CommonHelper.getNumberFormatString(item.getPrice()));
                    if (item.isAutoAdd()) {
                        tvAutoAdd.setText("Yes");
                    } else {
                        tvAutoAdd.setText("No");
                    }

                    layoutEdit.setTag(item);
                    layoutDelete.setTag(item);
                }

                addExtraChargeDialog.dismiss();
            } else {
                apiError(requestCode, dto.getMessage());
            }
        } else if (requestCode == 176) {
            ApiResponse<UUID> dto = (ApiResponse<UUID>) response.body();
            if (dto.isSuccess()) {
                View view = findExtraView(dto.getResultObject());
                if (view != null) {
                    layoutExtra.removeView(view);
                }

                List<ExtraCharge> list = app.getExtraCharges();
                list.stream().filter(a -> CommonHelper.isUuidEqual(a.getExtraChargeGuid(), dto.getResultObject())).findFirst().ifPresent(list::remove);
                app.setExtraCharges(list);
            } else {
                apiError(requestCode, dto.getMessage());
            }
        }
    }

    @Override
    public void apiError(int requestCode, String error) {
        // Every charge request code shows the server message in an alert with the same title. Any
        // other code falls back to the base class handling.
        if (requestCode == 168 ||
                requestCode == 169 ||
                requestCode == 170) {
            showAlertDialog("Error", error, null);
        } else if (requestCode == 171 ||
                requestCode == 172 ||
                requestCode == 173) {
            showAlertDialog("Error", error, null);
        } else if (requestCode == 174 ||
                requestCode == 175 ||
                requestCode == 176) {
            showAlertDialog("Error", error, null);
        } else {
            super.apiError(requestCode, error);
        }
    }

    @Override
    protected void callbackPermission(boolean isGranted, String permission, int requestCode) {

    }

    /**
     * Inflates one tile per group, in list order, and appends it to the group strip. An empty list
     * adds nothing.
     */
    void fillGroup(List<GroupDto> list) {
        for (GroupDto item : list) {
            View view = getLayoutInflater().inflate(R.layout.item_group_size50, null);
            ImageView ivGroupImage = view.findViewById(R.id.ivGroupImage);
            LinearLayout layoutBackground = view.findViewById(R.id.layoutBackground);

            // A built-in icon is used only when the group has a positive picture id that it
            // contains. A bitmap, checked afterwards, replaces that icon whenever one is present.
            if (item.getPictureId() > 0 && item.isIconContain()) {
                ivGroupImage.setImageDrawable(getDrawable(item.getIcon(item.getPictureId())));
            }

            if (item.getImageBitMap() != null) {
                ivGroupImage.setImageBitmap(item.getImageBitMap());
            }

            // The tag pairs the tile's background layout with its group. That lets the shared
            // click listener recover both from the tapped view alone.
            ivGroupImage.setTag(new AbstractMap.SimpleEntry<>(layoutBackground, item));
            ivGroupImage.setOnClickListener(v -> {
                if (lastSelectedLayout != null) {
                    lastSelectedLayout.setBackgroundResource(com.kilometertaxi.service.R.color.transparent);
                }

                Map.Entry<LinearLayout, GroupDto> entry = (Map.Entry<LinearLayout, GroupDto>) v.getTag();
                LinearLayout layout = entry.getKey();
                GroupDto group = entry.getValue();
                lastSelectedLayout = layout;

                // Clearing has to come before loadPrice, because loadPrice only appends. Without
                // it, the new group's headers and rows would follow the old ones.
                clearLayoutView();
                loadPrice(group);
            });

            layoutGroup.addView(view);
        }
    }

    /**
     * Records the group and sets the add-icon visibility from the driver's wallet-admin flag. It
     * then appends a header plus the matching rows to the distance and time containers, and the
     * matching rows alone to the extra container. A charge matches when CommonHelper.isUuidEqual
     * finds its price group GUID equal to the group's, and rows keep the order of the cached
     * lists.
     */
    void loadPrice(GroupDto group) {
        this.currentGroup = group;
        if (!app.getCurrentDriver().isWalletAdmin()) {
            ivAddDistance.setVisibility(View.GONE);
            ivAddTime.setVisibility(View.GONE);
            ivAddExtraCharge.setVisibility(View.GONE);
        } else {
            ivAddDistance.setVisibility(View.VISIBLE);
            ivAddTime.setVisibility(View.VISIBLE);
            ivAddExtraCharge.setVisibility(View.VISIBLE);
        }

        layoutDistance.addView(getDistanceHeader());
        // Example: cached distance charges for price groups A, A and B, loaded for a group whose
        // price group is A, give the header followed by two rows.
        List<DistanceCharge> distanceCharges = app.getDistanceCharges().stream().filter(a -> CommonHelper.isUuidEqual(a.getPriceGroupGuid(), group.getPriceGroupGuid())).collect(Collectors.toList());
        for (DistanceCharge distanceCharge : distanceCharges) {
            layoutDistance.addView(getDistanceChargeView(distanceCharge, app.getCurrentDriver().isWalletAdmin()));
        }

        layoutTime.addView(getTimeHeader());
        List<TimeCharge> timeCharges = app.getTimeCharges().stream().filter(a -> CommonHelper.isUuidEqual(a.getPriceGroupGuid(), group.getPriceGroupGuid())).collect(Collectors.toList());
        for (TimeCharge timeCharge : timeCharges) {
            layoutTime.addView(getTimeChargeLayout(timeCharge, app.getCurrentDriver().isWalletAdmin()));
        }

        // No header is added here, because the extra-charge header sits in the separate header
        // container filled once in onCreate.
        List<ExtraCharge> extraCharges = app.getExtraCharges().stream().filter(a -> CommonHelper.isUuidEqual(a.getPriceGroupGuid(), group.getPriceGroupGuid())).collect(Collectors.toList());
        for (ExtraCharge extraCharge : extraCharges) {
            layoutExtra.addView(getExtraChargeLayout(extraCharge, app.getCurrentDriver().isWalletAdmin()));
        }
    }

    /**
     * Builds the distance column header from the same row layout as the charge rows, so the
     * columns line up. Captions are bold and centred, and the edit and delete cells are emptied so
     * no controls show. The view's own tag is left null, which lets findDistanceView skip it.
     */
    View getDistanceHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_charge, null);

        MaterialTextView tvFrom = view.findViewById(R.id.tvFrom);
        MaterialTextView tvTo = view.findViewById(R.id.tvTo);
        MaterialTextView tvPriceGroup = view.findViewById(R.id.tvPriceGroup);
        MaterialTextView tvPrice = view.findViewById(R.id.tvPrice);
        LinearLayout layoutEdit = view.findViewById(R.id.layoutEdit);
        LinearLayout layoutDelete = view.findViewById(R.id.layoutDelete);

        tvFrom.setText("From");
        tvFrom.setGravity(Gravity.CENTER);
        tvFrom.setTypeface(tvFrom.getTypeface(), Typeface.BOLD);

        tvTo.setText("To");
        tvTo.setGravity(Gravity.CENTER);
        tvTo.setTypeface(tvTo.getTypeface(), Typeface.BOLD);

        tvPriceGroup.setText("မြို့တွင်း/မြို့ပြင်");
        tvPriceGroup.setGravity(Gravity.CENTER);
        tvPriceGroup.setTypeface(tvPriceGroup.getTypeface(), Typeface.BOLD);

        tvPrice.setText("Price/Km");
        tvPrice.setGravity(Gravity.CENTER);
        tvPrice.setTypeface(tvPrice.getTypeface(), Typeface.BOLD);

        layoutEdit.removeAllViews();
        layoutEdit.setBackground(null);

        layoutDelete.removeAllViews();
        layoutDelete.setBackground(null);

        return view;
    }

    /**
     * Same as getDistanceHeader but for the time table; only the price column caption differs. Its
     * tag is also left null, so findTimeView skips it.
     */
    View getTimeHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_charge, null);

        MaterialTextView tvFrom = view.findViewById(R.id.tvFrom);
        MaterialTextView tvTo = view.findViewById(R.id.tvTo);
        MaterialTextView tvPriceGroup = view.findViewById(R.id.tvPriceGroup);
        MaterialTextView tvPrice = view.findViewById(R.id.tvPrice);
        LinearLayout layoutEdit = view.findViewById(R.id.layoutEdit);
        LinearLayout layoutDelete = view.findViewById(R.id.layoutDelete);

        tvFrom.setText("From");
        tvFrom.setGravity(Gravity.CENTER);
        tvFrom.setTypeface(tvFrom.getTypeface(), Typeface.BOLD);

        tvTo.setText("To");
        tvTo.setGravity(Gravity.CENTER);
        tvTo.setTypeface(tvTo.getTypeface(), Typeface.BOLD);

        tvPriceGroup.setText("မြို့တွင်း/မြို့ပြင်");
        tvPriceGroup.setGravity(Gravity.CENTER);
        tvPriceGroup.setTypeface(tvPriceGroup.getTypeface(), Typeface.BOLD);

        tvPrice.setText("Price/Minute");
        tvPrice.setGravity(Gravity.CENTER);
        tvPrice.setTypeface(tvPrice.getTypeface(), Typeface.BOLD);

        layoutEdit.removeAllViews();
        layoutEdit.setBackground(null);

        layoutDelete.removeAllViews();
        layoutDelete.setBackground(null);

        return view;
    }

    /**
     * Builds the single extra-charge header from the extra row layout. Its picture and its edit
     * and delete cells are cleared, and the header is added to the layoutHeader container. It is
     * called once from onCreate, and each further call would add another header.
     */
    void initExtraChargeHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.extra_price_list_item, null);

        ImageView ivPicture = view.findViewById(R.id.ivPicture);
        MaterialTextView tvName = view.findViewById(R.id.tvName);
        MaterialTextView tvPrice = view.findViewById(R.id.tvPrice);
        MaterialTextView tvPriceGroup = view.findViewById(R.id.tvPriceGroup);
        MaterialTextView tvDisplayId = view.findViewById(R.id.tvDisplayId);
        MaterialTextView tvAutoAdd = view.findViewById(R.id.tvAutoAdd);
        LinearLayout layoutEdit = view.findViewById(R.id.layoutEdit);
        LinearLayout layoutDelete = view.findViewById(R.id.layoutDelete);

        tvName.setText("Name");
        tvName.setGravity(Gravity.CENTER);
        tvName.setTypeface(tvName.getTypeface(), Typeface.BOLD);

        tvPrice.setText("Price");
        tvPrice.setGravity(Gravity.CENTER);
        tvPrice.setTypeface(tvPrice.getTypeface(), Typeface.BOLD);

        tvPriceGroup.setText("မြို့တွင်း/မြို့ပြင်");
        tvPriceGroup.setGravity(Gravity.CENTER);
        tvPriceGroup.setTypeface(tvPriceGroup.getTypeface(), Typeface.BOLD);

        tvDisplayId.setText("Display");
        tvDisplayId.setGravity(Gravity.CENTER);
        tvDisplayId.setTypeface(tvDisplayId.getTypeface(), Typeface.BOLD);

        tvAutoAdd.setText("Auto Add");
        tvAutoAdd.setGravity(Gravity.CENTER);
        tvAutoAdd.setTypeface(tvAutoAdd.getTypeface(), Typeface.BOLD);

        layoutEdit.removeAllViews();
        layoutEdit.setBackground(null);

        layoutDelete.removeAllViews();
        layoutDelete.setBackground(null);

        ivPicture.setImageDrawable(null);

        LinearLayout layoutHeader = findViewById(R.id.layoutHeader);
        layoutHeader.addView(view);
    }

    /**
     * Removes every child, headers included, from the three row containers. The extra-charge
     * header in layoutHeader is not touched.
     */
    private void clearLayoutView() {
        layoutDistance.removeAllViews();
        layoutTime.removeAllViews();
        layoutExtra.removeAllViews();
    }

    /**
     * Opens the distance dialog and builds it on the first call. A null item means add mode; a
     * charge means edit mode, with the form prefilled from it. The mode reaches the save handler
     * through the save button's tag, which is set on every call.
     */
    protected void showAddDistanceDialog(DistanceCharge item) {
        if (addDistanceDialog == null) {
            addDistanceDialog = new Dialog(this);
            addDistanceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            addDistanceDialog.setContentView(R.layout.dialog_distance_charge);
            addDistanceDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addDistanceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so back presses and outside taps do not close it. Only the close
            // icon or a successful save reply dismisses it.
            addDistanceDialog.setCancelable(false);
            addDistanceDialog.getWindow().setGravity(Gravity.CENTER);

            MaterialTextView tvTitle = addDistanceDialog.findViewById(R.id.tvTitle);
            tvTitle.setText("Add Distance Price");

            ImageView ibClose = addDistanceDialog.findViewById(R.id.ibClose);
            ibClose.setOnClickListener(v -> addDistanceDialog.dismiss());

            // Each PriceGroup maps to its display text. The dropdown sorts the options by that
            // text and returns the chosen PriceGroup as the clicked view's tag.
            HashMap<Object, String> map = new HashMap<>();
            PriceGroup.stream().forEach(a -> map.put(a, a.toString()));

            MaterialCardView cvPriceGroup = addDistanceDialog.findViewById(R.id.cvPriceGroup);
            tvDistancePriceGroup = addDistanceDialog.findViewById(R.id.tvPriceGroup);
            // The price group dropdown is built once along with the form and reused on every show.
            Dialog dialog = getDropdownDialog(map, "မြို့တွင်း/မြို့ပြင်", (v) -> setDistancePriceGroup((PriceGroup) v.getTag()));
            cvPriceGroup.setOnClickListener(v -> dialog.show());

            etDistanceFrom = addDistanceDialog.findViewById(R.id.etFrom);
            etDistanceTo = addDistanceDialog.findViewById(R.id.etTo);
            etDistancePrice = addDistanceDialog.findViewById(R.id.etPrice);

            btnDistanceSave = addDistanceDialog.findViewById(R.id.btnSave);
            // Checks run in the order price group, from, to, price. The first missing value shows
            // a toast and nothing is sent. Each getter returns null only for empty input, so the
            // values read later for the charge object are never null.
            btnDistanceSave.setOnClickListener(v -> {
                if (getDistancePriceGroup() == null) {
                    showShortToast("Require မြို့တွင်း/မြို့ပြင်!");
                } else if (getDistanceFrom() == null) {
                    showShortToast("Require from kilo!");
                } else if (getDistanceTo() == null) {
                    showShortToast("Require to kilo!");
                } else if (getDistancePrice() == null) {
                    showShortToast("Require price!");
                } else {
                    // A tagged charge is the row being edited. A copy of it receives the form
                    // values, so a refused edit leaves the cached charge and its row as they were.
                    DistanceCharge dc = v.getTag() == null ? null : App.GSON.fromJson(App.GSON.toJson(v.getTag()), DistanceCharge.class);
                    // Add mode: the new charge takes its price group and group GUIDs from
                    // currentGroup and its driver GUID from the current driver. Its own charge
                    // GUID is not set here.
                    if (dc == null) {
                        dc = new DistanceCharge();
                        dc.setFromKilo(getDistanceFrom());
                        dc.setToKilo(getDistanceTo());
                        dc.setPrice(getDistancePrice());
                        dc.setGroupId(getDistancePriceGroup().getValue());
                        dc.setPriceGroupGuid(currentGroup.getPriceGroupGuid());
                        dc.setGroupGuid(currentGroup.getGroupGuid());
                        dc.setDriverGuid(app.getCurrentDriver().getDriverGuid());

                        TmsService ts = new TmsService(app, this);
                        ts.addDistanceCharge(dc);
                    } else {
                        // Edit mode keeps the GUIDs carried over by the copy, including the
                        // charge's own GUID and its price group GUID. It overwrites the form
                        // values, the group GUID and the driver GUID.
                        dc.setFromKilo(getDistanceFrom());
                        dc.setToKilo(getDistanceTo());
                        dc.setPrice(getDistancePrice());
                        dc.setGroupId(getDistancePriceGroup().getValue());
                        dc.setGroupGuid(currentGroup.getGroupGuid());
                        dc.setDriverGuid(app.getCurrentDriver().getDriverGuid());

                        TmsService ts = new TmsService(app, this);
                        ts.editDistanceCharge(dc);
                    }
                }
            });

            // Dismissal, whether by the close icon or a successful save reply, resets the price
            // group and empties all three fields, so the next add starts blank.
            addDistanceDialog.setOnDismissListener(dialogInterface -> {
                setDistancePriceGroup(null);
                etDistanceFrom.setText("");
                etDistanceTo.setText("");
                etDistancePrice.setText("");
            });
        }

        // In add mode nothing is filled, because the previous dismiss already left the form blank.
        if (item != null) {
            setDistancePriceGroup(PriceGroup.getById(item.getGroupId()));
            etDistanceFrom.setText(CommonHelper.getCurrencyFormatString(item.getFromKilo()));
            etDistanceTo.setText(CommonHelper.getCurrencyFormatString(item.getToKilo()));
            etDistancePrice.setText(CommonHelper.getNumberFormatString(item.getPrice()));
        }

        // Must be set on every show. A tag left over from an earlier edit would otherwise turn an
        // add into an edit of that charge.
        btnDistanceSave.setTag(item);

        addDistanceDialog.show();
    }

    /**
     * The chosen group lives in the label's tag. It is null until a choice is made, and null again
     * after each dismiss.
     */
    PriceGroup getDistancePriceGroup() {
        return (PriceGroup) tvDistancePriceGroup.getTag();
    }

    /**
     * Tag and text are always set together, so the label shows exactly the group the getter
     * returns; null clears both.
     */
    void setDistancePriceGroup(PriceGroup group) {
        tvDistancePriceGroup.setTag(group);
        if (group == null) {
            tvDistancePriceGroup.setText("");
        } else {
            tvDistancePriceGroup.setText(group.toString());
        }
    }

    /**
     * Returns null only for null or empty text, which the save handler treats as missing.
     * Otherwise the trimmed text is parsed by CommonHelper.getDoubleFromString. The emptiness
     * check runs before trimming, so text made only of spaces is not reported as missing.
     */
    Double getDistanceFrom() {
        if (etDistanceFrom.getText() == null || CommonHelper.isNullOrEmpty(etDistanceFrom.getText().toString()))
            return null;
        return CommonHelper.getDoubleFromString(etDistanceFrom.getText().toString().trim());
    }

    /**
     * Same rule as getDistanceFrom, applied to the upper bound field.
     */
    Double getDistanceTo() {
        if (etDistanceTo.getText() == null || CommonHelper.isNullOrEmpty(etDistanceTo.getText().toString()))
            return null;
        return CommonHelper.getDoubleFromString(etDistanceTo.getText().toString().trim());
    }

    /**
     * Same rule as getDistanceFrom, applied to the price field.
     */
    Double getDistancePrice() {
        if (etDistancePrice.getText() == null || CommonHelper.isNullOrEmpty(etDistancePrice.getText().toString()))
            return null;
        return CommonHelper.getDoubleFromString(etDistancePrice.getText().toString().trim());
    }

    /**
     * Builds one distance row and tags both the row view, which findDistanceView uses, and the
     * edit and delete cells with the charge. For non-admins those cells are emptied and get no
     * listeners. For admins, edit reopens the dialog with the cell's current tag, and delete sends
     * a remove request with the charge, driver and current group GUIDs. The row itself disappears
     * only when the delete reply arrives.
     */
    View getDistanceChargeView(DistanceCharge item, boolean isAdmin) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_charge, null);

        MaterialTextView tvFrom = view.findViewById(R.id.tvFrom);
        MaterialTextView tvTo = view.findViewById(R.id.tvTo);
        MaterialTextView tvPriceGroup = view.findViewById(R.id.tvPriceGroup);
        MaterialTextView tvPrice = view.findViewById(R.id.tvPrice);
        LinearLayout layoutEdit = view.findViewById(R.id.layoutEdit);
        LinearLayout layoutDelete = view.findViewById(R.id.layoutDelete);

        tvFrom.setText(CommonHelper.getCurrencyString(item.getFromKilo()));
        tvTo.setText(CommonHelper.getCurrencyString(item.getToKilo()));
        // A group id with no PriceGroup shows an empty label here instead of throwing.
        tvPriceGroup.setText(Objects.toString(PriceGroup.getById(item.getGroupId()), ""));
        tvPrice.setText(CommonHelper.getNumberFormatString(item.getPrice()));

        layoutEdit.setTag(item);
        layoutDelete.setTag(item);

        if (!isAdmin) {
            layoutEdit.removeAllViews();
            layoutEdit.setBackground(null);

            layoutDelete.removeAllViews();
            layoutDelete.setBackground(null);
        } else {
            // The charge is read from the cell's tag at click time rather than captured from item.
            // That way the tag refreshed by an edit reply is the one used.
            layoutEdit.setOnClickListener(v -> showAddDistanceDialog((DistanceCharge) v.getTag()));
            layoutDelete.setOnClickListener((v) -> {
                DistanceCharge tag = (DistanceCharge) v.getTag();
                TmsService ts = new TmsService(app, this);
                ts.removeDistanceCharge(tag.getDistanceChargeGuid(), app.getCurrentDriver().getDriverGuid(), currentGroup.getGroupGuid());
            });
        }

        view.setTag(item);
        return view;
    }

    /**
     * Scans the distance container in order and returns the first child whose tag is a charge with
     * this GUID, or null when none matches. Untagged children, such as the header, are skipped by
     * the null check before the cast.
     */
    View findDistanceView(UUID distanceChargeGuid) {
        for (int x = 0; layoutDistance.getChildCount() > x; x++) {
            if (layoutDistance.getChildAt(x).getTag() != null && CommonHelper.isUuidEqual(distanceChargeGuid, ((DistanceCharge) layoutDistance.getChildAt(x).getTag()).getDistanceChargeGuid())) {
                return layoutDistance.getChildAt(x);
            }
        }

        return null;
    }

    /**
     * Time counterpart of showAddDistanceDialog. It reuses the distance dialog layout under its
     * own title.
     */
    protected void showAddTimeDialog(TimeCharge item) {
        if (addTimeDialog == null) {
            addTimeDialog = new Dialog(this);
            addTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            addTimeDialog.setContentView(R.layout.dialog_distance_charge);
            addTimeDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addTimeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            addTimeDialog.setCancelable(false);
            addTimeDialog.getWindow().setGravity(Gravity.CENTER);

            MaterialTextView tvTitle = addTimeDialog.findViewById(R.id.tvTitle);
            tvTitle.setText("Add Time Price");

            ImageView ibClose = addTimeDialog.findViewById(R.id.ibClose);
            ibClose.setOnClickListener(v -> addTimeDialog.dismiss());

            HashMap<Object, String> map = new HashMap<>();
            PriceGroup.stream().forEach(a -> map.put(a, a.toString()));

            MaterialCardView cvPriceGroup = addTimeDialog.findViewById(R.id.cvPriceGroup);
            tvTimePriceGroup = addTimeDialog.findViewById(R.id.tvPriceGroup);
            Dialog dialog = getDropdownDialog(map, "မြို့တွင်း/မြို့ပြင်", (v) -> setTimePriceGroup((PriceGroup) v.getTag()));
            cvPriceGroup.setOnClickListener(v -> dialog.show());

            etTimeFrom = addTimeDialog.findViewById(R.id.etFrom);
            etTimeTo = addTimeDialog.findViewById(R.id.etTo);
            etTimePrice = addTimeDialog.findViewById(R.id.etPrice);

            // Number-class input accepts digits only, which fits the integer parsing done by
            // getTimeFrom and getTimeTo.
            etTimeFrom.setInputType(InputType.TYPE_CLASS_NUMBER);
            etTimeTo.setInputType(InputType.TYPE_CLASS_NUMBER);

            btnTimeSave = addTimeDialog.findViewById(R.id.btnSave);
            btnTimeSave.setOnClickListener(v -> {
                if (getTimePriceGroup() == null) {
                    showShortToast("Require မြို့တွင်း/မြို့ပြင်!");
                } else if (getTimeFrom() == null) {
                    showShortToast("Require from minute!");
                } else if (getTimeTo() == null) {
                    showShortToast("Require to minute!");
                } else if (getTimePrice() == null) {
                    showShortToast("Require price!");
                } else {
                    // Edit mode works on a JSON copy of the tagged charge, as the distance dialog
                    // does. The cached charge therefore changes only when the edit reply arrives.
                    TimeCharge timeCharge = v.getTag() == null ? null : App.GSON.fromJson(App.GSON.toJson(v.getTag()), TimeCharge.class);
                    if (timeCharge == null) {
                        timeCharge = new TimeCharge();
                        timeCharge.setFromMinute(getTimeFrom());
                        timeCharge.setToMinute(getTimeTo());
                        timeCharge.setPrice(getTimePrice());
                        timeCharge.setGroupId(getTimePriceGroup().getValue());
                        timeCharge.setPriceGroupGuid(currentGroup.getPriceGroupGuid());
                        timeCharge.setGroupGuid(currentGroup.getGroupGuid());
                        timeCharge.setDriverGuid(app.getCurrentDriver().getDriverGuid());

                        TmsService ts = new TmsService(app, this);
                        ts.addTimeCharge(timeCharge);
                    } else {
                        timeCharge.setFromMinute(getTimeFrom());
                        timeCharge.setToMinute(getTimeTo());
                        timeCharge.setPrice(getTimePrice());
                        timeCharge.setGroupId(getTimePriceGroup().getValue());
                        timeCharge.setGroupGuid(currentGroup.getGroupGuid());
                        timeCharge.setDriverGuid(app.getCurrentDriver().getDriverGuid());

                        TmsService ts = new TmsService(app, this);
                        ts.editTimeCharge(timeCharge);
                    }
                }
            });

            // Clears the time form on every dismissal, so an add opened after an edit starts
            // empty.
            addTimeDialog.setOnDismissListener(dialogInterface -> {
                setTimePriceGroup(null);
                etTimeFrom.setText("");
                etTimeTo.setText("");
                etTimePrice.setText("");
            });
        }

        if (item != null) {
            setTimePriceGroup(PriceGroup.getById(item.getGroupId()));
            etTimeFrom.setText(CommonHelper.getCurrencyFormatString(item.getFromMinute()));
            etTimeTo.setText(CommonHelper.getCurrencyFormatString(item.getToMinute()));
            etTimePrice.setText(CommonHelper.getNumberFormatString(item.getPrice()));
        }

        // Must be reset on every show, as for the distance dialog, or a stale tag would send an
        // edit instead of an add.
        btnTimeSave.setTag(item);

        addTimeDialog.show();
    }

    /**
     * The chosen time price group is held in the label's tag, or null when nothing is chosen.
     */
    PriceGroup getTimePriceGroup() {
        return (PriceGroup) tvTimePriceGroup.getTag();
    }

    void setTimePriceGroup(PriceGroup group) {
        tvTimePriceGroup.setTag(group);
        if (group == null) {
            tvTimePriceGroup.setText("");
        } else {
            tvTimePriceGroup.setText(group.toString());
        }
    }

    /**
     * Returns null for null or empty text. Otherwise the trimmed text is parsed as an integer by
     * CommonHelper.getNumberFromString.
     */
    Integer getTimeFrom() {
        if (etTimeFrom.getText() == null || CommonHelper.isNullOrEmpty(etTimeFrom.getText().toString()))
            return null;
        return CommonHelper.getNumberFromString(etTimeFrom.getText().toString().trim());
    }

    /**
     * Same rule as getTimeFrom, for the upper minute bound.
     */
    Integer getTimeTo() {
        if (etTimeTo.getText() == null || CommonHelper.isNullOrEmpty(etTimeTo.getText().toString()))
            return null;
        return CommonHelper.getNumberFromString(etTimeTo.getText().toString().trim());
    }

    /**
     * The time price is parsed as a decimal, unlike the whole-minute bounds.
     */
    Double getTimePrice() {
        if (etTimePrice.getText() == null || CommonHelper.isNullOrEmpty(etTimePrice.getText().toString()))
            return null;
        return CommonHelper.getDoubleFromString(etTimePrice.getText().toString().trim());
    }

    /**
     * Builds a time row the same way getDistanceChargeView builds a distance row. Minutes go
     * through the number formatter, and delete sends the time charge's GUID.
     */
    View getTimeChargeLayout(TimeCharge item, boolean isAdmin) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_charge, null);

        MaterialTextView tvFrom = view.findViewById(R.id.tvFrom);
        MaterialTextView tvTo = view.findViewById(R.id.tvTo);
        MaterialTextView tvPriceGroup = view.findViewById(R.id.tvPriceGroup);
        MaterialTextView tvPrice = view.findViewById(R.id.tvPrice);
        LinearLayout layoutEdit = view.findViewById(R.id.layoutEdit);
        LinearLayout layoutDelete = view.findViewById(R.id.layoutDelete);

        tvFrom.setText(CommonHelper.getNumberFormatString(item.getFromMinute()));
        tvTo.setText(CommonHelper.getNumberFormatString(item.getToMinute()));
        tvPriceGroup.setText(Objects.toString(PriceGroup.getById(item.getGroupId()), ""));
        tvPrice.setText(CommonHelper.getNumberFormatString(item.getPrice()));

        layoutEdit.setTag(item);
        layoutDelete.setTag(item);

        if (!isAdmin) {
            layoutEdit.removeAllViews();
            layoutEdit.setBackground(null);

            layoutDelete.removeAllViews();
            layoutDelete.setBackground(null);
        } else {
            layoutEdit.setOnClickListener(v -> showAddTimeDialog((TimeCharge) v.getTag()));
            layoutDelete.setOnClickListener((v) -> {
                TimeCharge tag = (TimeCharge) v.getTag();
                TmsService ts = new TmsService(app, this);
                ts.removeTimeCharge(tag.getTimeChargesGuid(), app.getCurrentDriver().getDriverGuid(), currentGroup.getGroupGuid());
            });
        }

        view.setTag(item);
        return view;
    }

    /**
     * Same scan as findDistanceView, over the time container and by time charge GUID.
     */
    View findTimeView(UUID timeChargeGuid) {
        for (int x = 0; layoutTime.getChildCount() > x; x++) {
            if (layoutTime.getChildAt(x).getTag() != null && CommonHelper.isUuidEqual(timeChargeGuid, ((TimeCharge) layoutTime.getChildAt(x).getTag()).getTimeChargesGuid())) {
                return layoutTime.getChildAt(x);
            }
        }

        return null;
    }

    /**
     * Extra-charge counterpart of the distance dialog, built once from its own layout. That layout
     * adds name, display order, icon and auto-add inputs, and add and edit modes work the same
     * way.
     */
    protected void showAddExtraChargeDialog(ExtraCharge item) {
        if (addExtraChargeDialog == null) {
            addExtraChargeDialog = new Dialog(this);
            addExtraChargeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            addExtraChargeDialog.setContentView(R.layout.dialog_extra_charge);
            addExtraChargeDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addExtraChargeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            addExtraChargeDialog.setCancelable(false);
            addExtraChargeDialog.getWindow().setGravity(Gravity.CENTER);

            ImageView ibClose = addExtraChargeDialog.findViewById(R.id.ibClose);
            ibClose.setOnClickListener(v -> addExtraChargeDialog.dismiss());

            HashMap<Object, String> map = new HashMap<>();
            PriceGroup.stream().forEach(a -> map.put(a, a.toString()));

            MaterialCardView cvPriceGroup = addExtraChargeDialog.findViewById(R.id.cvPriceGroup);
            tvExtraChargePriceGroup = addExtraChargeDialog.findViewById(R.id.tvPriceGroup);
            Dialog dialog = getDropdownDialog(map, "မြို့တွင်း/မြို့ပြင်", (v) -> setExtraChargePriceGroup((PriceGroup) v.getTag()));
            cvPriceGroup.setOnClickListener(v -> dialog.show());

            // The icon picker returns the chosen ExtraChargeIcon as the tapped view's tag.
            // setExtraChargeIcon then stores it on the icon view.
            ivExtraChargeIcon = addExtraChargeDialog.findViewById(R.id.ivIcon);
            LinearLayout layoutIcon = addExtraChargeDialog.findViewById(R.id.layoutIcon);
            Dialog iconDialog = getIconDropdownDialog((v) -> setExtraChargeIcon((ExtraChargeIcon) v.getTag()));
            layoutIcon.setOnClickListener(v -> iconDialog.show());

            etExtraChargeName = addExtraChargeDialog.findViewById(R.id.etName);
            etExtraChargeDisplayOrder = addExtraChargeDialog.findViewById(R.id.etDisplayOrder);
            etExtraChargePrice = addExtraChargeDialog.findViewById(R.id.etPrice);
            chkExtraChargeAutoAdd = addExtraChargeDialog.findViewById(R.id.chkAutoAdd);

            btnExtraChargeSave = addExtraChargeDialog.findViewById(R.id.btnSave);
            // Checks run in the order price group, name, display order, price. Icon and auto-add
            // are optional: an unchosen icon is saved as Ic999 through getExtraChargeIcon, and an
            // unchecked box saves false.
            btnExtraChargeSave.setOnClickListener(v -> {
                if (getExtraChargePriceGroup() == null) {
                    showShortToast("Require မြို့တွင်း/မြို့ပြင်!");
                } else if (getExtraChargeName() == null) {
                    showShortToast("Require Name!");
                } else if (getExtraChargeDisplayOrder() == null) {
                    showShortToast("Require display order!");
                } else if (getExtraChargePrice() == null) {
                    showShortToast("Require price!");
                } else {
                    // Edit mode again works on a JSON copy of the tagged charge, so the cached
                    // list changes only through the edit reply.
                    ExtraCharge extraCharge = v.getTag() == null ? null : App.GSON.fromJson(App.GSON.toJson(v.getTag()), ExtraCharge.class);
                    if (extraCharge == null) {
                        extraCharge = new ExtraCharge();
                        extraCharge.setName(getExtraChargeName());
                        extraCharge.setDisplayOrder(getExtraChargeDisplayOrder());
                        extraCharge.setPrice(getExtraChargePrice());
                        extraCharge.setGroupId(getExtraChargePriceGroup().getValue());
                        extraCharge.setAutoAdd(chkExtraChargeAutoAdd.isChecked());
                        extraCharge.setIconId(getExtraChargeIcon().getValue());
                        extraCharge.setPriceGroupGuid(currentGroup.getPriceGroupGuid());
                        extraCharge.setGroupGuid(currentGroup.getGroupGuid());
                        extraCharge.setDriverGuid(app.getCurrentDriver().getDriverGuid());

                        TmsService ts = new TmsService(app, this);
                        ts.addExtraCharge(extraCharge);
                    } else {
                        extraCharge.setName(getExtraChargeName());
                        extraCharge.setDisplayOrder(getExtraChargeDisplayOrder());
                        extraCharge.setPrice(getExtraChargePrice());
                        extraCharge.setGroupId(getExtraChargePriceGroup().getValue());
                        extraCharge.setAutoAdd(chkExtraChargeAutoAdd.isChecked());
                        extraCharge.setIconId(getExtraChargeIcon().getValue());
                        extraCharge.setGroupGuid(currentGroup.getGroupGuid());
                        extraCharge.setDriverGuid(app.getCurrentDriver().getDriverGuid());

                        TmsService ts = new TmsService(app, this);
                        ts.editExtraCharge(extraCharge);
                    }
                }
            });

            // Dismissal sets the icon to Ic999 rather than null. The tag is therefore non-null
            // afterwards, and the image shows that icon's drawable.
            addExtraChargeDialog.setOnDismissListener(dialogInterface -> {
                setExtraChargePriceGroup(null);
                setExtraChargeIcon(ExtraChargeIcon.Ic999);

                etExtraChargeName.setText("");
                etExtraChargeDisplayOrder.setText("");
                etExtraChargePrice.setText("");
                chkExtraChargeAutoAdd.setChecked(false);
            });
        }

        if (item != null) {
            setExtraChargePriceGroup(PriceGroup.getById(item.getGroupId()));
            // The icon from getById goes straight to setExtraChargeIcon. If it is null, the
            // no-image drawable is shown and the getter then reports Ic999.
            setExtraChargeIcon(ExtraChargeIcon.getById(item.getIconId()));

            etExtraChargeName.setText(item.getName());
            etExtraChargeDisplayOrder.setText(CommonHelper.getNumberFormatString(item.getDisplayOrder()));
            etExtraChargePrice.setText(CommonHelper.getNumberFormatString(item.getPrice()));
            chkExtraChargeAutoAdd.setChecked(item.isAutoAdd());
        }

        // Reset on every show for the same reason as the distance save button.
        btnExtraChargeSave.setTag(item);

        addExtraChargeDialog.show();
    }

    PriceGroup getExtraChargePriceGroup() {
        return (PriceGroup) tvExtraChargePriceGroup.getTag();
    }

    void setExtraChargePriceGroup(PriceGroup group) {
        tvExtraChargePriceGroup.setTag(group);
        if (group == null) {
            tvExtraChargePriceGroup.setText("");
        } else {
            tvExtraChargePriceGroup.setText(group.toString());
        }
    }

    /**
     * An untagged icon view counts as no choice and is reported as Ic999, so a save always has an
     * icon value to send.
     */
    ExtraChargeIcon getExtraChargeIcon() {
        if (ivExtraChargeIcon.getTag() == null) return ExtraChargeIcon.Ic999;
        return (ExtraChargeIcon) ivExtraChargeIcon.getTag();
    }

    /**
     * Null clears the tag and shows the no-image drawable. Any other icon is both stored as the
     * tag and shown.
     */
    void setExtraChargeIcon(ExtraChargeIcon icon) {
        ivExtraChargeIcon.setTag(icon);
        if (icon == null) {
            ivExtraChargeIcon.setImageDrawable(getDrawable(com.kilometertaxi.service.R.drawable.no_image));
        } else {
            ivExtraChargeIcon.setImageDrawable(getDrawable(icon.getIconId()));
        }
    }

    /**
     * The name is returned trimmed. Empty text returns null, which blocks saving.
     */
    String getExtraChargeName() {
        if (etExtraChargeName.getText() == null || CommonHelper.isNullOrEmpty(etExtraChargeName.getText().toString()))
            return null;
        return etExtraChargeName.getText().toString().trim();
    }

    /**
     * Empty text returns null. Otherwise the trimmed text is parsed as an integer by
     * CommonHelper.getNumberFromString.
     */
    Integer getExtraChargeDisplayOrder() {
        if (etExtraChargeDisplayOrder.getText() == null || CommonHelper.isNullOrEmpty(etExtraChargeDisplayOrder.getText().toString()))
            return null;
        return CommonHelper.getNumberFromString(etExtraChargeDisplayOrder.getText().toString().trim());
    }

    /**
     * Same null-or-parse rule as the other price getters, giving a decimal.
     */
    Double getExtraChargePrice() {
        if (etExtraChargePrice.getText() == null || CommonHelper.isNullOrEmpty(etExtraChargePrice.getText().toString()))
            return null;
        return CommonHelper.getDoubleFromString(etExtraChargePrice.getText().toString().trim());
    }

    /**
     * Builds one extra-charge row: the icon from the stored icon id, the name, display order,
     * group label, price and a Yes/No auto-add flag. Tagging and admin-only edit and delete work
     * as in getDistanceChargeView, and delete sends the extra charge's GUID.
     */
    View getExtraChargeLayout(ExtraCharge item, boolean isAdmin) {
        View view = LayoutInflater.from(this).inflate(R.layout.extra_price_list_item, null);

        ImageView ivPicture = view.findViewById(R.id.ivPicture);
        MaterialTextView tvName = view.findViewById(R.id.tvName);
        MaterialTextView tvPrice = view.findViewById(R.id.tvPrice);
        MaterialTextView tvPriceGroup = view.findViewById(R.id.tvPriceGroup);
        MaterialTextView tvDisplayId = view.findViewById(R.id.tvDisplayId);
        MaterialTextView tvAutoAdd = view.findViewById(R.id.tvAutoAdd);
        LinearLayout layoutEdit = view.findViewById(R.id.layoutEdit);
        LinearLayout layoutDelete = view.findViewById(R.id.layoutDelete);

        ivPicture.setImageDrawable(getDrawable(ExtraChargeIcon.getById(item.getIconId()).getIconId()));
        tvName.setText(item.getName());
        tvDisplayId.setText(CommonHelper.getNumberFormatString(item.getDisplayOrder()));
        tvPriceGroup.setText(Objects.toString(PriceGroup.getById(item.getGroupId()), ""));
        tvPrice.setText(CommonHelper.getNumberFormatString(item.getPrice()));
        if (item.isAutoAdd()) {
            tvAutoAdd.setText("Yes");
        } else {
            tvAutoAdd.setText("No");
        }

        layoutEdit.setTag(item);
        layoutDelete.setTag(item);

        if (!isAdmin) {
            layoutEdit.removeAllViews();
            layoutEdit.setBackground(null);

            layoutDelete.removeAllViews();
            layoutDelete.setBackground(null);
        } else {
            layoutEdit.setOnClickListener(v -> showAddExtraChargeDialog((ExtraCharge) v.getTag()));
            layoutDelete.setOnClickListener((v) -> {
                ExtraCharge tag = (ExtraCharge) v.getTag();
                TmsService ts = new TmsService(app, this);
                ts.removeExtraCharge(tag.getExtraChargeGuid(), app.getCurrentDriver().getDriverGuid(), currentGroup.getGroupGuid());
            });
        }

        view.setTag(item);
        return view;
    }

    /**
     * Same scan as findDistanceView, over the extra container and by extra charge GUID.
     */
    View findExtraView(UUID extraChargeGuid) {
        for (int x = 0; layoutExtra.getChildCount() > x; x++) {
            if (layoutExtra.getChildAt(x).getTag() != null && CommonHelper.isUuidEqual(extraChargeGuid, ((ExtraCharge) layoutExtra.getChildAt(x).getTag()).getExtraChargeGuid())) {
                return layoutExtra.getChildAt(x);
            }
        }

        return null;
    }

    /**
     * Builds a reusable single-choice picker with one text row per option, each row tagged with
     * the option's key. Tapping a row runs the listener first, while the tag is still readable
     * from the view, and then dismisses the picker.
     */
    protected Dialog getDropdownDialog(HashMap<Object, String> options, String title, View.OnClickListener onSelectListener) {
        Dialog dataSelectDialog = new Dialog(this);
        dataSelectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dataSelectDialog.setContentView(R.layout.popup_dropdown);
        dataSelectDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dataSelectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the picker closes only through its close icon or a choice.
        dataSelectDialog.setCancelable(false);
        dataSelectDialog.getWindow().setGravity(Gravity.CENTER);

        MaterialTextView tvTitle = dataSelectDialog.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        ImageView ibClose = dataSelectDialog.findViewById(R.id.ibClose);
        ibClose.setOnClickListener(v -> dataSelectDialog.dismiss());

        LinearLayout layoutItems = dataSelectDialog.findViewById(R.id.layoutItems);
        List<Map.Entry<Object, String>> mapEntries = new ArrayList<>(options.entrySet());
        // Rows are ordered by display text, ignoring case, rather than by HashMap iteration order.
        // Example: texts "b", "A", "C" appear as "A", "b", "C".
        mapEntries.sort((o1, o2) -> String.CASE_INSENSITIVE_ORDER.compare(o1.getValue(), o2.getValue()));
        for (Map.Entry<Object, String> entry : mapEntries) {
            MaterialTextView itemView = new MaterialTextView(this);
            itemView.setText(entry.getValue());
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            itemView.setGravity(Gravity.START);
            itemView.setPadding(CommonHelper.getPixelValue(this, 15), CommonHelper.getPixelValue(this, 15), CommonHelper.getPixelValue(this, 15), CommonHelper.getPixelValue(this, 15));
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setTag(entry.getKey());
            itemView.setOnClickListener(v -> {
                if (onSelectListener != null) {
                    onSelectListener.onClick(v);
                }

                dataSelectDialog.dismiss();
            });

            layoutItems.addView(itemView);
        }

        return dataSelectDialog;
    }

    /**
     * Builds the icon picker in the same frame as getDropdownDialog. Each eligible ExtraChargeIcon
     * gets a fixed-size image tagged with that icon, in the enum's stream order. Tapping an image
     * runs the listener, then dismisses the picker.
     */
    protected Dialog getIconDropdownDialog(View.OnClickListener onSelectListener) {
        Dialog dataSelectDialog = new Dialog(this);
        dataSelectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dataSelectDialog.setContentView(R.layout.popup_dropdown);
        dataSelectDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dataSelectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dataSelectDialog.setCancelable(false);
        dataSelectDialog.getWindow().setGravity(Gravity.CENTER);

        MaterialTextView tvTitle = dataSelectDialog.findViewById(R.id.tvTitle);
        tvTitle.setText("Select Icon");

        ImageView ibClose = dataSelectDialog.findViewById(R.id.ibClose);
        ibClose.setOnClickListener(v -> dataSelectDialog.dismiss());

        LinearLayout layoutItems = dataSelectDialog.findViewById(R.id.layoutItems);
        ExtraChargeIcon.stream().forEach(item -> {
            // Icons with a value of 999 or more are left out of the picker.
            if (item.getValue() < 999) {
                ImageView itemView = new ImageView(this);
                itemView.setImageDrawable(getDrawable(item.getIconId()));
                itemView.setPadding(CommonHelper.getPixelValue(this, 5), CommonHelper.getPixelValue(this, 5), CommonHelper.getPixelValue(this, 5), CommonHelper.getPixelValue(this, 5));
                itemView.setLayoutParams(new ViewGroup.LayoutParams(CommonHelper.getPixelValue(this, 60), CommonHelper.getPixelValue(this, 60)));
                itemView.setTag(item);
                itemView.setOnClickListener(v -> {
                    if (onSelectListener != null) {
                        onSelectListener.onClick(v);
                    }

                    dataSelectDialog.dismiss();
                });

                layoutItems.addView(itemView);
            }
        });

        return dataSelectDialog;
    }
}
