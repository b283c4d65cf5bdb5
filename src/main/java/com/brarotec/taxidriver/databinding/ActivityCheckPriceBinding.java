/*
 * Wraps R.layout.activity_check_price, whose only required child is checkPriceButton. inflate
 * builds the tree and hands it to bind, and bind returns a binding only when that button is
 * present under the root.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotec.taxidriver.R;

public final class ActivityCheckPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button checkPriceButton;

  /**
   * Reachable only through bind, so checkPriceButton is known to be non-null here.
   */
  private ActivityCheckPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button checkPriceButton) {
    this.rootView = rootView;
    this.checkPriceButton = checkPriceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the return value; the separate
    // addView then attaches it when requested.
    View root = inflater.inflate(R.layout.activity_check_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckPriceBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block: the single null check throws at once.
    int id = R.id.checkPriceButton;
    Button checkPriceButton = ViewBindings.findChildViewById(rootView, id);
    if (checkPriceButton == null) {
      // Produces a message ending in the entry name, such as
      // com.brarotec.taxidriver:id/checkPriceButton.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting requires the layout's root to be a ConstraintLayout, otherwise ClassCastException is
    // thrown.
    return new ActivityCheckPriceBinding((ConstraintLayout) rootView, checkPriceButton);
  }
}
