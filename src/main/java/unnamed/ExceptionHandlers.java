/*
 * Hands the throwable to a01.q and then, for an InterruptedException, sets the current thread's
 * interrupt status again.
 */
package unnamed;

public abstract class ExceptionHandlers {
    public static final void logAndInterrupt(Throwable throwable) {
        a01.q(throwable);
        if (throwable instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
    }
}
