/*
 * Holds typed references to the views of the extra_price_list_item layout, so callers can reach
 * them without doing their own lookups. Each inflate overload inflates the layout and hands the
 * root to bind. bind resolves eleven child views by id in a fixed order and passes them, with the
 * root, to the private constructor. If any one is absent, bind throws instead of returning a
 * partly filled object, so every public field of a returned instance is non-null.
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

public final class ExtraPriceListItemBinding implements ViewBinding {
  /**
   * This is the root of the item. bind casts the view it is given to this type, so a layout whose
   * top view is not a ConstraintLayout fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final MaterialTextView tvAutoAdd;

  @NonNull
  public final MaterialTextView tvDisplayId;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvPriceGroup;

  /**
   * The constructor is private, so the only way to obtain an instance is bind, which has already
   * checked each argument for null.
   */
  private ExtraPriceListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull ImageView ivPicture, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutEdit, @NonNull LinearLayout layoutMain,
      @NonNull MaterialTextView tvAutoAdd, @NonNull MaterialTextView tvDisplayId,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvPrice,
      @NonNull MaterialTextView tvPriceGroup) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivPicture = ivPicture;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.layoutMain = layoutMain;
    this.tvAutoAdd = tvAutoAdd;
    this.tvDisplayId = tvDisplayId;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceGroup = tvPriceGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraPriceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_ attributes on the item's top view, and the
    // view only gets layout params once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraPriceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater uses parent only to build layout params and
    // never attaches the view. Attaching is done below, which keeps the returned view the item
    // itself rather than parent.
    View root = inflater.inflate(R.layout.extra_price_list_item, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraPriceListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivDelete;
      // findChildViewById searches under rootView, and its result is cast to the declared type. An
      // id that resolves to a view of another class therefore fails with ClassCastException rather
      // than taking the missing-id path.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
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

      id = R.id.tvAutoAdd;
      MaterialTextView tvAutoAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoAdd == null) {
        break missingId;
      }

      id = R.id.tvDisplayId;
      MaterialTextView tvDisplayId = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayId == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      return new ExtraPriceListItemBinding((ConstraintLayout) rootView, ivDelete, ivEdit,
          ivPicture, layoutDelete, layoutEdit, layoutMain, tvAutoAdd, tvDisplayId, tvName, tvPrice,
          tvPriceGroup);
    }
    // id still holds the last id tried, which is the missing one. For example, if ivEdit and
    // tvName are both absent, the checks stop at ivEdit, so the message names only ivEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
