/*
 * Binds the pop_location_request layout and gives typed access to its ConstraintLayout root, an
 * image view and four Material text views. Two of those text views carry button-like ids. The
 * inflate overloads create the tree and delegate to bind. bind looks up the five children in a
 * fixed order and builds the binding only if all exist. Otherwise it throws a NullPointerException
 * naming the first missing id, so a binding never holds a null view.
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

public final class PopLocationRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnThank and btnTurnOn are typed as MaterialTextView, not as buttons, so callers get only
   * TextView and View methods, such as setOnClickListener, without a cast.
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
   * Private; reached only from bind after all five children were found.
   */
  private PopLocationRequestBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the top ConstraintLayout, suitable for use as a dialog or activity content view.
    return rootView;
  }

  @NonNull
  public static PopLocationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLocationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens below,
    // so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pop_location_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLocationRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookup order is btnThank, btnTurnOn, imageView, textViewDetail, textViewTitle; only the
    // first absent view is reported.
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
      // If the first three were found but this one is not, id is R.id.textViewDetail when control
      // breaks out, so the message names textViewDetail.
      MaterialTextView textViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetail == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; another root type throws ClassCastException.
      return new PopLocationRequestBinding((ConstraintLayout) rootView, btnThank, btnTurnOn,
          imageView, textViewDetail, textViewTitle);
    }
    // Only a break reaches here; getResourceName turns the stored id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
