/*
 * Stand-in backend: a small HTTP server on 127.0.0.1 that answers the endpoints the app calls, in
 * place of the real services, which can't be had here. Answers are computed from the request, the
 * data files in stubs/backend/data and what was posted before (kept in memory). Sign-in and payment
 * are stand-ins only: payment never takes money.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StandInBackend {

    /** The setting that points the app's service base URLs at a backend. */
    public static final String URL_PROPERTY = "motorist.backend.url";

    /** Answers one route. */
    public interface Handler {
        Reply handle(Request request) throws IOException;
    }

    /** One request as received. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;
        /** The body's bytes as received (a picture's, which the text doesn't keep). */
        public final byte[] bytes;

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, byte[] bytes) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = new String(bytes, StandardCharsets.UTF_8);
            this.bytes = bytes;
        }

        /** A query or form parameter. */
        public String param(String name) {
            String value = query.get(name);
            return value != null ? value : parse(body).get(name);
        }

        /** The backend's address at the host the app called, which the data's {backend} stands for. */
        public String backend() {
            return "http://" + headers.get("host");
        }
    }

    /** One answer. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;
        /** Extra response headers. */
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }

        /** An answer of raw bytes (an image). */
        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        /** Adds a response header; returns this reply. */
        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public static Reply json(String json) {
            return new Reply(200, "application/json; charset=utf-8", json);
        }

        public static Reply error(int status, String message) {
            return new Reply(status, "application/json; charset=utf-8",
                    "{\"error\":{\"code\":" + status + ",\"message\":\"" + message.replace("\"", "'") + "\"}}");
        }
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = Collections.synchronizedMap(new LinkedHashMap<>());

    private StandInBackend(HttpServer server) {
        this.server = server;
    }

    /** Starts a backend with every part's routes on a free port of 127.0.0.1. */
    public static StandInBackend start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StandInBackend backend = new StandInBackend(server);
        Routes.register(backend);
        server.createContext("/", backend::serve);
        server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Adds a route: "GET /path" or "/path" for any method; the longest matching path prefix wins.
     */
    public void route(String route, Handler handler) {
        routes.put(route, handler);
    }

    /** The text of a file in stubs/backend/data. */
    public static String data(String name) {
        try {
            return new String(Files.readAllBytes(Paths.get("stubs", "backend", "data", name)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            Request request = new Request(method, path, parse(exchange.getRequestURI().getRawQuery()), headers,
                    exchange.getRequestBody().readAllBytes());
            Handler handler = find(method, path);
            Reply reply;
            if (handler == null) {
                System.err.println("stand-in backend: no route for " + method + " " + path);
                reply = Reply.error(404, "no route for " + method + " " + path);
            } else {
                reply = handler.handle(request);
            }
            exchange.getResponseHeaders().add("Content-Type", reply.contentType);
            reply.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            exchange.getResponseBody().write(reply.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private Handler find(String method, String path) {
        Handler best = null;
        int bestLength = -1;
        synchronized (routes) {
            for (Map.Entry<String, Handler> entry : routes.entrySet()) {
                String route = entry.getKey();
                int space = route.indexOf(' ');
                String routeMethod = space < 0 ? null : route.substring(0, space);
                String prefix = route.substring(space + 1);
                if ((routeMethod == null || routeMethod.equals(method)) && path.startsWith(prefix)
                        && prefix.length() > bestLength) {
                    best = entry.getValue();
                    bestLength = prefix.length();
                }
            }
        }
        return best;
    }

    static Map<String, String> parse(String query) {
        Map<String, String> values = new LinkedHashMap<>();
        if (query == null || query.isEmpty() || query.startsWith("{") || query.startsWith("[")) {
            return values;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }
}
