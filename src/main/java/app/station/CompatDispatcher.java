/*
 * Finds stations inside a latitude/longitude bounding box in the Room station database. Each
 * public query method acquires a RoomSQLiteQuery with its SQL, and loadStations binds the four box
 * edges. A mode-0 StationLoader then runs the query on the calling thread against the database
 * held in delegate. Only the StationDatabase_Impl constructor stores a delegate the loader can
 * cast to a database, so the query methods need an instance built that way.
 */
package app.station;

import android.os.Bundle;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.room.RoomSQLiteQuery;

import com.alvitia.nordevo.model.roomdb.StationDatabase_Impl;

import java.util.List;

public class CompatDispatcher {

    public final int mode;
    public final Object delegate;

    public CompatDispatcher(Object obj, int mode) {
        this.mode = mode;
        this.delegate = obj;
    }

    /**
     * Ignores all arguments and returns false.
     */
    public boolean performAction(int virtualViewId, int action, Bundle bundle) {
        return false;
    }

    public CompatDispatcher(ConstraintLayout layout, Button button) {
        this.mode = 17;
        this.delegate = button;
    }

    public CompatDispatcher(StationDatabase_Impl database) {
        this.mode = 0;
        this.delegate = database;
        new RoomStatement(database, 7);
        new RoomStatement(database, 11);
    }

    // Stations inside the bounding box, as the map shows them.
    public List<Station> getStationsByLatAndLng(double swLat, double neLat, double swLng, double neLng) {
        // The 4 passed to acquire is the number of ? placeholders in the SQL and must match them,
        // or binding index 4 fails.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Station WHERE lat BETWEEN ? AND ? AND lng BETWEEN ? AND ?", 4);
        return loadStations(query, swLat, neLat, swLng, neLng);
    }

    // Only reference stations inside the bounding box, for a map zoomed far out.
    public List<Station> getStationsByLatAndLngRefOnly(double swLat, double neLat, double swLng, double neLng) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Station WHERE lat BETWEEN ? AND ? AND lng BETWEEN ? AND ? AND type = ?", 5);
        // The type filter takes the fifth placeholder; the explicit indexes let it be bound before
        // loadStations fills 1 to 4.
        query.bindString(5, "Ref");
        return loadStations(query, swLat, neLat, swLng, neLng);
    }

    /**
     * Binds in the order the SQL reads: lat between swLat and neLat, then lng between swLng and
     * neLng. SQL BETWEEN is inclusive, so swLat 10 and neLat 20 keep rows with lat 10 or 20, and
     * if swLat is greater than neLat no row matches.
     */
    private List<Station> loadStations(RoomSQLiteQuery query, double swLat, double neLat, double swLng, double neLng) {
        query.bindDouble(1, swLat);
        query.bindDouble(2, neLat);
        query.bindDouble(3, swLng);
        query.bindDouble(4, neLng);
        // Mode 0 picks the first branch of StationLoader.call. The loader closes the cursor and
        // releases the query, so the query must not be used after this returns.
        return (List<Station>) new StationLoader(this, query, 0).call();
    }
}
