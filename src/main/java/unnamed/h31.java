/* A mutable boolean shared by lambdas. */
package unnamed;

public final class h31 {
    public boolean b;
}
