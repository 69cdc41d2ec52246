/*
 * Stand-in for the institute's server, which can't be had here. It serves the paths of
 * app.network.ApiService on loopback from data it is given: GET answers the data put under a path,
 * a list filtered by the request's query values that name an item field (ids) and paged by
 * "start" (offset) and "limit"; POST stores the posted fields as a new item of that path's list.
 * Every answer is {"status": 200, "total": n, "data": ...}, the shape the app reads.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {
    /** The port that the app's base_url string names. */
    public static final int PORT = 18080;
    private static StubServer shared;
    private final Map<String, JsonElement> data = new ConcurrentHashMap<>();
    private final Map<String, Integer> codes = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    /** The one server of this JVM, started on first use; its data is emptied on each call. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = new StubServer();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            http.createContext("/", shared::handle);
            http.start();
        }
        shared.data.clear();
        shared.codes.clear();
        return shared;
    }

    /** Puts an object or a list under a path (no leading slash, as in ApiService). */
    public StubServer put(String path, Object value) {
        data.put(path, gson.toJsonTree(value));
        return this;
    }

    /** Makes the server answer a path with an HTTP error code (401: the session has expired). */
    public StubServer fail(String path, int code) {
        codes.put(path, code);
        return this;
    }

    /** Loads a JSON file whose keys are paths and whose values are their data. */
    public StubServer load(String file) throws IOException {
        JsonObject all = JsonParser.parseString(Files.readString(Paths.get(file))).getAsJsonObject();
        all.entrySet().forEach(e -> data.put(e.getKey(), e.getValue()));
        return this;
    }

    /** What is stored under a path, posted items included. */
    public JsonElement get(String path) {
        return data.get(path);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, String> params = fields(ex.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        int code = 200;
        if (codes.containsKey(path)) {
            code = codes.get(path);
        } else if (ex.getRequestMethod().equals("POST")) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject item = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject()
                    : gson.toJsonTree(fields(body)).getAsJsonObject();
            params.forEach(item::addProperty);
            JsonArray list = data.containsKey(path) ? data.get(path).getAsJsonArray() : new JsonArray();
            if (!item.has("id")) {
                item.addProperty("id", String.valueOf(list.size() + 1));
            }
            list.add(item);
            data.put(path, list); // a new path's list is seen only once it holds the item
            answer.add("data", item);
        } else if (!data.containsKey(path)) {
            code = 404;
        } else if (data.get(path).isJsonArray()) {
            JsonArray found = new JsonArray();
            for (JsonElement e : data.get(path).getAsJsonArray()) {
                if (matches(e, params)) {
                    found.add(e);
                }
            }
            int start = Integer.parseInt(params.getOrDefault("start", "0"));
            int limit = Integer.parseInt(params.getOrDefault("limit", String.valueOf(found.size())));
            JsonArray page = new JsonArray();
            for (int i = start; i < Math.min(found.size(), start + limit); i++) {
                page.add(found.get(i));
            }
            answer.addProperty("total", found.size());
            answer.add("data", page);
        } else {
            answer.add("data", data.get(path));
        }
        answer.addProperty("status", code);
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** An item matches when each request value that names one of its fields equals it. */
    private static boolean matches(JsonElement item, Map<String, String> params) {
        if (!item.isJsonObject()) {
            return true;
        }
        for (Map.Entry<String, String> p : params.entrySet()) {
            JsonElement v = item.getAsJsonObject().get(p.getKey());
            if (v != null && v.isJsonPrimitive() && !v.getAsString().equals(p.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> fields(String query) {
        Map<String, String> out = new LinkedHashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return out;
    }
}
