/*
 * Single-method factory that maps a Message to a MessageRequest.
 */
package unnamed;

public interface RequestFactory {
    MessageRequest create(Message msg);
}
