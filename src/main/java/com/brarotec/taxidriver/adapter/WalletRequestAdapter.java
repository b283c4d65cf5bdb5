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
import com.brarotec.kilometertaxi.remote.dao.WalletRequest;
import com.brarotec.taxidriver.WalletRequestActivity;
import com.brarotec.taxidriver.databinding.ItemWalletRequestBinding;

import java.util.List;

/**
 * Wallet request rows: driver, amount, note, who asked, when, and the status (pending, approved,
 * rejected) in its colour. On the wallet request screen, which handles them, a row's context menu
 * offers 1 approve and 2 reject, with the row position as the group id.
 */
public class WalletRequestAdapter extends RecyclerView.Adapter<WalletRequestAdapter.ViewHolder> {

    private static final String[] STATUS = {"Pending", "Approved", "Rejected"};
    private static final int[] STATUS_COLOR = {com.kilometertaxi.service.R.color.yellow,
            com.kilometertaxi.service.R.color.green, com.kilometertaxi.service.R.color.red};

    private final List<WalletRequest> list;
    private final Context context;

    /**
     * Both screens pass the app and mode 2 (the full row, the only form there is); neither changes
     * what a row shows.
     */
    public WalletRequestAdapter(List<WalletRequest> list, Context context, App app, int mode) {
        this.list = list;
        this.context = context;
    }

    public WalletRequest getItem(int position) {
        return list.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemWalletRequestBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WalletRequest item = list.get(position);
        ItemWalletRequestBinding b = holder.binding;
        b.tvDriverId.setText(item.getDriverId());
        b.tvDriverName.setText(item.getDriverName());
        b.tvAmount.setText(CommonHelper.getCurrencyFormatString(item.getAmount()));
        b.tvNote.setText(item.getNote());
        b.tvRequestBy.setText(item.getRequestBy());
        b.tvDate.setText(item.getRequestDate() == null ? "" : CommonHelper.getStringDateTime(item.getRequestDate()));
        int status = item.getStatus();
        b.tvStatus.setText(STATUS[status]);
        b.cardViewStatus.setCardBackgroundColor(context.getColor(STATUS_COLOR[status]));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
        final ItemWalletRequestBinding binding;

        ViewHolder(ItemWalletRequestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            if (context instanceof WalletRequestActivity) {
                binding.getRoot().setOnCreateContextMenuListener(this);
            }
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
            menu.add(getAdapterPosition(), 1, 1, "Approve");
            menu.add(getAdapterPosition(), 2, 2, "Reject");
        }
    }
}
