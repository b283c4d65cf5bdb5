/*
 * Holds typed, final references to the views of the activity_trip_detail layout. Either inflate
 * overload builds the view tree from R.layout.activity_trip_detail and hands its root to bind.
 * bind looks up every listed id below that root and passes the results to the private constructor.
 * Every view is required: if any lookup returns null, bind throws a NullPointerException naming
 * that id, so a built instance never holds a null field. The root itself must be a
 * ConstraintLayout, because bind casts it to that type before constructing, and instances keep
 * nothing but these references.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityTripDetailBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; getRoot returns it typed as ConstraintLayout, narrower
   * than the View return type that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as GifImageView, as is btnHideMap, so the view with this id in the layout must be a
   * GifImageView or a subclass; any other class makes bind fail with a ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final GifImageView btnClose;

  @NonNull
  public final GifImageView btnHideMap;

  @NonNull
  public final ImageView btnPrint;

  @NonNull
  public final ImageView btnQrCode;

  @NonNull
  public final ImageView btnViewMap;

  @NonNull
  public final ImageView btnWarning;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialCardView cvQrCode;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final TextView driverIdTextView;

  @NonNull
  public final TextView endAddressTextView;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final ConstraintLayout extraChargeLayout;

  /**
   * glv15 and glv90, like guideline1 to guideline3, are ConstraintLayout Guideline objects that
   * only position other views; they are still required, so removing one from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline glv15;

  @NonNull
  public final Guideline glv90;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView startAddressTextView;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewDriverId;

  /**
   * Typed MaterialTextView here and for textviewCurrency, while the other text fields are plain
   * TextView; the class used in the layout must stay assignable to the type declared here.
   */
  @NonNull
  public final MaterialTextView textViewPhoneNo;

  @NonNull
  public final TextView textviewComplainNo;

  @NonNull
  public final MaterialTextView textviewCurrency;

  @NonNull
  public final TextView textviewThank;

  @NonNull
  public final TextView topTextView;

  @NonNull
  public final TextView totalAmountTextView;

  @NonNull
  public final TextView totalKiloTextView;

  @NonNull
  public final TextView travelTimeTextView;

  @NonNull
  public final TextView waitingTimeTextView;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup returned non-null; many parameters share a type, so swapping two arguments in bind
   * would still compile but bind the wrong views.
   */
  private ActivityTripDetailBinding(@NonNull ConstraintLayout rootView, @NonNull GifImageView btnClose,
      @NonNull GifImageView btnHideMap, @NonNull ImageView btnPrint, @NonNull ImageView btnQrCode,
      @NonNull ImageView btnViewMap, @NonNull ImageView btnWarning, @NonNull CardView cardView,
      @NonNull MaterialCardView cvQrCode, @NonNull View dividerView, @NonNull View dividerView1,
      @NonNull View dividerView2, @NonNull TextView driverIdTextView,
      @NonNull TextView endAddressTextView, @NonNull TextView endTimeTextView,
      @NonNull ConstraintLayout extraChargeLayout, @NonNull Guideline glv15, @NonNull Guideline glv90,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout mapLayout, @NonNull ScrollView scrollView,
      @NonNull TextView startAddressTextView, @NonNull TextView startTimeTextView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textViewDriverId, @NonNull MaterialTextView textViewPhoneNo,
      @NonNull TextView textviewComplainNo, @NonNull MaterialTextView textviewCurrency,
      @NonNull TextView textviewThank, @NonNull TextView topTextView,
      @NonNull TextView totalAmountTextView, @NonNull TextView totalKiloTextView,
      @NonNull TextView travelTimeTextView, @NonNull TextView waitingTimeTextView) {
    // Stored as given with no checks, since bind has already rejected nulls.
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnHideMap = btnHideMap;
    this.btnPrint = btnPrint;
    this.btnQrCode = btnQrCode;
    this.btnViewMap = btnViewMap;
    this.btnWarning = btnWarning;
    this.cardView = cardView;
    this.cvQrCode = cvQrCode;
    this.dividerView = dividerView;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.driverIdTextView = driverIdTextView;
    this.endAddressTextView = endAddressTextView;
    this.endTimeTextView = endTimeTextView;
    this.extraChargeLayout = extraChargeLayout;
    this.glv15 = glv15;
    this.glv90 = glv90;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivQrCode = ivQrCode;
    this.mapLayout = mapLayout;
    this.scrollView = scrollView;
    this.startAddressTextView = startAddressTextView;
    this.startTimeTextView = startTimeTextView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textViewDriverId = textViewDriverId;
    this.textViewPhoneNo = textViewPhoneNo;
    this.textviewComplainNo = textviewComplainNo;
    this.textviewCurrency = textviewCurrency;
    this.textviewThank = textviewThank;
    this.topTextView = topTextView;
    this.totalAmountTextView = totalAmountTextView;
    this.totalKiloTextView = totalKiloTextView;
    this.travelTimeTextView = travelTimeTextView;
    this.waitingTimeTextView = waitingTimeTextView;
  }

  /**
   * Returns the same view that bind received, cast to ConstraintLayout; callers attach or display
   * this view, not the child fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams,
   * and the returned view is not attached anywhere.
   */
  @NonNull
  public static ActivityTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies LayoutParams for the root, and
    // inflating with true would return the parent instead of the layout's own root, which bind
    // could not use.
    View root = inflater.inflate(R.layout.activity_trip_detail, parent, false);
    // Attaching after inflation keeps root pointing at the inflated layout root whether or not it
    // is added.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the layout lacks a required id; when attachToParent was true, the
    // view has already been added to parent by then.
    return bind(root);
  }

  /**
   * Public so a view inflated elsewhere can be wrapped; rootView must be this layout's top view,
   * because the lookups search its descendants and it is then cast to ConstraintLayout.
   */
  @NonNull
  public static ActivityTripDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // The block is left only by the return at its end or by a break, so the code after it runs
    // only when a lookup failed.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById is generic, so the cast to GifImageView happens at this assignment; a
      // view of another class under this id throws ClassCastException here.
      GifImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnHideMap;
      GifImageView btnHideMap = ViewBindings.findChildViewById(rootView, id);
      if (btnHideMap == null) {
        break missingId;
      }

      // Lookups run in field order. For example, with btnClose and btnHideMap present and btnPrint
      // missing, the break happens here with id equal to R.id.btnPrint, and the later views are
      // never searched.
      id = R.id.btnPrint;
      ImageView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnQrCode;
      ImageView btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.btnViewMap;
      ImageView btnViewMap = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMap == null) {
        break missingId;
      }

      id = R.id.btnWarning;
      ImageView btnWarning = ViewBindings.findChildViewById(rootView, id);
      if (btnWarning == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cvQrCode;
      MaterialCardView cvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cvQrCode == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.dividerView1;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.dividerView2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.driverIdTextView;
      TextView driverIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverIdTextView == null) {
        break missingId;
      }

      id = R.id.endAddressTextView;
      TextView endAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (endAddressTextView == null) {
        break missingId;
      }

      id = R.id.endTimeTextView;
      TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      // extraChargeLayout is a ConstraintLayout nested below the root and separate from rootView;
      // finding it by id does not change which view is treated as the root.
      id = R.id.extraChargeLayout;
      ConstraintLayout extraChargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraChargeLayout == null) {
        break missingId;
      }

      id = R.id.glv15;
      Guideline glv15 = ViewBindings.findChildViewById(rootView, id);
      if (glv15 == null) {
        break missingId;
      }

      id = R.id.glv90;
      Guideline glv90 = ViewBindings.findChildViewById(rootView, id);
      if (glv90 == null) {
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

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      LinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startAddressTextView;
      TextView startAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (startAddressTextView == null) {
        break missingId;
      }

      id = R.id.startTimeTextView;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textViewDriverId;
      TextView textViewDriverId = ViewBindings.findChildViewById(rootView, id);
      if (textViewDriverId == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNo;
      MaterialTextView textViewPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNo == null) {
        break missingId;
      }

      id = R.id.textviewComplainNo;
      TextView textviewComplainNo = ViewBindings.findChildViewById(rootView, id);
      if (textviewComplainNo == null) {
        break missingId;
      }

      id = R.id.textviewCurrency;
      MaterialTextView textviewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textviewCurrency == null) {
        break missingId;
      }

      id = R.id.textviewThank;
      TextView textviewThank = ViewBindings.findChildViewById(rootView, id);
      if (textviewThank == null) {
        break missingId;
      }

      id = R.id.topTextView;
      TextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      id = R.id.totalAmountTextView;
      TextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      id = R.id.totalKiloTextView;
      TextView totalKiloTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalKiloTextView == null) {
        break missingId;
      }

      id = R.id.travelTimeTextView;
      TextView travelTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (travelTimeTextView == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means every local is non-null when the
      // constructor is called.
      id = R.id.waitingTimeTextView;
      TextView waitingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeTextView == null) {
        break missingId;
      }

      // The cast comes only after all lookups, so a root that is not a ConstraintLayout fails here
      // with ClassCastException instead of the missing-view message.
      return new ActivityTripDetailBinding((ConstraintLayout) rootView, btnClose, btnHideMap,
          btnPrint, btnQrCode, btnViewMap, btnWarning, cardView, cvQrCode, dividerView,
          dividerView1, dividerView2, driverIdTextView, endAddressTextView, endTimeTextView,
          extraChargeLayout, glv15, glv90, guideline1, guideline2, guideline3, ivQrCode, mapLayout,
          scrollView, startAddressTextView, startTimeTextView, textView1, textView2, textView3,
          textView4, textView5, textView6, textView7, textView8, textView9, textViewDriverId,
          textViewPhoneNo, textviewComplainNo, textviewCurrency, textviewThank, topTextView,
          totalAmountTextView, totalKiloTextView, travelTimeTextView, waitingTimeTextView);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.brarotec.taxidriver:id/btnPrint", so the error names the view instead of giving an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix; NullPointerException is unchecked, so
    // inflate and bind declare nothing and a layout mismatch shows up only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
