/*
 * Gives typed access to the popup_setdriverid layout: an edit text, an input layout, a search
 * image, a name text, a save button and a guideline. inflate builds the tree and passes the root
 * to bind. bind resolves the six children by id and constructs the binding only when all are
 * found; otherwise it throws a NullPointerException naming the first missing id. Fields are final
 * and set once.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarotec.taxidriver.R;

public final class PopupSetdriveridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etDriverId;

  /**
   * The Guideline draws nothing and only places other views, yet bind still requires it, so
   * removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline glhBottom;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextInputLayout textviewDriverId;

  @NonNull
  public final TextView tvName;

  private PopupSetdriveridBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull TextInputEditText etDriverId,
      @NonNull Guideline glhBottom, @NonNull ImageView ivSearch,
      @NonNull TextInputLayout textviewDriverId, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etDriverId = etDriverId;
    this.glhBottom = glhBottom;
    this.ivSearch = ivSearch;
    this.textviewDriverId = textviewDriverId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSetdriveridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSetdriveridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so inflate returns the new root rather than the parent. The addView
    // below attaches it when asked; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_setdriverid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSetdriveridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records id before its lookup, so after a break id names the missing view and the
    // rest are skipped.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etDriverId;
      TextInputEditText etDriverId = ViewBindings.findChildViewById(rootView, id);
      if (etDriverId == null) {
        break missingId;
      }

      id = R.id.glhBottom;
      Guideline glhBottom = ViewBindings.findChildViewById(rootView, id);
      if (glhBottom == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.textviewDriverId;
      TextInputLayout textviewDriverId = ViewBindings.findChildViewById(rootView, id);
      if (textviewDriverId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PopupSetdriveridBinding((ConstraintLayout) rootView, btnSave, etDriverId, glhBottom,
          ivSearch, textviewDriverId, tvName);
    }
    // For example, if ivSearch is absent, btnSave, etDriverId and glhBottom pass, the block breaks
    // at ivSearch, and the message ends with id/ivSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
