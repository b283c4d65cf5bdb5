/*
 * Binds the item_driver_income layout, whose root is a MaterialCardView, to fifteen typed child
 * references. inflate builds the view tree and passes it to bind, which looks up each child by id
 * and hands the results to a private constructor. The resulting holder never changes: every field
 * is final and set once. If a view is missing or the root has the wrong type, bind throws rather
 * than returning a partly filled object.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

public final class ItemDriverIncomeBinding implements ViewBinding {
  /**
   * The root of the bound tree is private and reached only through getRoot. bind fills it by
   * casting the view it was given.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The five card fields are nested cards, not the root. ViewBindings.findChildViewById searches
   * below the root's children, so the root card itself is never matched.
   */
  @NonNull
  public final MaterialCardView cardViewDriverId;

  @NonNull
  public final MaterialCardView cardViewDriverName;

  @NonNull
  public final MaterialCardView cardViewTotalCommission;

  @NonNull
  public final MaterialCardView cardViewTotalIncome;

  @NonNull
  public final MaterialCardView cardViewTotalTrip;

  @NonNull
  public final MaterialTextView textviewDriverId;

  @NonNull
  public final MaterialTextView textviewTotalCommission;

  @NonNull
  public final MaterialTextView textviewTotalIncome;

  @NonNull
  public final MaterialTextView textviewTotalTrip;

  @NonNull
  public final MaterialTextView tvDriverId;

  @NonNull
  public final MaterialTextView tvDriverName;

  @NonNull
  public final MaterialTextView tvTotalCommission;

  @NonNull
  public final MaterialTextView tvTotalIncome;

  @NonNull
  public final MaterialTextView tvTotalTrip;

  /**
   * The guideline draws nothing, but bind still requires it, so removing it from the layout makes
   * binding throw.
   */
  @NonNull
  public final Guideline vgl50Percent;

  /**
   * The constructor is private, so every instance comes through bind, which has already checked
   * that each argument is non-null. The constructor itself checks nothing.
   */
  private ItemDriverIncomeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewDriverId, @NonNull MaterialCardView cardViewDriverName,
      @NonNull MaterialCardView cardViewTotalCommission,
      @NonNull MaterialCardView cardViewTotalIncome, @NonNull MaterialCardView cardViewTotalTrip,
      @NonNull MaterialTextView textviewDriverId,
      @NonNull MaterialTextView textviewTotalCommission,
      @NonNull MaterialTextView textviewTotalIncome, @NonNull MaterialTextView textviewTotalTrip,
      @NonNull MaterialTextView tvDriverId, @NonNull MaterialTextView tvDriverName,
      @NonNull MaterialTextView tvTotalCommission, @NonNull MaterialTextView tvTotalIncome,
      @NonNull MaterialTextView tvTotalTrip, @NonNull Guideline vgl50Percent) {
    this.rootView = rootView;
    this.cardViewDriverId = cardViewDriverId;
    this.cardViewDriverName = cardViewDriverName;
    this.cardViewTotalCommission = cardViewTotalCommission;
    this.cardViewTotalIncome = cardViewTotalIncome;
    this.cardViewTotalTrip = cardViewTotalTrip;
    this.textviewDriverId = textviewDriverId;
    this.textviewTotalCommission = textviewTotalCommission;
    this.textviewTotalIncome = textviewTotalIncome;
    this.textviewTotalTrip = textviewTotalTrip;
    this.tvDriverId = tvDriverId;
    this.tvDriverName = tvDriverName;
    this.tvTotalCommission = tvTotalCommission;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalTrip = tvTotalTrip;
    this.vgl50Percent = vgl50Percent;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot, so callers get the MaterialCardView without a
   * cast. It returns the same object on every call.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and detaches the result. With no parent, the inflater builds no
   * LayoutParams for the root, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ItemDriverIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is then used for addView. A
   * null parent with false is accepted.
   */
  @NonNull
  public static ItemDriverIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it. attachToRoot false makes
    // inflate return the layout root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_driver_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups search only the root's own subtree, so attaching first does not change which
    // views are found.
    return bind(root);
  }

  @NonNull
  public static ItemDriverIncomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Example: if tvDriverName and tvTotalTrip are both absent, the block is left holding
      // tvDriverName's id, and only that name is reported.
      id = R.id.cardViewDriverId;
      // If a view has this id but a different class, the assignment throws ClassCastException
      // before the null check is reached.
      MaterialCardView cardViewDriverId = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDriverId == null) {
        break missingId;
      }

      id = R.id.cardViewDriverName;
      MaterialCardView cardViewDriverName = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDriverName == null) {
        break missingId;
      }

      id = R.id.cardViewTotalCommission;
      MaterialCardView cardViewTotalCommission = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTotalCommission == null) {
        break missingId;
      }

      id = R.id.cardViewTotalIncome;
      MaterialCardView cardViewTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTotalIncome == null) {
        break missingId;
      }

      id = R.id.cardViewTotalTrip;
      MaterialCardView cardViewTotalTrip = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTotalTrip == null) {
        break missingId;
      }

      id = R.id.textviewDriverId;
      MaterialTextView textviewDriverId = ViewBindings.findChildViewById(rootView, id);
      if (textviewDriverId == null) {
        break missingId;
      }

      id = R.id.textviewTotalCommission;
      MaterialTextView textviewTotalCommission = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalCommission == null) {
        break missingId;
      }

      id = R.id.textviewTotalIncome;
      MaterialTextView textviewTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalIncome == null) {
        break missingId;
      }

      id = R.id.textviewTotalTrip;
      MaterialTextView textviewTotalTrip = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalTrip == null) {
        break missingId;
      }

      id = R.id.tvDriverId;
      MaterialTextView tvDriverId = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverId == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      MaterialTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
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

      id = R.id.vgl50Percent;
      Guideline vgl50Percent = ViewBindings.findChildViewById(rootView, id);
      if (vgl50Percent == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // given root is not a MaterialCardView.
      return new ItemDriverIncomeBinding((MaterialCardView) rootView, cardViewDriverId,
          cardViewDriverName, cardViewTotalCommission, cardViewTotalIncome, cardViewTotalTrip,
          textviewDriverId, textviewTotalCommission, textviewTotalIncome, textviewTotalTrip,
          tvDriverId, tvDriverName, tvTotalCommission, tvTotalIncome, tvTotalTrip, vgl50Percent);
    }
    // Reached only by a break, so id belongs to the lookup that returned null. getResourceName
    // turns it into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so the failure shows up at bind or inflate time rather
    // than later, at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
