/*
 * Binds the item_admin layout: inflate inflates it and passes the root to bind. bind looks up six
 * child views by id in order, including a CircleImageView for ivPicture, and builds the instance
 * only when all six are found. A single missing view makes bind throw, so a returned binding never
 * carries a null field.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAdminBinding implements ViewBinding {
  /**
   * Returned by getRoot, and set from the view bind receives after casting it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final CircleImageView ivPicture;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPhoneNo;

  @NonNull
  public final MaterialTextView tvWallet;

  private ItemAdminBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull CircleImageView ivPicture, @NonNull LinearLayout layoutMain,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvPhoneNo,
      @NonNull MaterialTextView tvWallet) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPicture = ivPicture;
    this.layoutMain = layoutMain;
    this.tvName = tvName;
    this.tvPhoneNo = tvPhoneNo;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. With attachToRoot false the call returns the item
    // view, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_admin, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      // The found view is cast to CircleImageView, so the layout must declare that class or a
      // subclass at this id, otherwise a ClassCastException is thrown here.
      CircleImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNo;
      MaterialTextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      MaterialTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      return new ItemAdminBinding((ConstraintLayout) rootView, ivDelete, ivPicture, layoutMain,
          tvName, tvPhoneNo, tvWallet);
    }
    // Turns the numeric id left by the failed check into its resource name for the message.
    // Because lookups run top to bottom, a missing ivDelete is reported ahead of any later missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
