/* A map of one pair. */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class sk0 {
    public static <K, V> Map<K, V> d(pw0<K, V> pair) {
        return Collections.singletonMap(pair.a, pair.b);
    }
}
