/*
 * Binds the popup_message layout, exposing a close button, an animated GIF image and title and
 * body texts under a ConstraintLayout root. The inflate overloads inflate the tree, attach it to a
 * parent only when asked, and pass it to bind. bind checks for the four children in order and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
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

import pl.droidsonroids.gif.GifImageView;

public final class PopupMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  /**
   * A GifImageView from the imported GIF library, so the layout must declare that class for
   * ivImage.
   */
  @NonNull
  public final GifImageView ivImage;

  @NonNull
  public final MaterialTextView tvBody;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private; bind calls it with views already verified as non-null.
   */
  private PopupMessageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnClose,
      @NonNull GifImageView ivImage, @NonNull MaterialTextView tvBody,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivImage = ivImage;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; the root is added to parent below only when requested, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Order is btnClose, ivImage, tvBody, tvTitle; if several are absent, only the first in this
    // order is reported.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      GifImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvBody;
      // If btnClose and ivImage were found but this fails, id holds R.id.tvBody at the break and
      // the message names tvBody.
      MaterialTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; the root must be a ConstraintLayout for the
      // cast to pass.
      return new PopupMessageBinding((ConstraintLayout) rootView, btnClose, ivImage, tvBody,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
