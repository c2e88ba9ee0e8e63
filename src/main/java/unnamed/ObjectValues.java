/*
 * Generic helpers that return null or their argument unchanged, typed to whatever the caller
 * expects.
 */
package unnamed;

public abstract class ObjectValues {
    public static <T> T nullValue() {
        return null;
    }

    public static <T> T identity(T value) {
        return value;
    }
}
