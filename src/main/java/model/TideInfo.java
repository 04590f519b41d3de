/*
 * Holds what the tide clock draws, fixed at construction; the angle is boxed, so it may be null,
 * and both strings are shown as given.
 */
package model;

/**
 * What the tide clock shows: the hand's angle in radians (0 right, clockwise, high water at the top), the next tide
 * ("High" or "Low") and the time left until it.
 */
public final class TideInfo {
    public final Double angle;
    public final String tideType;
    public final String timeUntil;

    public TideInfo(Double angle, String tideType, String timeUntil) {
        this.angle = angle;
        this.tideType = tideType;
        this.timeUntil = timeUntil;
    }
}
