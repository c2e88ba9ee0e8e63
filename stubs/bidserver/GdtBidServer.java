// Stand-in for the GDT bidding server that GdtBiddingClient posts to: a loopback HTTP server (JDK httpserver) that
// answers an OpenRTB request with a bid on its one impression at its bidfloor and a token made from the request's
// id (the last one given is kept in lastToken), and a body that is not such a request with HTTP 400. start() points
// the setting gdt.bidding.url at it.
package bidserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class GdtBidServer {
    private static HttpServer server;
    public static volatile String lastToken;

    /** Starts the server once and sets gdt.bidding.url to its address. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/server_bidding", GdtBidServer::answer);
            server.start();
        }
        System.setProperty("gdt.bidding.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/server_bidding");
    }

    private static void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONArray imps = request.getJSONArray("imp");
            if (imps.length() != 1) {
                throw new JSONException("one impression expected, got " + imps.length());
            }
            JSONObject imp = imps.getJSONObject(0);
            String id = request.getString("id");
            JSONObject bid = new JSONObject().put("id", id + "-1").put("impid", imp.getString("id"))
                    .put("price", imp.getDouble("bidfloor"));
            lastToken = "tk_" + id;
            body = new JSONObject().put("id", id).put("token", lastToken)
                    .put("seatbid", new JSONArray().put(new JSONObject().put("bid", new JSONArray().put(bid)))).toString();
        } catch (JSONException e) {
            status = 400;
            body = e.getMessage();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
