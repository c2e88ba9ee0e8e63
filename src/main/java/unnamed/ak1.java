/*
 * Transmitter of a call: k opens the exchange that carries the request, with health checks as asked.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;

public interface ak1 {
    Object k(Interceptor.Chain chain, boolean doExtensiveHealthChecks) throws IOException;
}
