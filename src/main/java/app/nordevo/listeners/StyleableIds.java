/*
 * Holds a constant array of four int attribute ids.
 */
package app.nordevo.listeners;

public abstract class StyleableIds {
    public static final int[] styleableAttrs = {
            2130903504,
            2130903505,
            2130903506,
            2130903507
    };
}
