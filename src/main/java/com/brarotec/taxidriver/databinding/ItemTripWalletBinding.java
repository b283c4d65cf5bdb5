/*
 * Gives typed access to the views of the item_trip_wallet layout, whose root is a
 * MaterialCardView. Both inflate overloads end in bind, and callers can also call bind directly on
 * a view already inflated from this layout. bind finds each child by id and only then calls the
 * private constructor, so every public field is non-null once an instance exists. The object keeps
 * no state beyond these view references and holds neither the inflater nor the parent.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

public final class ItemTripWalletBinding implements ViewBinding {
  /**
   * Root of the inflated item, handed out by getRoot; it is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A nested card separate from the root card; bind finds it among the root's descendants by its
   * id.
   */
  @NonNull
  public final MaterialCardView cardviewStatus;

  @NonNull
  public final ImageView ivEndTime;

  @NonNull
  public final ImageView ivStartTime;

  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final ConstraintLayout layoutTrip;

  @NonNull
  public final ConstraintLayout layoutWallet;

  @NonNull
  public final MaterialTextView tvAmount;

  @NonNull
  public final MaterialTextView tvCommissionMinus;

  @NonNull
  public final MaterialTextView tvCommissionPlus;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvDriverName;

  @NonNull
  public final MaterialTextView tvEndTime;

  @NonNull
  public final MaterialTextView tvGroupName;

  @NonNull
  public final MaterialTextView tvRequestDate;

  @NonNull
  public final MaterialTextView tvRequestStatus;

  @NonNull
  public final MaterialTextView tvStartTime;

  @NonNull
  public final MaterialTextView tvWalletType;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private ItemTripWalletBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardviewStatus, @NonNull ImageView ivEndTime,
      @NonNull ImageView ivStartTime, @NonNull LinearLayout layoutBackground,
      @NonNull ConstraintLayout layoutTrip, @NonNull ConstraintLayout layoutWallet,
      @NonNull MaterialTextView tvAmount, @NonNull MaterialTextView tvCommissionMinus,
      @NonNull MaterialTextView tvCommissionPlus, @NonNull MaterialTextView tvDate,
      @NonNull MaterialTextView tvDriverName, @NonNull MaterialTextView tvEndTime,
      @NonNull MaterialTextView tvGroupName, @NonNull MaterialTextView tvRequestDate,
      @NonNull MaterialTextView tvRequestStatus, @NonNull MaterialTextView tvStartTime,
      @NonNull MaterialTextView tvWalletType) {
    this.rootView = rootView;
    this.cardviewStatus = cardviewStatus;
    this.ivEndTime = ivEndTime;
    this.ivStartTime = ivStartTime;
    this.layoutBackground = layoutBackground;
    this.layoutTrip = layoutTrip;
    this.layoutWallet = layoutWallet;
    this.tvAmount = tvAmount;
    this.tvCommissionMinus = tvCommissionMinus;
    this.tvCommissionPlus = tvCommissionPlus;
    this.tvDate = tvDate;
    this.tvDriverName = tvDriverName;
    this.tvEndTime = tvEndTime;
    this.tvGroupName = tvGroupName;
    this.tvRequestDate = tvRequestDate;
    this.tvRequestStatus = tvRequestStatus;
    this.tvStartTime = tvStartTime;
    this.tvWalletType = tvWalletType;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView, so callers get the card without
   * casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root gets no layout params from a parent and stays detached, so the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static ItemTripWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested. The parent then only
    // supplies layout params, and inflate returns the item root instead of the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.item_trip_wallet, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a view is missing the exception is thrown with the root
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemTripWalletBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just searched, so
    // the code after the block can name it. The return inside the block is reached only if all
    // lookups succeed.
    missingId: {
      id = R.id.cardviewStatus;
      // The assignment casts the generic result to the local's type, so a view of another class at
      // this id throws ClassCastException instead of the missing-view error.
      MaterialCardView cardviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardviewStatus == null) {
        break missingId;
      }

      id = R.id.ivEndTime;
      ImageView ivEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTime == null) {
        break missingId;
      }

      id = R.id.ivStartTime;
      ImageView ivStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTime == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      LinearLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layoutTrip;
      ConstraintLayout layoutTrip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrip == null) {
        break missingId;
      }

      id = R.id.layoutWallet;
      ConstraintLayout layoutWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallet == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCommissionMinus;
      MaterialTextView tvCommissionMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionMinus == null) {
        break missingId;
      }

      id = R.id.tvCommissionPlus;
      MaterialTextView tvCommissionPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionPlus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      MaterialTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      MaterialTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      MaterialTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvRequestDate;
      MaterialTextView tvRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDate == null) {
        break missingId;
      }

      id = R.id.tvRequestStatus;
      MaterialTextView tvRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestStatus == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      MaterialTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvWalletType;
      MaterialTextView tvWalletType = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletType == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a root that is not a
      // MaterialCardView fails here with ClassCastException.
      return new ItemTripWalletBinding((MaterialCardView) rootView, cardviewStatus, ivEndTime,
          ivStartTime, layoutBackground, layoutTrip, layoutWallet, tvAmount, tvCommissionMinus,
          tvCommissionPlus, tvDate, tvDriverName, tvEndTime, tvGroupName, tvRequestDate,
          tvRequestStatus, tvStartTime, tvWalletType);
    }
    // getResourceName returns the full "package:id/name" form, such as
    // "com.brarotec.taxidriver:id/tvAmount". Only the first absent view in lookup order is named,
    // even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with tvAmount absent, the message reads "Missing required view with ID:
    // com.brarotec.taxidriver:id/tvAmount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
