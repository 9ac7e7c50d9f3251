/*
 * Stand-in for the tune server: a small HTTP server on this machine that serves the categories,
 * the tunes of a posted category id, and the song files, all from tunes.tsv and songs/ beside it.
 */
package tuneserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class TuneServer {
    private final String baseUrl;
    private final HttpServer server;
    private final JSONArray categories = new JSONArray();
    private final JSONObject tunesByCategory = new JSONObject();

    /** A server for the given base URL (the app's server setting); it listens on that port. */
    public TuneServer(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        URI uri = URI.create(baseUrl);
        load();
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/categories", exchange -> handle(exchange, () ->
                json(exchange, new JSONObject().put("data", categories))));
        server.createContext("/tunes", exchange -> handle(exchange, () -> {
            String id = formValue(readBody(exchange), "id");
            JSONArray tunes = id == null ? null : tunesByCategory.optJSONArray(id);
            json(exchange, new JSONObject().put("result", tunes == null ? new JSONArray() : tunes));
        }));
        server.createContext("/songs/", exchange -> handle(exchange, () -> song(exchange)));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void load() throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                resource("tunes.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] f = line.split("\t");
                if (f[0].equals("category")) {
                    categories.put(new JSONObject().put("category_id", f[1])
                            .put("category_name", f[2]).put("category_image", f[3]));
                } else if (f[0].equals("tune")) {
                    JSONArray tunes = tunesByCategory.optJSONArray(f[1]);
                    if (tunes == null) {
                        tunes = new JSONArray();
                        tunesByCategory.put(f[1], tunes);
                    }
                    tunes.put(new JSONObject().put("Song_id", f[2]).put("Song_nm", f[3])
                            .put("Song_url", baseUrl + "songs/" + f[4]));
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private interface Reply {
        void send() throws IOException, JSONException;
    }

    private static void handle(HttpExchange exchange, Reply reply) throws IOException {
        try {
            reply.send();
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void json(HttpExchange exchange, JSONObject body) throws IOException {
        send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void song(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/songs/".length());
        InputStream in = name.contains("/") ? null : resource("songs/" + name);
        if (in == null) {
            send(exchange, 404, "text/plain", "no such song".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try (in) {
            send(exchange, 200, "audio/wav", in.readAllBytes());
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The value of one field of a URL-encoded form, or null when it is absent. */
    private static String formValue(String form, String name) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static InputStream resource(String name) {
        return TuneServer.class.getResourceAsStream(name);
    }
}
