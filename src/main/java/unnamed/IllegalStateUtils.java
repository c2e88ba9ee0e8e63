/*
 * Always throws an IllegalStateException with the given message and cause; it never returns
 * normally.
 */
package unnamed;

public final class IllegalStateUtils {
    public static void throwIllegalState(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}
