package com.alvitia.nordevo.model.roomdb;

import persistence.SqlDatabase;

import app.station.CompatDispatcher;
import stations.StationDatabaseCompanion;

public abstract class StationDatabase extends SqlDatabase {
    
    public abstract CompatDispatcher stationDao();

    /**
     * Volatile, so a value written by one thread is visible to other threads without locking.
     */
    public static volatile StationDatabase instance;

    public static final StationDatabaseCompanion Companion = new StationDatabaseCompanion();
}
