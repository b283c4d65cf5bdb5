/*
 * Gives typed access to the views of the item_wallet_request layout, whose root is a
 * MaterialCardView. Both inflate overloads route through bind, which resolves each child by id
 * before the private constructor stores the references. An instance therefore exists only when
 * every child was found, and its public fields are never null. Apart from those references the
 * object holds no state.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

public final class ItemWalletRequestBinding implements ViewBinding {
  /**
   * Returned by getRoot with its MaterialCardView type kept, so callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Note the capital V: this layout's id is cardViewStatus, and bind looks up R.id.cardViewStatus.
   */
  @NonNull
  public final MaterialCardView cardViewStatus;

  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final MaterialTextView tvAmount;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvDriverId;

  @NonNull
  public final MaterialTextView tvDriverName;

  @NonNull
  public final MaterialTextView tvNote;

  @NonNull
  public final MaterialTextView tvRequestBy;

  @NonNull
  public final MaterialTextView tvStatus;

  /**
   * Reached only from bind, which has already checked every argument for null.
   */
  private ItemWalletRequestBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewStatus, @NonNull LinearLayout layoutBackground,
      @NonNull MaterialTextView tvAmount, @NonNull MaterialTextView tvDate,
      @NonNull MaterialTextView tvDriverId, @NonNull MaterialTextView tvDriverName,
      @NonNull MaterialTextView tvNote, @NonNull MaterialTextView tvRequestBy,
      @NonNull MaterialTextView tvStatus) {
    this.rootView = rootView;
    this.cardViewStatus = cardViewStatus;
    this.layoutBackground = layoutBackground;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDriverId = tvDriverId;
    this.tvDriverName = tvDriverName;
    this.tvNote = tvNote;
    this.tvRequestBy = tvRequestBy;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ItemWalletRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root itself, not the parent, so bind
    // receives the right view. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_wallet_request, parent, false);
    // A true flag with a null parent fails here, since addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind runs, so a failed lookup leaves it already attached.
    return bind(root);
  }

  @NonNull
  public static ItemWalletRequestBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // A break skips the return and falls through with id set to the id that was not found.
    missingId: {
      id = R.id.cardViewStatus;
      // A view of a different class at this id throws ClassCastException on this assignment
      // instead of going through the missing-id path.
      MaterialCardView cardViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStatus == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      LinearLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDriverId;
      MaterialTextView tvDriverId = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverId == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      MaterialTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      MaterialTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvRequestBy;
      MaterialTextView tvRequestBy = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestBy == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed. A root that is not a
      // MaterialCardView throws ClassCastException here.
      return new ItemWalletRequestBinding((MaterialCardView) rootView, cardViewStatus,
          layoutBackground, tvAmount, tvDate, tvDriverId, tvDriverName, tvNote, tvRequestBy,
          tvStatus);
    }
    // getResourceName gives the full "package:id/name" form, for example
    // "com.brarotec.taxidriver:id/tvNote" when tvNote is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
