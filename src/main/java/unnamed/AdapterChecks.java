/*
 * Always throws an IndexOutOfBoundsException whose message joins the position, offset, item count
 * and the holder's string form.
 */
package unnamed;

public final class AdapterChecks {
    public static final void throwInconsistency(int position, int offset, int itemCount, Object holder) {
        String msg = "Inconsistency detected. Invalid item position " + position +"(offset:" + offset + ")." + "state:" + itemCount + holder;
        throw new IndexOutOfBoundsException(msg);
    }
}
