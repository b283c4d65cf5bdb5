/*
 * Binds a list of per-driver wallet summaries to rows of the driver income layout, one row per
 * element. The adapter keeps the caller's list and reads it on every bind and count, so changes
 * show only after the caller notifies the adapter.
 */
package com.brarotec.taxidriver.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.remote.dao.TmsDriverWalletSummaryDto;
import com.brarotec.taxidriver.databinding.ItemDriverIncomeBinding;

import java.util.List;

/**
 * One row per driver: id, name, trips, income and commission.
 */
public class DriverIncomeAdapter extends RecyclerView.Adapter<DriverIncomeAdapter.ViewHolder> {

    private final List<TmsDriverWalletSummaryDto> list;

    public DriverIncomeAdapter(List<TmsDriverWalletSummaryDto> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, not a stored one, and with attachToRoot false
        // because the RecyclerView attaches the row itself.
        return new ViewHolder(ItemDriverIncomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TmsDriverWalletSummaryDto item = list.get(position);
        ItemDriverIncomeBinding b = holder.binding;
        b.tvDriverId.setText(item.getDriverId());
        b.tvDriverName.setText(item.getDriverName());
        // The trip count goes through the number formatter, while income and commission go through
        // the currency formatter.
        b.tvTotalTrip.setText(CommonHelper.getNumberFormatString(item.getTotalTrip()));
        b.tvTotalIncome.setText(CommonHelper.getCurrencyFormatString(item.getTotalIncome()));
        b.tvTotalCommission.setText(CommonHelper.getCurrencyFormatString(item.getTotalCommission()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemDriverIncomeBinding binding;

        ViewHolder(ItemDriverIncomeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
