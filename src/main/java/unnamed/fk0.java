/*
 * A Main dispatcher job; D cancels it.
 */
package unnamed;

public abstract class fk0 {
    public abstract void D();
}
