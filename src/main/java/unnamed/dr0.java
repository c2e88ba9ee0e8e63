/*
 * A message that RequestFactory turns into a request.
 */
package unnamed;

public interface dr0 {
}
