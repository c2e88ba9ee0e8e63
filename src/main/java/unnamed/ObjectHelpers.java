/*
 * Equality that tolerates null, plus a varargs hash helper.
 */
package unnamed;

import java.util.Arrays;

public abstract class ObjectHelpers extends ObjectHelpersBase {
    public static boolean equalsNullSafe(Object a, Object b) {
        // Two nulls are equal, a null never equals a non-null value, and equals runs only on a
        // non-null a.
        return a == b || (a != null && a.equals(b));
    }

    public static int hashAll(Object... values) {
        // Equal argument sequences always give equal hashes.
        return Arrays.hashCode(values);
    }
}
