/*
 * Implements the Room database for a single Station table. It builds the SQLite open helper,
 * registers the table with the invalidation tracker, wipes the table on request and hands out one
 * DAO. The DAO is created lazily and cached in a volatile field, so every caller shares the same
 * instance.
 */
package com.alvitia.nordevo.model.roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import schema.StationOpenDelegate;

import android.content.Context;

import app.station.CompatDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StationDatabase_Impl extends StationDatabase {
    public volatile CompatDispatcher _stationDao;

    

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two hash strings go to Room's open helper, which compares them with the schema
        // identity stored in the database when it opens it.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config,
                new StationOpenDelegate(this), "77646bf50c2a15ac9af7faacbfd957d5",
                "250d4fc48a27dcf8eaefe78b50da169a");
        final Context _context = config.context;
        Intrinsics.checkNotNullParameter(_context, "context");
        final SupportSQLiteOpenHelper.Configuration _configuration = SupportSQLiteOpenHelper.Configuration.builder(_context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_configuration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        // Only the Station table is tracked, and with no shadow or view tables both maps stay
        // empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Station");
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, because the delete below runs synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // endTransaction in finally always closes the transaction. If execSQL throws,
        // setTransactionSuccessful is skipped and the delete rolls back.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Station`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap();
        // Lists the DAO class with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(CompatDispatcher.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final CompatDispatcher stationDao() {
        // Double-checked locking: the unlocked read is the fast path, and the second null check
        // inside the lock stops two first-time callers from each creating a DAO.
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
