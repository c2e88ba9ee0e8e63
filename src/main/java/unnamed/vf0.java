/*
 * Thrown where a call that never returns has returned after all.
 */
package unnamed;

public final class vf0 extends RuntimeException {
}
