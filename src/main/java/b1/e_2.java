package b1;

/**
 * A Room statement object of the station DAO; nothing uses it.
 */
public final class e_2 {
    public e_2(Object database, int kind) {
    }
}
