package b1;

/**
 * A Room statement object of the station DAO; nothing uses it.
 */
public final class b_2 {
    public b_2(Object database, int kind) {
    }
}
