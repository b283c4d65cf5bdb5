/*
 * Binds four required views of R.layout.activity_group, namely a card, a RecyclerView and two
 * TextViews, under a ConstraintLayout root. inflate creates the tree and passes it to bind, and
 * bind either finds every view or throws NullPointerException naming the first absent one.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brarotec.taxidriver.R;

public final class ActivityGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field name cardNewgroup differs from its resource ID card_Newgroup; bind maps one to the other
   * explicitly.
   */
  @NonNull
  public final MaterialCardView cardNewgroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvExcellentAd;

  /**
   * Private; bind supplies all four views positionally after checking each for null.
   */
  private ActivityGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardNewgroup, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView16, @NonNull TextView tvExcellentAd) {
    this.rootView = rootView;
    this.cardNewgroup = cardNewgroup;
    this.recyclerView = recyclerView;
    this.textView16 = textView16;
    this.tvExcellentAd = tvExcellentAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is a separate addView so bind still gets
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup uses the underscore ID, so an error for this view reads
      // com.brarotec.taxidriver:id/card_Newgroup, not the field name.
      id = R.id.card_Newgroup;
      MaterialCardView cardNewgroup = ViewBindings.findChildViewById(rootView, id);
      if (cardNewgroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvExcellentAd;
      TextView tvExcellentAd = ViewBindings.findChildViewById(rootView, id);
      if (tvExcellentAd == null) {
        break missingId;
      }

      // Reached once all four views are found; the cast requires the layout's top element to be a
      // ConstraintLayout.
      return new ActivityGroupBinding((ConstraintLayout) rootView, cardNewgroup, recyclerView,
          textView16, tvExcellentAd);
    }
    // id holds the first view not found, so the message names that single resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
