/*
 * Binds the extra_charge_item_layout, which holds two plain buttons and two Material text views
 * under a ConstraintLayout root. inflate builds the view tree, attaches it to a parent only on
 * request, and hands it to bind. bind checks for the four children in order and builds the binding
 * only when every one is present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.brarotec.kilometertaxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.brarotec.kilometertaxi.R;

public final class ExtraChargeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnAdd and btnRemove are plain android.widget.Button, so the layout may use any Button
   * subclass for these ids.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final MaterialTextView textViewAmount;

  @NonNull
  public final MaterialTextView textViewName;

  /**
   * Private; only bind calls it, with four views it has already checked for null.
   */
  private ExtraChargeItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnRemove, @NonNull MaterialTextView textViewAmount,
      @NonNull MaterialTextView textViewName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnRemove = btnRemove;
    this.textViewAmount = textViewAmount;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the root is added below, and a
    // null parent then throws at addView.
    View root = inflater.inflate(R.layout.extra_charge_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraChargeItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order btnAdd, btnRemove, textViewAmount, textViewName. Only the first
    // missing one is reported: if btnRemove and textViewName are both absent, the message names
    // btnRemove.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      MaterialTextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewName;
      MaterialTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; the root must be a ConstraintLayout for the
      // cast to pass.
      return new ExtraChargeItemLayoutBinding((ConstraintLayout) rootView, btnAdd, btnRemove,
          textViewAmount, textViewName);
    }
    // Reached only by a break; id is the lookup that failed, and getResourceName turns it into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
