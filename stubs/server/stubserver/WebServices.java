/*
 * Answers the Algolia, Unleash, GrowthBook, telemetry, page and image requests the main server
 * routes here. Flags come from stub.flags, and search hits are built from the published Catalog
 * products through the backend's product JSON.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stubserver.Catalog.Product;
import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

/**
 * Stand-in for the outside services other than the backend and the gateway: Algolia search
 * (POST /1/indexes/{index}/query over the catalogue), the Unleash frontend API (/api/frontend/),
 * GrowthBook features and their event stream (/api/features/{key}, /sub/{key}), the catalogue-search
 * telemetry (/search?q=), the web pages the app opens (help centre, legal texts, service rating,
 * invoices area, payment result pages) and the product images (a plain coloured square each).
 * Flags come from the stub.flags setting: "Name" switches a flag on, "Name=value" also gives it a
 * value; every other flag is off, so the app's defaults apply.
 */
final class WebServices {

    private final StubServer server;

    WebServices(StubServer server) {
        this.server = server;
    }

    // ------------------------------------------------------------------------- flags

    static Map<String, String> flags() {
        Map<String, String> flags = new LinkedHashMap<>();
        for (String entry : System.getProperty("stub.flags", "").split(",")) {
            if (entry.isBlank()) continue;
            int eq = entry.indexOf('=');
            flags.put((eq < 0 ? entry : entry.substring(0, eq)).trim(), eq < 0 ? null : entry.substring(eq + 1).trim());
        }
        return flags;
    }

    private static Object value(String text) {
        if (text == null) return true;
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false") ? Boolean.valueOf(text) : text;
        }
    }

    /** Unleash and GrowthBook; returns null when it answered itself (the event stream). */
    Reply flags(Call call, HttpExchange exchange) throws IOException {
        if (call.path.startsWith("/api/frontend")) {
            String key = call.header("Authorization");
            if (key == null || key.isBlank()) return Reply.json(401, obj("message", "Missing client key"));
            if (call.method.equals("POST")) return Reply.empty(202);
            List<Object> toggles = new ArrayList<>();
            flags().forEach((name, text) -> {
                Map<String, Object> variant = obj("name", text == null ? "disabled" : "value", "enabled", text != null);
                if (text != null) variant.put("payload", obj("type", value(text) instanceof Double ? "number" : "string", "value", text));
                toggles.add(obj("name", name, "enabled", true, "variant", variant, "impressionData", false));
            });
            return Reply.json(200, obj("toggles", toggles));
        }
        Map<String, Object> features = new LinkedHashMap<>();
        flags().forEach((name, text) -> features.put(name, obj("defaultValue", value(text))));
        Map<String, Object> payload = obj("status", 200, "features", features, "dateUpdated", Instant.now().toString());
        if (call.path.startsWith("/api/features/")) return Reply.json(200, payload);
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(("event: features\ndata: " + StubServer.GSON.toJson(payload) + "\n\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            // Only the first event carries the features. After it, just keep-alive comments follow
            // every 15 seconds. GrowthBook's stream pushes later changes, but here new stub.flags
            // values reach the app only through a new request.
            while (true) {
                Thread.sleep(15_000);
                out.write(": keep-alive\n\n".getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException | InterruptedException e) {
            exchange.close();
        }
        return null;
    }

    // ------------------------------------------------------------------------- pages, search, images

    Reply handle(Call call) {
        String path = call.path;
        if (path.startsWith("/1/indexes/")) return algolia(call);
        // Insights events are acknowledged but not recorded.
        if (path.equals("/1/events")) return Reply.json(200, obj("status", 200, "message", "OK"));  // Algolia insights
        if (path.equals("/search")) return telemetry(call.q("q"));
        if (path.equals("/events")) return Reply.empty(202);  // the app's own analytics events (accepted, not kept)
        if (path.startsWith("/img/") || path.startsWith("/chat-media/")) return image(path);
        // The home video: an empty mp4 (its address is what the app hands on; nothing is decoded under test).
        if (path.startsWith("/video/")) return new Reply(200, "video/mp4", new byte[0]);
        if (path.startsWith("/hc/")) return page("Centro de ayuda", "Articulo " + path.substring(path.lastIndexOf('/') + 1));
        if (path.startsWith("/legal/")) return page("Aviso legal", "Texto legal: " + path.substring("/legal/".length()));
        if (path.startsWith("/service-rating/")) return page("Valora tu pedido", "Valoracion " + path.substring("/service-rating/".length()));
        if (path.startsWith("/pclie/web/op.htm")) return page("Area de facturas", "Operacion " + call.q("operation"));
        if (path.equals("/payment_ok.html") || path.equals("/ok")) return page("Pago correcto", "Puedes volver a la app.");
        if (path.equals("/payment_ko.html") || path.equals("/nok")) return page("Pago no realizado", "Puedes volver a la app.");
        if (path.equals("/")) return page("Servidor de pruebas", "Backend en " + server.url + "/api/");
        return Reply.text(404, "text/html; charset=utf-8", "<html><body>Pagina no encontrada</body></html>");
    }

    private static Reply page(String title, String text) {
        return Reply.text(200, "text/html; charset=utf-8", "<html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text.replace("<", "&lt;") + "</p></body></html>");
    }

    /** A plain square whose colour comes from the name, so each image tells itself apart. */
    private static Reply image(String path) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, colour.getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, "image/png", png.toByteArray());
    }

    /** Products whose name, brand or categories hold every word of the query (accents and case ignored). */
    static List<Product> search(String query, Integer categoryId) {
        List<Product> found = new ArrayList<>();
        String[] words = Catalog.fold(query).split(" ");
        for (Product p : Catalog.PRODUCTS.values()) {
            if (!p.published()) continue;
            StringBuilder text = new StringBuilder(p.name() + " " + p.brand() + " " + p.packaging());
            boolean inCategory = categoryId == null;
            for (Catalog.Category c : Catalog.path(p.category())) {
                text.append(' ').append(c.name());
                if (categoryId != null && c.id() == categoryId) inCategory = true;
            }
            String folded = " " + Catalog.fold(text.toString()) + " ";
            boolean all = true;
            // Each query word must begin a word of the folded text. Unlike Algolia, there is no
            // typo tolerance and no relevance ranking.
            for (String w : words) if (!w.isEmpty() && !folded.contains(" " + w)) all = false;
            if (all && inCategory) found.add(p);
        }
        return found;
    }

    private Reply algolia(Call call) {
        Matcher m = Pattern.compile("/1/indexes/([^/]+)(/query)?").matcher(call.path);
        if (!m.matches()) return Reply.json(404, obj("message", "Not found", "status", 404));
        String index = Call.decode(m.group(1));
        JsonObject body = call.method.equals("POST") ? call.json() : new JsonObject();
        Map<String, List<String>> params = new LinkedHashMap<>(call.query);
        if (str(body, "params") != null) Call.parseForm(str(body, "params"), params);
        for (String key : body.keySet()) if (!key.equals("params")) params.put(key, List.of(String.valueOf(str(body, key))));
        String query = params.containsKey("query") ? params.get("query").get(0) : "";
        String filters = params.containsKey("filters") ? params.get("filters").get(0) : null;
        Integer categoryId = null;
        // Only a categories.id term is taken from the filters. Unlike Algolia, every other filter
        // expression is ignored.
        if (filters != null) {
            Matcher f = Pattern.compile("categories\\.id:\\s*(\\d+)").matcher(filters);
            if (f.find()) categoryId = Integer.valueOf(f.group(1));
        }
        List<Object> hits = new ArrayList<>();
        for (Product p : search(query, categoryId)) {
            Map<String, Object> hit = server.backend.product(p);
            hit.put("objectID", p.id());
            hits.add(hit);
        }
        String queryId = Integer.toHexString((index + "|" + query + "|" + System.nanoTime()).hashCode());
        // Every hit comes back on page 0, and processingTimeMS is fixed. Algolia itself splits
        // results into pages of hitsPerPage.
        return Reply.json(200, obj("hits", hits, "nbHits", hits.size(), "page", 0, "nbPages", hits.isEmpty() ? 0 : 1,
                "hitsPerPage", Math.max(20, hits.size()), "exhaustiveNbHits", true, "exhaustiveTypo", true,
                "exhaustive", obj("nbHits", true, "typo", true), "query", query, "params", "query=" + query,
                "index", index, "queryID", queryId, "processingTimeMS", 1));
    }

    private Reply telemetry(String query) {
        List<Object> hits = new ArrayList<>();
        for (Product p : search(query == null ? "" : query, null)) {
            Object categories = null;
            List<Catalog.Category> path = Catalog.path(p.category());
            for (int i = path.size() - 1; i >= 0; i--) {
                categories = obj("id", path.get(i).id(), "categories", categories == null ? List.of() : List.of(categories));
            }
            hits.add(obj("id", p.id(), "categories", List.of(categories)));
        }
        return Reply.json(200, obj("hits", hits));
    }
}
