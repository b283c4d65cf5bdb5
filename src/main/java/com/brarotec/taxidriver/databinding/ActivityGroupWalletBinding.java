/*
 * Binds the views of the activity_group_wallet layout to typed final fields, so callers reach each
 * card, text view, list and guideline without their own lookups. Callers either start at inflate,
 * which builds the layout and hands its root to bind, or call bind directly on a root they already
 * hold. bind finds every required child by ID and passes them all to the private constructor. A
 * single missing child stops the build with a NullPointerException naming that ID, so a finished
 * binding always has every field set.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

/**
 * Instances are built only through bind, since the constructor is private; each field keeps, for
 * the life of the binding, the view found under the ID of the same name.
 */
public final class ActivityGroupWalletBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot. bind casts the root view to ConstraintLayout, so a
   * root of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewBalance;

  @NonNull
  public final MaterialCardView cardViewCommissionMinus;

  @NonNull
  public final MaterialCardView cardViewCommissionPlus;

  @NonNull
  public final MaterialCardView cardViewFromDate;

  @NonNull
  public final MaterialCardView cardViewToDate;

  @NonNull
  public final MaterialCardView cardViewTotalMember;

  @NonNull
  public final MaterialCardView cardViewTotalTrip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView textviewBalance;

  @NonNull
  public final MaterialTextView textviewCommissionMinus;

  @NonNull
  public final MaterialTextView textviewCommissionPlus;

  @NonNull
  public final MaterialTextView textviewTotalMember;

  @NonNull
  public final MaterialTextView textviewTotalTrip;

  @NonNull
  public final MaterialTextView tvBalance;

  @NonNull
  public final MaterialTextView tvCommissionMinus;

  @NonNull
  public final MaterialTextView tvCommissionPlus;

  @NonNull
  public final MaterialTextView tvFromDate;

  @NonNull
  public final MaterialTextView tvGroupName;

  @NonNull
  public final MaterialTextView tvMinusAmount;

  @NonNull
  public final MaterialTextView tvToDate;

  @NonNull
  public final MaterialTextView tvTotalMember;

  @NonNull
  public final MaterialTextView tvTotalTrip;

  /**
   * A ConstraintLayout guideline; it is required like every other field, so bind fails if it is
   * absent even though it shows no content.
   */
  @NonNull
  public final Guideline vgl50Percent;

  /**
   * Stores the views in the order bind passes them. This list must stay in step with both the
   * fields and the call in bind: many arguments share a type, so a swap would still compile but
   * point fields at the wrong views.
   */
  private ActivityGroupWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewBalance,
      @NonNull MaterialCardView cardViewCommissionMinus,
      @NonNull MaterialCardView cardViewCommissionPlus,
      @NonNull MaterialCardView cardViewFromDate, @NonNull MaterialCardView cardViewToDate,
      @NonNull MaterialCardView cardViewTotalMember,
      @NonNull MaterialCardView cardViewTotalTrip, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView textviewBalance,
      @NonNull MaterialTextView textviewCommissionMinus,
      @NonNull MaterialTextView textviewCommissionPlus,
      @NonNull MaterialTextView textviewTotalMember, @NonNull MaterialTextView textviewTotalTrip,
      @NonNull MaterialTextView tvBalance, @NonNull MaterialTextView tvCommissionMinus,
      @NonNull MaterialTextView tvCommissionPlus, @NonNull MaterialTextView tvFromDate,
      @NonNull MaterialTextView tvGroupName, @NonNull MaterialTextView tvMinusAmount,
      @NonNull MaterialTextView tvToDate, @NonNull MaterialTextView tvTotalMember,
      @NonNull MaterialTextView tvTotalTrip, @NonNull Guideline vgl50Percent) {
    this.rootView = rootView;
    this.cardViewBalance = cardViewBalance;
    this.cardViewCommissionMinus = cardViewCommissionMinus;
    this.cardViewCommissionPlus = cardViewCommissionPlus;
    this.cardViewFromDate = cardViewFromDate;
    this.cardViewToDate = cardViewToDate;
    this.cardViewTotalMember = cardViewTotalMember;
    this.cardViewTotalTrip = cardViewTotalTrip;
    this.recyclerView = recyclerView;
    this.textviewBalance = textviewBalance;
    this.textviewCommissionMinus = textviewCommissionMinus;
    this.textviewCommissionPlus = textviewCommissionPlus;
    this.textviewTotalMember = textviewTotalMember;
    this.textviewTotalTrip = textviewTotalTrip;
    this.tvBalance = tvBalance;
    this.tvCommissionMinus = tvCommissionMinus;
    this.tvCommissionPlus = tvCommissionPlus;
    this.tvFromDate = tvFromDate;
    this.tvGroupName = tvGroupName;
    this.tvMinusAmount = tvMinusAmount;
    this.tvToDate = tvToDate;
    this.tvTotalMember = tvTotalMember;
    this.tvTotalTrip = tvTotalTrip;
    this.vgl50Percent = vgl50Percent;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because with true LayoutInflater returns the
    // parent rather than the layout's root, and bind needs the root. The parent is still passed so
    // the root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.activity_group_wallet, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating; attachToParent set to true needs a non-null parent,
      // since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupWalletBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the ID of the first view that was not
    // found.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return, so the code after the
    // block runs only when a view is missing. Lookups run in a fixed order: if both
    // cardViewBalance and tvTotalTrip are absent, the error names cardViewBalance, the first one
    // checked.
    missingId: {
      id = R.id.cardViewBalance;
      // Searches below rootView for the ID and returns the view as the declared local type; a view
      // of another type under this ID fails with a ClassCastException instead of returning null.
      MaterialCardView cardViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBalance == null) {
        break missingId;
      }

      id = R.id.cardViewCommissionMinus;
      MaterialCardView cardViewCommissionMinus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCommissionMinus == null) {
        break missingId;
      }

      id = R.id.cardViewCommissionPlus;
      MaterialCardView cardViewCommissionPlus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCommissionPlus == null) {
        break missingId;
      }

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

      id = R.id.cardViewTotalMember;
      MaterialCardView cardViewTotalMember = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTotalMember == null) {
        break missingId;
      }

      id = R.id.cardViewTotalTrip;
      MaterialCardView cardViewTotalTrip = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTotalTrip == null) {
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

      id = R.id.textviewTotalMember;
      MaterialTextView textviewTotalMember = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalMember == null) {
        break missingId;
      }

      id = R.id.textviewTotalTrip;
      MaterialTextView textviewTotalTrip = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalTrip == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      MaterialTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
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

      id = R.id.tvFromDate;
      MaterialTextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      MaterialTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvMinusAmount;
      MaterialTextView tvMinusAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinusAmount == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      MaterialTextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.tvTotalMember;
      MaterialTextView tvTotalMember = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMember == null) {
        break missingId;
      }

      id = R.id.tvTotalTrip;
      MaterialTextView tvTotalTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrip == null) {
        break missingId;
      }

      id = R.id.vgl50Percent;
      Guideline vgl50Percent = ViewBindings.findChildViewById(rootView, id);
      if (vgl50Percent == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned views. The root is cast here, so a root that is
      // not a ConstraintLayout fails only after every child was found.
      return new ActivityGroupWalletBinding((ConstraintLayout) rootView, cardViewBalance,
          cardViewCommissionMinus, cardViewCommissionPlus, cardViewFromDate, cardViewToDate,
          cardViewTotalMember, cardViewTotalTrip, recyclerView, textviewBalance,
          textviewCommissionMinus, textviewCommissionPlus, textviewTotalMember, textviewTotalTrip,
          tvBalance, tvCommissionMinus, tvCommissionPlus, tvFromDate, tvGroupName, tvMinusAmount,
          tvToDate, tvTotalMember, tvTotalTrip, vgl50Percent);
    }
    // The label and this local share a name without clashing, since Java keeps labels and
    // variables in separate namespaces. The result reads like
    // "com.brarotec.taxidriver:id/tvBalance".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that catch it must expect that
    // type; getResourceName itself throws if the ID has no resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
