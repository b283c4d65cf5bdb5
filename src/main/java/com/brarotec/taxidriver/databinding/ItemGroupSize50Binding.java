/*
 * Wraps one item_group_size50 layout: its ConstraintLayout root, a CircleImageView and a
 * LinearLayout. Both inflate overloads build the view tree and pass it to bind, which resolves
 * each child by ID and then constructs the object, so a returned instance never holds a null view.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotec.taxidriver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupSize50Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivGroupImage;

  @NonNull
  public final LinearLayout layoutBackground;

  private ItemGroupSize50Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivGroupImage, @NonNull LinearLayout layoutBackground) {
    this.rootView = rootView;
    this.ivGroupImage = ivGroupImage;
    this.layoutBackground = layoutBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupSize50Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from one and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSize50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout parameters here; attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_size50, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSize50Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the absent view, skipping the
    // return and reaching the throw.
    missingId: {
      id = R.id.ivGroupImage;
      CircleImageView ivGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupImage == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      LinearLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ItemGroupSize50Binding((ConstraintLayout) rootView, ivGroupImage,
          layoutBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
