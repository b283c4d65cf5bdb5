/*
 * Wraps the item_driver layout, whose root is a MaterialCardView, in an object with one final
 * field per required child: a call button, six Guideline views and eight text views, one of them a
 * MaterialTextView. The inflate overloads inflate without attaching, add the root to parent only
 * on request, and defer to bind. bind looks up fifteen ids in a fixed order and either returns a
 * fully populated binding or throws on the first absent id, so no field of a returned instance is
 * null.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

public final class ItemDriverBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is the top view itself, cast from the argument of bind, so the
   * layout's root must be a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCall;

  /**
   * Guidelines are bound like any other view, so removing one from the layout makes bind throw
   * even if nothing reads this field.
   */
  @NonNull
  public final Guideline glh1;

  @NonNull
  public final Guideline glh2;

  @NonNull
  public final Guideline glh3;

  @NonNull
  public final Guideline glh4;

  @NonNull
  public final Guideline glv1;

  @NonNull
  public final Guideline glv2;

  @NonNull
  public final TextView lbWallet;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvDriverId;

  @NonNull
  public final TextView tvDriverName;

  /**
   * Declared as MaterialTextView, while the neighbouring text fields are plain TextView. bind
   * casts the found view to this type, so the layout must keep a MaterialTextView or a subclass at
   * this id.
   */
  @NonNull
  public final MaterialTextView tvDriverStatus;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvWallet;

  private ItemDriverBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnCall,
      @NonNull Guideline glh1, @NonNull Guideline glh2, @NonNull Guideline glh3,
      @NonNull Guideline glh4, @NonNull Guideline glv1, @NonNull Guideline glv2,
      @NonNull TextView lbWallet, @NonNull TextView tvCarType, @NonNull TextView tvDriverId,
      @NonNull TextView tvDriverName, @NonNull MaterialTextView tvDriverStatus,
      @NonNull TextView tvPhoneNo, @NonNull TextView tvPlateNo, @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.glh1 = glh1;
    this.glh2 = glh2;
    this.glh3 = glh3;
    this.glh4 = glh4;
    this.glv1 = glv1;
    this.glv2 = glv2;
    this.lbWallet = lbWallet;
    this.tvCarType = tvCarType;
    this.tvDriverId = tvDriverId;
    this.tvDriverName = tvDriverName;
    this.tvDriverStatus = tvDriverStatus;
    this.tvPhoneNo = tvPhoneNo;
    this.tvPlateNo = tvPlateNo;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card itself, the same object bind received.
    return rootView;
  }

  @NonNull
  public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given, but the inflater never attaches the view.
    // Attachment happens on the next line, and only if requested.
    View root = inflater.inflate(R.layout.item_driver, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Fifteen lookups follow in a fixed order, and that order decides which id is reported when
    // several views are missing. For example, if glh3 and tvWallet are both gone, only glh3 is
    // named.
    missingId: {
      id = R.id.btnCall;
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.glh1;
      Guideline glh1 = ViewBindings.findChildViewById(rootView, id);
      if (glh1 == null) {
        break missingId;
      }

      id = R.id.glh2;
      Guideline glh2 = ViewBindings.findChildViewById(rootView, id);
      if (glh2 == null) {
        break missingId;
      }

      id = R.id.glh3;
      Guideline glh3 = ViewBindings.findChildViewById(rootView, id);
      if (glh3 == null) {
        break missingId;
      }

      id = R.id.glh4;
      Guideline glh4 = ViewBindings.findChildViewById(rootView, id);
      if (glh4 == null) {
        break missingId;
      }

      id = R.id.glv1;
      Guideline glv1 = ViewBindings.findChildViewById(rootView, id);
      if (glv1 == null) {
        break missingId;
      }

      id = R.id.glv2;
      Guideline glv2 = ViewBindings.findChildViewById(rootView, id);
      if (glv2 == null) {
        break missingId;
      }

      id = R.id.lbWallet;
      TextView lbWallet = ViewBindings.findChildViewById(rootView, id);
      if (lbWallet == null) {
        break missingId;
      }

      id = R.id.tvCarType;
      TextView tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tvDriverId;
      TextView tvDriverId = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverId == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvDriverStatus;
      MaterialTextView tvDriverStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverStatus == null) {
        break missingId;
      }

      id = R.id.tvPhoneNo;
      TextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tvPlateNo;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; a root that is not a MaterialCardView fails the
      // cast with ClassCastException.
      return new ItemDriverBinding((MaterialCardView) rootView, btnCall, glh1, glh2, glh3, glh4,
          glv1, glv2, lbWallet, tvCarType, tvDriverId, tvDriverName, tvDriverStatus, tvPhoneNo,
          tvPlateNo, tvWallet);
    }
    // Converts the integer id left after the break into its resource name, so the message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
