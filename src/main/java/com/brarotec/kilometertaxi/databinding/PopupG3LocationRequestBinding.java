/*
 * Binds the popup_g3_location_request layout, exposing its ConstraintLayout root, an image view
 * and four Material text views, two of them with button-like ids. Its ids and view types match
 * those in PopLocationRequestBinding, but it inflates its own layout resource. Both inflate
 * overloads build the tree and call bind. bind checks the five children in order and throws a
 * NullPointerException naming the first missing one, so every field of a built binding is
 * non-null.
 */
package com.brarotec.kilometertaxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.brarotec.kilometertaxi.R;

public final class PopupG3LocationRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialTextView rather than as a button, like btnTurnOn, so click handling goes
   * through the View listener methods.
   */
  @NonNull
  public final MaterialTextView btnThank;

  @NonNull
  public final MaterialTextView btnTurnOn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView textViewDetail;

  @NonNull
  public final MaterialTextView textViewTitle;

  /**
   * Private; only bind constructs instances, and only with views it has already checked for null.
   */
  private PopupG3LocationRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnThank, @NonNull MaterialTextView btnTurnOn,
      @NonNull ImageView imageView, @NonNull MaterialTextView textViewDetail,
      @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.btnThank = btnThank;
    this.btnTurnOn = btnTurnOn;
    this.imageView = imageView;
    this.textViewDetail = textViewDetail;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that holds every bound child.
    return rootView;
  }

  @NonNull
  public static PopupG3LocationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupG3LocationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the attachToParent flag decides below whether the root is added
    // to parent, and a null parent then throws.
    View root = inflater.inflate(R.layout.popup_g3_location_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupG3LocationRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Checks run in the order btnThank, btnTurnOn, imageView, textViewDetail, textViewTitle. A
    // layout lacking both btnTurnOn and textViewTitle reports btnTurnOn.
    missingId: {
      id = R.id.btnThank;
      MaterialTextView btnThank = ViewBindings.findChildViewById(rootView, id);
      if (btnThank == null) {
        break missingId;
      }

      id = R.id.btnTurnOn;
      MaterialTextView btnTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewDetail;
      MaterialTextView textViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetail == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      // If this last lookup fails, id holds R.id.textViewTitle at the break, so the message names
      // it even though the other four were found.
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException.
      return new PopupG3LocationRequestBinding((ConstraintLayout) rootView, btnThank, btnTurnOn,
          imageView, textViewDetail, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
