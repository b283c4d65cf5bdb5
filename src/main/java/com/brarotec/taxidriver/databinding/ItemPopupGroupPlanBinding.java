/*
 * Holds typed references to the ScrollView root of the item_popup_group_plan layout and to 33
 * views inside it: three MaterialCardViews, three ConstraintLayouts, three ImageViews, six
 * Guidelines and eighteen TextViews. Both inflate overloads create the view tree and delegate to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up each child by ID
 * in a fixed order, stops at the first one it cannot find and throws, and otherwise passes all of
 * them to the private constructor. Every field is final and set once there, so callers can read
 * them without null checks.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brarotec.taxidriver.R;

public final class ItemPopupGroupPlanBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is fixed by the cast in bind, so the layout's top element must
   * be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the view found under the matching ID in bind; field and ID names agree
   * except where the ID contains an underscore.
   */
  @NonNull
  public final MaterialCardView basicPlan;

  @NonNull
  public final ConstraintLayout basicmainLayout;

  /**
   * The six Guideline fields are ConstraintLayout helpers that draw nothing, yet bind treats them
   * like any other child and fails if one of them is absent from the layout.
   */
  @NonNull
  public final Guideline guidline1;

  @NonNull
  public final Guideline guidline2;

  @NonNull
  public final Guideline guidline3;

  @NonNull
  public final Guideline guidline4;

  @NonNull
  public final Guideline guidline5;

  @NonNull
  public final Guideline guidline6;

  @NonNull
  public final ImageView imageView3;

  /**
   * Bound from R.id.premium_mainLayout, not from an ID spelled like the field; the same underscore
   * form holds for premiumPlan, standardMainLayout and standardPlan.
   */
  @NonNull
  public final ConstraintLayout premiumMainLayout;

  @NonNull
  public final MaterialCardView premiumPlan;

  @NonNull
  public final ImageView premiumimageView3;

  @NonNull
  public final ConstraintLayout standardMainLayout;

  @NonNull
  public final MaterialCardView standardPlan;

  @NonNull
  public final ImageView standardimageView3;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvStandard11;

  @NonNull
  public final TextView tvStandard12;

  @NonNull
  public final TextView tvStandard13;

  @NonNull
  public final TextView tvStandard14;

  @NonNull
  public final TextView tvStandard15;

  @NonNull
  public final TextView tvStandard16;

  @NonNull
  public final TextView tvpremium11;

  @NonNull
  public final TextView tvpremium12;

  @NonNull
  public final TextView tvpremium13;

  @NonNull
  public final TextView tvpremium14;

  @NonNull
  public final TextView tvpremium15;

  /**
   * Arguments are positional and many share a type, so swapping two TextViews or two Guidelines
   * still compiles but binds the wrong views; the argument list in bind must stay in the same
   * order as these parameters.
   */
  private ItemPopupGroupPlanBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView basicPlan, @NonNull ConstraintLayout basicmainLayout,
      @NonNull Guideline guidline1, @NonNull Guideline guidline2, @NonNull Guideline guidline3,
      @NonNull Guideline guidline4, @NonNull Guideline guidline5, @NonNull Guideline guidline6,
      @NonNull ImageView imageView3, @NonNull ConstraintLayout premiumMainLayout,
      @NonNull MaterialCardView premiumPlan, @NonNull ImageView premiumimageView3,
      @NonNull ConstraintLayout standardMainLayout, @NonNull MaterialCardView standardPlan,
      @NonNull ImageView standardimageView3, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull TextView tvStandard11, @NonNull TextView tvStandard12,
      @NonNull TextView tvStandard13, @NonNull TextView tvStandard14,
      @NonNull TextView tvStandard15, @NonNull TextView tvStandard16,
      @NonNull TextView tvpremium11, @NonNull TextView tvpremium12, @NonNull TextView tvpremium13,
      @NonNull TextView tvpremium14, @NonNull TextView tvpremium15) {
    this.rootView = rootView;
    this.basicPlan = basicPlan;
    this.basicmainLayout = basicmainLayout;
    this.guidline1 = guidline1;
    this.guidline2 = guidline2;
    this.guidline3 = guidline3;
    this.guidline4 = guidline4;
    this.guidline5 = guidline5;
    this.guidline6 = guidline6;
    this.imageView3 = imageView3;
    this.premiumMainLayout = premiumMainLayout;
    this.premiumPlan = premiumPlan;
    this.premiumimageView3 = premiumimageView3;
    this.standardMainLayout = standardMainLayout;
    this.standardPlan = standardPlan;
    this.standardimageView3 = standardimageView3;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.tvStandard11 = tvStandard11;
    this.tvStandard12 = tvStandard12;
    this.tvStandard13 = tvStandard13;
    this.tvStandard14 = tvStandard14;
    this.tvStandard15 = tvStandard15;
    this.tvStandard16 = tvStandard16;
    this.tvpremium11 = tvpremium11;
    this.tvpremium12 = tvpremium12;
    this.tvpremium13 = tvpremium13;
    this.tvpremium14 = tvpremium14;
    this.tvpremium15 = tvpremium15;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ScrollView type so callers get ScrollView
   * methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupGroupPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and with no parent to take layout parameters from; the caller
    // adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupGroupPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: parent only supplies layout parameters here,
    // and addView below does the attaching, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_popup_group_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout without one of the required IDs fails at inflation
    // rather than later on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ItemPopupGroupPlanBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the ID of the first view that
    // was not found.
    int id;
    // Leaving this labeled block by break skips the return and reaches the throw; completing every
    // lookup returns from inside it instead.
    missingId: {
      // The lookup order runs from basicPlan to tvpremium15; when several IDs are absent, only the
      // earliest in that order appears in the exception.
      id = R.id.basicPlan;
      // findChildViewById searches below rootView, and its generic result takes its type from the
      // variable, so a view of the wrong class under this ID fails with ClassCastException at this
      // assignment rather than yielding null.
      MaterialCardView basicPlan = ViewBindings.findChildViewById(rootView, id);
      if (basicPlan == null) {
        break missingId;
      }

      id = R.id.basicmainLayout;
      ConstraintLayout basicmainLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicmainLayout == null) {
        break missingId;
      }

      id = R.id.guidline1;
      Guideline guidline1 = ViewBindings.findChildViewById(rootView, id);
      if (guidline1 == null) {
        break missingId;
      }

      id = R.id.guidline2;
      Guideline guidline2 = ViewBindings.findChildViewById(rootView, id);
      if (guidline2 == null) {
        break missingId;
      }

      id = R.id.guidline3;
      Guideline guidline3 = ViewBindings.findChildViewById(rootView, id);
      if (guidline3 == null) {
        break missingId;
      }

      id = R.id.guidline4;
      Guideline guidline4 = ViewBindings.findChildViewById(rootView, id);
      if (guidline4 == null) {
        break missingId;
      }

      id = R.id.guidline5;
      Guideline guidline5 = ViewBindings.findChildViewById(rootView, id);
      if (guidline5 == null) {
        break missingId;
      }

      id = R.id.guidline6;
      Guideline guidline6 = ViewBindings.findChildViewById(rootView, id);
      if (guidline6 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.premium_mainLayout;
      ConstraintLayout premiumMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumMainLayout == null) {
        break missingId;
      }

      id = R.id.premium_plan;
      MaterialCardView premiumPlan = ViewBindings.findChildViewById(rootView, id);
      if (premiumPlan == null) {
        break missingId;
      }

      id = R.id.premiumimageView3;
      ImageView premiumimageView3 = ViewBindings.findChildViewById(rootView, id);
      if (premiumimageView3 == null) {
        break missingId;
      }

      id = R.id.standard_mainLayout;
      ConstraintLayout standardMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (standardMainLayout == null) {
        break missingId;
      }

      id = R.id.standard_plan;
      MaterialCardView standardPlan = ViewBindings.findChildViewById(rootView, id);
      if (standardPlan == null) {
        break missingId;
      }

      id = R.id.standardimageView3;
      ImageView standardimageView3 = ViewBindings.findChildViewById(rootView, id);
      if (standardimageView3 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tvStandard11;
      TextView tvStandard11 = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard11 == null) {
        break missingId;
      }

      id = R.id.tvStandard12;
      TextView tvStandard12 = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard12 == null) {
        break missingId;
      }

      id = R.id.tvStandard13;
      TextView tvStandard13 = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard13 == null) {
        break missingId;
      }

      id = R.id.tvStandard14;
      TextView tvStandard14 = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard14 == null) {
        break missingId;
      }

      id = R.id.tvStandard15;
      TextView tvStandard15 = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard15 == null) {
        break missingId;
      }

      id = R.id.tvStandard16;
      TextView tvStandard16 = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard16 == null) {
        break missingId;
      }

      id = R.id.tvpremium11;
      TextView tvpremium11 = ViewBindings.findChildViewById(rootView, id);
      if (tvpremium11 == null) {
        break missingId;
      }

      id = R.id.tvpremium12;
      TextView tvpremium12 = ViewBindings.findChildViewById(rootView, id);
      if (tvpremium12 == null) {
        break missingId;
      }

      id = R.id.tvpremium13;
      TextView tvpremium13 = ViewBindings.findChildViewById(rootView, id);
      if (tvpremium13 == null) {
        break missingId;
      }

      id = R.id.tvpremium14;
      TextView tvpremium14 = ViewBindings.findChildViewById(rootView, id);
      if (tvpremium14 == null) {
        break missingId;
      }

      id = R.id.tvpremium15;
      TextView tvpremium15 = ViewBindings.findChildViewById(rootView, id);
      if (tvpremium15 == null) {
        break missingId;
      }

      // rootView is cast only after all 33 lookups succeed, so a layout whose top element is not a
      // ScrollView throws ClassCastException here even when every child is present.
      return new ItemPopupGroupPlanBinding((ScrollView) rootView, basicPlan, basicmainLayout,
          guidline1, guidline2, guidline3, guidline4, guidline5, guidline6, imageView3,
          premiumMainLayout, premiumPlan, premiumimageView3, standardMainLayout, standardPlan,
          standardimageView3, textView11, textView12, textView13, textView14, textView15,
          textView18, textView19, tvStandard11, tvStandard12, tvStandard13, tvStandard14,
          tvStandard15, tvStandard16, tvpremium11, tvpremium12, tvpremium13, tvpremium14,
          tvpremium15);
    }
    // getResourceName gives the full name, for example com.brarotec.taxidriver:id/basicPlan when
    // basicPlan is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to catch it; the message carries the resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
