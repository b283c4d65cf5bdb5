/*
 * Binds the item_extra_charge layout, whose root is a ConstraintLayout, to twelve typed
 * references: three images, two nested ConstraintLayouts and seven text views. inflate creates the
 * tree and delegates to bind. bind resolves each id in a fixed order, stops at the first one it
 * cannot find and reports that view by name; otherwise it passes every reference to a private
 * constructor. No field changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotec.taxidriver.R;

public final class ItemExtraChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the views here is optional. Every id must stay in the layout, or bind throws.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageViewDelete;

  /**
   * layoutItem1 and layoutItem2 are containers below the root. Views nested inside them are still
   * found, because findViewById searches to any depth.
   */
  @NonNull
  public final ConstraintLayout layoutItem1;

  @NonNull
  public final ConstraintLayout layoutItem2;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvCharge2;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvMultiply;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private ItemExtraChargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imageViewDelete,
      @NonNull ConstraintLayout layoutItem1, @NonNull ConstraintLayout layoutItem2,
      @NonNull TextView tvCharge, @NonNull TextView tvCharge2, @NonNull TextView tvDescription,
      @NonNull TextView tvDescription2, @NonNull TextView tvMultiply, @NonNull TextView tvQuantity,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageViewDelete = imageViewDelete;
    this.layoutItem1 = layoutItem1;
    this.layoutItem2 = layoutItem2;
    this.tvCharge = tvCharge;
    this.tvCharge2 = tvCharge2;
    this.tvDescription = tvDescription;
    this.tvDescription2 = tvDescription2;
    this.tvMultiply = tvMultiply;
    this.tvQuantity = tvQuantity;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Returns the ConstraintLayout root directly, so callers need no cast to use it as a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are not turned into LayoutParams until the
   * view is added to a parent.
   */
  @NonNull
  public static ItemExtraChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so parent is required whenever
   * attaching.
   */
  @NonNull
  public static ItemExtraChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root. The parent is still used to
    // build matching layout params.
    View root = inflater.inflate(R.layout.item_extra_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided it has this layout's ids and root type.
   */
  @NonNull
  public static ItemExtraChargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order. If both tvCharge2 and tvTotalAmount are missing,
      // tvCharge2 is the one named in the error.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageViewDelete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.layoutItem1;
      ConstraintLayout layoutItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem1 == null) {
        break missingId;
      }

      id = R.id.layoutItem2;
      ConstraintLayout layoutItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem2 == null) {
        break missingId;
      }

      id = R.id.tvCharge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tvCharge2;
      TextView tvCharge2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge2 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescription2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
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

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemExtraChargeBinding((ConstraintLayout) rootView, imageView, imageView2,
          imageViewDelete, layoutItem1, layoutItem2, tvCharge, tvCharge2, tvDescription,
          tvDescription2, tvMultiply, tvQuantity, tvTotalAmount);
    }
    // id still holds the failed lookup, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
