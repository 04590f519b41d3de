package appdata;

// The companion object of AppData.
public final class AppDataCompanion {
}
