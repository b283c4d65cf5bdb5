/*
 * Gives typed access to the five child views of the distance_price_list_item layout: two
 * ConstraintLayout Guidelines and three TextViews. inflate builds the tree from the layout
 * resource and then calls bind, which finds each view by id in order. bind throws on the first one
 * missing, so a returned binding has all five fields set. The root must be a ConstraintLayout.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotec.taxidriver.R;

public final class DistancePriceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views, but it is still required: if the layout lacks
   * guideline1, bind fails.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTo;

  private DistancePriceListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull TextView tvFrom,
      @NonNull TextView tvPrice, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.tvFrom = tvFrom;
    this.tvPrice = tvPrice;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistancePriceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistancePriceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand instead of through the inflater, because the inflater would otherwise
    // return the parent rather than the root that bind casts.
    View root = inflater.inflate(R.layout.distance_price_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistancePriceListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      // The resource id tv_From keeps its underscore while the field tvFrom drops it. Changing the
      // id in the layout changes the R constant used here.
      id = R.id.tv_From;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_Price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_To;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new DistancePriceListItemBinding((ConstraintLayout) rootView, guideline1, guideline2,
          tvFrom, tvPrice, tvTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
