/*
 * Priority of a fetch, handed to al.d; no fetcher here reads it.
 */
package unnamed;

public enum w01 {
}
