/*
 * Base class with a shared Key instance for use as a wj.c context key; the constructor passes null
 * to k.
 */
package unnamed;

public abstract class AbstractDispatcher extends k {
    public static final Key KEY = new Key(null);

    protected AbstractDispatcher() {
        super(null);
    }

    public static final class Key implements wj.c {
        /**
         * The marker argument is ignored; it delegates to the no-argument constructor.
         */
        public Key(cp marker) {
            this();
        }

        public Key() {
        }
    }
}
