/*
 * Checks how CallEntry splits the "name" string of a JSON object into call entries, and how
 * applyTidEntry stores tid updates in the "tid" SharedPreferences. Robolectric supplies the
 * application Context, which is given to ContextHolder before any entry is applied.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallEntryTest {
    /**
     * Wraps the text as the "name" field of a new JSONObject, which is the form parseEntries
     * reads.
     */
    private static List<CallEntry> parse(String name) throws Exception {
        return CallEntry.parseEntries(new JSONObject().put("name", name));
    }

    @Test
    public void tidEntryIsParsedAndStored() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ContextHolder.getInstance().setContext(app);
        // Three calls give two entries. The first is an Update whose parts are its three quoted
        // arguments, with the spaces between arguments dropped.
        List<CallEntry> entries = parse("update('tid', 'k1','v1'); other('a'); update('tid','','v2')");
        assertEquals(2, entries.size());
        assertSame(FunctionKind.Update, entries.get(0).getKind());
        assertArrayEquals(new String[] {"tid", "k1", "v1"}, entries.get(0).getParts());
        // Only the first update reaches the preferences. The entry with an empty key, the 'uid'
        // name and the two-argument call each leave them unchanged.
        entries.forEach(CallEntry::applyTidEntry);
        CallEntry.applyTidEntry(parse("update('uid','k2','v2')").get(0));
        CallEntry.applyTidEntry(parse("update('tid','k3')").get(0));
        SharedPreferences prefs = app.getSharedPreferences("tid", Context.MODE_PRIVATE);
        assertEquals("{k1=v1}", prefs.getAll().toString());
    }

    @Test
    public void argumentsSplitOnlyBetweenQuotes() throws Exception {
        // Unquoted arguments stay one part with the comma kept. Inside quotes, parentheses are
        // kept as text.
        assertArrayEquals(new String[] {"a, b"}, parse("update(a, b)").get(0).getParts());
        assertArrayEquals(new String[] {"f(x)", "y"}, parse("update('f(x)', 'y')").get(0).getParts());
        // An unclosed parenthesis still yields an entry, but its parts are null. Empty text and a
        // null object both yield no entries.
        assertNull(parse("update(x").get(0).getParts());
        assertEquals(0, parse("").size());
        assertEquals(0, CallEntry.parseEntries(null).size());
    }
}
