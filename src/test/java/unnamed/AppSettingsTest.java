/*
 * Checks that TurboLog writes only while its static enabled flag is on, at error level under tag
 * "Turbo", and that the default drawable id resolves and UpdateStrategy builds the expected text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    @Test
    public void logOnlyWhileEnabled() {
        TurboLog.log("hidden");
        TurboLog.enabled = true;
        TurboLog.log("shown");
        // Reset so the static flag does not leak into other tests.
        TurboLog.enabled = false;
        assertEquals(1, ShadowLog.getLogsForTag("Turbo").size());
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Turbo").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("shown", item.msg);
    }

    @Test
    public void defaultResourceAndStrategyText() {
        assertNotNull(RuntimeEnvironment.getApplication().getDrawable(ResourceIds.DEFAULT_RES_ID));
        // The third constructor argument comes first in the text, followed by sha256 and
        // sourceUrl.
        assertEquals("updateStrategy: 1 sha256:abc sourceUrl:http://x",
                new UpdateStrategy("abc", "http://x", "1").toString());
    }
}
