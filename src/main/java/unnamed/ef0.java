/*
 * Base of image transformations.
 */
package unnamed;

public interface ef0 {
}
