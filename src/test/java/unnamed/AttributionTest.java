/*
 * Drives the kuaishou_attribution channel through Dart. Initialization accepts only an all-digit
 * appId and configures TurboAgent once. A read answers with the MD5 of the chosen OAID and the
 * install time, with outsideWindow for an old install or limitedTracking when the Honor limit flag
 * is set, and with "ok null" 7 s later when no id is usable. The id sources are static fields of
 * SDK classes, so each test sets them and reset() clears them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    private static final long HOUR = 3_600_000L;
    private final Dart dart = new Dart();

    @After
    public void reset() {
        // Restores every static id source and the init flags, so the next test starts with no ids
        // and an uninitialized SDK.
        MdidSdkHelper.oaid = null;
        com.huawei.hms.ads.identifier.AdvertisingIdClient.id = null;
        com.huawei.hms.ads.identifier.AdvertisingIdClient.limitAdTracking = false;
        com.hihonor.ads.identifier.AdvertisingIdClient.id = null;
        com.hihonor.ads.identifier.AdvertisingIdClient.limit = false;
        OaidAttribution.sdkInitialized = false;
        TurboAgent.inits.clear();
    }

    /**
     * Moves the package's first install time back by ms and returns it, the value answers echo as
     * installedAt.
     */
    private long installedAgo(long ms) {
        Application app = RuntimeEnvironment.getApplication();
        long at = System.currentTimeMillis() - ms;
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = at;
        return at;
    }

    /**
     * Returns the read's answer, or null when none has arrived yet, as in the delayed cases below.
     */
    private String read() throws InterruptedException {
        return dart.send("kuaishou_attribution", "readAndroidAttributionAfterConsent").await();
    }

    @Test
    public void initTakesADigitAppIdAndConfiguresOnce() {
        // "12a", an empty appId and a missing one are refused; "12345" initializes, and "678" also
        // answers ok but adds no second config.
        dart.send("kuaishou_attribution", "initializeAfterConsent", "appId", "12a")
                .send("kuaishou_attribution", "initializeAfterConsent", "appId", "")
                .send("kuaishou_attribution", "initializeAfterConsent")
                .send("kuaishou_attribution", "initializeAfterConsent", "appId", "12345", "debug", true)
                .send("kuaishou_attribution", "initializeAfterConsent", "appId", "678");
        String invalid = "INVALID_APP_ID A numeric Kuaishou SDK application ID is required";
        assertEquals(List.of(invalid, invalid, invalid, "ok null", "ok null"), dart.answers);
        TurboConfig config = TurboAgent.inits.get(0);
        // One config only, holding the first valid appId, the fixed app name and the debug flag.
        assertEquals(List.of(1, "12345", "Qumi_Theater", true),
                List.of(TurboAgent.inits.size(), config.appId, config.appName, config.enableDebug));
    }

    @Test
    public void readAnswersTheOaidDigestOnce() throws InterruptedException {
        long at = installedAgo(HOUR);
        MdidSdkHelper.oaid = "abc";
        // oaidMD5 is the MD5 hex of "abc".
        assertEquals("ok {oaidMD5=900150983cd24fb0d6963f7d28e17f72, installedAt=" + at + "}", read());
        // Idling past the 7 s delay brings no second answer once an id was found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(1, dart.answers.size());
    }

    @Test
    public void oldInstallsUnusableIdsAndSilenceAnswerWithoutAnId() throws InterruptedException {
        installedAgo(25 * HOUR);
        // 25 hours after install is outside the window; 1 hour is inside.
        assertEquals("ok {outsideWindow=true}", read());
        installedAgo(HOUR);
        // Rows of MDID oaid, Huawei id and Huawei limitAdTracking: no ids, zero-like ids, and a
        // blank oaid with a limited Huawei id; none gives a usable id.
        String[][] ids = {{null, null, "false"}, {"0000-0000", "--00", "false"}, {" ", "w", "true"}};
        for (String[] id : ids) {
            dart.answers.clear();
            MdidSdkHelper.oaid = id[0];
            com.huawei.hms.ads.identifier.AdvertisingIdClient.id = id[1];
            com.huawei.hms.ads.identifier.AdvertisingIdClient.limitAdTracking = Boolean.parseBoolean(id[2]);
            assertNull(read());
            // No answer at 6999 ms; one more millisecond brings "ok null", so the fallback fires
            // at 7 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6999));
            assertEquals(List.of(), dart.answers);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals(List.of("ok null"), dart.answers);
        }
    }

    @Test
    public void sourcesAnswerInRaceOrder() throws InterruptedException {
        long at = installedAgo(HOUR);
        String tail = ", installedAt=" + at + "}";
        com.hihonor.ads.identifier.AdvertisingIdClient.id = "h";
        MdidSdkHelper.oaid = "m";
        com.huawei.hms.ads.identifier.AdvertisingIdClient.id = "w";
        // With all three set, the answer is the MDID id's digest, since clearing that id below
        // changes it.
        assertEquals("ok {oaidMD5=6f8f57715090da2632453988d9a1501b" + tail, read());
        // On a HONOR device the Honor id takes precedence.
        ShadowBuild.setManufacturer("HONOR");
        assertEquals("ok {oaidMD5=2510c39011c5be704182423e3a695e91" + tail, read());
        // Without the Honor id, the MDID digest comes back.
        com.hihonor.ads.identifier.AdvertisingIdClient.id = null;
        assertEquals("ok {oaidMD5=6f8f57715090da2632453988d9a1501b" + tail, read());
        // Without the MDID oaid, the Huawei id is used.
        MdidSdkHelper.oaid = null;
        assertEquals("ok {oaidMD5=f1290186a5d0b1ceab27f4e77c0c5d68" + tail, read());
        // The Honor limit flag replaces the digest with limitedTracking.
        com.hihonor.ads.identifier.AdvertisingIdClient.limit = true;
        assertEquals("ok {limitedTracking=true}", read());
    }

    @Test
    public void oaidProviderGivesTheIdOnlyWhenSupported() {
        // A null context and an app with no MDID oaid both give null; once MdidSdkHelper has an
        // oaid, it comes back unchanged.
        assertNull(new OaidProvider().getOaid(null));
        assertNull(new OaidProvider().getOaid(RuntimeEnvironment.getApplication()));
        MdidSdkHelper.oaid = "m";
        assertEquals("m", new OaidProvider().getOaid(RuntimeEnvironment.getApplication()));
    }
}
