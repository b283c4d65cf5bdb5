/*
 * Shows a mixed history in one item layout that has a trip part and a wallet part. Each bind shows
 * the part that matches isTrip and fills only that one. Dates go through a helper that returns an
 * empty string for a null date, so missing times show blank.
 */
package com.brarotec.taxidriver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.remote.dao.TmsGroupWalletDetail;
import com.brarotec.taxidriver.databinding.ItemTripWalletBinding;

import java.util.Date;
import java.util.List;

/**
 * Rows of a group's wallet history: a trip row shows its driver, times, amount and commissions;
 * a wallet row shows the entry's type, amount, driver and request status.
 */
public class TripWalletAdapter extends RecyclerView.Adapter<TripWalletAdapter.ViewHolder> {

    private final List<TmsGroupWalletDetail> list;

    public TripWalletAdapter(List<TmsGroupWalletDetail> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTripWalletBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TmsGroupWalletDetail item = list.get(position);
        ItemTripWalletBinding b = holder.binding;
        // Both parts are set on each bind because a recycled holder may come from a row of the
        // other kind.
        b.layoutTrip.setVisibility(item.isTrip() ? View.VISIBLE : View.GONE);
        b.layoutWallet.setVisibility(item.isTrip() ? View.GONE : View.VISIBLE);
        if (item.isTrip()) {
            b.tvDate.setText(format(item.getDate(), "dd-MMM-yyyy"));
            b.tvGroupName.setText(item.getGroupName());
            b.tvDriverName.setText(item.getDriverName());
            b.tvStartTime.setText(format(item.getStartTime(), "hh:mm a"));
            b.tvEndTime.setText(format(item.getEndTime(), "hh:mm a"));
            b.tvAmount.setText(CommonHelper.getCurrencyFormatString(item.getAmount()));
            // The signs are added as text in front of the currency strings, so the minus line
            // shows its value as given with a "-" before it.
            b.tvCommissionPlus.setText("+" + CommonHelper.getCurrencyFormatString(item.getCommissionPlus()));
            b.tvCommissionMinus.setText("-" + CommonHelper.getCurrencyFormatString(item.getCommissionMinus()));
        } else {
            // A wallet row shows date and time together and packs two values into each remaining
            // field: type and amount joined by a space, and driver and status joined by " : ".
            b.tvRequestDate.setText(format(item.getDate(), "dd-MMM-yyyy hh:mm a"));
            b.tvWalletType.setText(item.getWalletType() + " " + CommonHelper.getCurrencyFormatString(item.getAmount()));
            b.tvRequestStatus.setText(item.getDriverName() + " : " + item.getRequestStatus());
        }
    }

    private static String format(Date date, String pattern) {
        // Null is checked here, so CommonHelper is only ever called with a date.
        return date == null ? "" : CommonHelper.getStringDate(date, pattern);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemTripWalletBinding binding;

        ViewHolder(ItemTripWalletBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
