/*
 * Dispatcher over a scheduler; b gives the scheduler it was made with.
 */
package unnamed;

public class za0 {
    private final ab0 scheduler;

    // No member here reads the flags.
    public za0(ab0 scheduler, int flags) {
        this.scheduler = scheduler;
    }

    public ab0 b() {
        return scheduler;
    }
}
