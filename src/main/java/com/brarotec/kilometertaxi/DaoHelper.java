/*
 * Both methods scan the list in order and return the first item whose GUID equals the key.
 * isUuidEqual makes a null key match an item whose GUID is also null.
 */
package com.brarotec.kilometertaxi;

import com.brarotec.kilometertaxi.remote.dao.ExtraCharge;
import com.brarotec.kilometertaxi.remote.dao.GroupDto;

import java.util.List;
import java.util.UUID;

/**
 * Look-ups in the app's lists by GUID; null when nothing matches.
 */
public class DaoHelper {

    /**
     * The match comes back typed as Object, so callers cast it to ExtraCharge.
     */
    public static Object findExtraChargeByKey(UUID key, List<ExtraCharge> list) {
        for (ExtraCharge extraCharge : list) {
            if (CommonHelper.isUuidEqual(key, extraCharge.getExtraChargeGuid())) {
                return extraCharge;
            }
        }
        return null;
    }

    public static GroupDto findGroupByGroupGuid(UUID groupGuid, List<GroupDto> list) {
        // A null group list counts as no match.
        if (list == null) {
            return null;
        }
        for (GroupDto group : list) {
            if (CommonHelper.isUuidEqual(groupGuid, group.getGroupGuid())) {
                return group;
            }
        }
        return null;
    }
}
