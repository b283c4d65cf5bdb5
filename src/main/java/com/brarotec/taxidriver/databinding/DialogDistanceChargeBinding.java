/*
 * Gives typed access to the thirteen child views of the dialog_distance_charge layout. These
 * include three TextInputEditText fields, three TextInputLayout views, a card view, a button and
 * several text views. inflate creates the tree from the layout resource and then calls bind;
 * callers that already have the tree can call bind directly. bind finds every view by id in one
 * fixed order and throws on the first one missing, so any instance a caller holds has all fields
 * non-null.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

/**
 * The constructor is private and called only from bind, and every field is final, so the set of
 * views cannot change after binding.
 */
public final class DialogDistanceChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCardView cvPriceGroup;

  @NonNull
  public final TextInputEditText etFrom;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final TextInputEditText etTo;

  @NonNull
  public final ImageView ibClose;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextInputLayout textInputFrom;

  @NonNull
  public final TextInputLayout textInputPrice;

  @NonNull
  public final TextInputLayout textInputTo;

  @NonNull
  public final MaterialTextView textViewPriceGroup;

  @NonNull
  public final MaterialTextView tvPriceGroup;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Only assigns the arguments. Each one must already be checked for null, as bind does.
   */
  private DialogDistanceChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialCardView cvPriceGroup,
      @NonNull TextInputEditText etFrom, @NonNull TextInputEditText etPrice,
      @NonNull TextInputEditText etTo, @NonNull ImageView ibClose, @NonNull LinearLayout layout,
      @NonNull TextInputLayout textInputFrom, @NonNull TextInputLayout textInputPrice,
      @NonNull TextInputLayout textInputTo, @NonNull MaterialTextView textViewPriceGroup,
      @NonNull MaterialTextView tvPriceGroup, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvPriceGroup = cvPriceGroup;
    this.etFrom = etFrom;
    this.etPrice = etPrice;
    this.etTo = etTo;
    this.ibClose = ibClose;
    this.layout = layout;
    this.textInputFrom = textInputFrom;
    this.textInputPrice = textInputPrice;
    this.textInputTo = textInputTo;
    this.textViewPriceGroup = textViewPriceGroup;
    this.tvPriceGroup = tvPriceGroup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDistanceChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDistanceChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. With attachToRoot true it would return parent
    // instead of the new root, and bind could not cast that to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_distance_charge, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDistanceChargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as an early exit. A failed lookup breaks out of it and skips the
    // constructor call. Control then falls to the error lines after the block, with id still
    // holding the id that failed.
    missingId: {
      // Lookups follow field order (btnSave, cvPriceGroup, etFrom and so on), so if several views
      // are missing, only the first in this order is reported.
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cvPriceGroup;
      MaterialCardView cvPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (cvPriceGroup == null) {
        break missingId;
      }

      id = R.id.etFrom;
      TextInputEditText etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.etPrice;
      TextInputEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.etTo;
      TextInputEditText etTo = ViewBindings.findChildViewById(rootView, id);
      if (etTo == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageView ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textInput_From;
      TextInputLayout textInputFrom = ViewBindings.findChildViewById(rootView, id);
      if (textInputFrom == null) {
        break missingId;
      }

      id = R.id.textInput_Price;
      TextInputLayout textInputPrice = ViewBindings.findChildViewById(rootView, id);
      if (textInputPrice == null) {
        break missingId;
      }

      id = R.id.textInput_To;
      TextInputLayout textInputTo = ViewBindings.findChildViewById(rootView, id);
      if (textInputTo == null) {
        break missingId;
      }

      id = R.id.textViewPriceGroup;
      MaterialTextView textViewPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceGroup == null) {
        break missingId;
      }

      id = R.id.tvPriceGroup;
      MaterialTextView tvPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceGroup == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDistanceChargeBinding((ConstraintLayout) rootView, btnSave, cvPriceGroup,
          etFrom, etPrice, etTo, ibClose, layout, textInputFrom, textInputPrice, textInputTo,
          textViewPriceGroup, tvPriceGroup, tvTitle);
    }
    // Turns the last id tried into its package:id/entry name. For example, if etFrom and etPrice
    // were found but etTo was not, this gives com.brarotec.taxidriver:id/etTo.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a binding with a null field, and the message names
    // the view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
