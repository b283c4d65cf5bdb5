/*
 * Holds typed, final references to the views of the activity_trip_lists layout, whose root is a
 * CardView. inflate builds the tree from R.layout.activity_trip_lists and passes its root to bind.
 * bind finds each required id below the root and stops at the first missing one with a
 * NullPointerException naming it; otherwise it casts the root to CardView and calls the private
 * constructor. A built instance therefore has no null fields and holds nothing but these
 * references.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotec.taxidriver.R;

public final class ActivityTripListsBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final ImageView endtimeIcon;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView lbTotalAmount;

  @NonNull
  public final TextView lbTotalKm;

  @NonNull
  public final TextView lbWaitingMinute;

  @NonNull
  public final ImageView starttimeIcon;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalKm;

  @NonNull
  public final TextView tvTripEndTime;

  @NonNull
  public final TextView tvTripStartTime;

  @NonNull
  public final TextView tvWaitingMinute;

  /**
   * Private and reached only from bind after all fifteen lookups succeed; many adjacent parameters
   * are TextView, so reordered arguments would compile but bind the wrong views.
   */
  private ActivityTripListsBinding(@NonNull CardView rootView, @NonNull ImageView carIcon,
      @NonNull ImageView endtimeIcon, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull TextView lbTotalAmount, @NonNull TextView lbTotalKm,
      @NonNull TextView lbWaitingMinute, @NonNull ImageView starttimeIcon,
      @NonNull TextView tvPlateNo, @NonNull TextView tvStartDate, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalKm, @NonNull TextView tvTripEndTime,
      @NonNull TextView tvTripStartTime, @NonNull TextView tvWaitingMinute) {
    this.rootView = rootView;
    this.carIcon = carIcon;
    this.endtimeIcon = endtimeIcon;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.lbTotalAmount = lbTotalAmount;
    this.lbTotalKm = lbTotalKm;
    this.lbWaitingMinute = lbWaitingMinute;
    this.starttimeIcon = starttimeIcon;
    this.tvPlateNo = tvPlateNo;
    this.tvStartDate = tvStartDate;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalKm = tvTotalKm;
    this.tvTripEndTime = tvTripEndTime;
    this.tvTripStartTime = tvTripStartTime;
    this.tvWaitingMinute = tvWaitingMinute;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at parent.addView; the one-argument overload
   * always passes null and false.
   */
  @NonNull
  public static ActivityTripListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CardView root, not parent; parent only
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_trip_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on an already inflated view, which must be this layout's CardView root, since
   * lookups search below it.
   */
  @NonNull
  public static ActivityTripListsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Some ids differ from the field names: R.id.car_icon, endtime_icon and starttime_icon
      // become carIcon, endtimeIcon and starttimeIcon, so renaming an id in the layout changes the
      // R.id constant these lines refer to.
      id = R.id.car_icon;
      ImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.endtime_icon;
      ImageView endtimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (endtimeIcon == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // For example, if lbTotalAmount is missing, id holds R.id.lbTotalAmount at the break, and
      // the views from lbTotalKm onward are not searched.
      id = R.id.lbTotalAmount;
      TextView lbTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (lbTotalAmount == null) {
        break missingId;
      }

      id = R.id.lbTotalKm;
      TextView lbTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (lbTotalKm == null) {
        break missingId;
      }

      id = R.id.lbWaitingMinute;
      TextView lbWaitingMinute = ViewBindings.findChildViewById(rootView, id);
      if (lbWaitingMinute == null) {
        break missingId;
      }

      id = R.id.starttime_icon;
      ImageView starttimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (starttimeIcon == null) {
        break missingId;
      }

      id = R.id.tvPlateNo;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalKm;
      TextView tvTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKm == null) {
        break missingId;
      }

      id = R.id.tvTripEndTime;
      TextView tvTripEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTripEndTime == null) {
        break missingId;
      }

      id = R.id.tvTripStartTime;
      TextView tvTripStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTripStartTime == null) {
        break missingId;
      }

      id = R.id.tvWaitingMinute;
      TextView tvWaitingMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingMinute == null) {
        break missingId;
      }

      // The CardView cast comes after every lookup, so a different root type gives
      // ClassCastException instead of the missing-view message.
      return new ActivityTripListsBinding((CardView) rootView, carIcon, endtimeIcon, guideline1,
          guideline2, lbTotalAmount, lbTotalKm, lbWaitingMinute, starttimeIcon, tvPlateNo,
          tvStartDate, tvTotalAmount, tvTotalKm, tvTripEndTime, tvTripStartTime, tvWaitingMinute);
    }
    // Reports the full resource name, for example "com.brarotec.taxidriver:id/tvPlateNo", instead
    // of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind declare no exception; a layout without one of these ids fails
    // only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
