/*
 * Gives typed access to the twelve views of the recyclerview_with_adbanner layout: an AdView, a
 * MaterialCardView, a LinearLayout, a HorizontalScrollView, a header TextView, a RecyclerView and
 * six MaterialTextViews named for trip, income and commission totals. inflate builds the tree,
 * bind resolves every child by id, and the private constructor stores them in final fields.
 * Nothing here sets text, fills the list or loads an ad; callers do that through the fields after
 * binding.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

public final class RecyclerviewWithAdbannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Google Mobile Ads banner view; binding only locates it, so an ad must be requested on it
   * separately.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final MaterialCardView cardviewSummaryInfo;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * The textView/textview fields and the tv fields form three pairs with distinct ids, one pair
   * each for commission, trip and income; each pair is two separate views, so callers must pick
   * the field whose id matches the view they mean to change.
   */
  @NonNull
  public final MaterialTextView textViewTotalCommission;

  @NonNull
  public final MaterialTextView textViewTotalTrip;

  @NonNull
  public final MaterialTextView textviewTotalIncome;

  @NonNull
  public final MaterialTextView tvTotalCommission;

  @NonNull
  public final MaterialTextView tvTotalIncome;

  @NonNull
  public final MaterialTextView tvTotalTrip;

  /**
   * Private and called only from bind, with the thirteen arguments in the order bind passes them,
   * root first.
   */
  private RecyclerviewWithAdbannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adView, @NonNull MaterialCardView cardviewSummaryInfo,
      @NonNull TextView headerTitle, @NonNull LinearLayout layoutGroup,
      @NonNull RecyclerView recyclerView, @NonNull HorizontalScrollView scrollView,
      @NonNull MaterialTextView textViewTotalCommission,
      @NonNull MaterialTextView textViewTotalTrip,
      @NonNull MaterialTextView textviewTotalIncome,
      @NonNull MaterialTextView tvTotalCommission, @NonNull MaterialTextView tvTotalIncome,
      @NonNull MaterialTextView tvTotalTrip) {
    this.rootView = rootView;
    this.adView = adView;
    this.cardviewSummaryInfo = cardviewSummaryInfo;
    this.headerTitle = headerTitle;
    this.layoutGroup = layoutGroup;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textViewTotalCommission = textViewTotalCommission;
    this.textViewTotalTrip = textViewTotalTrip;
    this.textviewTotalIncome = textviewTotalIncome;
    this.tvTotalCommission = tvTotalCommission;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalTrip = tvTotalTrip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and its XML layout parameters are not
   * applied until the caller adds it somewhere.
   */
  @NonNull
  public static RecyclerviewWithAdbannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewWithAdbannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below so that bind gets the
    // layout root, not the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.recyclerview_with_adbanner, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from adView through tvTotalTrip; if, say, scrollView and tvTotalIncome are both
   * absent, the checks stop at scrollView and only that id appears in the message.
   */
  @NonNull
  public static RecyclerviewWithAdbannerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cardviewSummaryInfo;
      MaterialCardView cardviewSummaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardviewSummaryInfo == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewTotalCommission;
      MaterialTextView textViewTotalCommission = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalCommission == null) {
        break missingId;
      }

      id = R.id.textViewTotalTrip;
      MaterialTextView textViewTotalTrip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalTrip == null) {
        break missingId;
      }

      id = R.id.textviewTotalIncome;
      MaterialTextView textviewTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalIncome == null) {
        break missingId;
      }

      id = R.id.tvTotalCommission;
      MaterialTextView tvTotalCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCommission == null) {
        break missingId;
      }

      id = R.id.tvTotalIncome;
      MaterialTextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tvTotalTrip;
      MaterialTextView tvTotalTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrip == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups pass; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new RecyclerviewWithAdbannerBinding((ConstraintLayout) rootView, adView,
          cardviewSummaryInfo, headerTitle, layoutGroup, recyclerView, scrollView,
          textViewTotalCommission, textViewTotalTrip, textviewTotalIncome, tvTotalCommission,
          tvTotalIncome, tvTotalTrip);
    }
    // getResourceName renders the id as package:id/entry, so the message reads Missing required
    // view with ID: followed by that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
