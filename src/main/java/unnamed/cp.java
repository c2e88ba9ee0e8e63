/*
 * Marker parameter type of generated default constructors; only null is ever passed.
 */
package unnamed;

public final class cp {
    private cp() {
    }
}
