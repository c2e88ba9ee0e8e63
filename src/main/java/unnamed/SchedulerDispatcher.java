/*
 * Dispatcher over a scheduler; getScheduler gives the scheduler it was made with.
 */
package unnamed;

public class SchedulerDispatcher {
    private final Scheduler scheduler;

    // No member here reads the flags.
    public SchedulerDispatcher(Scheduler scheduler, int flags) {
        this.scheduler = scheduler;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }
}
