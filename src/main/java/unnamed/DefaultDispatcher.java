/*
 * Singleton za0 built from ab0.j() and 0; b returns the superclass result unchanged.
 */
package unnamed;

public class DefaultDispatcher extends za0 {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    public DefaultDispatcher() {
        super(ab0.j(), 0);
    }

    @Override
    public ab0 b() {
        return super.b();
    }
}
