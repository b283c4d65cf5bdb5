/*
 * Gives typed access to the views of the no_internet_connection_layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up the button, image and text
 * by id. The binding is built only when all three exist, so its fields are never null.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarotec.taxidriver.R;

public final class NoInternetConnectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed so callers can attach a click listener. The binding itself sets no listener.
   */
  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind after its checks.
   */
  private NoInternetConnectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTryAgain, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value. The parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.no_internet_connection_layout, parent, false);
    // With attachToParent true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetConnectionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id still set to that view's id, and the throw after the
    // block reports it.
    missingId: {
      id = R.id.btnTryAgain;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast runs only after all three children were found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new NoInternetConnectionLayoutBinding((ConstraintLayout) rootView, btnTryAgain,
          imageView, textView);
    }
    // For example, if btnTryAgain is absent, the name is "com.brarotec.taxidriver:id/btnTryAgain".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
