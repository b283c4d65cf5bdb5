/*
 * Builds menu rows from a map of drawable id to label, one row per key. Each bind copies the key
 * set into a list and takes the key at the row's position. Row order therefore follows the map's
 * iteration order, which for a HashMap is not the order entries were put in.
 */
package com.brarotec.taxidriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.taxidriver.databinding.ItemPopupMenuBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Menu entries keyed by their icon's drawable id, with the label as value. The map is read at
 * bind time, so entries put after construction show after notifyDataSetChanged. A long press
 * reports the entry's drawable id.
 */
public class PopupMenuAdapter extends RecyclerView.Adapter<PopupMenuAdapter.ViewHolder> {
    public interface OnLongClickListener {
        void onLongClick(int data);
    }

    private final HashMap<Integer, String> map;
    private final Context context;
    private OnLongClickListener onLongClickListener;

    public PopupMenuAdapter(HashMap<Integer, String> map, Context context) {
        this.map = map;
        this.context = context;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPopupMenuBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position n shows whichever key comes nth in iteration. Keys are drawable ids, so the
        // same int loads the icon and looks up the label.
        int icon = new ArrayList<>(map.keySet()).get(position);
        holder.binding.ivIcon.setImageDrawable(context.getDrawable(icon));
        holder.binding.tvTitle.setText(map.get(icon));
        holder.binding.getRoot().setOnLongClickListener(v -> {
            if (onLongClickListener != null) onLongClickListener.onLongClick(icon);
            // Returning true marks the long press as handled, so no click or context menu follows
            // it, even when no listener is set.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return map.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemPopupMenuBinding binding;

        ViewHolder(ItemPopupMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
