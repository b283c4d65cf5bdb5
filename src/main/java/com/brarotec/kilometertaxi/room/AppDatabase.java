/*
 * Room database over the TripDetail table, reached through one lazily built instance per process
 * that hands out the AppDao.
 */
package com.brarotec.kilometertaxi.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.brarotec.kilometertaxi.room.entity.TripDetail;

/**
 * The app's local database, one instance per process.
 */
@Database(entities = {TripDetail.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract AppDao appDao();

    // Synchronized so that two threads cannot each build an instance. The application context
    // keeps the shared instance from holding on to an activity.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database").build();
        }
        return instance;
    }
}
