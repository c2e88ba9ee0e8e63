/*
 * Instances come from tryCreate. configureTlsExtensions writes session-ticket and ALPN settings to
 * a socket, and getSelectedProtocol reads the negotiated protocol back.
 */
package unnamed;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

// Android 10（API 29）及以上：通过公开的 SSLSockets / SSLParameters API 开启会话票据并设置 ALPN 协议。
public class AndroidSslParameters extends SocketAdapter {
    public static ProtocolUtils tryCreate() {
        // Returns null off Android, below API 29, or when the Conscrypt SSLParametersImpl class
        // cannot be loaded. The loaded class is passed to the superclass.
        if (!ProtocolUtils.isAndroid()) return null;
        try {
            if (SocketAdapter.getSdkInt() >= Build.VERSION_CODES.Q) {
                Class sslParametersClass = Class.forName("com.android.org.conscrypt.SSLParametersImpl");
                return new AndroidSslParameters(sslParametersClass);
            }
        } catch (ReflectiveOperationException ignored) {
        }
        return null;
    }

    public AndroidSslParameters(Class sslParametersClass) {
        super(sslParametersClass, null, null, null, null, null);
    }

    public final void enableSessionTickets(SSLSocket socket) {
        // Sockets that SSLSockets does not support are left without session tickets rather than
        // failing.
        if (SSLSockets.isSupportedSocket(socket)) {
            SSLSockets.setUseSessionTickets(socket, true);
        }
    }

    @Override
    public void configureTlsExtensions(SSLSocket socket, String hostName, List protocols) {
        try {	// 父类方法未声明 IOException，这里将其原样抛出。
            try {
                enableSessionTickets(socket);
                SSLParameters parameters = socket.getSSLParameters();
                parameters.setApplicationProtocols((String[]) ProtocolUtils.protocolNames(protocols).toArray(new String[0]));
                socket.setSSLParameters(parameters);
            } catch (IllegalArgumentException e) {
                throw new IOException("Android internal error", e);
            }
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        String applicationProtocol = socket.getApplicationProtocol();
        // An empty protocol string is turned into null, so callers have one value to test for no
        // protocol.
        return applicationProtocol == null || applicationProtocol.isEmpty() ? null : applicationProtocol;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
