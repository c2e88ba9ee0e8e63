/*
 * Singleton SchedulerDispatcher built from Scheduler.getDefault() and 0; getScheduler returns the
 * superclass result unchanged.
 */
package unnamed;

public class DefaultDispatcher extends SchedulerDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    public DefaultDispatcher() {
        super(Scheduler.getDefault(), 0);
    }

    @Override
    public Scheduler getScheduler() {
        return super.getScheduler();
    }
}
