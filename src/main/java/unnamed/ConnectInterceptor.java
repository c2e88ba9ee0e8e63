/*
 * Interceptor that takes the request and the chain's exchange and passes both on through b,
 * together with the result of exchange.k.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ConnectInterceptor implements Interceptor {
  public final OkHttpClient client;

  public ConnectInterceptor(OkHttpClient client) {
    this.client = client;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    v21 realChain = (v21) chain;
    Request request = realChain.request();
    ak1 exchange = realChain.c();
    // Non-GET requests ask for extensive health checks: a POST passes true and a GET passes false.
    boolean doExtensiveHealthChecks = !request.method().equals("GET");

    return realChain.b(request, exchange, exchange.k(chain, doExtensiveHealthChecks));
  }
}
