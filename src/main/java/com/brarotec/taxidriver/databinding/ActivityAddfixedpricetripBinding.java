/*
 * Gives typed access to the eleven child views of R.layout.activity_addfixedpricetrip plus its
 * ConstraintLayout root. Either inflate overload builds the tree and passes it to bind, and bind
 * may also be called alone on a tree inflated elsewhere. bind looks the views up in a fixed order
 * and stops at the first absent one, throwing NullPointerException with its resource name. A
 * returned binding therefore has all twelve references set, and since every field is final and
 * assigned once in the private constructor, they never change afterwards.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarotec.taxidriver.R;

public final class ActivityAddfixedpricetripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCardView cardViewDate;

  /**
   * The amount and driver ID inputs are TextInputEditText fields; the matching textViewAmount and
   * textViewDriverId fields further down are TextInputLayout, not TextView, despite their prefix.
   */
  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etDriverId;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutGroup;

  /**
   * HorizontalScrollView found by R.id.scrollView; layoutGroup is a separate LinearLayout lookup,
   * and bind does not check how the two are nested.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextInputLayout textViewAmount;

  @NonNull
  public final TextInputLayout textViewDriverId;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDriverName;

  /**
   * Parameters follow the alphabetical order of the fields and bind passes them by position.
   * Several share a type (two TextInputEditText, two TextInputLayout, two TextView), so swapping
   * two of them would still compile, and adding a view means editing both places in step.
   */
  private ActivityAddfixedpricetripBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialCardView cardViewDate,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etDriverId,
      @NonNull ImageView ivSearch, @NonNull LinearLayout layoutGroup,
      @NonNull HorizontalScrollView scrollView, @NonNull TextInputLayout textViewAmount,
      @NonNull TextInputLayout textViewDriverId, @NonNull TextView tvDate,
      @NonNull TextView tvDriverName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cardViewDate = cardViewDate;
    this.etAmount = etAmount;
    this.etDriverId = etDriverId;
    this.ivSearch = ivSearch;
    this.layoutGroup = layoutGroup;
    this.scrollView = scrollView;
    this.textViewAmount = textViewAmount;
    this.textViewDriverId = textViewDriverId;
    this.tvDate = tvDate;
    this.tvDriverName = tvDriverName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddfixedpricetripBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddfixedpricetripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute the root's layout params; addView then attaches it, so
    // bind always sees the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_addfixedpricetrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddfixedpricetripBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checks run top to bottom and stop at the first null. If both ivSearch and tvDate were
    // absent, the break would happen with id equal to R.id.ivSearch, and tvDate would never be
    // looked up.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cardViewDate;
      MaterialCardView cardViewDate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDate == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etDriverId;
      TextInputEditText etDriverId = ViewBindings.findChildViewById(rootView, id);
      if (etDriverId == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextInputLayout textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewDriverId;
      TextInputLayout textViewDriverId = ViewBindings.findChildViewById(rootView, id);
      if (textViewDriverId == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; a different root type
      // fails here with ClassCastException after all eleven lookups have passed.
      return new ActivityAddfixedpricetripBinding((ConstraintLayout) rootView, btnSave,
          cardViewDate, etAmount, etDriverId, ivSearch, layoutGroup, scrollView, textViewAmount,
          textViewDriverId, tvDate, tvDriverName);
    }
    // Reached only through a break, when id holds the first absent view, so the message names
    // exactly one resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
