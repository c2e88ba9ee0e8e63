/*
 * Where fetched data comes from.
 */
package unnamed;

public enum el {
    LOCAL
}
