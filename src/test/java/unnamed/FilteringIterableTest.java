/*
 * Checks that FilteringIterable yields, in source order, either the elements a predicate accepts
 * or those it rejects, chosen by its boolean flag. It also checks that the iterable pulls from the
 * source only as far as each call needs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class FilteringIterableTest {
    private final List<Integer> pulled = new ArrayList<>();
    /**
     * Each iterator() call starts a fresh stream over 1 to 5 and logs every element pulled, so the
     * laziness shows in pulled.
     */
    private final SourceIterable<Integer> source = () -> Arrays.asList(1, 2, 3, 4, 5).stream()
            .peek(pulled::add).iterator();
    /**
     * Returns a Boolean boxed as Object, the form in which Function1 hands it to
     * FilteringIterable.
     */
    private final Function1<Object, Object> even = x -> (Integer) x % 2 == 0;

    private static List<Object> drain(Iterator<?> it) {
        List<Object> out = new ArrayList<>();
        it.forEachRemaining(out::add);
        return out;
    }

    @Test
    public void keepsMatchesOrNonMatchesByFlag() {
        assertEquals(Arrays.asList(2, 4), drain(new FilteringIterable<Integer>(source, true, even).iterator()));
        assertEquals(Arrays.asList(1, 3, 5), drain(new FilteringIterable<Integer>(source, false, even).iterator()));
    }

    @Test
    public void pullsLazilyAndFailsPastEnd() {
        Iterator<?> it = new FilteringIterable<Integer>(source, true, even).iterator();
        // Creating the iterator pulls nothing. The first next pulls 1 and 2 and stops at the first
        // match.
        assertEquals(0, pulled.size());
        assertEquals(2, it.next());
        assertEquals(Arrays.asList(1, 2), pulled);
        assertEquals(4, it.next());
        // hasNext must pull 5 to learn that no further even element exists. After that, next
        // throws and remove is unsupported.
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        assertThrows(UnsupportedOperationException.class, it::remove);
    }
}
