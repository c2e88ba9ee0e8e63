/*
 * The interceptor chain as OkHttp hands it in: its transmitter and proceeding with a request,
 * transmitter and exchange.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface RealChain extends Interceptor.Chain {
    Transmitter transmitter();

    Response proceed(Request request, Transmitter transmitter, Object exchange) throws IOException;
}
