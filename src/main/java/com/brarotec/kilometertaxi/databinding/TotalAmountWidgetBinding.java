/*
 * Binds the total_amount_widget layout, holding its LinearLayout root, a logo image and the text
 * view for the total amount. inflate creates the tree and calls bind, which can also wrap a tree
 * inflated elsewhere. bind finds both children or throws a NullPointerException naming the missing
 * id. The references are final and set once in the private constructor.
 */
package com.brarotec.kilometertaxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.brarotec.kilometertaxi.R;

public final class TotalAmountWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MaterialTextView totalAmountTextView;

  /**
   * Private; the only caller is bind, after both children were found.
   */
  private TotalAmountWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull MaterialTextView totalAmountTextView) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.totalAmountTextView = totalAmountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalAmountWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root is left unattached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalAmountWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added below, and a null
    // parent then throws at addView.
    View root = inflater.inflate(R.layout.total_amount_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalAmountWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.totalAmountTextView;
      // If ivLogo was found but this lookup fails, id holds R.id.totalAmountTextView at the break,
      // so that id is named in the exception.
      MaterialTextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new TotalAmountWidgetBinding((LinearLayout) rootView, ivLogo, totalAmountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
