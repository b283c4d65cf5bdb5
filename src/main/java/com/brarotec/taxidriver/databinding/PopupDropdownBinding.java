/*
 * Gives typed access to the popup_dropdown layout: a close image, two linear layouts and a title
 * text. Both inflate overloads lead into bind, which resolves the four children by id. It builds a
 * binding only if all four are present; otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

public final class PopupDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ibClose;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutItems;

  @NonNull
  public final MaterialTextView tvTitle;

  private PopupDropdownBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ibClose,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutItems,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.layout = layout;
    this.layoutItems = layoutItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens by hand below, so
    // that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.popup_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDropdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ibClose, layout, layoutItems, tvTitle. The first null ends the
    // block, so a layout missing both layout and tvTitle reports only layout.
    missingId: {
      id = R.id.ibClose;
      ImageView ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutItems;
      LinearLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupDropdownBinding((ConstraintLayout) rootView, ibClose, layout, layoutItems,
          tvTitle);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message.
    // This path runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
