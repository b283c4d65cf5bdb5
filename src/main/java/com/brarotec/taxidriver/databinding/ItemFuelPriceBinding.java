/*
 * Binds the item_fuel_price layout, whose root is a CardView, to twelve references: a guideline,
 * two LinearLayouts and nine text views. inflate creates the tree and calls bind. bind looks up
 * each id in turn, returns a holder with final fields once all are found, and otherwise throws on
 * the first absent id. The holder keeps no other state, so repeated bind calls on one tree give
 * separate objects over the same views.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotec.taxidriver.R;

public final class ItemFuelPriceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The guideline is invisible, yet still required: bind fails if the layout drops it.
   */
  @NonNull
  public final Guideline glv1;

  /**
   * The field names differ from the ids: lineLayout and lineLayout2 are looked up as
   * R.id.line_layout and R.id.line_layout2. To find these views in the XML, search by id.
   */
  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final LinearLayout lineLayout2;

  @NonNull
  public final TextView tv92;

  @NonNull
  public final TextView tv92Price;

  @NonNull
  public final TextView tv95;

  @NonNull
  public final TextView tv95Price;

  @NonNull
  public final TextView tvDiesel;

  @NonNull
  public final TextView tvDieselPrice;

  @NonNull
  public final TextView tvDivision;

  @NonNull
  public final TextView tvPDiesel;

  @NonNull
  public final TextView tvPDieselPrice;

  /**
   * Private. Each argument arrives already checked by bind; the constructor adds no checks of its
   * own.
   */
  private ItemFuelPriceBinding(@NonNull CardView rootView, @NonNull Guideline glv1,
      @NonNull LinearLayout lineLayout, @NonNull LinearLayout lineLayout2, @NonNull TextView tv92,
      @NonNull TextView tv92Price, @NonNull TextView tv95, @NonNull TextView tv95Price,
      @NonNull TextView tvDiesel, @NonNull TextView tvDieselPrice, @NonNull TextView tvDivision,
      @NonNull TextView tvPDiesel, @NonNull TextView tvPDieselPrice) {
    this.rootView = rootView;
    this.glv1 = glv1;
    this.lineLayout = lineLayout;
    this.lineLayout2 = lineLayout2;
    this.tv92 = tv92;
    this.tv92Price = tv92Price;
    this.tv95 = tv95;
    this.tv95Price = tv95Price;
    this.tvDiesel = tvDiesel;
    this.tvDieselPrice = tvDieselPrice;
    this.tvDivision = tvDivision;
    this.tvPDiesel = tvPDiesel;
    this.tvPDieselPrice = tvPDieselPrice;
  }

  /**
   * Returns the CardView root that bind cast, with no cast needed by the caller.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static ItemFuelPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or the addView call throws.
   */
  @NonNull
  public static ItemFuelPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card itself, not parent. The parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.item_fuel_price, parent, false);
    if (attachToParent) {
      // Attached before bind runs. That does not change what bind finds, since it searches only
      // below this root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the root's descendants, so the id of the root card itself is never a lookup
   * target.
   */
  @NonNull
  public static ItemFuelPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Example: if glv1 is present but line_layout is not, the block is left on the second
      // lookup, and the message names line_layout.
      id = R.id.glv1;
      Guideline glv1 = ViewBindings.findChildViewById(rootView, id);
      if (glv1 == null) {
        break missingId;
      }

      // Searches by the XML id line_layout; the found view is kept as lineLayout.
      id = R.id.line_layout;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.line_layout2;
      LinearLayout lineLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout2 == null) {
        break missingId;
      }

      id = R.id.tv92;
      TextView tv92 = ViewBindings.findChildViewById(rootView, id);
      if (tv92 == null) {
        break missingId;
      }

      id = R.id.tv92Price;
      TextView tv92Price = ViewBindings.findChildViewById(rootView, id);
      if (tv92Price == null) {
        break missingId;
      }

      id = R.id.tv95;
      TextView tv95 = ViewBindings.findChildViewById(rootView, id);
      if (tv95 == null) {
        break missingId;
      }

      id = R.id.tv95Price;
      TextView tv95Price = ViewBindings.findChildViewById(rootView, id);
      if (tv95Price == null) {
        break missingId;
      }

      id = R.id.tvDiesel;
      TextView tvDiesel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiesel == null) {
        break missingId;
      }

      id = R.id.tvDieselPrice;
      TextView tvDieselPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDieselPrice == null) {
        break missingId;
      }

      id = R.id.tvDivision;
      TextView tvDivision = ViewBindings.findChildViewById(rootView, id);
      if (tvDivision == null) {
        break missingId;
      }

      id = R.id.tvPDiesel;
      TextView tvPDiesel = ViewBindings.findChildViewById(rootView, id);
      if (tvPDiesel == null) {
        break missingId;
      }

      id = R.id.tvPDieselPrice;
      TextView tvPDieselPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPDieselPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, for example when bind is given a
      // view from another layout.
      return new ItemFuelPriceBinding((CardView) rootView, glv1, lineLayout, lineLayout2, tv92,
          tv92Price, tv95, tv95Price, tvDiesel, tvDieselPrice, tvDivision, tvPDiesel,
          tvPDieselPrice);
    }
    // Reached only through a break, so id identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
