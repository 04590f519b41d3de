/*
 * Carries the display setting's units to the adapters that format tide rows.
 */
package formatting;

/**
 * The units tide times and heights are shown in: "metric" or "imperial".
 */
public final class TimesFormatter {
    public final String units;

    public TimesFormatter(String units) {
        this.units = units;
    }
}
