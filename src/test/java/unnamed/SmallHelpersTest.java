/*
 * Checks several small helpers. These are throwers that build exception messages, null-tolerant
 * equality and order-sensitive hashing, a RandomIntSource that draws from the Random it supplies,
 * a Kotlin-to-Java time-unit mapping, and a casting helper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.time.DurationUnit;
import org.junit.Test;

public class SmallHelpersTest {
    @Test
    public void throwersCarryTheirMessages() {
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class,
                () -> AdapterChecks.throwInconsistency(5, 2, 10, "holder"));
        // The message is plain concatenation: position 5, offset 2, state 10 and the holder text,
        // run together with no separators.
        assertEquals("Inconsistency detected. Invalid item position 5(offset:2).state:10holder", e.getMessage());
        // throwFormatted applies format-style substitution of the arguments and throws an
        // IOException. The test catches any Exception and then checks its type.
        Exception io = assertThrows(Exception.class,
                () -> FormattedIoErrors.throwFormatted("bad %s at %d", new Object[] {"x", 3}));
        assertTrue(io instanceof IOException);
        assertEquals("bad x at 3", io.getMessage());
        Throwable cause = new Throwable();
        // The given Throwable becomes the cause of the IllegalStateException.
        assertSame(cause, assertThrows(IllegalStateException.class,
                () -> IllegalStateUtils.throwIllegalState("m", cause)).getCause());
    }

    @Test
    public void objectHelpersToleratesNull() {
        assertTrue(ObjectHelpers.equalsNullSafe(null, null));
        assertFalse(ObjectHelpers.equalsNullSafe(null, "a"));
        assertFalse(ObjectHelpers.equalsNullSafe("a", null));
        // new String gives a distinct object, so equality here comes from equals, not identity.
        assertTrue(ObjectHelpers.equalsNullSafe("a", new String("a")));
        assertEquals(ObjectHelpers.hashAll("a", 1), ObjectHelpers.hashAll("a", 1));
        // Swapping the arguments gives a different hash here, so hashAll depends on argument
        // order.
        assertNotEquals(ObjectHelpers.hashAll("a", 1), ObjectHelpers.hashAll(1, "a"));
        // identity returns its argument, and nullValue returns null.
        assertEquals(Arrays.asList("a", null), Arrays.asList(ObjectValues.identity("a"), ObjectValues.nullValue()));
    }

    @Test
    public void randomAndUnitsHandOn() {
        RandomIntSource random = new RandomIntSource() {
            private final Random seeded = new Random(7);

            @Override public Random getRandom() {
                return seeded;
            }
        };
        // Both sides draw from a Random seeded with 7, so nextInt(10) matches. A bound of 0 throws
        // IllegalArgumentException.
        assertEquals(new Random(7).nextInt(10), random.nextInt(10));
        assertThrows(IllegalArgumentException.class, () -> random.nextInt(0));
        // toTimeUnit maps SECONDS to TimeUnit.SECONDS and throws NullPointerException for null.
        // asInputReader casts its argument, so a String fails with ClassCastException.
        assertSame(TimeUnit.SECONDS, DurationUnits.toTimeUnit(DurationUnit.SECONDS));
        assertThrows(NullPointerException.class, () -> DurationUnits.toTimeUnit(null));
        assertThrows(ClassCastException.class, () -> MediaParserInput.asInputReader("not a reader"));
    }
}
