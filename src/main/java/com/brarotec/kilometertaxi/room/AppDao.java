/*
 * A Room DAO over the local TripDetail table of room.entity, not remote.TripDetail. It counts the
 * stored points, inserts one point per call and clears the whole table.
 */
package com.brarotec.kilometertaxi.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.brarotec.kilometertaxi.room.entity.TripDetail;

@Dao
public interface AppDao {

    @Query("SELECT COUNT(*) FROM TripDetail")
    int tripDetailCount();

    @Insert
    void insertTripDetail(TripDetail tripDetail);

    @Query("DELETE FROM TripDetail")
    void deleteAllTripDetail();
}
