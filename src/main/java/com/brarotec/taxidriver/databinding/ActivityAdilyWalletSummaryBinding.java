/*
 * Binds the five required views of R.layout.activity_adily_wallet_summary to final fields, with a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which finds every view by
 * ID in a fixed order and throws NullPointerException naming the first one not found, so callers
 * never receive a partly filled binding.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brarotec.taxidriver.R;

public final class ActivityAdilyWalletSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both btnBack and btnCalendar are LinearLayout containers, not Button widgets, so click
   * handling is set on the whole row.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnCalendar;

  @NonNull
  public final MaterialCardView cardViewRecycler;

  @NonNull
  public final MaterialCardView cardViewToolbar;

  /**
   * RecyclerView looked up by ID only; bind attaches no adapter or layout manager, so the caller
   * must supply both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private constructor; bind is the only caller, and it passes each view only after its null
   * check.
   */
  private ActivityAdilyWalletSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout btnCalendar,
      @NonNull MaterialCardView cardViewRecycler, @NonNull MaterialCardView cardViewToolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCalendar = btnCalendar;
    this.cardViewRecycler = cardViewRecycler;
    this.cardViewToolbar = cardViewToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdilyWalletSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false, so the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdilyWalletSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never attaches during inflation; attaching happens only
    // in the next step, so bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_adily_wallet_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdilyWalletSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // A view absent from the tree, for example btnCalendar, leaves id at R.id.btnCalendar and
    // jumps past the constructor call to the throw below.
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCalendar;
      LinearLayout btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.cardViewRecycler;
      MaterialCardView cardViewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRecycler == null) {
        break missingId;
      }

      id = R.id.cardViewToolbar;
      MaterialCardView cardViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the root element of the layout is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new ActivityAdilyWalletSummaryBinding((ConstraintLayout) rootView, btnBack, btnCalendar,
          cardViewRecycler, cardViewToolbar, recyclerView);
    }
    // Converts the numeric ID to its package:id/name form so the error names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
