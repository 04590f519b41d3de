package com.alvitia.nordevo.model.roomdb;

import persistence.ChangeTracker;
import persistence.DatabaseConfig;
import persistence.OpenHelperCallback;
import persistence.OpenHelperConfig;

import sqlite.DatabaseOpenHelper;

import schema.StationOpenDelegate;

import android.content.Context;

import app.station.CompatDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import runtime.Preconditions;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StationDatabase_Impl extends StationDatabase {
    public volatile CompatDispatcher _stationDao;

    

    @Override
    public final DatabaseOpenHelper createOpenHelper(DatabaseConfig config) {
        // The two fixed strings go to the callback unchanged, together with a delegate bound to
        // this database.
        final OpenHelperCallback _openCallback = new OpenHelperCallback(config,
                new StationOpenDelegate(this), "77646bf50c2a15ac9af7faacbfd957d5",
                "250d4fc48a27dcf8eaefe78b50da169a");
        final Context _context = config.context;
        // A null config.context fails here, before any open helper is built.
        Preconditions.checkNotNullParameter(_context, "context");
        final OpenHelperConfig _configuration = new OpenHelperConfig(_context, config.name, _openCallback, false);
        return config.openHelperFactory.create(_configuration);
    }

    @Override
    public final ChangeTracker createChangeTracker() {
        // Both maps are empty, so there are no shadow or view tables and only the "Station" table
        // is tracked.
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        return new ChangeTracker(this, _shadowTablesMap, _viewTables, "Station");
    }

    // There are no automatic migrations, so this returns an empty list and no required specs.
    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecsMap) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap();
        // The DAO class maps to an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(CompatDispatcher.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each creating one.
    @Override
    public final CompatDispatcher stationDao() {
        if (this._stationDao != null) {
            return this._stationDao;
        } else {
            synchronized(this) {
                if(this._stationDao == null) {
                    this._stationDao = new CompatDispatcher(this);
                }
                return this._stationDao;
            }
        }
    }
}
