/* A map of the given pairs, in their order. */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class tk0 {
    public static Map<Object, Object> h(pw0<?, ?>[] pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (pw0<?, ?> pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
