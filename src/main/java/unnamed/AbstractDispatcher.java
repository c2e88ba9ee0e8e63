/*
 * Base class with a shared Key instance for use as a coroutine context key; the constructor hands
 * that key to AbstractCoroutineContextElement.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractDispatcher extends AbstractCoroutineContextElement {
    public static final Key KEY = new Key(null);

    protected AbstractDispatcher() {
        super(KEY);
    }

    public static final class Key implements CoroutineContext.Key {
        /**
         * The marker argument is ignored; it delegates to the no-argument constructor.
         */
        public Key(DefaultConstructorMarker marker) {
            this();
        }

        public Key() {
        }
    }
}
