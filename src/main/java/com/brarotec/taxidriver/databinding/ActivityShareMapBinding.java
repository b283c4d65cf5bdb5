/*
 * Binds the share-map screen's layout to typed view references. The inflate overloads build the
 * tree from R.layout.activity_share_map and pass its root to bind. bind looks up 16 child views by
 * id, in field order, and returns a binding only when every one is found. The first id with no
 * view ends binding with a NullPointerException carrying that id's resource name.
 */
package com.brarotec.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.brarotec.taxidriver.R;

public final class ActivityShareMapBinding implements ViewBinding {
    /**
     * The root passed to bind, stored as ConstraintLayout and returned by getRoot. The views in
     * the other fields all lie beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnAdd;

    @NonNull
    public final MaterialButton btnTownship;

    @NonNull
    public final MaterialCardView cardViewDriverDetail;

    @NonNull
    public final MaterialCardView cardViewPhoneNo;

    /**
     * Declared as ExtendedFloatingActionButton, so the view under R.id.fabOpenClose must be that
     * class or a subclass of it, or the assignment in bind fails.
     */
    @NonNull
    public final ExtendedFloatingActionButton fabOpenClose;

    @NonNull
    public final ImageView imageView;

    /**
     * ImageFilterView comes from the ConstraintLayout utils package, so a plain ImageView under
     * R.id.ivStatus would not satisfy this field's type in bind.
     */
    @NonNull
    public final ImageFilterView ivStatus;

    @NonNull
    public final TextView textViewPoint;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvCarType;

    @NonNull
    public final TextView tvDriverId;

    @NonNull
    public final TextView tvDriverName;

    @NonNull
    public final TextView tvPhoneNo;

    @NonNull
    public final TextView tvPlateNo;

    @NonNull
    public final TextView tvStatus;

    /**
     * Reached only through bind after every lookup is non-null; the constructor only copies the 17
     * arguments into the final fields.
     */
    private ActivityShareMapBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAdd,
            @NonNull MaterialButton btnTownship, @NonNull MaterialCardView cardViewDriverDetail,
            @NonNull MaterialCardView cardViewPhoneNo, @NonNull ExtendedFloatingActionButton fabOpenClose,
            @NonNull ImageView imageView, @NonNull ImageFilterView ivStatus, @NonNull TextView textViewPoint,
            @NonNull TextView tvBalance, @NonNull TextView tvCall, @NonNull TextView tvCarType,
            @NonNull TextView tvDriverId, @NonNull TextView tvDriverName, @NonNull TextView tvPhoneNo,
            @NonNull TextView tvPlateNo, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnTownship = btnTownship;
        this.cardViewDriverDetail = cardViewDriverDetail;
        this.cardViewPhoneNo = cardViewPhoneNo;
        this.fabOpenClose = fabOpenClose;
        this.imageView = imageView;
        this.ivStatus = ivStatus;
        this.textViewPoint = textViewPoint;
        this.tvBalance = tvBalance;
        this.tvCall = tvCall;
        this.tvCarType = tvCarType;
        this.tvDriverId = tvDriverId;
        this.tvDriverName = tvDriverName;
        this.tvPhoneNo = tvPhoneNo;
        this.tvPlateNo = tvPlateNo;
        this.tvStatus = tvStatus;
    }

    /**
     * Gives callers the concrete ConstraintLayout instead of the plain View that ViewBinding
     * declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; the root gets no parent-based
     * layout params.
     */
    @NonNull
    public static ActivityShareMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only so it can size the root's layout params, and false so it
     * returns the layout root itself rather than parent.
     */
    @NonNull
    public static ActivityShareMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_share_map, parent, false);
        // A true attachToParent with a null parent fails at this addView call, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attaching, so the binding wraps the freshly inflated root whether or not
        // it now has a parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree contains all 16 ids and whose own class is ConstraintLayout;
     * the lookups run in the same order as the fields.
     */
    @NonNull
    public static ActivityShareMapBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception below.
        int id;
        // Breaking out of this block skips the return and lands on the exception code, with id
        // left at the lookup that failed.
        missingId: {
            id = R.id.btnAdd;
            // The generic result is cast to MaterialButton at this assignment, so a view of a
            // different class here throws ClassCastException instead of being reported as missing.
            MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btnTownship;
            MaterialButton btnTownship = ViewBindings.findChildViewById(rootView, id);
            if (btnTownship == null) {
                break missingId;
            }

            id = R.id.cardViewDriverDetail;
            MaterialCardView cardViewDriverDetail = ViewBindings.findChildViewById(rootView, id);
            if (cardViewDriverDetail == null) {
                break missingId;
            }

            id = R.id.cardViewPhoneNo;
            MaterialCardView cardViewPhoneNo = ViewBindings.findChildViewById(rootView, id);
            if (cardViewPhoneNo == null) {
                break missingId;
            }

            id = R.id.fabOpenClose;
            ExtendedFloatingActionButton fabOpenClose = ViewBindings.findChildViewById(rootView, id);
            if (fabOpenClose == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            ImageFilterView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.textViewPoint;
            TextView textViewPoint = ViewBindings.findChildViewById(rootView, id);
            if (textViewPoint == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvCall;
            TextView tvCall = ViewBindings.findChildViewById(rootView, id);
            if (tvCall == null) {
                break missingId;
            }

            id = R.id.tvCarType;
            TextView tvCarType = ViewBindings.findChildViewById(rootView, id);
            if (tvCarType == null) {
                break missingId;
            }

            id = R.id.tvDriverId;
            TextView tvDriverId = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverId == null) {
                break missingId;
            }

            id = R.id.tvDriverName;
            TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverName == null) {
                break missingId;
            }

            id = R.id.tvPhoneNo;
            TextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNo == null) {
                break missingId;
            }

            id = R.id.tvPlateNo;
            TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
            if (tvPlateNo == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a layout with a
            // non-ConstraintLayout root fails here with ClassCastException.
            return new ActivityShareMapBinding((ConstraintLayout) rootView, btnAdd, btnTownship, cardViewDriverDetail,
                    cardViewPhoneNo, fabOpenClose, imageView, ivStatus, textViewPoint, tvBalance, tvCall, tvCarType,
                    tvDriverId, tvDriverName, tvPhoneNo, tvPlateNo, tvStatus);
        }
        // For example, if every view up to tvDriverId exists but tvDriverName does not, id still
        // holds R.id.tvDriverName and the message ends in id/tvDriverName. Only the first missing
        // id is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
