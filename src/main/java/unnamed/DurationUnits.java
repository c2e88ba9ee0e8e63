/*
 * Turns an ev value into a TimeUnit by calling its b method.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class DurationUnits {
    public static TimeUnit toTimeUnit(ev unit) {
        // A null unit fails here instead of inside b.
        Objects.requireNonNull(unit);
        return unit.b();
    }
}
