/*
 * Base of a context element that is found under the key it is made with.
 */
package unnamed;

public abstract class k {
    public final wj.c key;

    protected k(wj.c key) {
        this.key = key;
    }
}
