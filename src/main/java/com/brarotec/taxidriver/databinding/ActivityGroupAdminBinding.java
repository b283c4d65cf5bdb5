/*
 * Collects the seven required views of R.layout.activity_group_admin into final fields alongside
 * the ConstraintLayout root. Callers either inflate the layout, which then calls bind on the new
 * root, or call bind on an existing tree. bind finds each view under the root in declaration order
 * and stops at the first one it cannot find, reporting that ID through NullPointerException. The
 * object is fully formed or not created at all.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

public final class ActivityGroupAdminBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnAdd and btnBack are declared as LinearLayout, so any click listener goes on a container
   * rather than a Button.
   */
  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final MaterialCardView cardViewToolbar;

  /**
   * layoutAdmin and layoutGroup are two distinct LinearLayout lookups of the same type; swapping
   * them in the constructor call would compile but bind the wrong view.
   */
  @NonNull
  public final LinearLayout layoutAdmin;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * Typed as MaterialTextView, so code that reads or changes it gets the Material subclass without
   * casting.
   */
  @NonNull
  public final MaterialTextView textViewTitleText;

  /**
   * Private, so all construction goes through bind and its null checks; the parameter order must
   * match the positional arguments bind passes.
   */
  private ActivityGroupAdminBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnAdd,
      @NonNull LinearLayout btnBack, @NonNull MaterialCardView cardViewToolbar,
      @NonNull LinearLayout layoutAdmin, @NonNull LinearLayout layoutGroup,
      @NonNull HorizontalScrollView scrollView, @NonNull MaterialTextView textViewTitleText) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.cardViewToolbar = cardViewToolbar;
    this.layoutAdmin = layoutAdmin;
    this.layoutGroup = layoutGroup;
    this.scrollView = scrollView;
    this.textViewTitleText = textViewTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller attaches getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView returns the layout root to bind; inflating
    // with true would hand back parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_group_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAdminBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups go btnAdd, btnBack, cardViewToolbar, layoutAdmin, layoutGroup, scrollView,
    // textViewTitleText; if cardViewToolbar is absent, id stays R.id.cardViewToolbar and the four
    // later views are never searched.
    missingId: {
      id = R.id.btnAdd;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardViewToolbar;
      MaterialCardView cardViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewToolbar == null) {
        break missingId;
      }

      id = R.id.layoutAdmin;
      LinearLayout layoutAdmin = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdmin == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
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

      // Runs only when all seven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityGroupAdminBinding((ConstraintLayout) rootView, btnAdd, btnBack,
          cardViewToolbar, layoutAdmin, layoutGroup, scrollView, textViewTitleText);
    }
    // Resolves the failing ID to a name like com.brarotec.taxidriver:id/layoutAdmin for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
