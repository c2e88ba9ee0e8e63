/*
 * Logs a throwable that a handler is given.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class a01 {
    private static final Logger LOGGER = Logger.getLogger(a01.class.getName());

    public static void q(Throwable throwable) {
        LOGGER.log(Level.WARNING, String.valueOf(throwable), throwable);
    }
}
