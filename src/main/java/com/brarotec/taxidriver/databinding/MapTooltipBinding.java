/*
 * Gives typed access to the views of the map_tooltip layout, whose root is an androidx CardView.
 * The inflate overloads produce the root and pass it to bind. bind resolves each child by id in a
 * fixed order and builds the binding only when all of them exist. The public fields are fixed at
 * construction, and the object holds no other state.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotec.taxidriver.R;

public final class MapTooltipBinding implements ViewBinding {
  /**
   * The CardView root, returned unchanged by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPhone;

  /**
   * mainLayout and the other two ConstraintLayouts are found among the root's descendants, not
   * taken as the root itself.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout middleConstraintLayout;

  @NonNull
  public final ConstraintLayout topConstraintLayout;

  @NonNull
  public final TextView tvDriverId;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only way in, after its null checks on every child.
   */
  private MapTooltipBinding(@NonNull CardView rootView, @NonNull ImageView ivPhone,
      @NonNull ConstraintLayout mainLayout, @NonNull ConstraintLayout middleConstraintLayout,
      @NonNull ConstraintLayout topConstraintLayout, @NonNull TextView tvDriverId,
      @NonNull TextView tvDriverName, @NonNull TextView tvPhoneNo, @NonNull TextView tvPlateNo,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.mainLayout = mainLayout;
    this.middleConstraintLayout = middleConstraintLayout;
    this.topConstraintLayout = topConstraintLayout;
    this.tvDriverId = tvDriverId;
    this.tvDriverName = tvDriverName;
    this.tvPhoneNo = tvPhoneNo;
    this.tvPlateNo = tvPlateNo;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the result is detached and has no parent layout params.
   */
  @NonNull
  public static MapTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the item root as the return value of inflate. The parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.map_tooltip, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind, so a missing child throws after the add.
    return bind(root);
  }

  @NonNull
  public static MapTooltipBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Each break leaves id set to the id that failed, and the code after the block reports that
    // id. The return inside the block runs only if every lookup succeeds.
    missingId: {
      id = R.id.ivPhone;
      // The result is cast to ImageView at this assignment, so a different view class at this id
      // throws ClassCastException, not the missing-view error.
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.middleConstraintLayout;
      ConstraintLayout middleConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleConstraintLayout == null) {
        break missingId;
      }

      id = R.id.topConstraintLayout;
      ConstraintLayout topConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tvDriverId;
      TextView tvDriverId = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverId == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNo;
      TextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tvPlateNo;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast comes last, so a non-CardView root throws ClassCastException only after all
      // nine children were found.
      return new MapTooltipBinding((CardView) rootView, ivPhone, mainLayout, middleConstraintLayout,
          topConstraintLayout, tvDriverId, tvDriverName, tvPhoneNo, tvPlateNo, tvStatus);
    }
    // For example, with tvPlateNo absent, the name is "com.brarotec.taxidriver:id/tvPlateNo", and
    // it is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
