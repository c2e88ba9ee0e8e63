/*
 * Interceptor that takes the request and the chain's transmitter and passes both on through
 * proceed, together with the exchange that transmitter.newExchange opens.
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
    RealChain realChain = (RealChain) chain;
    Request request = realChain.request();
    Transmitter transmitter = realChain.transmitter();
    // Non-GET requests ask for extensive health checks: a POST passes true and a GET passes false.
    boolean doExtensiveHealthChecks = !request.method().equals("GET");

    return realChain.proceed(request, transmitter, transmitter.newExchange(chain, doExtensiveHealthChecks));
  }
}
