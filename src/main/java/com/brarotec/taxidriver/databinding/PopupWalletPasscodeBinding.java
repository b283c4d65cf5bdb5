/*
 * Wraps the popup_wallet_passcode layout, which exposes no child views here; inflate builds the
 * tree and bind wraps its ConstraintLayout root.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarotec.taxidriver.R;

public final class PopupWalletPasscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PopupWalletPasscodeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWalletPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWalletPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps root as the new layout. It is added to parent only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_wallet_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWalletPasscodeBinding bind(@NonNull View rootView) {
    // Only a null check and a cast: a root that is not a ConstraintLayout throws
    // ClassCastException at the constructor call below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupWalletPasscodeBinding((ConstraintLayout) rootView);
  }
}
