/*
 * Holds typed references to the views of the activity_list_filter layout: two buttons, a text
 * field, two guidelines and a text view. inflate builds the layout and calls bind. bind looks each
 * view up by ID before calling the private constructor, and throws a NullPointerException naming
 * the first ID that is missing.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotec.taxidriver.R;

/**
 * Each public field is final and set once from bind's lookups; the root is kept private and
 * reached through getRoot.
 */
public final class ActivityListFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText dpDateRange;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView textView24;

  private ActivityListFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnCancel, @NonNull EditText dpDateRange, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull TextView textView24) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.dpDateRange = dpDateRange;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.textView24 = textView24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root for bind, while the parent
    // only supplies layout parameters. When attaching is asked for, it happens next, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListFilterBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order, and the first null breaks out with id still set to that
    // view's ID. The return inside is reached only when all six are found.
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dpDateRange;
      EditText dpDateRange = ViewBindings.findChildViewById(rootView, id);
      if (dpDateRange == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      // The root is cast only here, so a layout whose root is not a ConstraintLayout fails with a
      // ClassCastException after the lookups succeed.
      return new ActivityListFilterBinding((ConstraintLayout) rootView, btnApply, btnCancel,
          dpDateRange, guideline1, guideline2, textView24);
    }
    // Converts the failing ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
