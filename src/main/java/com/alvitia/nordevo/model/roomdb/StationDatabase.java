/*
 * Declares a Room database that exposes one DAO accessor, with a shared volatile INSTANCE slot and
 * a companion object beside it.
 */
package com.alvitia.nordevo.model.roomdb;

import androidx.room.RoomDatabase;

import app.station.CompatDispatcher;
import stations.StationDatabaseCompanion;

public abstract class StationDatabase extends RoomDatabase {
    
    public abstract CompatDispatcher stationDao();

    public static volatile StationDatabase INSTANCE;

    public static final StationDatabaseCompanion Companion = new StationDatabaseCompanion();
}
