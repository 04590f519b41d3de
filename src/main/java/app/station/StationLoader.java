/*
 * Runs a bound RoomSQLiteQuery against the database held by its CompatDispatcher and turns each
 * cursor row into a Station, returning them in an ArrayList. Both switch branches run the same
 * lookup and mapping, so any mode value gives the same result. The loader owns the query for the
 * length of call: the finally blocks close the cursor and release the query on success or failure.
 * Callers must therefore create a new query for each call.
 */
package app.station;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.alvitia.nordevo.model.roomdb.StationDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Declared as a raw Callable, so call returns Object and callers cast the result to List<Station>.
 */
public final class StationLoader implements Callable {
    public final int mode;
    public final CompatDispatcher dispatcher;
    public final RoomSQLiteQuery query;

    public StationLoader(CompatDispatcher dispatcher, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.dispatcher = dispatcher;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0: {
                // The cast works only when the dispatcher was built with the database constructor;
                // any other delegate throws ClassCastException here.
                StationDatabase_Impl database = (StationDatabase_Impl) this.dispatcher.delegate;
                RoomSQLiteQuery roomQuery = this.query;
                // The null cancellation signal means the query cannot be cancelled; it runs to
                // completion on the calling thread.
                Cursor cursor = database.query(roomQuery, null);
                try {
                    // Column positions are found once by name, so the column order returned by
                    // SELECT * does not matter. If any of the eight columns is missing,
                    // getColumnIndexOrThrow throws, and the finally block still cleans up.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                    int lngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
                    int tzIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tz");
                    int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_code");
                    // The row count sets the starting capacity; an empty result gives an empty
                    // list, never null.
                    ArrayList stations = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        // isNull is checked first so a missing coordinate stays null instead of
                        // being read as a number by getDouble.
                        Double lat = cursor.isNull(latIndex) ? null : Double.valueOf(cursor.getDouble(latIndex));
                        Double lng = cursor.isNull(lngIndex) ? null : Double.valueOf(cursor.getDouble(lngIndex));
                        String tz = cursor.isNull(tzIndex) ? null : cursor.getString(tzIndex);
                        String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                        String countryCode = cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex);
                        stations.add(new Station(id, name, type, lat, lng, tz, country, countryCode));
                    }
                    return stations;
                } finally {
                    // The cursor is closed before the query goes back to Room's pool, and this
                    // runs even when column lookup or row mapping throws.
                    cursor.close();
                    roomQuery.release();
                }
            }
            default: {
                // Same steps as the mode-0 branch, so any mode other than 0 also reads Station
                // rows from the dispatcher's database.
                StationDatabase_Impl database = (StationDatabase_Impl) this.dispatcher.delegate;
                RoomSQLiteQuery roomQuery = this.query;
                Cursor cursor = database.query(roomQuery, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                    int lngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
                    int tzIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tz");
                    int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_code");
                    ArrayList stations = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        Double lat = cursor.isNull(latIndex) ? null : Double.valueOf(cursor.getDouble(latIndex));
                        Double lng = cursor.isNull(lngIndex) ? null : Double.valueOf(cursor.getDouble(lngIndex));
                        String tz = cursor.isNull(tzIndex) ? null : cursor.getString(tzIndex);
                        String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                        String countryCode = cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex);
                        stations.add(new Station(id, name, type, lat, lng, tz, country, countryCode));
                    }
                    return stations;
                } finally {
                    cursor.close();
                    roomQuery.release();
                }
            }
        }
    }
}
