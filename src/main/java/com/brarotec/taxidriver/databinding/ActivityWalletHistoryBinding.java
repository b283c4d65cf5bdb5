/*
 * Binds the wallet-history layout, rooted in a ConstraintLayout, to seventeen typed child fields:
 * date cards, a summary card, a RecyclerView and a set of text views. inflate builds the view tree
 * and defers to bind. bind looks up each required id in turn and stops at the first absent one,
 * reporting it by name. On success it hands all the views to the private constructor. No instance
 * exists unless every lookup returned a view, which is what lets each public field be declared
 * @NonNull.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

public final class ActivityWalletHistoryBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its ConstraintLayout type preserved.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewFromDate;

  @NonNull
  public final MaterialCardView cardViewToDate;

  @NonNull
  public final MaterialCardView cardviewSummaryInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView textviewCommissionMinus;

  @NonNull
  public final MaterialTextView textviewCommissionPlus;

  @NonNull
  public final MaterialTextView textviewCurrency;

  @NonNull
  public final MaterialTextView textviewTopUp;

  @NonNull
  public final MaterialTextView textviewTotalTrip;

  @NonNull
  public final MaterialTextView tvCommissionMinus;

  @NonNull
  public final MaterialTextView tvCommissionPlus;

  @NonNull
  public final MaterialTextView tvDriverId;

  @NonNull
  public final MaterialTextView tvFromDate;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvToDate;

  @NonNull
  public final MaterialTextView tvTopUp;

  @NonNull
  public final MaterialTextView tvTotalTrip;

  /**
   * Only bind calls this, after confirming every argument is non-null. The constructor copies each
   * reference without further checks, and the assignment order has no effect.
   */
  private ActivityWalletHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewFromDate, @NonNull MaterialCardView cardViewToDate,
      @NonNull MaterialCardView cardviewSummaryInfo, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView textviewCommissionMinus,
      @NonNull MaterialTextView textviewCommissionPlus, @NonNull MaterialTextView textviewCurrency,
      @NonNull MaterialTextView textviewTopUp, @NonNull MaterialTextView textviewTotalTrip,
      @NonNull MaterialTextView tvCommissionMinus, @NonNull MaterialTextView tvCommissionPlus,
      @NonNull MaterialTextView tvDriverId, @NonNull MaterialTextView tvFromDate,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvToDate,
      @NonNull MaterialTextView tvTopUp, @NonNull MaterialTextView tvTotalTrip) {
    this.rootView = rootView;
    this.cardViewFromDate = cardViewFromDate;
    this.cardViewToDate = cardViewToDate;
    this.cardviewSummaryInfo = cardviewSummaryInfo;
    this.recyclerView = recyclerView;
    this.textviewCommissionMinus = textviewCommissionMinus;
    this.textviewCommissionPlus = textviewCommissionPlus;
    this.textviewCurrency = textviewCurrency;
    this.textviewTopUp = textviewTopUp;
    this.textviewTotalTrip = textviewTotalTrip;
    this.tvCommissionMinus = tvCommissionMinus;
    this.tvCommissionPlus = tvCommissionPlus;
    this.tvDriverId = tvDriverId;
    this.tvFromDate = tvFromDate;
    this.tvName = tvName;
    this.tvToDate = tvToDate;
    this.tvTopUp = tvTopUp;
    this.tvTotalTrip = tvTotalTrip;
  }

  /**
   * Gives callers the layout root, the one view of this binding that is not a public field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment; root layout params from the layout are then not
   * applied, because the inflater has no container to create them for.
   */
  @NonNull
  public static ActivityWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the parent's layout params on the root while
    // returning the root itself. Attachment happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_wallet_history, parent, false);
    // Asking for attachment with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can rebind a view that was inflated elsewhere, provided it came from this layout or carries
   * every id below. The root must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityWalletHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw below. For example, if the three cards and
    // recyclerView are found but textviewCommissionMinus is not, id equals
    // R.id.textviewCommissionMinus at the break, the remaining twelve lookups are skipped, and
    // that name appears in the exception.
    missingId: {
      id = R.id.cardViewFromDate;
      // The generic result is cast to the declared type at assignment. A view that has the right
      // id but a different class therefore throws ClassCastException instead of being treated as
      // missing.
      MaterialCardView cardViewFromDate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFromDate == null) {
        break missingId;
      }

      id = R.id.cardViewToDate;
      MaterialCardView cardViewToDate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewToDate == null) {
        break missingId;
      }

      id = R.id.cardviewSummaryInfo;
      MaterialCardView cardviewSummaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardviewSummaryInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textviewCommissionMinus;
      MaterialTextView textviewCommissionMinus = ViewBindings.findChildViewById(rootView, id);
      if (textviewCommissionMinus == null) {
        break missingId;
      }

      id = R.id.textviewCommissionPlus;
      MaterialTextView textviewCommissionPlus = ViewBindings.findChildViewById(rootView, id);
      if (textviewCommissionPlus == null) {
        break missingId;
      }

      id = R.id.textviewCurrency;
      MaterialTextView textviewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textviewCurrency == null) {
        break missingId;
      }

      id = R.id.textviewTopUp;
      MaterialTextView textviewTopUp = ViewBindings.findChildViewById(rootView, id);
      if (textviewTopUp == null) {
        break missingId;
      }

      id = R.id.textviewTotalTrip;
      MaterialTextView textviewTotalTrip = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalTrip == null) {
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

      id = R.id.tvDriverId;
      MaterialTextView tvDriverId = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverId == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      MaterialTextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      MaterialTextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.tvTopUp;
      MaterialTextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = R.id.tvTotalTrip;
      MaterialTextView tvTotalTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrip == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Because most
      // parameters share the type MaterialTextView, a swap would compile and silently bind fields
      // to the wrong views.
      return new ActivityWalletHistoryBinding((ConstraintLayout) rootView, cardViewFromDate,
          cardViewToDate, cardviewSummaryInfo, recyclerView, textviewCommissionMinus,
          textviewCommissionPlus, textviewCurrency, textviewTopUp, textviewTotalTrip,
          tvCommissionMinus, tvCommissionPlus, tvDriverId, tvFromDate, tvName, tvToDate, tvTopUp,
          tvTotalTrip);
    }
    // getResourceName turns the id held at the break back into its package-qualified name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
