package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for every host the app talks to, on a free loopback port: the shop's REST backend
 * (Backend, under /api/), the payment gateway (PaymentGateway), and Algolia search, Unleash,
 * GrowthBook, the catalogue-search telemetry and the web pages the app opens (WebServices).
 * start() sets the app's settings (system properties) to this server's address; main() runs it
 * alone. Settings of the stand-in itself: stub.flags (Unleash/GrowthBook flags switched on, comma
 * separated, "Name" or "Name=value"), stub.min.version (app versions below it get 452),
 * stub.latest.version (older versions get the soft-update tooltip), stub.sca.limit (order totals
 * above it need a PSD2 authentication at checkout), stub.token.ttl (access token life, seconds),
 * stub.clock.offset (minutes added to the backend's clock, to see orders prepared or delivered),
 * stub.min.order (the least a checkout's products may cost), stub.card.provider (redsys: new cards
 * get Redsys-style form parameters instead of CECA's), stub.max.units (the most units a checkout may
 * carry; above it the ambient area is full).
 */
public final class StubServer {

    /** The settings the app reads (each line in the app keeps the code's host as the default). */
    public static final String[] ROOT_SETTINGS = {
            "tienda.api.base", "tienda.web.shop", "tienda.web.help", "tienda.web.www", "tienda.web.invoices",
            "tienda.web.customer-area", "tienda.search.telemetry", "tienda.tpv.gateway", "tienda.tpv.gateway.test",
            "tienda.tpv.web", "tienda.tpv.web.test", "tienda.algolia.url", "tienda.growthbook.url"};
    public static final String[] SLASH_SETTINGS = {"tienda.tpv.merchant", "tienda.tpv.merchant.test"};

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static StubServer running;

    final HttpServer http;
    final String url;
    final Backend backend;
    final PaymentGateway gateway;
    final WebServices web;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        backend = new Backend(this);
        gateway = new PaymentGateway(this);
        web = new WebServices(this);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /** Starts the server once per JVM and points the app's settings at it; later calls return the same one. */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server could not start", e);
            }
            for (String name : ROOT_SETTINGS) System.setProperty(name, running.url);
            for (String name : SLASH_SETTINGS) System.setProperty(name, running.url + "/");
            System.setProperty("tienda.unleash.url", running.url + "/api/frontend/");
            System.setProperty("tienda.moanalytics.url", running.url + "/events");
        }
        return running;
    }

    public String url() {
        return url;
    }

    /** The push tokens the customer of this e-mail registered with the backend. */
    public java.util.Set<String> pushTokens(String email) {
        return backend.pushTokens(email);
    }

    /** Ends the sessions of the customer of this e-mail, as the backend does when it revokes them. */
    public void endSessions(String email) {
        backend.endSessions(email);
    }

    /** The origin of the draft the backend keeps for this order (null without one). */
    public String draftOrigin(int orderId) {
        return backend.draftOrigin(orderId);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start();
        System.out.println("Stand-in server at " + server.url + " (backend " + server.url + "/api/)");
        for (String name : ROOT_SETTINGS) System.out.println("  -D" + name + "=" + System.getProperty(name));
        for (String name : SLASH_SETTINGS) System.out.println("  -D" + name + "=" + System.getProperty(name));
        System.out.println("  -Dtienda.unleash.url=" + System.getProperty("tienda.unleash.url"));
        System.out.println("  -Dtienda.moanalytics.url=" + System.getProperty("tienda.moanalytics.url"));
        Thread.currentThread().join();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange);
            String path = call.path;
            if (path.startsWith("/api/frontend") || path.startsWith("/api/features/") || path.startsWith("/sub/")) {
                reply = web.flags(call, exchange);
                if (reply == null) return;
            } else if (path.startsWith("/api/")) {
                reply = backend.handle(call);
            } else if (path.startsWith("/TPVBlancoWeb/") || path.startsWith("/tpvweb/") || path.startsWith("/estpvweb/")) {
                reply = gateway.handle(call);
            } else {
                reply = web.handle(call);
            }
        } catch (Fail fail) {
            reply = fail.reply;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.json(500, obj("errors", List.of(obj("detail", String.valueOf(e), "code", null))));
        }
        reply.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        if (reply.contentType != null) exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean empty = reply.body.length == 0 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    // ---------------------------------------------------------------- requests, replies, JSON

    /** One request: method, path, decoded query, headers, body. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final HttpExchange exchange;
        final String body;
        private JsonElement json;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath();
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseForm(body, query);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        JsonObject json() {
            if (json == null) {
                try {
                    json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
                } catch (RuntimeException e) {
                    throw new Fail(Reply.error(400, "Malformed JSON body", null));
                }
            }
            if (!json.isJsonObject()) throw new Fail(Reply.error(400, "A JSON object was expected", null));
            return json.getAsJsonObject();
        }

        static void parseForm(String raw, Map<String, List<String>> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                into.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }

        static String decode(String text) {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        }
    }

    /** A reply: status, content type, extra headers and body. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply empty(int status) {
            return new Reply(status, null, new byte[0]);
        }

        static Reply text(int status, String contentType, String text) {
            return new Reply(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }

        /** The error body the app's ResultError reads: {"errors": [{"detail", "code", "authentication_uuid"}]}, all keys required. */
        static Reply error(int status, String detail, String code) {
            return json(status, obj("errors", List.of(obj("detail", detail, "code", code, "authentication_uuid", null))));
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** Thrown to answer at once with the given reply. */
    static final class Fail extends RuntimeException {
        final Reply reply;

        Fail(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    /** An ordered map from alternating keys and values, for JSON replies. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e instanceof JsonNull ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Double num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static JsonObject child(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static long setting(String name, long fallback) {
        try {
            return Long.parseLong(System.getProperty(name, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
