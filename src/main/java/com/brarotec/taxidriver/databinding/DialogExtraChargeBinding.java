/*
 * Gives typed access to the sixteen child views of the dialog_extra_charge layout. These include a
 * checkbox, three TextInputEditText fields, three TextInputLayout views, two ImageViews, two
 * LinearLayouts, a card view, a button and three text views. inflate builds the tree from the
 * layout resource and hands the root to bind; bind can also be called directly on a tree inflated
 * elsewhere. bind checks every child by id in a fixed order and stops at the first absent one with
 * an exception, so a returned binding never has a null field. The root view must be a
 * ConstraintLayout for the cast in bind to succeed.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

/**
 * Final fields plus a private constructor reached only from bind mean the referenced views are
 * fixed once an instance exists.
 */
public final class DialogExtraChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCheckBox chkAutoAdd;

  @NonNull
  public final MaterialCardView cvPriceGroup;

  @NonNull
  public final TextInputEditText etDisplayOrder;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final ImageView ibClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutIcon;

  @NonNull
  public final TextInputLayout textInputDisplayOrder;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final TextInputLayout textInputPrice;

  @NonNull
  public final MaterialTextView textViewPriceGroup;

  @NonNull
  public final MaterialTextView tvPriceGroup;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Stores sixteen views and the root as given. bind checks every argument for null before calling
   * this.
   */
  private DialogExtraChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialCheckBox chkAutoAdd,
      @NonNull MaterialCardView cvPriceGroup, @NonNull TextInputEditText etDisplayOrder,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPrice,
      @NonNull ImageView ibClose, @NonNull ImageView ivIcon, @NonNull LinearLayout layout,
      @NonNull LinearLayout layoutIcon, @NonNull TextInputLayout textInputDisplayOrder,
      @NonNull TextInputLayout textInputName, @NonNull TextInputLayout textInputPrice,
      @NonNull MaterialTextView textViewPriceGroup, @NonNull MaterialTextView tvPriceGroup,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.chkAutoAdd = chkAutoAdd;
    this.cvPriceGroup = cvPriceGroup;
    this.etDisplayOrder = etDisplayOrder;
    this.etName = etName;
    this.etPrice = etPrice;
    this.ibClose = ibClose;
    this.ivIcon = ivIcon;
    this.layout = layout;
    this.layoutIcon = layoutIcon;
    this.textInputDisplayOrder = textInputDisplayOrder;
    this.textInputName = textInputName;
    this.textInputPrice = textInputPrice;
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
  public static DialogExtraChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is left detached and gets
    // no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtraChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. With attachToRoot true it would return the
    // parent, not the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_extra_charge, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtraChargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this block. That skips the constructor and leaves
    // id set to the id just tried, which the error lines after the block read.
    missingId: {
      // Lookups run in field order, from btnSave to tvTitle. If several views are missing, only
      // the earliest in this order appears in the exception.
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chkAutoAdd;
      MaterialCheckBox chkAutoAdd = ViewBindings.findChildViewById(rootView, id);
      if (chkAutoAdd == null) {
        break missingId;
      }

      id = R.id.cvPriceGroup;
      MaterialCardView cvPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (cvPriceGroup == null) {
        break missingId;
      }

      id = R.id.etDisplayOrder;
      TextInputEditText etDisplayOrder = ViewBindings.findChildViewById(rootView, id);
      if (etDisplayOrder == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPrice;
      TextInputEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageView ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      // A missing ivIcon stops binding even when the remaining views exist, because every view
      // here is required.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutIcon;
      LinearLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      // The resource id keeps its underscore (textInput_DisplayOrder), while the field drops it
      // (textInputDisplayOrder). Renaming the id in the layout changes which R constant this line
      // needs.
      id = R.id.textInput_DisplayOrder;
      TextInputLayout textInputDisplayOrder = ViewBindings.findChildViewById(rootView, id);
      if (textInputDisplayOrder == null) {
        break missingId;
      }

      id = R.id.textInput_Name;
      TextInputLayout textInputName = ViewBindings.findChildViewById(rootView, id);
      if (textInputName == null) {
        break missingId;
      }

      id = R.id.textInput_Price;
      TextInputLayout textInputPrice = ViewBindings.findChildViewById(rootView, id);
      if (textInputPrice == null) {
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

      // Reached only after all sixteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogExtraChargeBinding((ConstraintLayout) rootView, btnSave, chkAutoAdd,
          cvPriceGroup, etDisplayOrder, etName, etPrice, ibClose, ivIcon, layout, layoutIcon,
          textInputDisplayOrder, textInputName, textInputPrice, textViewPriceGroup, tvPriceGroup,
          tvTitle);
    }
    // id is the value set just before the failed lookup, so the message names that view, e.g.
    // com.brarotec.taxidriver:id/ivIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
