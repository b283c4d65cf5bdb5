/*
 * Binds the loading layout, whose RelativeLayout root holds a logo image, an animated GIF view and
 * a status text view. inflate creates the tree and passes it to bind. bind finds the three
 * children in order and throws a NullPointerException naming the first one absent. Once built, the
 * binding's view references never change.
 */
package com.brarotec.kilometertaxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotec.kilometertaxi.R;

import pl.droidsonroids.gif.GifImageView;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as GifImageView from the imported GIF library, so the layout must use that class for
   * loadingImageId.
   */
  @NonNull
  public final GifImageView loadingImageId;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; bind is the only path, and it passes views already checked for null.
   */
  private LoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull GifImageView loadingImageId, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.loadingImageId = loadingImageId;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout at the top of the layout, not a child view.
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the root comes back unattached unless the flag below
    // adds it. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.loadingImageId;
      // If ivLogo was found but this lookup fails, id holds R.id.loadingImageId at the break and
      // the message names it.
      GifImageView loadingImageId = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageId == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new LoadingBinding((RelativeLayout) rootView, ivLogo, loadingImageId, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
