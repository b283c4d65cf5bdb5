/*
 * Shows groups as icon and name rows and hands the tapped GroupDto to a listener. The picture
 * comes from the group's own bitmap when it has one. Otherwise it comes from a drawable resource
 * that GroupDto picks for its picture id.
 */
package com.brarotec.taxidriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.kilometertaxi.remote.dao.GroupDto;
import com.brarotec.taxidriver.databinding.ItemGroupBinding;

import java.util.List;

/**
 * Groups to choose from in a popup: icon and name; a tap hands on the group.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {

    public interface OnClickListener {
        void onClick(GroupDto data);
    }

    private final List<GroupDto> groupList;
    private final Context context;
    private OnClickListener onClickListener;

    public GroupAdapter(List<GroupDto> groupList, Context context) {
        this.groupList = groupList;
        this.context = context;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemGroupBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GroupDto groupDto = groupList.get(position);
        holder.binding.groupName.setText(groupDto.getGroupName());
        // The bitmap takes precedence. Setting one of the two image sources on every bind also
        // replaces whatever image a recycled holder showed before.
        if (groupDto.getImageBitMap() != null)
            holder.binding.groupImage.setImageBitmap(groupDto.getImageBitMap());
        else
            holder.binding.groupImage.setImageResource(groupDto.getIcon(groupDto.getPictureId()));
        // The lambda captures this bind's group, and the listener is read at tap time, so a
        // listener set after binding still gets taps; with none set, a tap is ignored.
        holder.binding.getRoot().setOnClickListener(view -> {
            if (onClickListener != null)
                onClickListener.onClick(groupDto);
        });
    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemGroupBinding binding;

        ViewHolder(ItemGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
