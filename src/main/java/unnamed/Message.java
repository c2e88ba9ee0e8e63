/*
 * A message that RequestFactory turns into a request.
 */
package unnamed;

public interface Message {
}
