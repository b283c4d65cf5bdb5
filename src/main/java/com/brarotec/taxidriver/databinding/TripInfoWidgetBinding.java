/*
 * Binds the trip_info_widget layout, whose root is a LinearLayout, to five MaterialTextViews.
 * inflate builds the tree and passes its root to bind. bind finds each child by id before the
 * private constructor stores them in final, non-null fields.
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

import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

public final class TripInfoWidgetBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, unlike the ConstraintLayout roots of the other
   * bindings in this package, so callers that hold the root by type must use LinearLayout here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView currencyTextView;

  @NonNull
  public final MaterialTextView kmTextView;

  @NonNull
  public final MaterialTextView totalAmountTextView;

  @NonNull
  public final MaterialTextView totalKiloTextView;

  @NonNull
  public final MaterialTextView totalTimeTextView;

  private TripInfoWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView currencyTextView, @NonNull MaterialTextView kmTextView,
      @NonNull MaterialTextView totalAmountTextView, @NonNull MaterialTextView totalKiloTextView,
      @NonNull MaterialTextView totalTimeTextView) {
    this.rootView = rootView;
    this.currencyTextView = currencyTextView;
    this.kmTextView = kmTextView;
    this.totalAmountTextView = totalAmountTextView;
    this.totalKiloTextView = totalKiloTextView;
    this.totalTimeTextView = totalTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripInfoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so bind always receives the widget's LinearLayout
   * rather than the parent; a true attachToParent with a null parent throws a NullPointerException
   * at addView.
   */
  @NonNull
  public static TripInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_info_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks currencyTextView first and totalTimeTextView last; with kmTextView and
   * totalTimeTextView both absent, the exception names kmTextView.
   */
  @NonNull
  public static TripInfoWidgetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.currencyTextView;
      MaterialTextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = R.id.kmTextView;
      MaterialTextView kmTextView = ViewBindings.findChildViewById(rootView, id);
      if (kmTextView == null) {
        break missingId;
      }

      id = R.id.totalAmountTextView;
      MaterialTextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      id = R.id.totalKiloTextView;
      MaterialTextView totalKiloTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalKiloTextView == null) {
        break missingId;
      }

      id = R.id.totalTimeTextView;
      MaterialTextView totalTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTextView == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the root is another view type, and
      // it runs only once all five children were found.
      return new TripInfoWidgetBinding((LinearLayout) rootView, currencyTextView, kmTextView,
          totalAmountTextView, totalKiloTextView, totalTimeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
