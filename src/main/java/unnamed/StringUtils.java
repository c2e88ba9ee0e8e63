/* Null-safe equality of two values. */
package unnamed;

import java.util.Objects;

public final class StringUtils {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
