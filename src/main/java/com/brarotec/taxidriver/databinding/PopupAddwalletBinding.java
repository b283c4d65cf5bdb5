/*
 * Gives typed access to the views of the popup_addwallet layout: two edit texts, two input
 * layouts, a save button, two text views and a guideline. inflate builds the tree and calls bind.
 * bind looks up all eight children by id, in field order, and only then runs the private
 * constructor, so an instance exists only when every child was found. The root and the eight
 * fields are final and set once.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class PopupAddwalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etCode;

  /**
   * A Guideline only positions other views in the ConstraintLayout and draws nothing, yet bind
   * treats it as required, like the visible fields.
   */
  @NonNull
  public final Guideline glhBottom;

  @NonNull
  public final TextInputLayout textviewAmount;

  @NonNull
  public final TextInputLayout textviewCode;

  @NonNull
  public final TextView tvDriverId;

  @NonNull
  public final TextView tvName;

  private PopupAddwalletBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etCode,
      @NonNull Guideline glhBottom, @NonNull TextInputLayout textviewAmount,
      @NonNull TextInputLayout textviewCode, @NonNull TextView tvDriverId,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAmount = etAmount;
    this.etCode = etCode;
    this.glhBottom = glhBottom;
    this.textviewAmount = textviewAmount;
    this.textviewCode = textviewCode;
    this.tvDriverId = tvDriverId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddwalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and any layout_
    // sizes on it are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddwalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps root as the new layout rather than the parent, which is what
    // bind must receive; the addView below then attaches it. A true attachToParent with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.popup_addwallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddwalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup. A break out of this block therefore leaves id
    // pointing at the first missing view, which the code after the block reports.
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

      id = R.id.etCode;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.glhBottom;
      Guideline glhBottom = ViewBindings.findChildViewById(rootView, id);
      if (glhBottom == null) {
        break missingId;
      }

      id = R.id.textviewAmount;
      TextInputLayout textviewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewAmount == null) {
        break missingId;
      }

      id = R.id.textviewCode;
      TextInputLayout textviewCode = ViewBindings.findChildViewById(rootView, id);
      if (textviewCode == null) {
        break missingId;
      }

      id = R.id.tvDriverId;
      TextView tvDriverId = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PopupAddwalletBinding((ConstraintLayout) rootView, btnSave, etAmount, etCode,
          glhBottom, textviewAmount, textviewCode, tvDriverId, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
