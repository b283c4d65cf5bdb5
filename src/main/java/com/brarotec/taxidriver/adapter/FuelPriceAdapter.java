/*
 * Lists fuel prices, one row per FuelPrice entry: the division name, then four label and price
 * pairs. Labels are fixed strings set on every bind, and each price goes through the shared number
 * formatter.
 */
package com.brarotec.taxidriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.remote.dao.FuelPrice;
import com.brarotec.taxidriver.databinding.ItemFuelPriceBinding;

import java.util.List;

/**
 * One row per division: its 92, 95, diesel and premium diesel prices.
 */
public class FuelPriceAdapter extends RecyclerView.Adapter<FuelPriceAdapter.ViewHolder> {

    private final List<FuelPrice> fuelPrices;
    private final Context context;

    public FuelPriceAdapter(List<FuelPrice> fuelPrices, Context context) {
        this.fuelPrices = fuelPrices;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the context passed to the constructor, with attachToRoot false so
        // the RecyclerView adds them.
        return new ViewHolder(ItemFuelPriceBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FuelPrice fuelPrice = fuelPrices.get(position);
        holder.binding.tvDivision.setText(fuelPrice.getDivision());
        // The labels are hard-coded English text, not string resources, so they do not change with
        // the device locale.
        holder.binding.tv92.setText("92");
        // Every price uses the number formatter, not the currency formatter that the income
        // adapters use for money.
        holder.binding.tv92Price.setText(CommonHelper.getNumberFormatString(fuelPrice.getPrice92()));
        holder.binding.tv95.setText("95");
        holder.binding.tv95Price.setText(CommonHelper.getNumberFormatString(fuelPrice.getPrice95()));
        holder.binding.tvDiesel.setText("Diesel");
        holder.binding.tvDieselPrice.setText(CommonHelper.getNumberFormatString(fuelPrice.getDieselPrice()));
        holder.binding.tvPDiesel.setText("Premium Diesel");
        holder.binding.tvPDieselPrice.setText(CommonHelper.getNumberFormatString(fuelPrice.getPremiumDieselPrice()));
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows and no placeholder.
        return fuelPrices.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemFuelPriceBinding binding;

        ViewHolder(ItemFuelPriceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
