package com.brarotec.kilometertaxi.remote.enums;

import com.brarotec.taxidriver.R;

import java.util.Arrays;
import java.util.stream.Stream;

/**
 * The icon of an extra charge; the value is stored as the charge's iconId. Ic999 means no icon.
 */
public enum ExtraChargeIcon {
    Ic1(1, R.drawable.car_icon),
    Ic2(2, R.drawable.passenger_onroad),
    Ic3(3, R.drawable.time_icon),
    Ic4(4, R.drawable.ic_wallet),
    Ic5(5, R.drawable.map_icon),
    Ic6(6, R.drawable.phone),
    Ic999(999, com.kilometertaxi.service.R.drawable.no_image);

    private final int value;
    private final int iconId;

    ExtraChargeIcon(int value, int iconId) {
        this.value = value;
        this.iconId = iconId;
    }

    public int getValue() {
        return value;
    }

    public int getIconId() {
        return iconId;
    }

    /**
     * An unknown id gives Ic999.
     */
    public static ExtraChargeIcon getById(int id) {
        return stream().filter(a -> a.value == id).findFirst().orElse(Ic999);
    }

    public static Stream<ExtraChargeIcon> stream() {
        return Arrays.stream(values());
    }
}
