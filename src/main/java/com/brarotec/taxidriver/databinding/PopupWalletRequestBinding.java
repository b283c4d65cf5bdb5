/*
 * Holds typed references to the views of the popup_wallet_request layout: three TextInputLayouts
 * and three TextInputEditTexts for amount, driver id and note, a search ImageView, a driver name
 * text and a save button. Instances come only from inflate or bind. inflate builds the view tree
 * and hands its root to bind, which finds all nine children by id and passes them to the private
 * constructor. After that the object keeps no other state, and every public field is final and
 * non-null.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

public final class PopupWalletRequestBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is narrowed to ConstraintLayout; bind
   * casts the root to that class, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etDriverId;

  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextInputLayout textViewDriverId;

  @NonNull
  public final TextInputLayout textviewAmount;

  @NonNull
  public final TextInputLayout textviewNote;

  @NonNull
  public final MaterialTextView tvDriverName;

  private PopupWalletRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull TextInputEditText etAmount,
      @NonNull TextInputEditText etDriverId, @NonNull TextInputEditText etNote,
      @NonNull ImageView ivSearch, @NonNull TextInputLayout textViewDriverId,
      @NonNull TextInputLayout textviewAmount, @NonNull TextInputLayout textviewNote,
      @NonNull MaterialTextView tvDriverName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAmount = etAmount;
    this.etDriverId = etDriverId;
    this.etNote = etNote;
    this.ivSearch = ivSearch;
    this.textViewDriverId = textViewDriverId;
    this.textviewAmount = textviewAmount;
    this.textviewNote = textviewNote;
    this.tvDriverName = tvDriverName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout parameters from the XML are not applied and the
   * view is left unattached for the caller to place.
   */
  @NonNull
  public static PopupWalletRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWalletRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself below, so bind always
    // receives the layout root rather than the parent; the parent is still passed so the root gets
    // layout parameters generated by it.
    View root = inflater.inflate(R.layout.popup_wallet_request, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWalletRequestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etDriverId;
      TextInputEditText etDriverId = ViewBindings.findChildViewById(rootView, id);
      if (etDriverId == null) {
        break missingId;
      }

      id = R.id.etNote;
      TextInputEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.textViewDriverId;
      TextInputLayout textViewDriverId = ViewBindings.findChildViewById(rootView, id);
      if (textViewDriverId == null) {
        break missingId;
      }

      id = R.id.textviewAmount;
      TextInputLayout textviewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewAmount == null) {
        break missingId;
      }

      id = R.id.textviewNote;
      TextInputLayout textviewNote = ViewBindings.findChildViewById(rootView, id);
      if (textviewNote == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      MaterialTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed, so the cast runs after the missing-view check
      // and an absent child is reported before a wrong root type.
      return new PopupWalletRequestBinding((ConstraintLayout) rootView, btnSave, etAmount, etDriverId,
          etNote, ivSearch, textViewDriverId, textviewAmount, textviewNote, tvDriverName);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry, so the
    // message names the view; for example, it ends in id/etNote when only that input is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
