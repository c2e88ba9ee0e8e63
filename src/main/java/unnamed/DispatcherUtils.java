/*
 * Helpers that rethrow failures raised while creating the Main dispatcher, or else report that no
 * Main dispatcher module is present. Every path through rethrowOrMissingDispatcher ends in a
 * throw.
 */
package unnamed;

import java.util.List;

public abstract class DispatcherUtils {
    // Rethrows the given failure, otherwise reports that no Main dispatcher is available.
    public static final fq0 rethrowOrMissingDispatcher(Throwable cause, String hint) {
        try {
            if (cause != null) {
                throw cause;
            }
            missingMainDispatcher();
            throw new vf0();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Bit flags choose defaults: bit 1 replaces th with null and bit 2 replaces str with null. For
     * example, i = 3 clears both, which ends in the missing-dispatcher IllegalStateException.
     */
    public static fq0 rethrowOrMissingDispatcherOpt(Throwable th, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            th = null;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        return rethrowOrMissingDispatcher(th, str);
    }

    /**
     * Calls D on the job and always returns false.
     */
    public static final boolean cancelJob(fk0 job) {
        job.D();
        return false;
    }

    public static final Void missingMainDispatcher() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    /**
     * Builds the job from the factory's list. Any failure is rethrown, with factory.a() passed
     * along as the hint.
     */
    public static final fk0 createSafely(gk0 factory, List list) {
        try {
            return factory.b(list);
        } catch (Throwable th) {
            rethrowOrMissingDispatcher(th, factory.a());
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
