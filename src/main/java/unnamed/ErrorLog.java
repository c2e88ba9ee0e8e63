/*
 * Logs a throwable that a handler is given.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ErrorLog {
    private static final Logger LOGGER = Logger.getLogger(ErrorLog.class.getName());

    public static void log(Throwable throwable) {
        LOGGER.log(Level.WARNING, String.valueOf(throwable), throwable);
    }
}
