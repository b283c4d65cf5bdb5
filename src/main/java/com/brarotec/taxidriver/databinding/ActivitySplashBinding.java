/*
 * Binds the splash screen's layout to its three views: a GIF view, a logo image and a text view
 * under a ConstraintLayout root. inflate builds the tree from R.layout.activity_splash and passes
 * its root to bind. bind checks the ids in field order and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotec.taxidriver.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * GifImageView is declared here, so the view under R.id.ivLoading must be that class or bind
     * fails with ClassCastException at its assignment.
     */
    @NonNull
    public final GifImageView ivLoading;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvLoadingText;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull GifImageView ivLoading,
            @NonNull ImageView ivLogo, @NonNull TextView tvLoadingText) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.ivLogo = ivLogo;
        this.tvLoadingText = tvLoadingText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a ConstraintLayout root containing all three ids; the binding is built only after
     * every lookup succeeds.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception below.
        int id;
        missingId: {
            id = R.id.ivLoading;
            GifImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvLoadingText;
            TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingText == null) {
                break missingId;
            }

            return new ActivitySplashBinding((ConstraintLayout) rootView, ivLoading, ivLogo, tvLoadingText);
        }
        // Here id holds the id whose lookup failed; for example, a missing logo leaves
        // R.id.ivLogo, and the message ends in id/ivLogo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
