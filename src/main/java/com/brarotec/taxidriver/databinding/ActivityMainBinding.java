/*
 * Binds the activity_main layout, whose root is itself the drawer, to typed fields for the drawer,
 * its NavigationView and the tvWalletInfo text view. bind takes the drawer by casting the root and
 * looks up the other two by ID. It throws a NullPointerException naming the first of those that is
 * absent.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.brarotec.taxidriver.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final MaterialTextView tvWalletInfo;

  /**
   * rootView and drawerLayout receive the same object from bind, so either field reaches the
   * drawer.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navigationView, @NonNull MaterialTextView tvWalletInfo) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.tvWalletInfo = tvWalletInfo;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The drawer is the root itself, so it is taken by cast, not by ID lookup. This cast runs
    // before any lookup, so a root of another type fails with a ClassCastException first.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    // Only two lookups run, and a null from either breaks out with id naming that view.
    missingId: {
      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tvWalletInfo;
      MaterialTextView tvWalletInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletInfo == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, navigationView,
          tvWalletInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
