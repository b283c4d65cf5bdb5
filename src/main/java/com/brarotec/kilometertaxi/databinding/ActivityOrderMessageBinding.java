/*
 * Binds the activity_order_message layout by holding typed references to its root ConstraintLayout
 * and nine child views: two buttons, a card, three images and three text views. The inflate
 * overloads create the tree and pass it to bind. bind looks up each child in a fixed order and
 * stops at the first one absent, reporting that id in a NullPointerException. Only when all nine
 * are present does it build the binding, so every public field is non-null for the object's whole
 * life.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.kilometertaxi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityOrderMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnBusy;

  @NonNull
  public final MaterialCardView cardViewMap;

  @NonNull
  public final ImageView ivDropOffPint;

  /**
   * Typed as CircleImageView from the imported image library, so the view with this id in the
   * layout must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final ImageView ivPickup;

  @NonNull
  public final MaterialTextView tvCounter;

  @NonNull
  public final MaterialTextView tvDropOffAddress;

  @NonNull
  public final MaterialTextView tvPickupAddress;

  /**
   * Private; bind is the only caller and passes views it has already checked for null, in the same
   * order as the fields.
   */
  private ActivityOrderMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAccept, @NonNull MaterialButton btnBusy,
      @NonNull MaterialCardView cardViewMap, @NonNull ImageView ivDropOffPint,
      @NonNull CircleImageView ivLogo, @NonNull ImageView ivPickup, @NonNull MaterialTextView tvCounter,
      @NonNull MaterialTextView tvDropOffAddress, @NonNull MaterialTextView tvPickupAddress) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnBusy = btnBusy;
    this.cardViewMap = cardViewMap;
    this.ivDropOffPint = ivDropOffPint;
    this.ivLogo = ivLogo;
    this.ivPickup = ivPickup;
    this.tvCounter = tvCounter;
    this.tvDropOffAddress = tvDropOffAddress;
    this.tvPickupAddress = tvPickupAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top ConstraintLayout, which an activity can hand to setContentView to show the
    // whole layout.
    return rootView;
  }

  @NonNull
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, leaving the root without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call; when attachToParent is set the root is added
    // below, and the binding is returned either way. A null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_order_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, with id still set to the lookup that failed.
    missingId: {
      id = R.id.btnAccept;
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnBusy;
      MaterialButton btnBusy = ViewBindings.findChildViewById(rootView, id);
      if (btnBusy == null) {
        break missingId;
      }

      id = R.id.cardViewMap;
      MaterialCardView cardViewMap = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMap == null) {
        break missingId;
      }

      id = R.id.ivDropOffPint;
      ImageView ivDropOffPint = ViewBindings.findChildViewById(rootView, id);
      if (ivDropOffPint == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      // The result is assigned to a CircleImageView without a cast check of our own, so a
      // different view class under this id fails at runtime.
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPickup;
      ImageView ivPickup = ViewBindings.findChildViewById(rootView, id);
      if (ivPickup == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      MaterialTextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvDropOffAddress;
      MaterialTextView tvDropOffAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDropOffAddress == null) {
        break missingId;
      }

      id = R.id.tvPickupAddress;
      MaterialTextView tvPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupAddress == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityOrderMessageBinding((ConstraintLayout) rootView, btnAccept, btnBusy,
          cardViewMap, ivDropOffPint, ivLogo, ivPickup, tvCounter, tvDropOffAddress, tvPickupAddress);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message shows a readable name, e.g. one ending in
    // id/tvCounter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
