// Stand-in for the maker's tag/resource server that StkResApi's URLs name: answers
// GET /api/tag/getChildTagList/<hashid> and /api/tag/getTagResourceList/<hashid> with
// {"code":0,"msg":"success","data":[...]} from stk_res_data.json beside it, one page as the query's
// page (from 1) and pageSize ask (StkResApi.createParamMap); an unknown hashid gets an empty list.
// Listens on this machine's loopback. By hand, after a build (README): mvn -q dependency:build-classpath
// -Dmdep.outputFile=target/cp.txt, then java -cp "target/classes:$(cat target/cp.txt)"
// stark.common.api.StkResServer 8123, and the system property stk.api.host=http://127.0.0.1:8123.
package stark.common.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StkResServer {
    private final JsonObject data;
    private final HttpServer server;

    /** Starts serving on the port (0 = any free port). */
    public StkResServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(StkResServer.class.getResourceAsStream("stk_res_data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/tag/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // path: /api/tag/<method>/<hashid>
        String[] path = exchange.getRequestURI().getPath().split("/");
        if (path.length != 5 || !data.has(path[3])) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
        JsonObject lists = data.getAsJsonObject(path[3]);
        JsonArray all = lists.has(path[4]) ? lists.getAsJsonArray(path[4]) : new JsonArray();
        JsonArray items = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) {
            items.add(all.get(i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("msg", "success");
        body.add("data", items);
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        StkResServer server = new StkResServer(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("StkResServer on http://127.0.0.1:" + server.getPort());
    }
}
