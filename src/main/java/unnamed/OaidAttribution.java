/*
 * Answers two calls from a Flutter method channel. One sets up the Kuaishou TurboAgent once per
 * process. The other races several OAID sources and sends back a single map. Each read creates two
 * boolean flags that all its callbacks share: replyOnce sets the reply flag, so the first source,
 * timeout or error to answer wins and later ones are dropped, and the Huawei flag allows only one
 * Huawei lookup thread per read. Background threads only fetch identifiers; flag checks and
 * replies are posted to a main-looper Handler, so the flags are only touched on that thread.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.security.MessageDigest;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Collects the install attribution for the Kuaishou channel.
 * It runs only after consent and reports an OAID digest, never a raw
 * device identifier.
 */
public final class OaidAttribution {
    /**
     * Shared instance that the channel handler and the fallback lambdas use to reach the instance
     * methods.
     */
    public static final OaidAttribution INSTANCE = new OaidAttribution();
    /**
     * Process-wide flag, set only after TurboAgent.init returns. A failed init leaves it false, so
     * the next initializeAfterConsent tries again. A later call after a success reuses the first
     * configuration and ignores any new appId.
     */
    public static boolean sdkInitialized = false;

    /**
     * Installs handleMethodCall on the channel and keeps the Application so later calls can reach
     * the package manager and the identifier SDKs.
     */
    public final void registerChannel(
            final Application application,
            final BinaryMessenger messenger
    ) {
        new MethodChannel(
                messenger,
                "qumi_theater/kuaishou_attribution"
        ).setMethodCallHandler(
                (call, result) -> handleMethodCall(
                        application,
                        call,
                        result
                )
        );
    }

    public static void handleMethodCall(
            final Application application,
            final MethodCall call,
            final MethodChannel.Result result
    ) {
        // Any method name that matches neither of the two handled names falls through to
        // notImplemented.
        if (StringUtils.areEqual(call.method, "readAndroidAttributionAfterConsent")) {
            INSTANCE.readAndroidAttribution(application, result);
            return;
        }
        if (StringUtils.areEqual(call.method, "initializeAfterConsent")) {
            final String appId = call.argument("appId");
            // The appId must be made of ASCII digits only. For example, "12345" passes, but "12a"
            // or a missing argument makes numeric false, and the call fails with INVALID_APP_ID
            // before the SDK is touched.
            boolean numeric = appId != null && !TextChecks.isBlank(appId);
            for (int index = 0; numeric && index < appId.length(); index++) {
                final char character = appId.charAt(index);
                if (character < '0' || character > '9') {
                    numeric = false;
                }
            }
            if (!numeric) {
                result.error(
                        "INVALID_APP_ID",
                        "A numeric Kuaishou SDK application ID is required",
                        null
                );
                return;
            }
            try {
                if (!sdkInitialized) {
                    final TurboConfig.TurboConfigBuilder builder =
                            TurboConfig.TurboConfigBuilder.create(application);
                    final TurboConfig configuration = builder
                            .setAppId(appId)
                            .setAppName("Qumi_Theater")
                            .setEnableDebug(
                                    StringUtils.areEqual(
                                            call.argument("debug"),
                                            Boolean.TRUE
                                    )
                            )
                            .build();
                    TurboAgent.init(configuration);
                    sdkInitialized = true;
                }
                // Success is sent both after a fresh init and when the SDK was already
                // initialized.
                result.success(null);
            } catch (final RuntimeException ignored) {
                Log.w("QumiAttribution", "Kuaishou SDK initialization failed");
                // A RuntimeException from the builder or from init leaves sdkInitialized false and
                // reports SDK_INIT_FAILED.
                result.error("SDK_INIT_FAILED", null, null);
            } catch (final LinkageError ignored) {
                Log.w("QumiAttribution", "Kuaishou SDK dependency unavailable");
                // LinkageError covers an SDK class that is missing or incompatible at run time; it
                // is reported as SDK_UNAVAILABLE instead of crashing the channel.
                result.error("SDK_UNAVAILABLE", null, null);
            }
            return;
        }
        result.notImplemented();
    }

    /**
     * Starts one attribution read, and exactly one reply reaches result. That reply is a null map
     * if the package lookup fails or the 7-second timer fires first, an outsideWindow map for old
     * installs, or whatever a source reports first.
     */
    public final void readAndroidAttribution(
            final Application application,
            final MethodChannel.Result result
    ) {
        // Timeouts and all source results run on this main-looper handler, so flag checks and
        // result calls stay on one thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        final Ref.BooleanRef replyFlag = new Ref.BooleanRef();
        final Ref.BooleanRef huaweiFlag = new Ref.BooleanRef();
        // Devices whose manufacturer or brand passes the case-blind StringsKt.equals check against "HONOR" try the Honor
        // advertising-id client first. All other devices go straight to the Mdid and Huawei
        // fallback.
        final boolean honor =
                StringsKt.equals(
                        Build.MANUFACTURER,
                        "HONOR",
                        true
                ) || StringsKt.equals(
                        Build.BRAND,
                        "HONOR",
                        true
                );
        final long installedAt;
        try {
            final PackageInfo info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0);
            installedAt = info.firstInstallTime;
        } catch (final PackageManager.NameNotFoundException ignored) {
            // Without a package record there is no install time, so the read ends at once with a
            // null map.
            replyWithMap(replyFlag, result, null);
            return;
        }
        // The window is 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int. An app first
        // installed 25 hours ago is older than now minus the window, so it gets outsideWindow true
        // and no identifier is read.
        if (installedAt < System.currentTimeMillis() - 24 * 60 * 60 * 1000) {
            replyOnce(replyFlag, result, MapsKt.mapOf(
                    TuplesKt.to("outsideWindow", Boolean.TRUE)
            ));
            return;
        }
        // Hard deadline: if no source has replied within 7000 ms, finishEmpty answers null. If a
        // reply has already gone out, it does nothing because replyOnce checks the flag.
        handler.postDelayed(() -> finishEmpty(replyFlag, result), 7000);
        if (honor) {
            // The Honor lookup blocks, so it runs off the main thread and posts its result back.
            new Thread(
                    () -> fetchHonorOaid(
                            handler,
                            application,
                            replyFlag,
                            result,
                            installedAt,
                            huaweiFlag
                    ),
                    "qumi-oaid-honor"
            ).start();
        } else {
            startOaidFallback(
                    handler,
                    application,
                    replyFlag,
                    huaweiFlag,
                    installedAt,
                    result
            );
        }
    }

    /**
     * Runs two sources side by side: the Mdid SDK starts now and the Huawei lookup starts 3500 ms
     * later. If Mdid fails, its fallback can start Huawei sooner, and the Huawei flag turns
     * whichever start comes second into a no-op.
     */
    public static void startOaidFallback(
            final Handler handler,
            final Application application,
            final Ref.BooleanRef replyFlag,
            final Ref.BooleanRef huaweiFlag,
            final long installedAt,
            final MethodChannel.Result result
    ) {
        handler.postDelayed(
                () -> startHuawei(
                        replyFlag,
                        huaweiFlag,
                        application,
                        handler,
                        installedAt,
                        result
                ),
                3500
        );
        // The success callback returns whether the OAID ended the read. A false return, or a
        // failure during init, runs the second lambda, which tries Huawei.
        INSTANCE.initMdidSdk(
                handler,
                application,
                (oaid) -> acceptOaid(replyFlag, installedAt, result, oaid),
                () -> {
                    tryHuawei(
                            replyFlag,
                            huaweiFlag,
                            application,
                            handler,
                            installedAt,
                            result
                    );
                    // The fallback is a Kotlin Function0<Unit>, so it must return Unit.INSTANCE.
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Runs on the qumi-oaid-honor thread. Any failure of the Honor client, including a missing
     * class, becomes a null info, so the main-thread step falls back instead of leaving the read
     * to time out.
     */
    public static void fetchHonorOaid(
            final Handler handler,
            final Application application,
            final Ref.BooleanRef replyFlag,
            final MethodChannel.Result result,
            final long installedAt,
            final Ref.BooleanRef huaweiFlag
    ) {
        com.hihonor.ads.identifier.AdvertisingIdClient.Info fetched;
        try {
            fetched = com.hihonor.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(
                    application
            );
        } catch (final Throwable ignored) {
            fetched = null;
        }
        final com.hihonor.ads.identifier.AdvertisingIdClient.Info info = fetched;
        handler.post(
                () -> replyWithInfo(
                        replyFlag,
                        info,
                        result,
                        installedAt,
                        handler,
                        application,
                        huaweiFlag
                )
        );
    }

    /**
     * Runs on the qumi-oaid-huawei thread. The id is kept only when the client says an id is
     * available and limit-ad-tracking is off. Otherwise, or on any Exception or LinkageError, null
     * is posted and replyIfPending reports nothing, which leaves the reply to another source or to
     * the 7-second timer.
     */
    public static void fetchHuaweiAdId(
            final Application application,
            final Handler handler,
            final Ref.BooleanRef replyFlag,
            final long installedAt,
            final MethodChannel.Result result
    ) {
        String oaid = null;
        try {
            if (AdvertisingIdClient.isAdvertisingIdAvailable(application)) {
                final AdvertisingIdClient.Info info =
                        AdvertisingIdClient.getAdvertisingIdInfo(application);
                final String id = info.getId();
                if (!info.isLimitAdTrackingEnabled()) {
                    oaid = id;
                }
            }
        } catch (final Exception ignored) {
        } catch (final LinkageError ignored) {
        }
        final String finalOaid = oaid;
        handler.post(
                () -> replyIfPending(
                        replyFlag,
                        finalOaid,
                        installedAt,
                        result
                )
        );
    }

    /**
     * Starts the Mdid SDK. Its callback goes through onOaidResult, which posts to the handler
     * before anything touches the flags. An Exception or LinkageError thrown by InitSdk itself
     * runs the fallback directly on the calling thread.
     */
    public final void initMdidSdk(
            final Handler handler,
            final Application application,
            final Function1<String, Boolean> oaidCallback,
            final Function0<Unit> fallback
    ) {
        try {
            MdidSdkHelper.InitSdk(
                    application,
                    false,
                    (isSupport, idSupplier) -> onOaidResult(
                            handler,
                            oaidCallback,
                            fallback,
                            isSupport,
                            idSupplier
                    )
            );
        } catch (final Exception ignored) {
            fallback.invoke();
        } catch (final LinkageError ignored) {
            fallback.invoke();
        }
    }

    /**
     * Target of the 3500 ms timer; it has the same effect as tryHuawei.
     */
    public static void startHuawei(
            final Ref.BooleanRef replyFlag,
            final Ref.BooleanRef huaweiFlag,
            final Application application,
            final Handler handler,
            final long installedAt,
            final MethodChannel.Result result
    ) {
        startHuaweiThread(
                replyFlag,
                huaweiFlag,
                application,
                handler,
                installedAt,
                result
        );
    }

    /**
     * Called when Mdid yields no usable OAID; it shares the Huawei flag with the timed start.
     */
    public static void tryHuawei(
            final Ref.BooleanRef replyFlag,
            final Ref.BooleanRef huaweiFlag,
            final Application application,
            final Handler handler,
            final long installedAt,
            final MethodChannel.Result result
    ) {
        startHuaweiThread(
                replyFlag,
                huaweiFlag,
                application,
                handler,
                installedAt,
                result
        );
    }

    public static void startHuaweiThread(
            final Ref.BooleanRef replyFlag,
            final Ref.BooleanRef huaweiFlag,
            final Application application,
            final Handler handler,
            final long installedAt,
            final MethodChannel.Result result
    ) {
        // Nothing starts if a reply has already been sent or this read already has a Huawei
        // thread. The flag is set before the thread starts, and both the timer and the Mdid
        // fallback run on the main thread, so they cannot each start one.
        if (!replyFlag.element && !huaweiFlag.element) {
            huaweiFlag.element = true;
            new Thread(
                    () -> fetchHuaweiAdId(
                            application,
                            handler,
                            replyFlag,
                            installedAt,
                            result
                    ),
                    "qumi-oaid-huawei"
            ).start();
        }
    }

    /**
     * The boolean decides whether the supplier is read at all. When it is false, when the supplier
     * is null, or when getOAID throws, the OAID is null. The value, null included, is posted so
     * that the callback and fallback run on the handler thread.
     */
    public static void onOaidResult(
            final Handler handler,
            final Function1<String, Boolean> oaidCallback,
            final Function0<Unit> fallback,
            final boolean isSupport,
            final IdSupplier idSupplier
    ) {
        String fetched;
        try {
            fetched = (!isSupport || idSupplier == null)
                    ? null
                    : idSupplier.getOAID();
        } catch (final Throwable throwable) {
            fetched = null;
        }
        final String oaid = fetched;
        handler.post(
                () -> invokeIfNotAccepted(
                        oaidCallback,
                        oaid,
                        fallback
                )
        );
    }

    /**
     * Callback for Mdid results. It returns true when the read is finished, either by this OAID or
     * by an earlier reply.
     */
    public static boolean acceptOaid(
            final Ref.BooleanRef replyFlag,
            final long installedAt,
            final MethodChannel.Result result,
            final String oaid
    ) {
        return reportOaidIfValid(
                replyFlag,
                installedAt,
                result,
                oaid
        );
    }

    /**
     * Runs on the main thread after the Honor lookup. An info with limit tracking set ends the
     * read with limitedTracking true and no id. A null info, or an id that reportOaidIfValid
     * rejects, starts the Mdid and Huawei fallback instead.
     */
    public static void replyWithInfo(
            final Ref.BooleanRef replyFlag,
            final com.hihonor.ads.identifier.AdvertisingIdClient.Info info,
            final MethodChannel.Result result,
            final long installedAt,
            final Handler handler,
            final Application application,
            final Ref.BooleanRef huaweiFlag
    ) {
        if (replyFlag.element) {
            return;
        }
        if (info != null && info.isLimit) {
            replyOnce(
                    replyFlag,
                    result,
                    MapsKt.mapOf(
                            TuplesKt.to("limitedTracking", Boolean.TRUE)
                    )
            );
            return;
        }
        if (!reportOaidIfValid(
                replyFlag,
                installedAt,
                result,
                info != null ? info.id : null
        )) {
            startOaidFallback(
                    handler,
                    application,
                    replyFlag,
                    huaweiFlag,
                    installedAt,
                    result
            );
        }
    }

    public static void replyIfPending(
            final Ref.BooleanRef replyFlag,
            final String oaid,
            final long installedAt,
            final MethodChannel.Result result
    ) {
        // A result that arrives after the read has already been answered is discarded.
        if (!replyFlag.element) {
            reportOaidIfValid(
                    replyFlag,
                    installedAt,
                    result,
                    oaid
            );
        }
    }

    /**
     * Target of the 7-second timer. The null map tells the caller that no attribution was found.
     */
    public static void finishEmpty(
            final Ref.BooleanRef replyFlag,
            final MethodChannel.Result result
    ) {
        replyWithMap(replyFlag, result, null);
    }

    public static void invokeIfNotAccepted(
            final Function1<String, Boolean> oaidCallback,
            final String oaid,
            final Function0<Unit> fallback
    ) {
        // A false result means the OAID was null or rejected, so the fallback runs. A true result
        // leaves the read finished.
        if (!oaidCallback.invoke(oaid)) {
            fallback.invoke();
        }
    }

    /**
     * Returns true if a reply had already gone out or this call sends one. Returns false when the
     * id is unusable, so the caller can move on to another source.
     */
    public static boolean reportOaidIfValid(
            final Ref.BooleanRef replyFlag,
            final long installedAt,
            final MethodChannel.Result result,
            final String oaid
    ) {
        try {
            if (replyFlag.element) {
                return true;
            }
            // A null id, or one for which TextChecks.isBlank is true, returns false without replying.
            if (oaid == null || TextChecks.isBlank(oaid)) {
                return false;
            }
            // Ids made only of zeros and dashes are not reported.
            var onlyZerosAndDashes = true;
            // For example, "00000000-0000-0000-0000-000000000000" keeps the flag true and is
            // rejected, while any other character, such as 'a', clears it.
            for (int index = 0; index < oaid.length(); index++) {
                final char character = oaid.charAt(index);
                if (character != '0' && character != '-') {
                    onlyZerosAndDashes = false;
                    break;
                }
            }
            if (onlyZerosAndDashes) {
                return false;
            }
            // MD5 turns the OAID bytes into 16 bytes. Each byte is handed to toHex, giving the
            // oaidMD5 value, which is sent together with installedAt in milliseconds.
            final MessageDigest digest =
                    MessageDigest.getInstance("MD5");
            final byte[] bytes = oaid.getBytes(Charsets.UTF_8);
            final byte[] hashBytes = digest.digest(bytes);
            final Map map = MapsKt.mapOf(new Pair[]{
                    TuplesKt.to(
                            "oaidMD5",
                            ArraysKt.joinToString(
                                    hashBytes,
                                    "",
                                    "",
                                    "",
                                    -1,
                                    "...",
                                    OaidAttribution::toHex
                            )
                    ),
                    TuplesKt.to("installedAt", installedAt)
            });
            replyOnce(replyFlag, result, map);
            return true;
        } catch (final Throwable throwable) {
            // Any Throwable, including the checked NoSuchAlgorithmException from getInstance, is
            // rethrown unchanged instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The mask gives an int from 0 to 255, and %02x pads it to two lowercase digits. For example,
     * -16 becomes 240, which prints as "f0", and 5 prints as "05", so a 16-byte digest yields 32
     * characters.
     */
    public static CharSequence toHex(final byte part) {
        return String.format(
                "%02x",
                part & 255
        );
    }

    /**
     * Used for the null replies from the failed package lookup and from the timeout.
     */
    public static void replyWithMap(
            final Ref.BooleanRef replyFlag,
            final MethodChannel.Result result,
            final Map<String, ?> response
    ) {
        replyOnce(replyFlag, result, response);
    }

    /**
     * Single gate for every reply. The flag is set before success is called, so once any source or
     * the timer has answered, later calls return silently and result is never answered twice.
     */
    public static void replyOnce(
            final Ref.BooleanRef replyFlag,
            final MethodChannel.Result result,
            final Map<String, ?> response
    ) {
        if (replyFlag.element) {
            return;
        }
        replyFlag.element = true;
        result.success(response);
    }

    /**
     * The unchecked cast lets a checked Throwable leave a method that declares none. It never
     * returns normally; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
