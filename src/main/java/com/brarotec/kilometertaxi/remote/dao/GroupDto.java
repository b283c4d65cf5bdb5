package com.brarotec.kilometertaxi.remote.dao;

import android.graphics.Bitmap;

import com.brarotec.taxidriver.R;

import java.util.UUID;

/**
 * A taxi group the driver belongs to. pictureId picks one of the bundled icons when iconContain
 * is set; imageUrl is the group's own picture, downloaded into imageBitMap. Groups sort by name.
 */
public class GroupDto implements Comparable<GroupDto> {
    private static final int[] ICONS = {R.drawable.car_icon, R.drawable.red_car, R.drawable.blue_car,
            R.drawable.green_car, R.drawable.yellow_car, R.drawable.black_white_car};

    private UUID groupGuid;
    private String groupName;
    private UUID priceGroupGuid;
    private int pictureId;
    private boolean iconContain;
    private String imageUrl;
    private boolean admin;
    private boolean useBooking;
    private boolean useWallet;
    private transient Bitmap imageBitMap;

    /**
     * The bundled icon for a picture id (1 is the first icon); ids past the last wrap around.
     */
    public int getIcon(int pictureId) {
        return ICONS[Math.max(pictureId - 1, 0) % ICONS.length];
    }

    public UUID getGroupGuid() {
        return groupGuid;
    }

    public String getGroupName() {
        return groupName;
    }

    public UUID getPriceGroupGuid() {
        return priceGroupGuid;
    }

    public int getPictureId() {
        return pictureId;
    }

    public boolean isIconContain() {
        return iconContain;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isUseBooking() {
        return useBooking;
    }

    public boolean isUseWallet() {
        return useWallet;
    }

    public Bitmap getImageBitMap() {
        return imageBitMap;
    }

    public void setImageBitMap(Bitmap imageBitMap) {
        this.imageBitMap = imageBitMap;
    }

    @Override
    public int compareTo(GroupDto o) {
        return String.valueOf(groupName).compareTo(String.valueOf(o.groupName));
    }
}
