/*
 * Checks AndroidSslParameters against an in-memory SSLSocket: configureTlsExtensions must write
 * the ALPN list into the socket's SSLParameters, getSelectedProtocol must read the negotiated
 * protocol back, and tryCreate must answer only when java.vm.name says Dalvik. The fake socket
 * keeps whatever parameters it is given in params and reports selected as the handshake's choice,
 * so the test inspects both fields directly.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidSslParametersTest {
    // Keeps the parameters it is given and answers the protocol a handshake would have chosen.
    private static final class Socket extends SSLSocket {
        /**
         * setSSLParameters replaces this object, so the test reads exactly what the code set.
         */
        SSLParameters params = new SSLParameters();
        /**
         * An empty string is what SSLSocket.getApplicationProtocol returns when no protocol was
         * negotiated.
         */
        String selected = "";

        @Override public SSLParameters getSSLParameters() { return params; }
        @Override public void setSSLParameters(SSLParameters p) { params = p; }
        @Override public String getApplicationProtocol() { return selected; }
        /**
         * The remaining abstract SSLSocket members only return fixed values so the class can be
         * instantiated.
         */
        @Override public String[] getSupportedCipherSuites() { return null; }
        @Override public String[] getEnabledCipherSuites() { return null; }
        @Override public void setEnabledCipherSuites(String[] s) { }
        @Override public String[] getSupportedProtocols() { return null; }
        @Override public String[] getEnabledProtocols() { return null; }
        @Override public void setEnabledProtocols(String[] s) { }
        @Override public SSLSession getSession() { return null; }
        @Override public void addHandshakeCompletedListener(HandshakeCompletedListener l) { }
        @Override public void removeHandshakeCompletedListener(HandshakeCompletedListener l) { }
        @Override public void startHandshake() { }
        @Override public void setUseClientMode(boolean b) { }
        @Override public boolean getUseClientMode() { return true; }
        @Override public void setNeedClientAuth(boolean b) { }
        @Override public boolean getNeedClientAuth() { return false; }
        @Override public void setWantClientAuth(boolean b) { }
        @Override public boolean getWantClientAuth() { return false; }
        @Override public void setEnableSessionCreation(boolean b) { }
        @Override public boolean getEnableSessionCreation() { return true; }
    }

    @Test
    public void alpnProtocolsSetOnSocket() throws Exception {
        Socket socket = new Socket();
        AndroidSslParameters parameters = new AndroidSslParameters(Object.class);
        parameters.configureTlsExtensions(socket, "localhost",
                List.of(Protocol.HTTP_1_0, Protocol.HTTP_2, Protocol.HTTP_1_1));
        // HTTP_1_0 is dropped and the rest keep their order under their ALPN names h2 and
        // http/1.1.
        assertArrayEquals(new String[] {"h2", "http/1.1"}, socket.params.getApplicationProtocols());
        // The empty selection comes back as null.
        assertNull(parameters.getSelectedProtocol(socket));
        socket.selected = "h2";
        assertEquals("h2", parameters.getSelectedProtocol(socket));
    }

    @Test
    public void createdOnlyOnAndroid() {
        // Saved so the finally block can restore it, since other tests in the JVM read the same
        // property.
        String vm = System.getProperty("java.vm.name");
        // Under Robolectric the VM name is not Dalvik, so nothing is created.
        assertNull(AndroidSslParameters.tryCreate());
        System.setProperty("java.vm.name", "Dalvik");
        try {
            assertTrue(AndroidSslParameters.tryCreate() instanceof AndroidSslParameters);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
