/*
 * Binds the profile screen's layout to typed view references. Either inflate method builds the
 * tree from R.layout.activity_profile and passes its root to bind; bind can also be called
 * directly on a tree inflated elsewhere. bind looks up 19 child views by id in a fixed order and
 * hands them, with the root, to the private constructor. If any lookup fails, binding stops with a
 * NullPointerException naming the first missing id, so every object of this class holds non-null
 * references for all its fields.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
    /**
     * The layout root that bind received, cast to ConstraintLayout. It is kept private and exposed
     * only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a LinearLayout rather than a button, so bind requires the view under R.id.btnBack
     * to be a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout btnBack;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final MaterialCardView cardViewBrowsePhoto;

    @NonNull
    public final MaterialCardView cardViewToolbar;

    @NonNull
    public final MaterialCheckBox chkCng;

    @NonNull
    public final TextInputEditText etCarType;

    @NonNull
    public final TextInputEditText etLicenseNo;

    @NonNull
    public final TextInputEditText etName;

    @NonNull
    public final TextInputEditText etPlateNo;

    @NonNull
    public final TextInputEditText etTownship;

    /**
     * The two Guidelines are bound like the other views, so a layout without either of them makes
     * bind throw, even if nothing reads these fields.
     */
    @NonNull
    public final Guideline glv1;

    @NonNull
    public final Guideline glv2;

    @NonNull
    public final CircleImageView ivUserAvatar;

    @NonNull
    public final TextInputLayout textFieldCarType;

    @NonNull
    public final TextInputLayout textFieldName;

    @NonNull
    public final TextInputLayout textFieldPlateNo;

    @NonNull
    public final TextInputLayout textFieldTownship;

    @NonNull
    public final TextInputLayout textLicenseNo;

    @NonNull
    public final MaterialTextView textViewTitleText;

    /**
     * Private, so instances come only from bind, which has already rejected every null; the
     * constructor only stores its arguments.
     */
    private ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnBack,
            @NonNull MaterialButton btnSave, @NonNull MaterialCardView cardViewBrowsePhoto,
            @NonNull MaterialCardView cardViewToolbar, @NonNull MaterialCheckBox chkCng,
            @NonNull TextInputEditText etCarType, @NonNull TextInputEditText etLicenseNo,
            @NonNull TextInputEditText etName, @NonNull TextInputEditText etPlateNo,
            @NonNull TextInputEditText etTownship, @NonNull Guideline glv1, @NonNull Guideline glv2,
            @NonNull CircleImageView ivUserAvatar, @NonNull TextInputLayout textFieldCarType,
            @NonNull TextInputLayout textFieldName, @NonNull TextInputLayout textFieldPlateNo,
            @NonNull TextInputLayout textFieldTownship, @NonNull TextInputLayout textLicenseNo,
            @NonNull MaterialTextView textViewTitleText) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.cardViewBrowsePhoto = cardViewBrowsePhoto;
        this.cardViewToolbar = cardViewToolbar;
        this.chkCng = chkCng;
        this.etCarType = etCarType;
        this.etLicenseNo = etLicenseNo;
        this.etName = etName;
        this.etPlateNo = etPlateNo;
        this.etTownship = etTownship;
        this.glv1 = glv1;
        this.glv2 = glv2;
        this.ivUserAvatar = ivUserAvatar;
        this.textFieldCarType = textFieldCarType;
        this.textFieldName = textFieldName;
        this.textFieldPlateNo = textFieldPlateNo;
        this.textFieldTownship = textFieldTownship;
        this.textLicenseNo = textLicenseNo;
        this.textViewTitleText = textViewTitleText;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
     * class without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, so the root receives no layout params derived from a
     * parent.
     */
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout params for the root from it. Keeping the
     * inflater's own attach flag false makes it return the layout root rather than parent, which
     * bind needs; attaching is then done by hand.
     */
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is attached before bind checks the ids, so if a view is missing the exception
        // is thrown with root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception below.
        int id;
        // The labeled block has a single failure exit: each failed lookup breaks to the code after
        // the block, and full success returns from inside it. Reaching the lines after the block
        // therefore means id holds the first id that had no view.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment. A view of another class under this id throws ClassCastException, not the
            // missing-view exception.
            LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSave;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cardViewBrowsePhoto;
            MaterialCardView cardViewBrowsePhoto = ViewBindings.findChildViewById(rootView, id);
            if (cardViewBrowsePhoto == null) {
                break missingId;
            }

            id = R.id.cardViewToolbar;
            MaterialCardView cardViewToolbar = ViewBindings.findChildViewById(rootView, id);
            if (cardViewToolbar == null) {
                break missingId;
            }

            id = R.id.chkCng;
            MaterialCheckBox chkCng = ViewBindings.findChildViewById(rootView, id);
            if (chkCng == null) {
                break missingId;
            }

            id = R.id.etCarType;
            TextInputEditText etCarType = ViewBindings.findChildViewById(rootView, id);
            if (etCarType == null) {
                break missingId;
            }

            id = R.id.etLicenseNo;
            TextInputEditText etLicenseNo = ViewBindings.findChildViewById(rootView, id);
            if (etLicenseNo == null) {
                break missingId;
            }

            id = R.id.etName;
            TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etPlateNo;
            TextInputEditText etPlateNo = ViewBindings.findChildViewById(rootView, id);
            if (etPlateNo == null) {
                break missingId;
            }

            id = R.id.etTownship;
            TextInputEditText etTownship = ViewBindings.findChildViewById(rootView, id);
            if (etTownship == null) {
                break missingId;
            }

            id = R.id.glv1;
            Guideline glv1 = ViewBindings.findChildViewById(rootView, id);
            if (glv1 == null) {
                break missingId;
            }

            id = R.id.glv2;
            Guideline glv2 = ViewBindings.findChildViewById(rootView, id);
            if (glv2 == null) {
                break missingId;
            }

            id = R.id.ivUserAvatar;
            CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.textFieldCarType;
            TextInputLayout textFieldCarType = ViewBindings.findChildViewById(rootView, id);
            if (textFieldCarType == null) {
                break missingId;
            }

            id = R.id.textFieldName;
            TextInputLayout textFieldName = ViewBindings.findChildViewById(rootView, id);
            if (textFieldName == null) {
                break missingId;
            }

            id = R.id.textFieldPlateNo;
            TextInputLayout textFieldPlateNo = ViewBindings.findChildViewById(rootView, id);
            if (textFieldPlateNo == null) {
                break missingId;
            }

            id = R.id.textFieldTownship;
            TextInputLayout textFieldTownship = ViewBindings.findChildViewById(rootView, id);
            if (textFieldTownship == null) {
                break missingId;
            }

            id = R.id.textLicenseNo;
            TextInputLayout textLicenseNo = ViewBindings.findChildViewById(rootView, id);
            if (textLicenseNo == null) {
                break missingId;
            }

            id = R.id.textViewTitleText;
            MaterialTextView textViewTitleText = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitleText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. Any other root class
            // throws ClassCastException here, after all 19 lookups have passed.
            return new ActivityProfileBinding((ConstraintLayout) rootView, btnBack, btnSave, cardViewBrowsePhoto,
                    cardViewToolbar, chkCng, etCarType, etLicenseNo, etName, etPlateNo, etTownship, glv1, glv2,
                    ivUserAvatar, textFieldCarType, textFieldName, textFieldPlateNo, textFieldTownship, textLicenseNo,
                    textViewTitleText);
        }
        // getResourceName turns the int id into its full resource name. For example, if btnBack
        // and btnSave are found but cardViewBrowsePhoto is not, id still holds
        // R.id.cardViewBrowsePhoto and the message ends in id/cardViewBrowsePhoto. Only the first
        // missing id in lookup order is reported, even when later ones are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
