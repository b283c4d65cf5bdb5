/*
 * RecyclerView adapter that binds a list of drivers to rows. The list is held by reference, so the
 * caller changes it and then notifies. setShowWallet shows or hides the wallet fields on every row
 * by rebinding all of them. The call button reports to a listener set from outside, and each row
 * registers for a context menu built by its view holder.
 */
package com.brarotec.taxidriver.adapter;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.core.App;
import com.brarotec.kilometertaxi.remote.Driver;
import com.brarotec.taxidriver.databinding.ItemDriverBinding;

import java.util.List;

/**
 * A group's drivers: ids, name, status, phone with a call button, car, and the wallet when the
 * group uses one. The row's context menu offers 1 remove, 2 set group driver ID, 3 add wallet,
 * 4 set software driver ID and 5 edit profile, with the row position as the group id.
 */
public class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.ViewHolder> {

    public interface OnCallClickListener {
        void onCallClick(Driver driver);
    }

    private final List<Driver> driverList;
    private final Context context;
    /**
     * Optional; with none set, the call button does nothing.
     */
    private OnCallClickListener onCallClickListener;
    private boolean showWallet;

    public DriverAdapter(List<Driver> driverList, Context context, App app) {
        this.driverList = driverList;
        this.context = context;
    }

    public void setOnCallClickListener(OnCallClickListener onCallClickListener) {
        this.onCallClickListener = onCallClickListener;
    }

    public void setShowWallet(boolean showWallet) {
        this.showWallet = showWallet;
        // Rebinds every row, since the wallet's visibility is applied in onBindViewHolder.
        notifyDataSetChanged();
    }

    public Driver getItem(int position) {
        return driverList.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDriverBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Driver driver = driverList.get(position);
        ItemDriverBinding binding = holder.binding;
        // Shows "group id / driver id" when a group driver id exists, and the driver id alone
        // otherwise; for example, G7 and 1203 give "G7 / 1203".
        binding.tvDriverId.setText(CommonHelper.isNullOrEmpty(driver.getGroupDriverId())
                ? driver.getDriverId() : driver.getGroupDriverId() + " / " + driver.getDriverId());
        binding.tvDriverName.setText(driver.getName());
        // On trip is checked first, so a driver flagged both on trip and online shows "On trip".
        binding.tvDriverStatus.setText(driver.isOnTrip() ? "On trip" : driver.isOnline() ? "Online" : "Offline");
        binding.tvPhoneNo.setText(driver.getPhoneNo());
        binding.tvPlateNo.setText(driver.getPlateNo());
        binding.tvCarType.setText(driver.getCarType());
        binding.lbWallet.setVisibility(showWallet ? View.VISIBLE : View.GONE);
        binding.tvWallet.setVisibility(showWallet ? View.VISIBLE : View.GONE);
        // The text is set even while hidden, so turning the wallet on needs no further data.
        binding.tvWallet.setText(CommonHelper.getCurrencyFormatString(driver.getWalletAmount()));
        // The listener is set again on every bind, so a recycled row calls back with its current
        // driver.
        binding.btnCall.setOnClickListener(view -> {
            if (onCallClickListener != null) {
                onCallClickListener.onCallClick(driver);
            }
        });
    }

    @Override
    public int getItemCount() {
        return driverList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
        final ItemDriverBinding binding;

        ViewHolder(ItemDriverBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnCreateContextMenuListener(this);
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
            // Read when the menu opens, so the group id is the row's position at that moment. It
            // is NO_POSITION (-1) if the row is being removed.
            int position = getAdapterPosition();
            menu.add(position, 1, 1, "Remove from group");
            menu.add(position, 2, 2, "Set group driver ID");
            menu.add(position, 3, 3, "Add wallet");
            menu.add(position, 4, 4, "Set software driver ID");
            menu.add(position, 5, 5, "Edit profile");
        }
    }
}
