/*
 * Gives typed access to the views of the dialog_add_admin layout: a button, a TextInputEditText, a
 * TextInputLayout, two ImageViews, a LinearLayout and two text views. A caller gets an instance
 * from inflate, which builds the tree from the layout resource and passes its root to bind, or
 * from bind alone when the tree already exists. bind finds each child by id in a fixed order and
 * throws on the first one it cannot find, so an instance that exists has every field set. The top
 * view of the layout must be a ConstraintLayout, because bind casts it to that type.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

/**
 * Fields are final and the only constructor is private and called only from bind, so the bound
 * views cannot change after an instance exists.
 */
public final class DialogAddAdminBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etPhoneNo;

  @NonNull
  public final ImageView ibClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextInputLayout textInputPhoneNo;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Only assigns the views; the null checks happen in bind before this runs.
   */
  private DialogAddAdminBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText etPhoneNo, @NonNull ImageView ibClose, @NonNull ImageView ivSearch,
      @NonNull LinearLayout layout, @NonNull TextInputLayout textInputPhoneNo,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etPhoneNo = etPhoneNo;
    this.ibClose = ibClose;
    this.ivSearch = ivSearch;
    this.layout = layout;
    this.textInputPhoneNo = textInputPhoneNo;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout parameters for the root, and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With true, LayoutInflater would return the
    // parent instead of the new root, and bind needs the root itself. A non-null parent still lets
    // the inflater build matching layout parameters.
    View root = inflater.inflate(R.layout.dialog_add_admin, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAdminBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a null result breaks out of this block
    // with id still naming the missing view. The code after the block depends on that. For
    // example, if btnSave and etPhoneNo are found but ibClose is not, id is left as R.id.ibClose.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etPhoneNo;
      TextInputEditText etPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageView ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textInput_PhoneNo;
      TextInputLayout textInputPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (textInputPhoneNo == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new DialogAddAdminBinding((ConstraintLayout) rootView, btnSave, etPhoneNo, ibClose,
          ivSearch, layout, textInputPhoneNo, tvName, tvTitle);
    }
    // Reached only through a break. It reports the full resource name of the first missing view,
    // e.g. com.brarotec.taxidriver:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
