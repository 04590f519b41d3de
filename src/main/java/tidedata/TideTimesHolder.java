/*
 * Holds one month's tides; LinkedHashMap keeps days in insertion order.
 */
package tidedata;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tide times of one month, keyed by day ("yyyy-MM-dd") in the server's order.
 */
public final class TideTimesHolder {
    public Map tideTimes = new LinkedHashMap();
}
