/*
 * Wraps the activity_booking layout and keeps direct references to its root ConstraintLayout, its
 * button and its message text, so callers need no repeated id lookups. Both inflate overloads
 * build the view tree and pass it to bind, which checks that each required child exists and then
 * calls the private constructor. bind can also take a tree inflated elsewhere. The only state is
 * the final view references, fixed once the binding is created.
 */
package com.brarotec.kilometertaxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.kilometertaxi.R;

public final class ActivityBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnView;

  @NonNull
  public final MaterialTextView tvMessage;

  /**
   * Private, so every instance comes from bind, and only after every child lookup has succeeded.
   */
  private ActivityBookingBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnView,
      @NonNull MaterialTextView tvMessage) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent still lets the inflater build layout params
    // for the root. Attaching is done below by hand, so when attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnView;
      MaterialButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      // If btnView was found but this lookup fails, id now holds R.id.tvMessage, so the exception
      // names tvMessage rather than btnView.
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBookingBinding((ConstraintLayout) rootView, btnView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
