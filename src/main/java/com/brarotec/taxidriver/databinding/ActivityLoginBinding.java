/*
 * Binds the views of the activity_login layout to final fields: the phone and passcode text
 * fields, their TextInputLayout views, a button, a nested ConstraintLayout and three guidelines.
 * Callers either inflate through inflate or bind to an existing root through bind, and both paths
 * end in bind. bind resolves ten IDs in a fixed order and then either builds the binding with all
 * of them or throws a NullPointerException for the first one that is absent.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The inflated root. getOtpLayout is a separate ConstraintLayout found by ID among its children,
   * not the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  /**
   * etPassCode and etPhoneNo are the editable fields; textPasscode and textPhoneNo hold the
   * TextInputLayout views, each looked up by its own ID.
   */
  @NonNull
  public final TextInputEditText etPassCode;

  @NonNull
  public final TextInputEditText etPhoneNo;

  @NonNull
  public final ConstraintLayout getOtpLayout;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextInputLayout textPasscode;

  @NonNull
  public final TextInputLayout textPhoneNo;

  @NonNull
  public final MaterialTextView textView1;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Parameter order must match the call in bind. Several arguments share a type, such as the two
   * TextInputEditText and the three Guideline arguments, so a swap would still compile.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull TextInputEditText etPassCode, @NonNull TextInputEditText etPhoneNo,
      @NonNull ConstraintLayout getOtpLayout, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull TextInputLayout textPasscode,
      @NonNull TextInputLayout textPhoneNo, @NonNull MaterialTextView textView1,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassCode = etPassCode;
    this.etPhoneNo = etPhoneNo;
    this.getOtpLayout = getOtpLayout;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.textPasscode = textPasscode;
    this.textPhoneNo = textPhoneNo;
    this.textView1 = textView1;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout root rather than the parent.
    // Attaching happens below when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return. For example, if etPhoneNo
    // is absent, btnLogin and etPassCode are found first, and the error names etPhoneNo.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etPassCode;
      TextInputEditText etPassCode = ViewBindings.findChildViewById(rootView, id);
      if (etPassCode == null) {
        break missingId;
      }

      id = R.id.etPhoneNo;
      TextInputEditText etPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.getOtpLayout;
      ConstraintLayout getOtpLayout = ViewBindings.findChildViewById(rootView, id);
      if (getOtpLayout == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.textPasscode;
      TextInputLayout textPasscode = ViewBindings.findChildViewById(rootView, id);
      if (textPasscode == null) {
        break missingId;
      }

      id = R.id.textPhoneNo;
      TextInputLayout textPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNo == null) {
        break missingId;
      }

      id = R.id.textView1;
      MaterialTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast of rootView fails if the layout root
      // is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, etPassCode, etPhoneNo,
          getOtpLayout, leftGuideline, rightGuideline, textPasscode, textPhoneNo, textView1,
          topGuideline);
    }
    // Turns the numeric ID into its resource name, for example
    // "com.brarotec.taxidriver:id/btnLogin", before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException, the same type every binding here throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
