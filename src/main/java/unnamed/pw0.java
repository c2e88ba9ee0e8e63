/* A key and its value. */
package unnamed;

public final class pw0<A, B> {
    final A a;
    final B b;

    pw0(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
