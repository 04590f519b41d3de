/*
 * Holds one tide, unparsed; the level string carries its own unit, so it cannot be compared as a
 * number.
 */
package tidedata;

/**
 * One tide of a day as the server gives it: "High" or "Low", the time "HH:mm" and the level with its unit, such as
 * "1.23 m".
 */
public final class TideTime {
    public final String name;
    public final String time;
    public final String height;

    public TideTime(String name, String time, String height) {
        this.name = name;
        this.time = time;
        this.height = height;
    }
}
