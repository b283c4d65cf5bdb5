/*
 * Holds typed references to the views of the layout R.layout.activity_add_location, so callers
 * reach them without repeated ID lookups. A caller gets an instance from either inflate overload,
 * which builds the view tree and hands it to bind, or calls bind directly on a tree inflated
 * elsewhere. bind resolves each required child by ID and either returns a fully populated object
 * or throws. Once construction succeeds, no field is null.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarotec.taxidriver.R;

public final class ActivityAddLocationBinding implements ViewBinding {
  /**
   * Top of the bound tree, exposed through getRoot; bind casts the supplied view to
   * ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCardView cardViewAddLocation;

  @NonNull
  public final Button checkPriceButton;

  @NonNull
  public final TextInputEditText etLocationName;

  @NonNull
  public final TextInputLayout textLocationName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAddLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull MaterialCardView cardViewAddLocation, @NonNull Button checkPriceButton,
      @NonNull TextInputEditText etLocationName, @NonNull TextInputLayout textLocationName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cardViewAddLocation = cardViewAddLocation;
    this.checkPriceButton = checkPriceButton;
    this.etLocationName = etLocationName;
    this.textLocationName = textLocationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout attributes are not resolved against
    // any parent until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent;
    // attaching afterwards with addView keeps bind receiving the inflated root itself, since
    // inflating with true would return parent instead.
    View root = inflater.inflate(R.layout.activity_add_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup searches the descendants of rootView; the first null result breaks out with id
    // still set to that view, so only one ID is reported even if later views are absent too.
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

      id = R.id.cardViewAddLocation;
      MaterialCardView cardViewAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddLocation == null) {
        break missingId;
      }

      id = R.id.checkPriceButton;
      Button checkPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (checkPriceButton == null) {
        break missingId;
      }

      id = R.id.etLocationName;
      TextInputEditText etLocationName = ViewBindings.findChildViewById(rootView, id);
      if (etLocationName == null) {
        break missingId;
      }

      id = R.id.textLocationName;
      TextInputLayout textLocationName = ViewBindings.findChildViewById(rootView, id);
      if (textLocationName == null) {
        break missingId;
      }

      return new ActivityAddLocationBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          cardViewAddLocation, checkPriceButton, etLocationName, textLocationName);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry, for
    // example com.brarotec.taxidriver:id/btnSave, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
