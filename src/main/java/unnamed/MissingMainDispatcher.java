/*
 * Stands for a Main dispatcher that is missing; DispatcherUtils throws rather than give one.
 */
package unnamed;

public final class MissingMainDispatcher {
    private MissingMainDispatcher() {
    }
}
