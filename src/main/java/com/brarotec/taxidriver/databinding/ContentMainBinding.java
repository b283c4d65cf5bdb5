/*
 * Binds the main screen layout to typed references for its ad banner, buttons, guidelines, image
 * views, text views, extra-charge RecyclerView and wallet status card. Both inflate methods build
 * the tree from R.layout.content_main and pass it to bind, which looks up each child by id and
 * returns an instance only when all of them exist, so every public field of a returned binding is
 * non-null. Unlike the other fields, mainLayout is not looked up: it is the root view itself, so
 * mainLayout and getRoot() return the same object. A missing id ends in a NullPointerException
 * naming that id.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentMainBinding implements ViewBinding {
  /**
   * Holds the same view as mainLayout; both come from casting the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound like the other views; the binding neither loads an ad into it nor drives its lifecycle,
   * so the owner must do both.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final MaterialButton btnDemand;

  @NonNull
  public final ImageView btnMap;

  @NonNull
  public final MaterialButton btnPause;

  @NonNull
  public final MaterialButton btnStartStop;

  @NonNull
  public final MaterialButton btnWaitingStartStop;

  @NonNull
  public final MaterialCardView cardViewWalletStatus;

  /**
   * A ConstraintLayout found by its own id among the root's descendants, separate from the root
   * held in rootView and mainLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The four Guideline fields are required like any other view: bind fails if any of their ids is
   * absent, even though the binding itself never reads them.
   */
  @NonNull
  public final Guideline glv15;

  @NonNull
  public final Guideline glv30;

  @NonNull
  public final Guideline glv65;

  @NonNull
  public final Guideline glv85;

  @NonNull
  public final ImageView ivDT;

  @NonNull
  public final ImageView ivH;

  @NonNull
  public final ImageView ivOT;

  @NonNull
  public final MaterialTextView kmTextView;

  @NonNull
  public final LinearLayout layoutExtraCharge;

  @NonNull
  public final LinearLayout layoutWalletStatus;

  /**
   * Same object as rootView; bind assigns it by a cast with no id lookup, so it cannot be reported
   * as missing.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CircleImageView mainLogo;

  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final MaterialTextView pauseTimeTextView;

  /**
   * Held as a plain RecyclerView; the binding sets no adapter or layout manager, so the owner has
   * to supply both before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerViewExtraCharge;

  @NonNull
  public final TextView topTextView;

  @NonNull
  public final MaterialTextView totalAmountTextView;

  @NonNull
  public final MaterialTextView totalKiloTextView;

  @NonNull
  public final MaterialTextView totalTimeTextView;

  @NonNull
  public final MaterialTextView tvWalletStatus;

  /**
   * Takes the root and mainLayout as separate parameters, but bind passes the same cast view for
   * both.
   */
  private ContentMainBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull MaterialButton btnDemand, @NonNull ImageView btnMap,
      @NonNull MaterialButton btnPause, @NonNull MaterialButton btnStartStop,
      @NonNull MaterialButton btnWaitingStartStop,
      @NonNull MaterialCardView cardViewWalletStatus,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline glv15,
      @NonNull Guideline glv30, @NonNull Guideline glv65, @NonNull Guideline glv85,
      @NonNull ImageView ivDT, @NonNull ImageView ivH, @NonNull ImageView ivOT,
      @NonNull MaterialTextView kmTextView, @NonNull LinearLayout layoutExtraCharge,
      @NonNull LinearLayout layoutWalletStatus, @NonNull ConstraintLayout mainLayout,
      @NonNull CircleImageView mainLogo, @NonNull LinearLayout mapLayout,
      @NonNull MaterialTextView pauseTimeTextView,
      @NonNull RecyclerView recyclerViewExtraCharge, @NonNull TextView topTextView,
      @NonNull MaterialTextView totalAmountTextView, @NonNull MaterialTextView totalKiloTextView,
      @NonNull MaterialTextView totalTimeTextView, @NonNull MaterialTextView tvWalletStatus) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnDemand = btnDemand;
    this.btnMap = btnMap;
    this.btnPause = btnPause;
    this.btnStartStop = btnStartStop;
    this.btnWaitingStartStop = btnWaitingStartStop;
    this.cardViewWalletStatus = cardViewWalletStatus;
    this.constraintLayout = constraintLayout;
    this.glv15 = glv15;
    this.glv30 = glv30;
    this.glv65 = glv65;
    this.glv85 = glv85;
    this.ivDT = ivDT;
    this.ivH = ivH;
    this.ivOT = ivOT;
    this.kmTextView = kmTextView;
    this.layoutExtraCharge = layoutExtraCharge;
    this.layoutWalletStatus = layoutWalletStatus;
    this.mainLayout = mainLayout;
    this.mainLogo = mainLogo;
    this.mapLayout = mapLayout;
    this.pauseTimeTextView = pauseTimeTextView;
    this.recyclerViewExtraCharge = recyclerViewExtraCharge;
    this.topTextView = topTextView;
    this.totalAmountTextView = totalAmountTextView;
    this.totalKiloTextView = totalKiloTextView;
    this.totalTimeTextView = totalTimeTextView;
    this.tvWalletStatus = tvWalletStatus;
  }

  /**
   * Returns the stored root, the same instance on every call, which is also the value of
   * mainLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no container layout params and
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true, and then parent must be non-null or
   * addView throws a NullPointerException. With a parent and false, the inflater can still use
   * parent to derive the root's layout params.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false because the inflater would otherwise return parent rather than the
    // layout root, which bind needs for its lookups and casts.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 27 required children of rootView by id in a fixed order and takes mainLayout from the
   * root directly. A view of the wrong class under a checked id fails with a ClassCastException at
   * its assignment rather than with the missing-view message.
   */
  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The mainLayout step sets no id, so a break after it still reports the id assigned just
    // before the failed lookup; for example a missing mainLogo reports R.id.mainLogo, not
    // layoutWalletStatus.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnDemand;
      MaterialButton btnDemand = ViewBindings.findChildViewById(rootView, id);
      if (btnDemand == null) {
        break missingId;
      }

      id = R.id.btnMap;
      ImageView btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btnPause;
      MaterialButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnStartStop;
      MaterialButton btnStartStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStop == null) {
        break missingId;
      }

      id = R.id.btnWaitingStartStop;
      MaterialButton btnWaitingStartStop = ViewBindings.findChildViewById(rootView, id);
      if (btnWaitingStartStop == null) {
        break missingId;
      }

      id = R.id.cardViewWalletStatus;
      MaterialCardView cardViewWalletStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewWalletStatus == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.glv15;
      Guideline glv15 = ViewBindings.findChildViewById(rootView, id);
      if (glv15 == null) {
        break missingId;
      }

      id = R.id.glv30;
      Guideline glv30 = ViewBindings.findChildViewById(rootView, id);
      if (glv30 == null) {
        break missingId;
      }

      id = R.id.glv65;
      Guideline glv65 = ViewBindings.findChildViewById(rootView, id);
      if (glv65 == null) {
        break missingId;
      }

      id = R.id.glv85;
      Guideline glv85 = ViewBindings.findChildViewById(rootView, id);
      if (glv85 == null) {
        break missingId;
      }

      id = R.id.ivDT;
      ImageView ivDT = ViewBindings.findChildViewById(rootView, id);
      if (ivDT == null) {
        break missingId;
      }

      id = R.id.ivH;
      ImageView ivH = ViewBindings.findChildViewById(rootView, id);
      if (ivH == null) {
        break missingId;
      }

      id = R.id.ivOT;
      ImageView ivOT = ViewBindings.findChildViewById(rootView, id);
      if (ivOT == null) {
        break missingId;
      }

      id = R.id.kmTextView;
      MaterialTextView kmTextView = ViewBindings.findChildViewById(rootView, id);
      if (kmTextView == null) {
        break missingId;
      }

      id = R.id.layoutExtraCharge;
      LinearLayout layoutExtraCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraCharge == null) {
        break missingId;
      }

      id = R.id.layoutWalletStatus;
      LinearLayout layoutWalletStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletStatus == null) {
        break missingId;
      }

      // The cast happens midway through the lookups, so a root that is not a ConstraintLayout
      // throws a ClassCastException here, after the lookups above succeeded and before mainLogo is
      // searched.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.mainLogo;
      CircleImageView mainLogo = ViewBindings.findChildViewById(rootView, id);
      if (mainLogo == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      LinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.pauseTimeTextView;
      MaterialTextView pauseTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pauseTimeTextView == null) {
        break missingId;
      }

      id = R.id.recyclerViewExtraCharge;
      RecyclerView recyclerViewExtraCharge = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewExtraCharge == null) {
        break missingId;
      }

      id = R.id.topTextView;
      TextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      id = R.id.totalAmountTextView;
      MaterialTextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      id = R.id.totalKiloTextView;
      MaterialTextView totalKiloTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalKiloTextView == null) {
        break missingId;
      }

      id = R.id.totalTimeTextView;
      MaterialTextView totalTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTextView == null) {
        break missingId;
      }

      id = R.id.tvWalletStatus;
      MaterialTextView tvWalletStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletStatus == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeeded; rootView is cast again for the root field,
      // and this second cast cannot fail once the cast for mainLayout has passed.
      return new ContentMainBinding((ConstraintLayout) rootView, adView, btnDemand, btnMap,
          btnPause, btnStartStop, btnWaitingStartStop, cardViewWalletStatus, constraintLayout,
          glv15, glv30, glv65, glv85, ivDT, ivH, ivOT, kmTextView, layoutExtraCharge,
          layoutWalletStatus, mainLayout, mainLogo, mapLayout, pauseTimeTextView,
          recyclerViewExtraCharge, topTextView, totalAmountTextView, totalKiloTextView,
          totalTimeTextView, tvWalletStatus);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name so
    // the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException although nothing was dereferenced, so a caller that wants
    // to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
