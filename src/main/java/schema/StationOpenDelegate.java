/*
 * Tells Room how to create, drop and check version 1 of the station database, whose only table is
 * Station, keyed by a non-null integer id. Room calls createAllTables on a new file, dropAllTables
 * on a destructive reset and onValidateSchema on open, comparing the table actually on disk with
 * the one this class expects.
 */
package schema;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alvitia.nordevo.model.roomdb.StationDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema version 1 of the station database: one table, Station, as StationLoader reads it.
 */
public final class StationOpenDelegate extends RoomOpenHelper.Delegate {
    public final StationDatabase_Impl database;

    public StationOpenDelegate(StationDatabase_Impl database) {
        // The 1 passed up is the schema version that Room compares with the version stored in the
        // database file.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Station` (`id` INTEGER NOT NULL, `name` TEXT, `type` TEXT, `lat` REAL, `lng` REAL, `tz` TEXT, `country` TEXT, `country_code` TEXT, PRIMARY KEY(`id`))");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Station`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected layout column by column: only id is non-null and is primary-key
        // position 1, while every other column is nullable and has position 0, meaning it is
        // outside the key.
        HashMap<String, TableInfo.Column> columns = new HashMap<>();
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        String[][] others = {{"name", "TEXT"}, {"type", "TEXT"}, {"lat", "REAL"}, {"lng", "REAL"}, {"tz", "TEXT"}, {"country", "TEXT"}, {"country_code", "TEXT"}};
        for (String[] column : others) {
            columns.put(column[0], new TableInfo.Column(column[0], column[1], false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        // The two empty sets say the table has no foreign keys and no indices, so any extra index
        // on disk also fails the check.
        TableInfo expected = new TableInfo("Station", columns, new HashSet<>(), new HashSet<>());
        TableInfo existing = TableInfo.read(db, "Station");
        // Any difference in name, type, nullability or key makes the check fail, and the message
        // prints both layouts so the mismatch can be read.
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, "Station(app.station.Station).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
