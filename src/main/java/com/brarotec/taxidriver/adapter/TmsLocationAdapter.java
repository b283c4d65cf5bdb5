/*
 * Shows one row per location with only its name, and passes the tapped location to an optional
 * listener. It keeps the caller's list and the constructor's context, which is used to inflate
 * rows.
 */
package com.brarotec.taxidriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.kilometertaxi.remote.dao.TmsLocation;
import com.brarotec.taxidriver.databinding.ItemTmslocationBinding;

import java.util.List;

/**
 * Township locations by name; a tap on a row hands its location to the listener.
 */
public class TmsLocationAdapter extends RecyclerView.Adapter<TmsLocationAdapter.ViewHolder> {

    public interface OnClickListener {
        void onClick(TmsLocation tmsLocation);
    }

    private final List<TmsLocation> tmsLocations;
    private final Context context;
    /**
     * May stay null, and taps are then ignored. Because it is read at tap time, it can be set
     * before or after rows are bound.
     */
    private OnClickListener listener;

    public TmsLocationAdapter(List<TmsLocation> tmsLocations, Context context) {
        this.tmsLocations = tmsLocations;
        this.context = context;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTmslocationBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TmsLocation tmsLocation = tmsLocations.get(position);
        holder.binding.tvLocationName.setText(tmsLocation.getName());
        // The listener goes on the holder's item view, which is the binding root. It is replaced
        // on each bind so a recycled row reports its current location.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(tmsLocation);
        });
    }

    @Override
    public int getItemCount() {
        return tmsLocations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemTmslocationBinding binding;

        ViewHolder(ItemTmslocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
