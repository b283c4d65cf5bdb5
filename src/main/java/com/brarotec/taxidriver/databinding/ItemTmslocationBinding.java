/*
 * Binds the item_tmslocation layout, exposing its ConstraintLayout root and a single TextView.
 * inflate creates the view and calls bind, which finds the TextView by ID and either returns the
 * binding or throws an exception naming the absent ID.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotec.taxidriver.R;

public final class ItemTmslocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLocationName;

  private ItemTmslocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLocationName) {
    this.rootView = rootView;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTmslocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTmslocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when attachToParent is true; that case needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_tmslocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTmslocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLocationName;
      // Only this one ID is checked, so whenever bind throws, the message names
      // R.id.tvLocationName.
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, matching the return type of
      // getRoot.
      return new ItemTmslocationBinding((ConstraintLayout) rootView, tvLocationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
