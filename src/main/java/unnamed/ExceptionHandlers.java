/*
 * Hands the throwable to ErrorLog.log and then, for an InterruptedException, sets the current thread's
 * interrupt status again.
 */
package unnamed;

public abstract class ExceptionHandlers {
    public static final void logAndInterrupt(Throwable throwable) {
        ErrorLog.log(throwable);
        if (throwable instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
    }
}
