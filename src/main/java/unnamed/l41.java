/*
 * A decoded image resource.
 */
package unnamed;

public interface l41 {
}
