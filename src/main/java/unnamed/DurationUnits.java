/*
 * Turns a kotlin DurationUnit into the TimeUnit it holds.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

public abstract class DurationUnits {
    public static TimeUnit toTimeUnit(DurationUnit unit) {
        // A null unit fails here instead of inside toTimeUnit.
        Objects.requireNonNull(unit);
        return DurationUnitKt.toTimeUnit(unit);
    }
}
