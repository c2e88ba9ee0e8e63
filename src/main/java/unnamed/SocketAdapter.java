/*
 * Android TLS set-up over the platform's SSLParameters class: subclasses write the TLS extensions
 * to a socket and read the negotiated protocol back.
 */
package unnamed;

import android.os.Build;

import java.util.List;

import javax.net.ssl.SSLSocket;

public abstract class SocketAdapter extends ProtocolUtils {
    // The SSLParameters class and the reflective hooks (session tickets, host name, ALPN get/set,
    // close guard) are unused when the public API does the work, as it does from API 29 on.
    public SocketAdapter(Class<?> sslParametersClass, Object setUseSessionTickets, Object setHostname,
            Object getAlpnSelectedProtocol, Object setAlpnProtocols, Object closeGuard) {
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public abstract void configureTlsExtensions(SSLSocket socket, String hostName, List protocols);

    public abstract String getSelectedProtocol(SSLSocket socket);
}
