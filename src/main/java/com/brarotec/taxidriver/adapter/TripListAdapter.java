/*
 * Shows trips as rows and routes row actions back to one listener. Button taps go through onClick
 * with the trip id, the button's view id and the holder's adapter position at that moment. The
 * context menu is registered once per holder and is built each time it opens. getItem reads back
 * the trip at a position.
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
import com.brarotec.kilometertaxi.remote.Trip;
import com.brarotec.taxidriver.R;
import com.brarotec.taxidriver.databinding.ActivityTripListsNewBinding;

import java.util.List;

/**
 * Trip history rows. The map and print buttons report the trip id and the button's view id; the
 * row's context menu offers 1 set refer driver and 2 change commission group, with the row
 * position as the group id.
 */
public class TripListAdapter extends RecyclerView.Adapter<TripListAdapter.ViewHolder> {

    public interface OnClickListener {
        void onClickAction(int dataId, int viewId, int groupId);
    }

    private final List<Trip> tripList;
    private final Context context;
    /**
     * Null until set; button taps are then ignored.
     */
    private OnClickListener onClickListener;

    public TripListAdapter(List<Trip> tripList, Context context, App app) {
        this.tripList = tripList;
        this.context = context;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public Trip getItem(int position) {
        return tripList.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ActivityTripListsNewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Trip trip = tripList.get(position);
        ActivityTripListsNewBinding binding = holder.binding;
        binding.tvStartDate.setText(CommonHelper.getStringDate(trip.getTripStartTime(), "dd-MMM-yyyy"));
        // The group driver id is shown when it is neither null nor empty; otherwise the driver's
        // own id is shown.
        binding.tvDriverId.setText(CommonHelper.isNullOrEmpty(trip.getGroupDriverId()) ? trip.getDriverId() : trip.getGroupDriverId());
        // Times use the "hh:mm a" pattern, so a trip started at 14:05 shows as 02:05 followed by
        // the PM marker.
        binding.tvTripStartTime.setText(CommonHelper.getStringDate(trip.getTripStartTime(), "hh:mm a"));
        binding.tvTripEndTime.setText(CommonHelper.getStringDate(trip.getTripEndTime(), "hh:mm a"));
        binding.tvTotalKm.setText(CommonHelper.getCurrencyFormatString(trip.getTotalKm()));
        binding.tvWaitingMinute.setText(String.valueOf(trip.getWaitingMinute()));
        binding.tvTotalAmount.setText(CommonHelper.getNumberFormatString(trip.getTotalAmount()));
        binding.tvDriverName.setText(trip.getDriverName());
        binding.tvPlateNo.setText(trip.getPlateNo());
        binding.tvCommission.setText(CommonHelper.getNumberFormatString(trip.getCommission()));
        binding.btnMap.setOnClickListener(view -> onClick(trip, R.id.btnMap, holder));
        binding.btnPrint.setOnClickListener(view -> onClick(trip, R.id.btnPrint, holder));
    }

    private void onClick(Trip trip, int viewId, ViewHolder holder) {
        if (onClickListener != null) {
            // The position is read when the button is pressed, not captured at bind, so it stays
            // right after rows above are inserted or removed. It is RecyclerView.NO_POSITION if
            // the row has left the adapter.
            onClickListener.onClickAction(trip.getId(), viewId, holder.getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return tripList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
        final ActivityTripListsNewBinding binding;

        ViewHolder(ActivityTripListsNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registered once in the constructor, since the holder is its own listener and needs
            // no per-bind data.
            binding.getRoot().setOnCreateContextMenuListener(this);
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
            // The group id carries the row position when the menu opens; item id 1 is refer driver
            // and 2 is change group, and the order values keep them in that sequence.
            menu.add(getAdapterPosition(), 1, 1, "Set refer driver");
            menu.add(getAdapterPosition(), 2, 2, "Change group");
        }
    }
}
