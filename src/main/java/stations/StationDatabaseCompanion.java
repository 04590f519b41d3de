package stations;

// The companion object of StationDatabase.
public final class StationDatabaseCompanion {
}
