/*
 * Runs ConnectInterceptor against a RealChain built as a dynamic proxy. The test expects the
 * interceptor to read the request and transmitter from the chain, ask the transmitter for an
 * exchange with a health-check flag, and call proceed with request, transmitter and exchange. Each
 * exchange passed to proceed is recorded so the flag chosen per request method can be checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;

public class ConnectInterceptorTest {
    /**
     * Holds the third argument of each proceed call, in call order.
     */
    private final List<Object> seen = new ArrayList<>();

    // Plays OkHttp's chain: hands out its transmitter and answers proceed with what it was given.
    private Response intercept(Request request) throws Exception {
        // Returns a string that records the health-check flag, so the exchange passed on shows
        // which flag the interceptor chose.
        Transmitter transmitter = (chain, healthChecks) -> "exchange:" + healthChecks;
        // Any chain method other than the three handled here throws UnsupportedOperationException
        // and fails the test.
        RealChain chain = (RealChain) Proxy.newProxyInstance(RealChain.class.getClassLoader(), new Class<?>[] {RealChain.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "request": return request;
                        case "transmitter": return transmitter;
                        case "proceed":
                            // The interceptor must pass on the very transmitter it got from the
                            // chain.
                            assertSame(transmitter, args[1]);
                            seen.add(args[2]);
                            return new Response.Builder().request((Request) args[0]).protocol(Protocol.HTTP_1_1)
                                    .code(200).message("OK").build();
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
        return new ConnectInterceptor(null).intercept(chain);
    }

    @Test
    public void proceedsWithExchangeCheckedOnlyForNonGet() throws Exception {
        Request get = new Request.Builder().url("http://localhost/").build();
        // A GET gets "exchange:false", and its response carries the same request object. A POST
        // with an empty body then gets "exchange:true".
        assertSame(get, intercept(get).request());
        intercept(get.newBuilder().post(RequestBody.create(new byte[0])).build());
        assertEquals(List.of("exchange:false", "exchange:true"), seen);
    }
}
