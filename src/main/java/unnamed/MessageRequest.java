/*
 * A request made by RequestFactory.
 */
package unnamed;

public interface MessageRequest {
}
