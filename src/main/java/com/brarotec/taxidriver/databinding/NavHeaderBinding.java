/*
 * Gives typed access to the views of the nav_header layout, whose root is a ConstraintLayout.
 * Inflation and binding meet in bind, which finds each child by id and constructs the binding only
 * when all are present. The stored references are final, and the object keeps nothing else.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the view at this id must be of that
   * class.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  /**
   * Bound as a TextView. The lookup in bind casts to TextView, so the view at this id must be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView ivWallet;

  @NonNull
  public final TextView tvDriverId;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvHeaderPoint;

  @NonNull
  public final TextView tvProfile;

  /**
   * Only bind calls this, after it has confirmed that every child exists.
   */
  private NavHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivUserImage,
      @NonNull TextView ivWallet, @NonNull TextView tvDriverId, @NonNull TextView tvFullName,
      @NonNull TextView tvHeaderPoint, @NonNull TextView tvProfile) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.ivWallet = ivWallet;
    this.tvDriverId = tvDriverId;
    this.tvFullName = tvFullName;
    this.tvHeaderPoint = tvHeaderPoint;
    this.tvProfile = tvProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the header root instead of the parent.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // A break leaves id naming the absent view, and the throw after the block uses it. The return
    // inside the block is reached only on full success.
    missingId: {
      id = R.id.ivUserImage;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      TextView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.tvDriverId;
      TextView tvDriverId = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverId == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvHeaderPoint;
      TextView tvHeaderPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPoint == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookups, so a wrongly typed root fails
      // here with ClassCastException.
      return new NavHeaderBinding((ConstraintLayout) rootView, ivUserImage, ivWallet, tvDriverId,
          tvFullName, tvHeaderPoint, tvProfile);
    }
    // getResourceName gives the full "package:id/name" form, for example
    // "com.brarotec.taxidriver:id/tvProfile".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
