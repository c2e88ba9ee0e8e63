/*
 * Scheduler of dispatched work; getDefault gives the one shared default.
 */
package unnamed;

public class Scheduler {
    private static final Scheduler DEFAULT = new Scheduler();

    public static Scheduler getDefault() {
        return DEFAULT;
    }
}
