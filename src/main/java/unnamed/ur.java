/*
 * Marks a dispatcher that can delay work.
 */
package unnamed;

public interface ur {
}
