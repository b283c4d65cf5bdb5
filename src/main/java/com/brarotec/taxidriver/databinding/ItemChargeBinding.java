/*
 * Gives typed access to the item_charge layout: a ConstraintLayout root with edit and delete
 * controls and four text views named tvFrom, tvPrice, tvPriceGroup and tvTo. The inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, and pass the root to
 * bind. bind resolves nine views by id, one after another, and either constructs the binding with
 * all of them or throws naming the first absent one.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

public final class ItemChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final MaterialTextView tvFrom;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvPriceGroup;

  @NonNull
  public final MaterialTextView tvTo;

  /**
   * All fields are final and assigned once here, so the references stay tied to the one view tree
   * that bind examined.
   */
  private ItemChargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutEdit, @NonNull LinearLayout layoutMain,
      @NonNull MaterialTextView tvFrom, @NonNull MaterialTextView tvPrice,
      @NonNull MaterialTextView tvPriceGroup, @NonNull MaterialTextView tvTo) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.layoutMain = layoutMain;
    this.tvFrom = tvFrom;
    this.tvPrice = tvPrice;
    this.tvPriceGroup = tvPriceGroup;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container; it is the same as passing a null parent
    // and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the result is always the item's own root. Passing true
    // here would hand bind the parent instead.
    View root = inflater.inflate(R.layout.item_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      MaterialTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceGroup;
      MaterialTextView tvPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceGroup == null) {
        break missingId;
      }

      id = R.id.tvTo;
      MaterialTextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // This is only reached after all nine checks pass, and the cast requires rootView to be a
      // ConstraintLayout.
      return new ItemChargeBinding((ConstraintLayout) rootView, ivDelete, ivEdit, layoutDelete,
          layoutEdit, layoutMain, tvFrom, tvPrice, tvPriceGroup, tvTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name in
    // package:type/entry form. For example, a layout lacking only tvTo yields a message ending in
    // tvTo, since that is the last check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
