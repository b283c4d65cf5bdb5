/*
 * Gives typed access to the seventeen child views of the popup_profile layout: two buttons, a
 * check box, seven edit texts and seven input layouts. inflate builds the tree and passes its root
 * to bind. bind finds each child by id, in the order the fields are declared, and stops at the
 * first one missing, reporting its resource name in a NullPointerException. Only a complete set
 * reaches the private constructor, so callers can use any field without null checks. All fields
 * are final, so one binding always refers to the same views.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarotec.taxidriver.R;

public final class PopupProfileBinding implements ViewBinding {
  /**
   * The same object handed to bind; getRoot returns it so a caller can attach or show the whole
   * popup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCheckBox chkCng;

  /**
   * The binding holds only references to these inputs; reading or checking their text is up to the
   * code that uses it.
   */
  @NonNull
  public final TextInputEditText etCarType;

  @NonNull
  public final TextInputEditText etId;

  @NonNull
  public final TextInputEditText etLicenseNo;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhoneNo;

  @NonNull
  public final TextInputEditText etPlateNo;

  @NonNull
  public final TextInputEditText etTownship;

  /**
   * The TextInputLayout fields are looked up on their own ids, after all edit fields. A missing
   * layout is therefore reported only once every edit field has been found.
   */
  @NonNull
  public final TextInputLayout textFieldCarType;

  @NonNull
  public final TextInputLayout textFieldName;

  @NonNull
  public final TextInputLayout textFieldPlateNo;

  @NonNull
  public final TextInputLayout textFieldTownship;

  @NonNull
  public final TextInputLayout textId;

  @NonNull
  public final TextInputLayout textLicenseNo;

  @NonNull
  public final TextInputLayout textPhoneNo;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check.
   */
  private PopupProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull MaterialCheckBox chkCng, @NonNull TextInputEditText etCarType,
      @NonNull TextInputEditText etId, @NonNull TextInputEditText etLicenseNo,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPhoneNo,
      @NonNull TextInputEditText etPlateNo, @NonNull TextInputEditText etTownship,
      @NonNull TextInputLayout textFieldCarType, @NonNull TextInputLayout textFieldName,
      @NonNull TextInputLayout textFieldPlateNo, @NonNull TextInputLayout textFieldTownship,
      @NonNull TextInputLayout textId, @NonNull TextInputLayout textLicenseNo,
      @NonNull TextInputLayout textPhoneNo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.chkCng = chkCng;
    this.etCarType = etCarType;
    this.etId = etId;
    this.etLicenseNo = etLicenseNo;
    this.etName = etName;
    this.etPhoneNo = etPhoneNo;
    this.etPlateNo = etPlateNo;
    this.etTownship = etTownship;
    this.textFieldCarType = textFieldCarType;
    this.textFieldName = textFieldName;
    this.textFieldPlateNo = textFieldPlateNo;
    this.textFieldTownship = textFieldTownship;
    this.textId = textId;
    this.textLicenseNo = textLicenseNo;
    this.textPhoneNo = textPhoneNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root carries no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the return value is the popup's own root. With
    // attachToParent true the root is then added to parent, which must not be null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each of the seventeen steps sets id before its lookup and breaks out on
    // null. After the block, id names the first missing view, and no later lookups run.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The check box is required like the text fields. A layout without chkCng fails here even if
      // every view after it exists.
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

      id = R.id.etId;
      TextInputEditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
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

      id = R.id.etPhoneNo;
      TextInputEditText etPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNo == null) {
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

      id = R.id.textId;
      TextInputLayout textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.textLicenseNo;
      TextInputLayout textLicenseNo = ViewBindings.findChildViewById(rootView, id);
      if (textLicenseNo == null) {
        break missingId;
      }

      id = R.id.textPhoneNo;
      TextInputLayout textPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNo == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast to ConstraintLayout, which throws
      // ClassCastException for a layout with another top view.
      return new PopupProfileBinding((ConstraintLayout) rootView, btnCancel, btnSave, chkCng,
          etCarType, etId, etLicenseNo, etName, etPhoneNo, etPlateNo, etTownship,
          textFieldCarType, textFieldName, textFieldPlateNo, textFieldTownship, textId,
          textLicenseNo, textPhoneNo);
    }
    // For example, a layout lacking etTownship breaks at that step, so the message ends with
    // id/etTownship even if textFieldTownship is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
