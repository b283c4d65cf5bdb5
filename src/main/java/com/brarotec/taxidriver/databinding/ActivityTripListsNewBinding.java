/*
 * Binds the trip-list layout, whose root is a CardView, to typed fields so callers reach its
 * twenty-one child views without repeated lookups. Either inflate overload reads the layout and
 * passes the root to bind. bind resolves each required child id in a fixed order and builds the
 * instance through the private constructor. Every field is final and set once, so a binding
 * reflects one inflated view tree for its whole life. A layout lacking any listed id fails inside
 * bind instead of yielding a partly filled binding.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotec.taxidriver.R;

public final class ActivityTripListsNewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed as CardView because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnMap;

  @NonNull
  public final ImageButton btnPrint;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final ImageView endtimeIcon;

  @NonNull
  public final LinearLayout headerLineLayout;

  @NonNull
  public final TextView lbTotalAmt;

  @NonNull
  public final TextView lbTotalKm;

  @NonNull
  public final TextView lbTotalMn;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final ImageView starttimeIcon;

  @NonNull
  public final TextView textViewDriverId;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvDriverId;

  @NonNull
  public final TextView tvDriverName;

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
   * Private, so bind is the only way to create an instance; it checks nothing itself and relies on
   * bind having already rejected every null lookup.
   */
  private ActivityTripListsNewBinding(@NonNull CardView rootView, @NonNull ImageButton btnMap,
      @NonNull ImageButton btnPrint, @NonNull ImageView carIcon, @NonNull ImageView endtimeIcon,
      @NonNull LinearLayout headerLineLayout, @NonNull TextView lbTotalAmt,
      @NonNull TextView lbTotalKm, @NonNull TextView lbTotalMn, @NonNull LinearLayout lineLayout,
      @NonNull ImageView starttimeIcon, @NonNull TextView textViewDriverId,
      @NonNull TextView tvCommission, @NonNull TextView tvDriverId, @NonNull TextView tvDriverName,
      @NonNull TextView tvPlateNo, @NonNull TextView tvStartDate,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalKm,
      @NonNull TextView tvTripEndTime, @NonNull TextView tvTripStartTime,
      @NonNull TextView tvWaitingMinute) {
    this.rootView = rootView;
    this.btnMap = btnMap;
    this.btnPrint = btnPrint;
    this.carIcon = carIcon;
    this.endtimeIcon = endtimeIcon;
    this.headerLineLayout = headerLineLayout;
    this.lbTotalAmt = lbTotalAmt;
    this.lbTotalKm = lbTotalKm;
    this.lbTotalMn = lbTotalMn;
    this.lineLayout = lineLayout;
    this.starttimeIcon = starttimeIcon;
    this.textViewDriverId = textViewDriverId;
    this.tvCommission = tvCommission;
    this.tvDriverId = tvDriverId;
    this.tvDriverName = tvDriverName;
    this.tvPlateNo = tvPlateNo;
    this.tvStartDate = tvStartDate;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalKm = tvTotalKm;
    this.tvTripEndTime = tvTripEndTime;
    this.tvTripStartTime = tvTripStartTime;
    this.tvWaitingMinute = tvWaitingMinute;
  }

  /**
   * Returns the same root view that was passed to bind, narrowed to CardView so callers need no
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment, so the inflater has no
   * container from which to build layout params for the root.
   */
  @NonNull
  public static ActivityTripListsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripListsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asked for attachment. Passing parent
    // still lets the inflater create matching layout params, and attaching separately below means
    // the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_trip_lists_new, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a lookup fails the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one made by inflate. It succeeds only
   * when every listed id is found below rootView and rootView itself is a CardView.
   */
  @NonNull
  public static ActivityTripListsNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Leaving this labelled block by break skips the constructor and falls through to the throw,
    // so reaching the return means all twenty-one lookups succeeded. For example, if btnMap and
    // btnPrint are found but car_icon is not, id still holds R.id.car_icon at the break, no later
    // lookups run, and the message names that entry.
    missingId: {
      id = R.id.btnMap;
      // findChildViewById skips the view it is given and searches only its descendants, so an id
      // carried by rootView itself would count as missing.
      ImageButton btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      ImageButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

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

      id = R.id.header_line_layout;
      LinearLayout headerLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLineLayout == null) {
        break missingId;
      }

      id = R.id.lbTotalAmt;
      TextView lbTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (lbTotalAmt == null) {
        break missingId;
      }

      id = R.id.lbTotalKm;
      TextView lbTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (lbTotalKm == null) {
        break missingId;
      }

      id = R.id.lbTotalMn;
      TextView lbTotalMn = ViewBindings.findChildViewById(rootView, id);
      if (lbTotalMn == null) {
        break missingId;
      }

      id = R.id.line_layout;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.starttime_icon;
      ImageView starttimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (starttimeIcon == null) {
        break missingId;
      }

      id = R.id.textViewDriverId;
      TextView textViewDriverId = ViewBindings.findChildViewById(rootView, id);
      if (textViewDriverId == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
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

      // The cast runs only after every lookup has passed, so a root of another class throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityTripListsNewBinding((CardView) rootView, btnMap, btnPrint, carIcon,
          endtimeIcon, headerLineLayout, lbTotalAmt, lbTotalKm, lbTotalMn, lineLayout,
          starttimeIcon, textViewDriverId, tvCommission, tvDriverId, tvDriverName, tvPlateNo,
          tvStartDate, tvTotalAmount, tvTotalKm, tvTripEndTime, tvTripStartTime,
          tvWaitingMinute);
    }
    // Converts the int id of the first failed lookup into its full resource name, so the message
    // reads as a name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
