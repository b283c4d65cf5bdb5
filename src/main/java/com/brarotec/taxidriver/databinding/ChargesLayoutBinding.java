/*
 * Binds the charges screen layout to typed view references so callers reach its cards, text views,
 * add icons, scroll view and back button without repeated lookups. Both inflate methods build the
 * view tree from R.layout.charges_layout and hand it to bind, which is the single place that
 * resolves every child by id. bind either returns a fully populated instance or throws, so every
 * public field of a returned binding is non-null. The fields are fixed at construction and all
 * point into the one hierarchy that was passed to bind.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

public final class ChargesLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree, handed out by getRoot; bind stores the view it was given after casting
   * it to ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout TimeChargesLayout;

  @NonNull
  public final TextView TimeChargesTextView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final CardView cardDistance;

  @NonNull
  public final CardView cardExtra;

  @NonNull
  public final CardView cardTimeCharges;

  @NonNull
  public final MaterialCardView cardViewToolbar;

  @NonNull
  public final ConstraintLayout distanceLayout;

  @NonNull
  public final TextView distanceTextView;

  /**
   * The three div1 fields are typed as plain View, so any view class under those ids is accepted;
   * a typed field such as a CardView fails with a ClassCastException in bind if the found view is
   * of another class.
   */
  @NonNull
  public final View div1Distance;

  @NonNull
  public final View div1Extra;

  @NonNull
  public final View div1TimeCharges;

  @NonNull
  public final ConstraintLayout extraLayout;

  @NonNull
  public final TextView extraTextView;

  @NonNull
  public final ImageView ivAddDistance;

  @NonNull
  public final ImageView ivAddExtraCharge;

  @NonNull
  public final ImageView ivAddTime;

  @NonNull
  public final LinearLayout layoutDistance;

  @NonNull
  public final LinearLayout layoutExtra;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final MaterialTextView textViewTitleText;

  private ChargesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout TimeChargesLayout, @NonNull TextView TimeChargesTextView,
      @NonNull LinearLayout btnBack, @NonNull CardView cardDistance, @NonNull CardView cardExtra,
      @NonNull CardView cardTimeCharges, @NonNull MaterialCardView cardViewToolbar,
      @NonNull ConstraintLayout distanceLayout, @NonNull TextView distanceTextView,
      @NonNull View div1Distance, @NonNull View div1Extra, @NonNull View div1TimeCharges,
      @NonNull ConstraintLayout extraLayout, @NonNull TextView extraTextView,
      @NonNull ImageView ivAddDistance, @NonNull ImageView ivAddExtraCharge,
      @NonNull ImageView ivAddTime, @NonNull LinearLayout layoutDistance,
      @NonNull LinearLayout layoutExtra, @NonNull LinearLayout layoutGroup,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutTime,
      @NonNull HorizontalScrollView scrollView, @NonNull MaterialTextView textViewTitleText) {
    this.rootView = rootView;
    this.TimeChargesLayout = TimeChargesLayout;
    this.TimeChargesTextView = TimeChargesTextView;
    this.btnBack = btnBack;
    this.cardDistance = cardDistance;
    this.cardExtra = cardExtra;
    this.cardTimeCharges = cardTimeCharges;
    this.cardViewToolbar = cardViewToolbar;
    this.distanceLayout = distanceLayout;
    this.distanceTextView = distanceTextView;
    this.div1Distance = div1Distance;
    this.div1Extra = div1Extra;
    this.div1TimeCharges = div1TimeCharges;
    this.extraLayout = extraLayout;
    this.extraTextView = extraTextView;
    this.ivAddDistance = ivAddDistance;
    this.ivAddExtraCharge = ivAddExtraCharge;
    this.ivAddTime = ivAddTime;
    this.layoutDistance = layoutDistance;
    this.layoutExtra = layoutExtra;
    this.layoutGroup = layoutGroup;
    this.layoutHeader = layoutHeader;
    this.layoutTime = layoutTime;
    this.scrollView = scrollView;
    this.textViewTitleText = textViewTitleText;
  }

  /**
   * Returns the stored root, the same instance on every call; this is the view a caller places in
   * an activity or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must place getRoot() itself.
   */
  @NonNull
  public static ChargesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true, in which case parent must be
   * non-null or addView throws a NullPointerException. With a parent and false, the inflater can
   * still use parent to build the root's layout params without attaching it.
   */
  @NonNull
  public static ChargesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because the inflater would otherwise return parent instead of
    // the layout root, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.charges_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 24 required children of rootView by id in a fixed order and stops at the first
   * absent one. Example: if btnBack is missing while the two ids before it are present, the block
   * is left with id equal to R.id.btnBack and that name ends up in the exception.
   */
  @NonNull
  public static ChargesLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so whichever break fires, id names the view that
    // failed; reordering the steps changes which missing id is reported first, not whether binding
    // succeeds.
    missingId: {
      id = R.id.TimeChargesLayout;
      ConstraintLayout TimeChargesLayout = ViewBindings.findChildViewById(rootView, id);
      if (TimeChargesLayout == null) {
        break missingId;
      }

      id = R.id.TimeChargesTextView;
      TextView TimeChargesTextView = ViewBindings.findChildViewById(rootView, id);
      if (TimeChargesTextView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.card_distance;
      CardView cardDistance = ViewBindings.findChildViewById(rootView, id);
      if (cardDistance == null) {
        break missingId;
      }

      id = R.id.card_Extra;
      CardView cardExtra = ViewBindings.findChildViewById(rootView, id);
      if (cardExtra == null) {
        break missingId;
      }

      id = R.id.card_TimeCharges;
      CardView cardTimeCharges = ViewBindings.findChildViewById(rootView, id);
      if (cardTimeCharges == null) {
        break missingId;
      }

      id = R.id.cardViewToolbar;
      MaterialCardView cardViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewToolbar == null) {
        break missingId;
      }

      id = R.id.distanceLayout;
      ConstraintLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.div1_distance;
      View div1Distance = ViewBindings.findChildViewById(rootView, id);
      if (div1Distance == null) {
        break missingId;
      }

      id = R.id.div1_extra;
      View div1Extra = ViewBindings.findChildViewById(rootView, id);
      if (div1Extra == null) {
        break missingId;
      }

      id = R.id.div1_TimeCharges;
      View div1TimeCharges = ViewBindings.findChildViewById(rootView, id);
      if (div1TimeCharges == null) {
        break missingId;
      }

      id = R.id.extraLayout;
      ConstraintLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.extraTextView;
      TextView extraTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraTextView == null) {
        break missingId;
      }

      id = R.id.ivAddDistance;
      ImageView ivAddDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDistance == null) {
        break missingId;
      }

      id = R.id.ivAddExtraCharge;
      ImageView ivAddExtraCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivAddExtraCharge == null) {
        break missingId;
      }

      id = R.id.ivAddTime;
      ImageView ivAddTime = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTime == null) {
        break missingId;
      }

      id = R.id.layoutDistance;
      LinearLayout layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layoutExtra;
      LinearLayout layoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtra == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewTitleText;
      MaterialTextView textViewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleText == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null; the cast of rootView to
      // ConstraintLayout throws a ClassCastException here if the root is of another class, after
      // every child was found.
      return new ChargesLayoutBinding((ConstraintLayout) rootView, TimeChargesLayout,
          TimeChargesTextView, btnBack, cardDistance, cardExtra, cardTimeCharges, cardViewToolbar,
          distanceLayout, distanceTextView, div1Distance, div1Extra, div1TimeCharges, extraLayout,
          extraTextView, ivAddDistance, ivAddExtraCharge, ivAddTime, layoutDistance, layoutExtra,
          layoutGroup, layoutHeader, layoutTime, scrollView, textViewTitleText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message names the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException although nothing was dereferenced, so code that wants to
    // catch a missing-view failure has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
