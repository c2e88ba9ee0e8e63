/*
 * Platform facts for TLS set-up: whether this runs on Android and the ALPN names of protocols, as
 * OkHttp's platform works them out.
 */
package unnamed;

import java.util.List;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

public abstract class ProtocolUtils {
    public static boolean isAndroid() {
        return Platform.Companion.isAndroid();
    }

    // HTTP/1.0 has no ALPN name, so it is left out.
    public static List<String> protocolNames(List<Protocol> protocols) {
        return Platform.Companion.alpnProtocolNames(protocols);
    }
}
