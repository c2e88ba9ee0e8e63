/*
 * Base of a context element; the key it is made with is not kept.
 */
package unnamed;

public abstract class k {
    protected k(wj.c key) {
    }
}
