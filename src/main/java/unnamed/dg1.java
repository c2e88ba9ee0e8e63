/* Null-safe string equality, optionally ignoring case. */
package unnamed;

public final class dg1 {
    public static boolean p(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }
}
