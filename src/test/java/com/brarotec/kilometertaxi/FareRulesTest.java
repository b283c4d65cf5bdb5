package com.brarotec.kilometertaxi;

import static org.junit.Assert.assertEquals;

import com.brarotec.kilometertaxi.core.App;
import com.brarotec.kilometertaxi.remote.dao.DistanceCharge;
import com.brarotec.kilometertaxi.remote.dao.ExtraCharge;
import com.brarotec.kilometertaxi.remote.dao.GroupDto;
import com.brarotec.kilometertaxi.remote.dao.TimeCharge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The meter's fare (CommonHelper.updateCharges) with the worked examples of JobService's and
 * MainActivity's comments.
 */
@RunWith(RobolectricTestRunner.class)
public class FareRulesTest {
    private static final UUID PRICE_GROUP = UUID.randomUUID();
    private static final UUID OTHER_PRICE_GROUP = UUID.randomUUID();
    private App app;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        UUID groupGuid = UUID.randomUUID();
        app.setGroups(Collections.singletonList(App.GSON.fromJson(
                "{\"groupGuid\":\"" + groupGuid + "\",\"priceGroupGuid\":\"" + PRICE_GROUP + "\"}", GroupDto.class)));
        app.setCurrentGroupGuid(groupGuid);
        app.setCurrentGroupId(1);
        app.setDistanceCharges(new ArrayList<>());
        app.setTimeCharges(new ArrayList<>());
        app.setExtraCharges(new ArrayList<>());
        app.setCurrentExtraCharges(new ArrayList<>());
    }

    private static DistanceCharge distance(UUID priceGroup, Integer groupId, double from, double to, double price) {
        DistanceCharge d = new DistanceCharge();
        d.setPriceGroupGuid(priceGroup);
        d.setGroupId(groupId);
        d.setFromKilo(from);
        d.setToKilo(to);
        d.setPrice(price);
        return d;
    }

    private static TimeCharge time(Integer groupId, int from, int to, double price) {
        TimeCharge t = new TimeCharge();
        t.setPriceGroupGuid(PRICE_GROUP);
        t.setGroupId(groupId);
        t.setFromMinute(from);
        t.setToMinute(to);
        t.setPrice(price);
        return t;
    }

    private static ExtraCharge extra(UUID priceGroup, Integer groupId, boolean autoAdd, double price, int quantity) {
        ExtraCharge e = App.GSON.fromJson("{\"extraChargeGuid\":\"" + UUID.randomUUID() + "\"}", ExtraCharge.class);
        e.setPriceGroupGuid(priceGroup);
        e.setGroupId(groupId);
        e.setAutoAdd(autoAdd);
        e.setPrice(price);
        e.setQuantity(quantity);
        return e;
    }

    @Test
    public void distanceTiersOfTheCurrentPriceGroupAndGroupId() {
        // Another price group's tier and a tier of group id 2 come first and must be skipped.
        app.setDistanceCharges(new ArrayList<>(Arrays.asList(
                distance(OTHER_PRICE_GROUP, null, 0, 100, 9999),
                distance(PRICE_GROUP, 2, 0, 100, 7777),
                distance(PRICE_GROUP, 1, 0, 2, 1000),
                distance(PRICE_GROUP, null, 2, 10, 500))));

        // 0-2 at 1000 and 2-10 at 500 with 5 km: 2 * 1000 + 3 * 500.
        assertEquals(3500, CommonHelper.updateCharges(app, 5, 0, 0));
        // Inside the first tier only.
        assertEquals(1500, CommonHelper.updateCharges(app, 1.5, 0, 0));

        // With group id 2 its own tier applies to the whole distance, and group 1's does not.
        app.setCurrentGroupId(2);
        assertEquals(7777 * 5, CommonHelper.updateCharges(app, 5, 0, 0));
    }

    @Test
    public void waitingTimeTiersBillAPartMinutePerSecond() {
        app.setTimeCharges(new ArrayList<>(Collections.singletonList(time(null, 0, 10, 60))));
        // One tier 0-10 at 60: 2 min 30 s gives 60 * 2 + 30 * 60 / 60.
        assertEquals(150, CommonHelper.updateCharges(app, 0, 2, 30));
        assertEquals(120, CommonHelper.updateCharges(app, 0, 2, 0));

        // A passed tier bills its own minutes, the seconds go at the next tier's price.
        app.setTimeCharges(new ArrayList<>(Arrays.asList(time(3, 0, 100, 1), time(1, 0, 2, 100), time(1, 2, 10, 60))));
        assertEquals(2 * 100 + 30, CommonHelper.updateCharges(app, 0, 2, 30));
        // 7 minutes over 0-2, 2-5 and 5-10: the passed 2-5 tier bills 3 minutes, not 5.
        app.setTimeCharges(new ArrayList<>(Arrays.asList(time(1, 0, 2, 100), time(1, 2, 5, 60), time(1, 5, 10, 10))));
        assertEquals(2 * 100 + 3 * 60 + 2 * 10, CommonHelper.updateCharges(app, 0, 7, 0));
    }

    @Test
    public void autoAddAndQuantityExtraCharges() {
        app.setExtraCharges(new ArrayList<>(Arrays.asList(
                extra(PRICE_GROUP, 1, true, 1000, 0),
                extra(PRICE_GROUP, null, true, 500, 0),
                extra(PRICE_GROUP, 2, true, 300, 0),
                extra(OTHER_PRICE_GROUP, null, true, 200, 0),
                extra(PRICE_GROUP, 1, false, 700, 0))));
        // Opening fare: the auto-add charges of this price group and group id, 1000 + 500.
        assertEquals(1500, CommonHelper.updateCharges(app, 0, 0, 0));

        // A charge added three times on the trip: 3 * 500.
        List<ExtraCharge> onTrip = new ArrayList<>(Collections.singletonList(extra(PRICE_GROUP, 1, false, 500, 3)));
        app.setCurrentExtraCharges(onTrip);
        assertEquals(1500 + 1500, CommonHelper.updateCharges(app, 0, 0, 0));
    }
}
