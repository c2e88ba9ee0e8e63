/*
 * A coroutine context: a set of elements (b) found by their keys (c).
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface wj {
    Object fold(Object initial, Function2 operation);

    b get(c key);

    wj minusKey(c key);

    wj plus(wj context);

    interface b extends wj {
    }

    interface c {
    }
}
