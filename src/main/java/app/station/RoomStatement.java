/*
 * Holds nothing: the constructor takes a database and a kind and keeps neither.
 */
package app.station;

/**
 * Room statement objects of the station DAO; nothing uses them.
 */
public final class RoomStatement {
    public RoomStatement(Object database, int kind) {
    }
}
