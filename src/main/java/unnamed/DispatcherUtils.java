/*
 * Helpers that rethrow failures raised while creating the Main dispatcher, or else report that no
 * Main dispatcher module is present. Every path through rethrowOrMissingDispatcher ends in a
 * throw.
 */
package unnamed;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public abstract class DispatcherUtils {
    // Rethrows the given failure, otherwise reports that no Main dispatcher is available.
    public static final MissingMainDispatcher rethrowOrMissingDispatcher(Throwable cause, String hint) {
        try {
            if (cause != null) {
                throw cause;
            }
            missingMainDispatcher();
            throw new KotlinNothingValueException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Bit flags choose defaults: bit 1 replaces cause with null and bit 2 replaces hint with null. For
     * example, defaults = 3 clears both, which ends in the missing-dispatcher IllegalStateException.
     */
    public static MissingMainDispatcher rethrowOrMissingDispatcherOpt(Throwable cause, String hint, int defaults, Object unused) {
        if ((defaults & 1) != 0) {
            cause = null;
        }
        if ((defaults & 2) != 0) {
            hint = null;
        }
        return rethrowOrMissingDispatcher(cause, hint);
    }

    /**
     * Asks the dispatcher for its immediate dispatcher and always returns false.
     */
    public static final boolean isMissing(MainCoroutineDispatcher dispatcher) {
        dispatcher.getImmediate();
        return false;
    }

    public static final Void missingMainDispatcher() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    /**
     * Builds the dispatcher from the factory's list. Any failure is rethrown, with
     * factory.hintOnError() passed along as the hint.
     */
    public static final MainCoroutineDispatcher createSafely(MainDispatcherFactory factory, List list) {
        try {
            return factory.createDispatcher(list);
        } catch (Throwable th) {
            rethrowOrMissingDispatcher(th, factory.hintOnError());
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
