/*
 * Scheduler of dispatched work; j gives the one shared default.
 */
package unnamed;

public class ab0 {
    private static final ab0 DEFAULT = new ab0();

    public static ab0 j() {
        return DEFAULT;
    }
}
