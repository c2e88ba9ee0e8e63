/* Pairs a key with its value. */
package unnamed;

public final class hk1 {
    public static <A, B> pw0<A, B> a(A a, B b) {
        return new pw0<>(a, b);
    }
}
