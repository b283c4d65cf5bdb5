/*
 * Shows each edit history entry as a row of name, formatted unit price, a literal "x", quantity
 * and formatted amount. It holds the caller's list and the context given at construction, which it
 * uses to inflate rows.
 */
package com.brarotec.taxidriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.remote.dao.TmsExtraChargeEditHistory;
import com.brarotec.taxidriver.databinding.ItemExtraChargeEditHistoryBinding;

import java.util.List;

/**
 * Charges taken off a trip while it ran: name, unit price x quantity = amount.
 */
public class ExtraChargeEditHistoryAdapter extends RecyclerView.Adapter<ExtraChargeEditHistoryAdapter.ViewHolder> {

    private final List<TmsExtraChargeEditHistory> editHistories;
    private final Context context;

    public ExtraChargeEditHistoryAdapter(List<TmsExtraChargeEditHistory> editHistories, Context context) {
        this.editHistories = editHistories;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation uses the stored context, not the parent's, and passes attachToRoot false so
        // the RecyclerView can add the row itself.
        return new ViewHolder(ItemExtraChargeEditHistoryBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TmsExtraChargeEditHistory history = editHistories.get(position);
        holder.binding.tvDescription.setText(history.getName());
        holder.binding.tvCharge.setText(CommonHelper.getNumberFormatString(history.getPrice()));
        holder.binding.tvMultiply.setText("x");
        holder.binding.tvQuantity.setText(String.valueOf(history.getQuantity()));
        // The amount comes straight from the entry rather than being worked out here from price
        // and quantity, so the row shows whatever total the entry carries.
        holder.binding.tvTotalAmount.setText(CommonHelper.getNumberFormatString(history.getAmount()));
    }

    @Override
    public int getItemCount() {
        return editHistories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemExtraChargeEditHistoryBinding binding;

        ViewHolder(ItemExtraChargeEditHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
