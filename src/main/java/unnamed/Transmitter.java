/*
 * Transmitter of a call: newExchange opens the exchange that carries the request, with health checks as asked.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;

public interface Transmitter {
    Object newExchange(Interceptor.Chain chain, boolean doExtensiveHealthChecks) throws IOException;
}
