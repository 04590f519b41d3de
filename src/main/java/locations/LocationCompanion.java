package locations;

// The companion object of Location.
public final class LocationCompanion {
}
