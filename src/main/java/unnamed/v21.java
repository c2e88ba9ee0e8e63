/*
 * The interceptor chain as OkHttp hands it in: its transmitter (c) and proceeding with a request,
 * transmitter and exchange (b).
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface v21 extends Interceptor.Chain {
    ak1 c();

    Response b(Request request, ak1 transmitter, Object exchange) throws IOException;
}
