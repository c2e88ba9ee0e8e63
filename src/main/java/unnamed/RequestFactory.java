/*
 * Single-method factory that maps a dr0 message to an hq0.
 */
package unnamed;

public interface RequestFactory {
    hq0 create(dr0 msg);
}
