/*
 * Binds the wallet-request layout, rooted in a ConstraintLayout, to eight typed children: two date
 * cards, a reload icon, a RecyclerView and four text views. The inflate overloads load the layout
 * and call bind. bind resolves each child in a fixed order and constructs the binding only when
 * none is absent. Otherwise it throws, naming the first absent id.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

public final class ActivityWalletRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewFromDate;

  @NonNull
  public final MaterialCardView cardViewToDate;

  @NonNull
  public final ImageView ivReload;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView textviewBalance;

  @NonNull
  public final MaterialTextView tvBalance;

  @NonNull
  public final MaterialTextView tvFromDate;

  @NonNull
  public final MaterialTextView tvToDate;

  /**
   * Reachable only from bind, which guarantees all eight children and the root are non-null before
   * calling.
   */
  private ActivityWalletRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewFromDate, @NonNull MaterialCardView cardViewToDate,
      @NonNull ImageView ivReload, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView textviewBalance, @NonNull MaterialTextView tvBalance,
      @NonNull MaterialTextView tvFromDate, @NonNull MaterialTextView tvToDate) {
    this.rootView = rootView;
    this.cardViewFromDate = cardViewFromDate;
    this.cardViewToDate = cardViewToDate;
    this.ivReload = ivReload;
    this.recyclerView = recyclerView;
    this.textviewBalance = textviewBalance;
    this.tvBalance = tvBalance;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and attachToParent false; the caller receives a detached
   * root.
   */
  @NonNull
  public static ActivityWalletRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the inflated layout root
    // and can be handed straight to bind.
    View root = inflater.inflate(R.layout.activity_wallet_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout holding every listed id among its descendants.
   */
  @NonNull
  public static ActivityWalletRequestBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break from any check lands on the throw after this block. For example, if cardViewFromDate
    // and cardViewToDate are found but ivReload is not, id is R.id.ivReload when the loop of
    // checks stops, and that name is reported.
    missingId: {
      id = R.id.cardViewFromDate;
      MaterialCardView cardViewFromDate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFromDate == null) {
        break missingId;
      }

      id = R.id.cardViewToDate;
      MaterialCardView cardViewToDate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewToDate == null) {
        break missingId;
      }

      id = R.id.ivReload;
      ImageView ivReload = ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textviewBalance;
      MaterialTextView textviewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textviewBalance == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      MaterialTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      MaterialTextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      MaterialTextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type only surfaces once all eight lookups have
      // succeeded.
      return new ActivityWalletRequestBinding((ConstraintLayout) rootView, cardViewFromDate,
          cardViewToDate, ivReload, recyclerView, textviewBalance, tvBalance, tvFromDate, tvToDate);
    }
    // Resolves the id of the failed lookup to its resource name so the exception message
    // identifies the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
