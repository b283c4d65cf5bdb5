/*
 * Fills one App instance with a started job, an extra charge of quantity 2, a trip detail, the
 * current group and the last booking id. It then builds a second App and attaches it to the first
 * one's base context through reflection, because attachBaseContext is protected in ContextWrapper.
 * The test checks that the new instance's getters return the same values, so everything set here
 * has to be kept where that context reaches.
 */
package com.brarotec.kilometertaxi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.brarotec.kilometertaxi.remote.TripDetail;
import com.brarotec.kilometertaxi.remote.dao.ExtraCharge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

/**
 * A restarted app (a new App over the same storage) continues the running trip.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void currentTripSurvivesANewAppInstance() {
        App app = (App) RuntimeEnvironment.getApplication();
        UUID tripGuid = UUID.randomUUID();
        UUID groupGuid = UUID.randomUUID();
        Job job = new Job();
        job.setTripGuid(tripGuid);
        job.setStartTime(new Date(1_700_000_000_000L));
        job.setTripStarted(true);
        job.setTimerStarted(true);
        job.setTotalKm(3.25);
        job.setTime(95.0);
        app.setCurrentJob(job);
        // The charge is parsed from JSON with only a name and a price, and its quantity is set
        // afterwards, so the restored value 2 can only come from what was stored.
        ExtraCharge charge = App.GSON.fromJson("{\"name\":\"Luggage\",\"price\":500.0}", ExtraCharge.class);
        charge.setQuantity(2);
        app.setCurrentExtraCharges(new ArrayList<>(Collections.singletonList(charge)));
        app.setTripDetails(new ArrayList<>(Collections.singletonList(
                new TripDetail(0, "16.8", "96.15", false, false, 20, "90.0", 1))));
        app.setCurrentGroupGuid(groupGuid);
        app.setCurrentGroupId(2);
        app.setLastBookingId(41);

        // A bare App with no base context; the reflective call below gives it the running app's
        // context without running onCreate.
        App restarted = new App();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, restarted, "attachBaseContext",
                ClassParameter.from(Context.class, app.getBaseContext()));

        Job resumed = restarted.getCurrentJob();
        assertTrue(resumed.isTripStarted());
        assertTrue(resumed.isTimerStarted());
        assertEquals(tripGuid, resumed.getTripGuid());
        assertEquals(new Date(1_700_000_000_000L), resumed.getStartTime());
        assertEquals(3.25, resumed.getTotalKm(), 0);
        assertEquals(95.0, resumed.getTime(), 0);
        // Pause time was never set, so the restored job is expected to hold 0.
        assertEquals(0.0, resumed.getPauseTime(), 0);
        assertEquals(2, restarted.getCurrentExtraCharges().get(0).getQuantity());
        assertEquals(1, restarted.getTripDetails().size());
        // The detail was built with the latitude as the string "16.8"; the restored LatLng holds
        // it as the number 16.8.
        assertEquals(16.8, restarted.getTripDetails().get(0).getLatLng().latitude, 0);
        assertEquals(groupGuid, restarted.getCurrentGroupGuid());
        assertEquals(Integer.valueOf(2), restarted.getCurrentGroupId());
        assertEquals(41, restarted.getLastBookingId());
    }
}
