/*
 * A source of items that gives a fresh iterator on each call, as FilteringIterable reads it.
 */
package unnamed;

import java.util.Iterator;

public interface SourceIterable<T> {
    Iterator<T> iterator();
}
