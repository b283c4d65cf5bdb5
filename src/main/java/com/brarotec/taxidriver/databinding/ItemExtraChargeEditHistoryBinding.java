/*
 * Binds the item_extra_charge_edit_history layout: it finds five text views under a
 * ConstraintLayout root and keeps them in final fields. inflate builds the tree and calls bind;
 * bind returns a holder only when all five are present, and otherwise throws, naming the first
 * missing id.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotec.taxidriver.R;

public final class ItemExtraChargeEditHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMultiply;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private, so the only way to get an instance is through bind's checked lookups.
   */
  private ItemExtraChargeEditHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCharge, @NonNull TextView tvDescription, @NonNull TextView tvMultiply,
      @NonNull TextView tvQuantity, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.tvCharge = tvCharge;
    this.tvDescription = tvDescription;
    this.tvMultiply = tvMultiply;
    this.tvQuantity = tvQuantity;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root's layout_ attributes get no LayoutParams.
   */
  @NonNull
  public static ItemExtraChargeEditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraChargeEditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. When asked, it is attached by
    // hand afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_extra_charge_edit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraChargeEditHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Example: if only tvQuantity is absent, the first three lookups pass, id becomes
      // tvQuantity's id, and that name is reported.
      id = R.id.tvCharge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMultiply;
      TextView tvMultiply = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiply == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemExtraChargeEditHistoryBinding((ConstraintLayout) rootView, tvCharge,
          tvDescription, tvMultiply, tvQuantity, tvTotalAmount);
    }
    // Converts the recorded id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
