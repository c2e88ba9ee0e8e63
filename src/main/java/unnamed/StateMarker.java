/*
 * Marks an object that stands for a state.
 */
package unnamed;

public interface StateMarker {
}
