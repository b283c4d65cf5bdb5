package com.brarotec.kilometertaxi.remote.enums;

import java.util.Arrays;
import java.util.stream.Stream;

/**
 * The tariff a charge belongs to (the meter's group selector: in town, out of town, highway).
 * The value is the charge's groupId; toString is the label shown.
 */
public enum PriceGroup {
    DownTown(1, "မြို့တွင်း"),
    OutTown(2, "မြို့ပြင်"),
    Highway(3, "အဝေးပြေး");

    private final Integer value;
    private final String label;

    PriceGroup(Integer value, String label) {
        this.value = value;
        this.label = label;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * Null when no group has this id.
     */
    public static PriceGroup getById(Integer id) {
        return stream().filter(a -> a.value.equals(id)).findFirst().orElse(null);
    }

    public static Stream<PriceGroup> stream() {
        return Arrays.stream(values());
    }

    @Override
    public String toString() {
        return label;
    }
}
