/*
 * Renders extra charges in one of two layouts held in the same item view, picked by the mode given
 * at construction, and forwards row taps to a listener that can be set at any time. Each bind
 * looks up the charge's drawable through ExtraChargeIcon and formats its price. It then shows one
 * layout, hides the other and fills only the shown one.
 */
package com.brarotec.taxidriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.remote.dao.ExtraCharge;
import com.brarotec.kilometertaxi.remote.enums.ExtraChargeIcon;
import com.brarotec.taxidriver.databinding.ItemExtraChargeBinding;

import java.util.List;

/**
 * Extra charges in two forms: mode 1 is the sheet of charges to add (icon, name, price), mode 2
 * the trip's own list (icon, name, price × quantity = line total). A tap on a row reports its
 * charge.
 */
public class ExtraChargeAdapter extends RecyclerView.Adapter<ExtraChargeAdapter.ViewHolder> {
    public interface OnClickListener {
        void onClick(ExtraCharge data);
    }

    private final List<ExtraCharge> list;
    private final Context context;
    /**
     * Only the value 2 selects the trip list layout; every other value, 1 included, selects the
     * add sheet layout.
     */
    private final int mode;
    private OnClickListener onClickListener;

    public ExtraChargeAdapter(List<ExtraCharge> list, Context context, int mode) {
        this.list = list;
        this.context = context;
        this.mode = mode;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemExtraChargeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExtraCharge item = list.get(position);
        ItemExtraChargeBinding b = holder.binding;
        int icon = ExtraChargeIcon.getById(item.getIconId()).getIconId();
        String price = CommonHelper.getNumberFormatString(item.getPrice());
        // Both visibilities are set on each bind because a recycled holder keeps whatever state
        // its last bind left.
        b.layoutItem1.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        b.layoutItem2.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
        if (mode == 2) {
            b.imageView.setImageDrawable(context.getDrawable(icon));
            b.tvDescription.setText(item.getName());
            b.tvCharge.setText(price);
            b.tvMultiply.setText("x");
            b.tvQuantity.setText(String.valueOf(item.getQuantity()));
            // The line total is quantity times unit price, so a charge priced 500 with quantity 3
            // shows the formatted value of 1500.
            b.tvTotalAmount.setText(CommonHelper.getNumberFormatString(item.getQuantity() * item.getPrice()));
        } else {
            b.imageView2.setImageDrawable(context.getDrawable(icon));
            b.tvDescription2.setText(item.getName());
            b.tvCharge2.setText(price);
        }
        // The listener is read when the tap happens, not when the row is bound, so one set after
        // binding still gets taps; with none set a tap does nothing.
        b.getRoot().setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemExtraChargeBinding binding;

        ViewHolder(ItemExtraChargeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
