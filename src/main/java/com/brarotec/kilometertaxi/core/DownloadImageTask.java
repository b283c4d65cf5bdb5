package com.brarotec.kilometertaxi.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brarotec.kilometertaxi.remote.dao.GroupDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fetches each group's image on a background thread into the group, then hands the groups to the
 * listener on the main thread. A group without an image URL, or whose image fails, keeps no bitmap.
 */
public class DownloadImageTask {
    public interface OnCompleteListener {
        void OnCompletedAction(List<GroupDto> groupDtos);
    }

    private final OnCompleteListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadImageTask(Context context, OnCompleteListener listener) {
        this.listener = listener;
    }

    public void execute(GroupDto... groups) {
        List<GroupDto> list = new ArrayList<>(Arrays.asList(groups));
        DownloadImage.EXECUTOR.execute(() -> {
            for (GroupDto group : list) {
                group.setImageBitMap(DownloadImage.download(group.getImageUrl()));
            }
            mainHandler.post(() -> listener.OnCompletedAction(list));
        });
    }
}
