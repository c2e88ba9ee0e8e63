/*
 * Joins the bytes into text through the given function; each bit of mask marks an argument left to
 * its default (prefix 2, postfix 4, limit 8, truncated 16, transform 32, separator 1).
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class r5 {
    public static String u(byte[] bytes, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit,
                           CharSequence truncated, Function1<Byte, CharSequence> transform, int mask, Object unused) {
        return ArraysKt.joinToString(bytes, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }
}
