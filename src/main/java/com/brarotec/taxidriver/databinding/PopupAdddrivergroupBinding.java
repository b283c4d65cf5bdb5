/*
 * Gives typed access to the views of the popup_adddrivergroup layout. Both inflate overloads build
 * the view tree and hand its root to bind. bind finds five required children by id and passes
 * them, with the root, to the private constructor, so every route to an instance goes through the
 * same checks. The fields are final and set once, so each binding stays tied to the tree it was
 * built from. A missing child ends in a NullPointerException that names its id, never in a
 * half-filled object.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarotec.taxidriver.R;

public final class PopupAdddrivergroupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given root to ConstraintLayout, so a
   * layout whose top view has another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etPasscode;

  @NonNull
  public final TextInputEditText etPhoneNo;

  @NonNull
  public final TextInputLayout textPhoneNo;

  @NonNull
  public final TextInputLayout textviewPasscode;

  private PopupAdddrivergroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull TextInputEditText etPasscode,
      @NonNull TextInputEditText etPhoneNo, @NonNull TextInputLayout textPhoneNo,
      @NonNull TextInputLayout textviewPasscode) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etPasscode = etPasscode;
    this.etPhoneNo = etPhoneNo;
    this.textPhoneNo = textPhoneNo;
    this.textviewPasscode = textviewPasscode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAdddrivergroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdddrivergroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are computed against it. Attaching is
    // done by hand because inflating with attach on would return the parent, not the new root that
    // bind needs. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_adddrivergroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdddrivergroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etPasscode;
      TextInputEditText etPasscode = ViewBindings.findChildViewById(rootView, id);
      if (etPasscode == null) {
        break missingId;
      }

      id = R.id.etPhoneNo;
      TextInputEditText etPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.textPhoneNo;
      TextInputLayout textPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNo == null) {
        break missingId;
      }

      id = R.id.textviewPasscode;
      TextInputLayout textviewPasscode = ViewBindings.findChildViewById(rootView, id);
      if (textviewPasscode == null) {
        break missingId;
      }

      return new PopupAdddrivergroupBinding((ConstraintLayout) rootView, btnSave, etPasscode,
          etPhoneNo, textPhoneNo, textviewPasscode);
    }
    // id still holds the last id tried. If etPasscode is absent, the message names its resource,
    // ending in id/etPasscode, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
