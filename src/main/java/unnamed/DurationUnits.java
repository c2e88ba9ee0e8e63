/*
 * Turns a kotlin DurationUnit into the TimeUnit it holds.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.time.DurationUnit;

public abstract class DurationUnits {
    public static TimeUnit toTimeUnit(DurationUnit unit) {
        // A null unit fails here instead of inside the getter.
        Objects.requireNonNull(unit);
        return unit.getTimeUnit$kotlin_stdlib();
    }
}
