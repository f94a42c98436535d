package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Catalog.Product;
import stubserver.Catalog.Province;
import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Reply;

import static stubserver.StubServer.child;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

/**
 * Stand-in for the shop's REST backend, the API of the app's Endpoints interface under
 * <base>/api/: accounts and tokens (refresh after a 401), postal codes and shops, catalogue, home,
 * cart, checkouts, orders (edit, drafts, receipt, bill, payment incidents), addresses and delivery
 * slots, payment cards and Bizum, shopping lists, recommendations, service rating, tooltips, push
 * tokens and chat. All state lives in memory; customers start with none.
 */
final class Backend {

    static final ZoneId ZONE = ZoneId.of("Europe/Madrid");
    static final String MERCHANT_ID = "086999999";

    private final StubServer server;
    private final List<Route> routes = new ArrayList<>();

    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final Map<String, String[]> accessTokens = new HashMap<>(); // token -> {customer uuid, expiry millis}
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> resetTokens = new HashMap<>();
    private final Map<String, String> devicePostalCodes = new HashMap<>();
    private final Map<Integer, Checkout> checkouts = new HashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> chats = new HashMap<>();
    private final List<String> newsletter = new ArrayList<>();
    private final Map<String, Operation> operations = new HashMap<>();
    private int nextId = 1000;

    Backend(StubServer server) {
        this.server = server;
        defineRoutes();
    }

    // ------------------------------------------------------------------------- state

    static final class Line {
        long id;
        String productId;
        double quantity;
        Double recommended;
        List<String> sources = new ArrayList<>();
        int version = 1;
    }

    static final class Cart {
        String id = UUID.randomUUID().toString();
        int version = 1;
        List<Line> lines = new ArrayList<>();
    }

    static final class Address {
        int id;
        String street, detail, postalCode, town, comments;
        double lat, lon;
        boolean manual;
    }

    static final class Card {
        int id;
        int type;
        String number, month, year, phone;
        boolean bizum, declines;
    }

    record Slot(String id, Instant start, Instant end, double price) { }

    static final class ListItem {
        String productId;
        Double quantity;
    }

    static final class ShoppingList {
        String id = UUID.randomUUID().toString();
        String name;
        List<ListItem> items = new ArrayList<>();
        int pendingSuggestions;
    }

    static final class Customer {
        String uuid = UUID.randomUUID().toString();
        String email, password, name, lastName, postalCode, phoneCc, phoneNn, personalId;
        boolean deletionRequested, billAutomation;
        Cart cart = new Cart();
        List<Address> addresses = new ArrayList<>();
        Integer defaultAddress;
        List<Card> cards = new ArrayList<>();
        Integer defaultCard;
        List<ShoppingList> lists = new ArrayList<>();
        Set<String> hiddenRegulars = new HashSet<>();
        Set<String> tooltipsShown = new HashSet<>();
        Set<String> pushTokens = new HashSet<>();
    }

    static final class Checkout {
        int id;
        Customer customer;
        String cartId;
        List<Line> lines;
        Integer addressId, cardId, orderId;
        Slot slot;
        int slotSize = 1;
        String phoneCc, phoneNn, state = "not_confirmed", authUuid;
        /** A customer with more than one address confirms where the order goes. */
        boolean addressConfirmed;
    }

    static final class Order {
        int id;
        Customer customer;
        String cartId;
        List<Line> lines;
        Address address;
        Slot slot;
        int slotSize;
        String phoneCc, phoneNn, warehouse;
        Card card;
        Instant created;
        boolean cancelled, billRequested, rated, firstOrder;
        int paymentStatus, version = 1;
        String paymentState, incidentReason, draftId, draftOrigin, ratingAnswer;
        List<Line> draft;
        Integer ratingAnswerId;
        /** The customer's cart was validated into the order (validate-merge); the next save of its lines empties the cart. */
        boolean cartMerged;
    }

    /** A gateway operation the backend issued parameters for: what a successful one completes. */
    record Operation(String number, String kind, String customer, int target, double amount) { }

    // ------------------------------------------------------------------------- routing

    interface Handler {
        Object handle(Call call, String[] p);
    }

    record Route(String method, Pattern pattern, boolean customer, Handler handler) { }

    private void on(String method, String template, Handler handler) {
        String regex = Pattern.quote(template).replace("{}", "\\E([^/]+)\\Q");
        routes.add(new Route(method, Pattern.compile(regex), template.startsWith("customers/{}"), handler));
    }

    synchronized Reply handle(Call call) {
        String minVersion = System.getProperty("stub.min.version");
        if (minVersion != null && appVersion(call) < Long.parseLong(minVersion.trim())) {
            return Reply.error(452, "This version of the app is no longer supported", "deprecated_version");
        }
        String path = call.path.substring("/api/".length());
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathFound = true;
            if (!route.method.equals(call.method)) continue;
            String[] p = new String[m.groupCount()];
            for (int i = 0; i < p.length; i++) p[i] = Call.decode(m.group(i + 1));
            Customer customer = route.customer ? customer(call, p[0]) : null;
            Object result = route.handler.handle(call, p);
            Reply reply = result instanceof Reply r ? r : result == null ? Reply.empty(200) : Reply.json(200, result);
            if (customer == null) customer = bearer(call);
            String postalCode = customer != null ? customer.postalCode : devicePostalCodes.get(device(call));
            Province province = Catalog.province(postalCode);
            if (province != null && province.warehouse() != null && !reply.headers.containsKey("x-customer-pc")) {
                reply.header("x-customer-pc", postalCode).header("x-customer-wh", province.warehouse());
            }
            return reply;
        }
        return pathFound ? Reply.error(405, "Method not allowed", null) : Reply.error(404, "Not found", null);
    }

    private static long appVersion(Call call) {
        String agent = call.header("User-Agent");
        try {
            return agent == null ? Long.MAX_VALUE : Long.parseLong(agent.split("\\|")[0].trim());
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    private static String device(Call call) {
        String device = call.header("x-customer-device-id");
        return device == null ? "undefined" : device;
    }

    private Customer bearer(Call call) {
        String auth = call.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        String[] token = accessTokens.get(auth.substring(7).trim());
        if (token == null || Long.parseLong(token[1]) < System.currentTimeMillis()) return null;
        return customers.get(token[0]);
    }

    /** The customer of a customers/{uuid}/ path: a valid bearer token is required (401 otherwise). */
    private Customer customer(Call call, String uuid) {
        Customer customer = bearer(call);
        if (customer == null) throw new Fail(Reply.error(401, "Authentication credentials were not valid", "not_authenticated"));
        if (!customer.uuid.equals(uuid) && customers.containsKey(uuid)) {
            throw new Fail(Reply.error(403, "You do not have permission to perform this action", "permission_denied"));
        }
        return customer;
    }

    private Customer me(Call call) {
        return bearer(call);
    }

    private static Fail bad(String detail, String code) {
        return new Fail(Reply.error(400, detail, code));
    }

    /** A refused checkout, in the form the checkout's own reader takes: {"errors": [{"detail", "code"}]}, no other key. */
    private static Fail refusedCheckout(String detail, String code) {
        return new Fail(Reply.json(400, obj("errors", List.of(obj("detail", detail, "code", code)))));
    }

    private static Fail notFound() {
        return new Fail(Reply.error(404, "Not found", null));
    }

    private int id() {
        return ++nextId;
    }

    /** The stand-in's clock: the real time moved by the stub.clock.offset setting (minutes), so orders can be seen later in their life. */
    static Instant now() {
        return Instant.now().plus(StubServer.setting("stub.clock.offset", 0), ChronoUnit.MINUTES);
    }

    // ------------------------------------------------------------------------- routes

    private void defineRoutes() {
        // Accounts and tokens
        on("POST", "auth/tokens/", (c, p) -> tokens(c));
        on("POST", "customers/actions/check-email/", (c, p) -> obj("account_exists", byEmail(str(c.json(), "email")) != null));
        on("POST", "customers/actions/create_and_authenticate/", (c, p) -> register(c));
        on("POST", "customers/actions/recover-password/", (c, p) -> recoverPassword(c));
        on("POST", "customers/actions/change-password/", (c, p) -> changePassword(c));
        on("GET", "customers/{}/", (c, p) -> user(me(c)));
        on("PUT", "customers/{}/", (c, p) -> editUser(me(c), c.json()));
        on("POST", "customers/{}/removal-request/", (c, p) -> { me(c).deletionRequested = true; return null; });
        on("POST", "customers/{}/actions/change-email/", (c, p) -> changeEmail(me(c), c.json()));
        on("POST", "customers/{}/mobile-tokens/", (c, p) -> { me(c).pushTokens.add(str(c.json(), "token")); return Reply.empty(201); });
        on("DELETE", "customers/{}/mobile-tokens/{}/", (c, p) -> { me(c).pushTokens.remove(p[1]); return Reply.empty(204); });
        on("PUT", "conversations/client-token/", (c, p) -> null);

        // Postal codes, shops, newsletter
        on("GET", "postal-codes/actions/retrieve-pc/{}/", (c, p) -> { served(p[0]); return null; });
        on("PUT", "postal-codes/actions/change-pc/", (c, p) -> changePostalCode(c));
        on("GET", "postal-codes/actions/retrieve-shops/{}/", (c, p) -> shops(p[0]));
        on("POST", "newsletters/", (c, p) -> { newsletter.add(str(c.json(), "email")); return Reply.empty(201); });

        // Home and catalogue
        on("GET", "customers/{}/home/", (c, p) -> home(me(c), me(c).postalCode));
        on("GET", "home/", (c, p) -> home(null, c.q("postal_code")));
        on("GET", "home/sections/{}/", (c, p) -> homeSection(me(c), p[0]));
        on("GET", "home/notifications/{}/", (c, p) -> homeNotification(me(c), p[0]));
        on("GET", "home/{}/", (c, p) -> homeSection(me(c), p[0]));
        on("GET", "categories/", (c, p) -> page(Catalog.children(0).stream().map(k -> category(k, 1, c)).toList()));
        on("GET", "categories/{}/", (c, p) -> category(categoryOf(p[0]), 2, c));
        // An unpublished product is gone (410), as the app's product link and detail expect.
        on("GET", "products/{}/", (c, p) -> {
            Product product = productOf(p[0]);
            if (!product.published()) throw new Fail(Reply.error(410, "This product is no longer published", "product_gone"));
            return product(product);
        });
        on("GET", "products/{}/similars/", (c, p) -> related(productOf(p[0]), c.q("exclude"), true));
        on("GET", "products/{}/xselling/", (c, p) -> related(productOf(p[0]), c.q("exclude"), false));
        on("GET", "treats/products/", (c, p) -> trending().stream().map(this::product).toList());
        on("GET", "tooltips/soft-update/", (c, p) -> obj("show_tooltip", appVersion(c) < StubServer.setting("stub.latest.version", 0)));

        // Cart
        on("GET", "customers/{}/cart/", (c, p) -> cart(me(c).cart, openOrderId(me(c))));
        on("PUT", "customers/{}/cart/", (c, p) -> putCart(me(c), c.json()));
        on("POST", "carts/", (c, p) -> validateCart(c.json()));

        // Checkouts
        on("POST", "customers/{}/checkouts/", (c, p) -> createCheckout(me(c), c.json()));
        on("GET", "customers/{}/checkouts/{}/", (c, p) -> checkout(checkoutOf(c, p[1])));
        on("GET", "customers/{}/checkouts/{}/status/", (c, p) -> checkoutStatus(checkoutOf(c, p[1])));
        on("POST", "customers/{}/checkouts/{}/remove-lines/", (c, p) -> checkoutRemoveLines(checkoutOf(c, p[1]), c.json()));
        on("PUT", "customers/{}/checkouts/{}/delivery-info/", (c, p) -> checkoutDelivery(checkoutOf(c, p[1]), c.json()));
        on("PUT", "customers/{}/checkouts/{}/phone-number/", (c, p) -> checkoutPhone(checkoutOf(c, p[1]), c.json()));
        on("PUT", "customers/{}/checkouts/{}/payment-method/", (c, p) -> checkoutPayment(checkoutOf(c, p[1]), c.json()));
        on("POST", "customers/{}/checkouts/{}/orders/", (c, p) -> confirm(checkoutOf(c, p[1]), false));
        on("POST", "customers/{}/checkouts/{}/confirm/", (c, p) -> confirm(checkoutOf(c, p[1]), true));
        on("POST", "customers/{}/checkouts/address/validate/", (c, p) -> validateCheckoutAddress(me(c), c.json()));
        on("GET", "customers/{}/checkouts/{}/authentication/", (c, p) -> checkoutAuthentication(checkoutOf(c, p[1]), c));
        on("GET", "customers/{}/checkouts/{}/authentication-detail/", (c, p) -> authenticationDetail(checkoutOf(c, p[1]).lines, checkoutOf(c, p[1]).slot));
        on("PUT", "customers/{}/checkouts/{}/authentication/cancel/", (c, p) -> { checkoutOf(c, p[1]).state = "not_confirmed"; return null; });
        on("POST", "customers/{}/checkouts/{}/payment-cards/new/", (c, p) -> checkoutCardProvider(checkoutOf(c, p[1]), c.json()));
        on("POST", "customers/{}/checkouts/{}/payment-method-bizum/", (c, p) -> checkoutBizum(checkoutOf(c, p[1]), c.json(), false));
        on("POST", "customers/{}/checkouts/{}/payment-methods/bizum/", (c, p) -> checkoutBizum(checkoutOf(c, p[1]), c.json(), true));

        // Orders
        on("GET", "customers/{}/orders/", (c, p) -> orderList(me(c), c));
        on("GET", "customers/{}/orders/cart/drafts/", (c, p) -> latestDraft(me(c)));
        on("GET", "customers/{}/orders/{}/", (c, p) -> order(orderOf(c, p[1])));
        on("DELETE", "customers/{}/orders/{}/", (c, p) -> cancelOrder(orderOf(c, p[1])));
        on("GET", "customers/{}/orders/{}/confirmation/", (c, p) -> obj("show_payment_timing_modal", orderOf(c, p[1]).firstOrder));
        on("GET", "customers/{}/orders/{}/earlier-cutoff/", (c, p) -> earlierCutoff(orderOf(c, p[1])));
        on("GET", "customers/{}/orders/{}/repeat/", (c, p) -> page(orderOf(c, p[1]).lines.stream().map(l -> line(copy(l, false))).toList()));
        on("GET", "customers/{}/orders/{}/lines/prepared/", (c, p) -> preparedLines(orderOf(c, p[1])));
        on("GET", "customers/{}/orders/{}/products/{}/", (c, p) -> { orderOf(c, p[1]); return product(productOf(p[2])); });
        on("GET", "customers/{}/orders/{}/receipt/", (c, p) -> Receipts.receipt(this, orderOf(c, p[1]), c.header("Accept")));
        on("PUT", "customers/{}/orders/{}/lines/", (c, p) -> updateOrderLines(orderOf(c, p[1]), c.json().getAsJsonArray("lines")));
        on("POST", "customers/{}/orders/{}/remove-lines/", (c, p) -> orderRemoveLines(orderOf(c, p[1]), c.json()));
        on("PUT", "customers/{}/orders/{}/delivery-info/", (c, p) -> orderDelivery(orderOf(c, p[1]), c.json()));
        on("PUT", "customers/{}/orders/{}/phone-number/", (c, p) -> orderPhone(orderOf(c, p[1]), c.json()));
        on("PUT", "customers/{}/orders/{}/payment-method/", (c, p) -> orderPayment(orderOf(c, p[1]), c.json()));
        on("GET", "customers/{}/orders/{}/cart/", (c, p) -> orderCart(orderOf(c, p[1])));
        on("PUT", "customers/{}/orders/{}/cart/", (c, p) -> updateOrderCart(orderOf(c, p[1]), child(c.json(), "cart")));
        on("POST", "customers/{}/orders/{}/cart/validate-merge/", (c, p) -> validateMerge(orderOf(c, p[1]), child(c.json(), "cart")));
        on("GET", "customers/{}/orders/{}/cart/draft/", (c, p) -> draft(orderOf(c, p[1])));
        on("PUT", "customers/{}/orders/{}/cart/draft/", (c, p) -> putDraft(orderOf(c, p[1]), c.json()));
        on("DELETE", "customers/{}/orders/{}/cart/draft/", (c, p) -> { Order o = orderOf(c, p[1]); o.draft = null; return Reply.empty(204); });
        on("GET", "customers/{}/orders/{}/bill/", (c, p) -> { orderOf(c, p[1]); return personalId(me(c)); });
        on("POST", "customers/{}/orders/{}/bill/", (c, p) -> requestBill(orderOf(c, p[1]), c.json()));
        on("PATCH", "customers/{}/orders/{}/bill/", (c, p) -> requestBill(orderOf(c, p[1]), c.json()));
        on("GET", "customers/{}/bill-automation/", (c, p) -> billAutomation(me(c)));
        on("POST", "customers/{}/bill-automation/", (c, p) -> setBillAutomation(me(c), c.json()));
        on("GET", "customers/{}/orders/{}/authentication/", (c, p) -> orderAuthentication(orderOf(c, p[1]), c));
        on("GET", "customers/{}/orders/{}/authentication-detail/", (c, p) -> authenticationDetail(orderOf(c, p[1]).lines, orderOf(c, p[1]).slot));
        on("PUT", "customers/{}/orders/{}/authentication/cancel/", (c, p) -> { orderOf(c, p[1]); return null; });
        on("POST", "customers/{}/orders/{}/payment-methods/card/", (c, p) -> orderCardTokenAuth(orderOf(c, p[1]), c.json()));
        on("POST", "customers/{}/orders/{}/payment-methods/bizum/", (c, p) -> orderBizum(orderOf(c, p[1]), c.json()));
        on("POST", "customers/{}/orders/{}/payment-method-bizum/", (c, p) -> orderBizum(orderOf(c, p[1]), c.json()));
        on("POST", "customers/{}/orders/{}/retry-payment-bizum/", (c, p) -> orderBizum(orderOf(c, p[1]), c.json()));
        on("GET", "customers/{}/orders/{}/payment-incident/", (c, p) -> incident(orderOf(c, p[1])));
        on("POST", "customers/{}/orders/{}/payment-incident/resolve/", (c, p) -> resolveIncident(orderOf(c, p[1]), c.json()));
        on("GET", "customers/{}/orders/{}/payment-incident/status/", (c, p) -> incidentStatus(orderOf(c, p[1])));

        // Payment methods
        on("GET", "customers/{}/payment-cards/", (c, p) -> page(me(c).cards.stream().map(k -> card(me(c), k)).toList()));
        on("GET", "customers/{}/payment-cards/new/", (c, p) -> cardProvider(me(c), c.q("ok_url"), c.q("ko_url")));
        on("GET", "customers/{}/payment-cards/auth/{}/", (c, p) -> cardAuthentication(me(c), p[1], c));
        on("PUT", "customers/{}/payment-cards/{}/", (c, p) -> makeDefaultCard(me(c), cardOf(me(c), p[1]), c.json()));
        on("DELETE", "customers/{}/payment-cards/{}/", (c, p) -> deleteCard(me(c), cardOf(me(c), p[1])));
        on("POST", "customers/{}/payment-methods/bizum/", (c, p) -> { bizum(me(c), c.json()); return Reply.empty(201); });

        // Addresses
        on("GET", "customers/{}/addresses/", (c, p) -> page(me(c).addresses.stream().map(a -> address(me(c), a)).toList()));
        on("POST", "customers/{}/addresses/", (c, p) -> saveAddress(me(c), c.json()));
        on("DELETE", "customers/{}/addresses/{}/", (c, p) -> deleteAddress(me(c), addressOf(me(c), p[1])));
        on("PATCH", "customers/{}/addresses/{}/make_default/", (c, p) -> makeDefaultAddress(me(c), addressOf(me(c), p[1])));
        on("GET", "customers/{}/addresses/{}/slots/", (c, p) -> slots(addressOf(me(c), p[1]), c.q("size")));
        on("GET", "customers/{}/addresses/forward/", (c, p) -> forward(c.q("postal_code")));
        on("GET", "customers/{}/addresses/reverse/", (c, p) -> reverse(c));
        on("GET", "customers/{}/addresses/suggestion/", (c, p) -> suggestion(c.q("id")));
        on("GET", "customers/{}/addresses/accuracy/", (c, p) -> accuracy(c));
        on("GET", "customers/{}/addresses/validate/", (c, p) -> validateLocation(c));

        // Shopping lists
        on("GET", "customers/{}/shopping-lists/", (c, p) -> obj("shopping_lists", me(c).lists.stream().map(this::listSummary).toList()));
        on("POST", "customers/{}/shopping-lists/", (c, p) -> createList(me(c), c.json(), List.of()));
        on("POST", "customers/{}/shopping-lists/create-with-product/", (c, p) -> createList(me(c), c.json(), List.of(c.json())));
        on("POST", "customers/{}/shopping-lists/create-with-products/", (c, p) -> createList(me(c), c.json(), objects(c.json().getAsJsonArray("products"))));
        on("GET", "customers/{}/shopping-lists/products/{}/shopping-lists-with-product-checks/", (c, p) -> listsWithProduct(me(c), productOf(p[1])));
        on("GET", "customers/{}/shopping-lists/{}/", (c, p) -> listDetail(listOf(me(c), p[1])));
        on("DELETE", "customers/{}/shopping-lists/{}/", (c, p) -> { me(c).lists.remove(listOf(me(c), p[1])); return Reply.empty(204); });
        on("POST", "customers/{}/shopping-lists/{}/products/", (c, p) -> addToList(listOf(me(c), p[1]), c.json()));
        on("DELETE", "customers/{}/shopping-lists/{}/products/{}/", (c, p) -> removeFromList(listOf(me(c), p[1]), p[2]));
        on("PUT", "customers/{}/shopping-lists/{}/products/{}/quantity/", (c, p) -> listQuantity(listOf(me(c), p[1]), p[2], c.json()));
        on("GET", "customers/{}/shopping-lists/{}/product-suggestions/", (c, p) -> suggestions(listOf(me(c), p[1])));
        on("GET", "customers/{}/shopping-lists/{}/search/product-suggestions/", (c, p) -> suggestions(listOf(me(c), p[1])));
        on("POST", "customers/{}/shopping-lists/{}/refresh-suggested-products/", (c, p) -> refreshSuggestions(listOf(me(c), p[1])));
        on("GET", "customers/{}/tooltips/shopping-lists-whats-new/", (c, p) -> obj("show_tooltip", me(c).tooltipsShown.add("shopping-lists-whats-new")));
        on("POST", "customers/{}/tooltips/cart-to-list/", (c, p) -> obj("show_tooltip", me(c).tooltipsShown.add("cart-to-list")));

        // Recommendations
        on("GET", "customers/{}/recommendations/garvanix/", (c, p) -> regulars(me(c)));
        on("DELETE", "customers/{}/recommendations/garvanix/products/{}/", (c, p) -> { me(c).hiddenRegulars.add(productOf(p[1]).id()); return Reply.empty(204); });
        // The suggestions shown while an order is edited: my regulars, from my past orders.
        on("GET", "customers/{}/recommendations/garvanix/orders/{}/", (c, p) -> { orderOf(c, p[1]); return regulars(me(c)); });

        // Service rating
        on("GET", "service-rating/{}/", (c, p) -> rating(ratedOrder(p[0])));
        on("PUT", "service-rating/{}/", (c, p) -> rate(ratedOrder(p[0]), c.json()));
        on("GET", "service-rating/{}/steps/{}/", (c, p) -> { ratedOrder(p[0]); return RatingSteps.step(Integer.parseInt(p[1]), ratedOrder(p[0]).id); });

        // Chat
        on("POST", "conversations/chats/setup/", (c, p) -> chatSetup(c));
        on("GET", "conversations/chats/{}/", (c, p) -> chatOf(p[0]));
        on("POST", "conversations/chats/{}/release/", (c, p) -> { chatOf(p[0]).put("status", "finished"); return null; });
        on("PUT", "conversations/chats/{}/messages/{}/", (c, p) -> chatMessage(chatOf(p[0]), p[1], c));
        on("PUT", "conversations/chats/{}/messages/{}/media/", (c, p) -> chatMedia(chatOf(p[0]), p[1], c));
    }

    // ------------------------------------------------------------------------- accounts

    private Customer byEmail(String email) {
        for (Customer c : customers.values()) if (c.email.equalsIgnoreCase(String.valueOf(email).trim())) return c;
        return null;
    }

    private Map<String, Object> credentials(Customer customer) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        long ttl = StubServer.setting("stub.token.ttl", 3600);
        accessTokens.put(access, new String[]{customer.uuid, String.valueOf(System.currentTimeMillis() + ttl * 1000)});
        refreshTokens.put(refresh, customer.uuid);
        return obj("customer_id", customer.uuid, "access_token", access, "refresh_token", refresh);
    }

    private Object tokens(Call call) {
        JsonObject body = call.json();
        String refresh = str(body, "refresh_token");
        if (refresh != null) {
            String uuid = refreshTokens.remove(refresh);
            if (uuid == null) throw new Fail(Reply.error(401, "Refresh token is not valid", "token_not_valid"));
            return credentials(customers.get(uuid));
        }
        String captcha = str(body, "recaptcha_token"), fallback = str(body, "recaptcha_token_fallback");
        if ((captcha == null || captcha.isBlank()) && (fallback == null || fallback.isBlank())) {
            throw new Fail(Reply.error(412, "A reCAPTCHA token is required", "recaptcha_required"));
        }
        Customer customer = byEmail(str(body, "username"));
        if (customer == null || !customer.password.equals(str(body, "password"))) {
            throw bad("Unable to log in with provided credentials", "invalid_credentials");
        }
        return credentials(customer);
    }

    private Object register(Call call) {
        JsonObject body = call.json();
        String email = str(body, "email"), password = str(body, "password"), postalCode = str(body, "current_postal_code");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("Enter a valid email address", "invalid_email");
        if (byEmail(email) != null) throw bad("A customer with this email already exists", "email_already_registered");
        if (password == null || password.length() < 6) throw bad("The password is too short", "invalid_password");
        if (Catalog.province(postalCode) == null) throw bad("Enter a valid postal code", "invalid_postal_code");
        Customer customer = new Customer();
        customer.email = email.trim();
        customer.password = password;
        customer.name = String.valueOf(str(body, "name"));
        customer.lastName = String.valueOf(str(body, "last_name"));
        customer.postalCode = postalCode;
        customers.put(customer.uuid, customer);
        return Reply.json(201, obj("auth", credentials(customer), "customer", user(customer)));
    }

    private Object recoverPassword(Call call) {
        Customer customer = byEmail(str(call.json(), "email"));
        if (customer != null) {
            String token = UUID.randomUUID().toString();
            resetTokens.put(token, customer.uuid);
            System.out.println("[stand-in server] password reset token for " + customer.email + ": " + token);
        }
        return null;
    }

    private Object changePassword(Call call) {
        JsonObject body = call.json();
        String uuid = resetTokens.remove(String.valueOf(str(body, "token")));
        String password = str(body, "password");
        if (uuid == null) throw bad("The link to change the password is not valid or has expired", "invalid_token");
        if (password == null || password.length() < 6) throw bad("The password is too short", "invalid_password");
        customers.get(uuid).password = password;
        return null;
    }

    private Map<String, Object> user(Customer c) {
        return obj("uuid", c.uuid, "name", c.name, "last_name", c.lastName, "email", c.email,
                "current_postal_code", c.postalCode, "has_requested_account_deletion", c.deletionRequested,
                "has_active_billing", c.billAutomation);
    }

    private Object editUser(Customer customer, JsonObject body) {
        if (str(body, "name") != null) customer.name = str(body, "name");
        String lastName = str(body, "last_name") != null ? str(body, "last_name") : str(body, "lastName");
        if (lastName != null) customer.lastName = lastName;
        String postalCode = str(body, "current_postal_code") != null ? str(body, "current_postal_code") : str(body, "postalCode");
        if (postalCode != null && !postalCode.equals(customer.postalCode)) {
            served(postalCode);
            customer.postalCode = postalCode;
        }
        return user(customer);
    }

    private Object changeEmail(Customer customer, JsonObject body) {
        String email = str(body, "email");
        if (!customer.password.equals(str(body, "password"))) throw bad("The password is not correct", "invalid_password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("Enter a valid email address", "invalid_email");
        Customer other = byEmail(email);
        if (other != null && other != customer) throw bad("A customer with this email already exists", "email_already_registered");
        customer.email = email.trim();
        return null;
    }

    // ------------------------------------------------------------------------- postal codes

    /** The province of a postal code with delivery service: 404 when it has none, 400 when malformed. */
    private static Province served(String postalCode) {
        Province province = Catalog.province(postalCode);
        if (province == null) throw bad("Enter a valid postal code", "invalid_postal_code");
        if (province.warehouse() == null) throw new Fail(Reply.error(404, "There is no delivery service in this postal code", "postal_code_without_service"));
        return province;
    }

    private Object changePostalCode(Call call) {
        String postalCode = str(call.json(), "new_postal_code");
        Province province = served(postalCode);
        Customer customer = bearer(call);
        if (customer != null) customer.postalCode = postalCode;
        else devicePostalCodes.put(device(call), postalCode);
        return Reply.empty(200).header("x-customer-pc", postalCode).header("x-customer-wh", province.warehouse());
    }

    private Object shops(String postalCode) {
        Province origin = Catalog.province(postalCode);
        if (origin == null) throw bad("Enter a valid postal code", "invalid_postal_code");
        List<Province> served = new ArrayList<>(Catalog.PROVINCES.stream().filter(p -> p.warehouse() != null).toList());
        served.sort(Comparator.comparingDouble(p -> Catalog.distance(p, origin.lat(), origin.lon())));
        List<Object> shops = new ArrayList<>();
        for (Province p : served.subList(0, 5)) {
            shops.add(obj("id", Integer.parseInt(p.prefix()), "name", "Tienda " + p.town(), "has_parking", Integer.parseInt(p.prefix()) % 2 == 0,
                    "latitude", p.lat(), "longitude", p.lon(), "postal_code", p.postalCode(), "address", "Calle Mayor 1"));
        }
        return page(shops);
    }

    // ------------------------------------------------------------------------- catalogue

    private Catalog.Category categoryOf(String id) {
        try {
            Catalog.Category category = Catalog.CATEGORIES.get(Integer.parseInt(id));
            if (category != null) return category;
        } catch (NumberFormatException ignored) {
            // falls through to 404
        }
        throw notFound();
    }

    Product productOf(String id) {
        Product product = Catalog.PRODUCTS.get(id);
        if (product == null) throw notFound();
        return product;
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    /** The product as the app's Product model reads it. */
    Map<String, Object> product(Product p) {
        String image = server.url + "/img/" + p.id() + ".png";
        List<Object> categories = new ArrayList<>();
        for (Catalog.Category c : Catalog.path(p.category())) categories.add(obj("id", c.id(), "name", c.name(), "level", c.level(), "order", c.order()));
        double reference = p.byWeight() ? p.price() : p.price() / p.unitSize();
        Map<String, Object> price = obj("unit_size", p.unitSize(), "size_format", p.sizeFormat(),
                "unit_price", p.byWeight() ? null : money(p.price()), "previous_unit_price", null, "bulk_price", money(reference),
                "min_bunch_amount", p.byWeight() ? 0.5 : 1.0, "increment_bunch_amount", p.byWeight() ? 0.25 : 1.0,
                "unit_name", p.byWeight() ? null : "ud.", "pack_size", null, "total_units", null, "drained_weight", null,
                "approx_size", p.byWeight(), "is_pack", false, "reference_price", Math.round(reference * 100) / 100.0,
                "reference_format", p.sizeFormat(), "selling_method", p.byWeight() ? 1 : 0);
        return obj("id", p.id(), "thumbnail", image, "photos", List.of(obj("thumbnail", image, "regular", image, "zoom", image)),
                "display_name", p.name(), "price_instructions", price,
                "badges", obj("is_water", p.water(), "requires_age_check", p.ageCheck()),
                "details", obj("description", p.name(), "brand", p.brand(), "suppliers", List.of(), "origin", p.origin(),
                        "storage_instructions", null, "usage_instructions", null, "legal_name", p.name()),
                "extra_info", List.of(), "packaging", p.packaging(), "limit", p.limit(),
                "nutrition_information", obj("ingredients", null, "allergens", null),
                "share_url", "https://store.example/product/" + p.id() + "/" + Catalog.fold(p.name()).replace(' ', '-'),
                "categories", categories, "published", p.published(), "status", null, "unavailable_weekdays", Catalog.NOT_SOLD_ON.getOrDefault(p.id(), List.of()),
                "unavailable_from", null, "is_new_arrival", p.newArrival());
    }

    /** A category with its children down to the given depth; the leaves carry their products. */
    private Map<String, Object> category(Catalog.Category c, int depth, Call call) {
        Map<String, Object> json = obj("id", c.id(), "name", c.name(), "order", c.order(), "level", c.level(),
                "is_extended", false, "icon_url", server.url + "/img/cat-" + c.id() + ".png");
        List<Catalog.Category> children = Catalog.children(c.id());
        if (children.isEmpty()) {
            json.put("products", Catalog.productsUnder(c.id()).stream().map(this::product).toList());
        } else if (depth > 0) {
            json.put("categories", children.stream().map(k -> category(k, depth - 1, call)).toList());
        }
        return json;
    }

    private Object related(Product product, String exclude, boolean similar) {
        Set<String> excluded = new HashSet<>(List.of(exclude == null ? new String[0] : exclude.split(",")));
        int parent = Catalog.CATEGORIES.get(product.category()).parent();
        List<Object> results = new ArrayList<>();
        for (Product p : Catalog.productsUnder(similar ? parent : Catalog.path(product.category()).get(0).id())) {
            boolean sameLeaf = p.category() == product.category() || Catalog.CATEGORIES.get(p.category()).parent() == parent;
            if (!p.id().equals(product.id()) && !excluded.contains(p.id()) && sameLeaf == similar) results.add(product(p));
        }
        return page(results);
    }

    /** Products by units ordered across all customers' orders, then the new arrivals. */
    private List<Product> trending() {
        Map<String, Double> sold = new HashMap<>();
        for (Order o : orders.values()) for (Line l : o.lines) sold.merge(l.productId, l.quantity, Double::sum);
        List<Product> products = new ArrayList<>(Catalog.PRODUCTS.values().stream().filter(Product::published).toList());
        products.sort(Comparator.comparingDouble((Product p) -> -sold.getOrDefault(p.id(), 0.0))
                .thenComparing(p -> !p.newArrival()));
        return products.subList(0, 8);
    }

    static Map<String, Object> page(List<?> results) {
        return obj("next_page", null, "results", results);
    }

    // ------------------------------------------------------------------------- home

    private Object home(Customer customer, String postalCode) {
        List<Object> sections = new ArrayList<>();
        if (customer != null) {
            List<Object> pending = new ArrayList<>();
            for (Order o : customerOrders(customer)) {
                String status = status(o);
                if (!status.startsWith("cancelled") && !status.equals("delivered")) pending.add(orderMini(o));
            }
            if (!pending.isEmpty()) sections.add(obj("layout", "widget", "content", obj("items", pending)));
            for (Order o : customerOrders(customer)) {
                if (o.paymentStatus == 2) {
                    sections.add(obj("layout", "notification", "content", obj("title", "No hemos podido cobrar tu pedido " + o.id,
                            "type", "warning", "event_key", "payment_incident", "api_path", "home/notifications/" + o.id + "/")));
                }
            }
        }
        List<Object> banners = new ArrayList<>();
        for (Catalog.Category c : Catalog.children(0)) {
            banners.add(obj("id", c.id(), "title", c.name(), "image_url", server.url + "/img/cat-" + c.id() + ".png",
                    "api_path", "home/sections/category-" + c.id() + "/", "campaign_id", "category-" + c.id()));
        }
        sections.add(obj("layout", "banner", "content", obj("title", "Nuestras secciones", "items", banners)));
        for (String id : homeSectionIds(customer)) {
            Map<String, Object> detail = homeSection(customer, id);
            sections.add(obj("layout", detail.get("layout"), "content", obj("uuid", id, "title", detail.get("title"), "subtitle", null,
                    "source", detail.get("source"), "source_code", detail.get("source_code"), "items", detail.get("items"),
                    "api_path", "home/sections/" + id + "/", "api_path_text", "Ver todos", "show_more", true)));
        }
        // Last, a video with the new arrivals it shows (the file is served by WebServices).
        sections.add(obj("layout", "video", "content", obj("uuid", "video-new-arrivals", "title", "Novedades en video", "subtitle", "Lo nuevo de la semana",
                "source", "home", "source_code", "HV", "items", homeSection(customer, "new-arrivals").get("items"), "api_path", "home/sections/new-arrivals/",
                "api_path_text", "Ver todos", "mobile_video_url", server.url + "/video/novedades.mp4", "show_more", true)));
        Reply reply = Reply.json(200, obj("sections", sections));
        Province province = Catalog.province(postalCode);
        if (province != null && province.warehouse() != null) reply.header("x-customer-pc", postalCode).header("x-customer-wh", province.warehouse());
        return reply;
    }

    private List<String> homeSectionIds(Customer customer) {
        List<String> ids = new ArrayList<>(List.of("new-arrivals", "trending"));
        if (customer != null && !regularProducts(customer).isEmpty()) ids.add(0, "regulars");
        return ids;
    }

    private Map<String, Object> homeSection(Customer customer, String id) {
        List<Product> products;
        String title, layout = "carousel";
        if (id.equals("new-arrivals")) {
            products = Catalog.PRODUCTS.values().stream().filter(Product::newArrival).toList();
            title = "Novedades";
        } else if (id.equals("trending")) {
            products = trending();
            title = "Lo mas vendido";
            layout = "grid";
        } else if (id.equals("regulars") && customer != null) {
            products = regularProducts(customer).keySet().stream().map(Catalog.PRODUCTS::get).toList();
            title = "Tus habituales";
        } else if (id.startsWith("category-")) {
            Catalog.Category category = categoryOf(id.substring("category-".length()));
            products = Catalog.productsUnder(category.id());
            title = category.name();
            layout = "grid";
        } else {
            throw notFound();
        }
        return obj("uuid", id, "layout", layout, "title", title, "source", "home", "source_code", "H" + id.hashCode() % 100,
                "items", products.stream().map(this::product).toList());
    }

    private Object homeNotification(Customer customer, String orderId) {
        Order order = orders.get(Integer.valueOf(orderId));
        if (customer == null || order == null || order.customer != customer || order.paymentStatus != 2) throw notFound();
        return obj("title", "No hemos podido cobrar tu pedido " + order.id, "type", "warning", "event_key", "payment_incident",
                "api_path", "home/notifications/" + order.id + "/");
    }

    // ------------------------------------------------------------------------- cart

    private Map<String, Object> line(Line l) {
        return obj("id", l.id == 0 ? null : l.id, "product", product(Catalog.PRODUCTS.get(l.productId)), "quantity", l.quantity,
                "recommended_quantity", l.recommended, "original_price_instructions", null, "sources", l.sources, "version", l.version);
    }

    private Map<String, Object> cart(Cart cart, Integer openOrderId) {
        return obj("id", cart.id, "lines", cart.lines.stream().map(this::line).toList(), "open_order_id", openOrderId, "version", cart.version);
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) for (JsonElement e : array) if (e.isJsonObject()) list.add(e.getAsJsonObject());
        return list;
    }

    /** Lines from a request's MiniOrderLine list; lines for the same product keep the old id and bump their version. */
    private List<Line> lines(JsonArray array, List<Line> previous) {
        List<Line> lines = new ArrayList<>();
        List<String> unknown = new ArrayList<>();
        for (JsonObject o : objects(array)) {
            String productId = str(o, "product_id");
            Double quantity = num(o, "quantity");
            if (productId == null || !Catalog.PRODUCTS.containsKey(productId)) {
                unknown.add(String.valueOf(productId));
                continue;
            }
            if (quantity == null || quantity <= 0) continue;
            Line line = new Line();
            line.productId = productId;
            line.quantity = quantity;
            line.recommended = num(o, "recommended_quantity");
            for (JsonElement s : o.has("sources") && o.get("sources").isJsonArray() ? o.getAsJsonArray("sources") : new JsonArray()) {
                line.sources.add(s.getAsString());
            }
            Line old = previous.stream().filter(l -> l.productId.equals(productId)).findFirst().orElse(null);
            line.id = old != null ? old.id : id();
            line.version = old == null ? 1 : old.quantity == quantity ? old.version : old.version + 1;
            lines.removeIf(l -> l.productId.equals(productId));
            lines.add(line);
        }
        if (!unknown.isEmpty()) throw bad("These products are not published: " + String.join(", ", unknown), "unpublished_products");
        return lines;
    }

    private Object putCart(Customer customer, JsonObject body) {
        Cart cart = customer.cart;
        cart.lines = lines(body.getAsJsonArray("lines"), cart.lines);
        if (str(body, "id") != null) cart.id = str(body, "id");
        cart.version++;
        return cart(cart, openOrderId(customer));
    }

    /** The customer's latest order that can still take changes (the cart can be added to it), or null. */
    private Integer openOrderId(Customer customer) {
        for (Order o : customerOrders(customer)) if (status(o).equals("confirmed")) return o.id;
        return null;
    }

    private Object validateCart(JsonObject body) {
        Cart cart = new Cart();
        cart.lines = lines(body.getAsJsonArray("lines"), List.of());
        if (str(body, "id") != null) cart.id = str(body, "id");
        Double version = num(body, "version");
        cart.version = version == null ? 1 : version.intValue();
        return cart(cart, null);
    }

    static double amount(List<Line> lines) {
        double total = 0;
        for (Line l : lines) total += l.quantity * Catalog.PRODUCTS.get(l.productId).price();
        return Math.round(total * 100) / 100.0;
    }

    private static Map<String, Object> summary(List<Line> lines, Slot slot) {
        double products = amount(lines), slotPrice = slot == null ? 0 : slot.price();
        double total = Math.round((products + slotPrice) * 100) / 100.0;
        return obj("products", products, "slot", slotPrice, "slot_bonus", null, "total", total,
                "tax_base", Math.round(total / 1.10 * 100) / 100.0, "tax_type", "iva");
    }

    // ------------------------------------------------------------------------- addresses and slots

    private Address addressOf(Customer customer, String id) {
        for (Address a : customer.addresses) if (String.valueOf(a.id).equals(id)) return a;
        throw notFound();
    }

    private Map<String, Object> address(Customer customer, Address a) {
        return obj("id", a.id, "address", a.street, "address_detail", a.detail, "postal_code", a.postalCode, "town", a.town,
                "comments", a.comments, "latitude", a.lat, "longitude", a.lon,
                "permanent_address", Integer.valueOf(a.id).equals(customer.defaultAddress), "entered_manually", a.manual,
                "first_name", customer.name, "last_name", customer.lastName);
    }

    private Object saveAddress(Customer customer, JsonObject body) {
        String postalCode = str(body, "postal_code"), street = str(body, "street");
        Province province = Catalog.province(postalCode);
        if (street == null || street.isBlank()) throw bad("Enter the street", "invalid_address");
        if (province == null || province.warehouse() == null) throw bad("We do not deliver to this address", "out_of_delivery_address");
        Address a = new Address();
        a.id = id();
        String number = str(body, "number");
        a.street = number == null || number.isBlank() ? street.trim() : street.trim() + ", " + number.trim();
        a.detail = str(body, "detail");
        a.postalCode = postalCode;
        a.town = str(body, "town") != null ? str(body, "town") : province.town();
        a.comments = str(body, "comments");
        Double lat = num(body, "latitude"), lon = num(body, "longitude");
        a.lat = lat != null ? lat : province.lat();
        a.lon = lon != null ? lon : province.lon();
        a.manual = lat == null;
        customer.addresses.add(a);
        if (customer.defaultAddress == null) customer.defaultAddress = a.id;
        return Reply.json(201, address(customer, a));
    }

    private Object deleteAddress(Customer customer, Address a) {
        customer.addresses.remove(a);
        if (Integer.valueOf(a.id).equals(customer.defaultAddress)) {
            customer.defaultAddress = customer.addresses.isEmpty() ? null : customer.addresses.get(0).id;
        }
        return Reply.empty(204);
    }

    private Object makeDefaultAddress(Customer customer, Address a) {
        customer.defaultAddress = a.id;
        customer.postalCode = a.postalCode;
        return address(customer, a);
    }

    /** Delivery slots of the next seven days from 9:00 to 21:00; one closes 5 hours before it starts or when 5 orders hold it. */
    private List<Slot> slotsFor(int size) {
        List<Slot> slots = new ArrayList<>();
        int hours = Math.max(1, Math.min(size, 4));
        LocalDate today = now().atZone(ZONE).toLocalDate();
        for (int day = 0; day < 7; day++) {
            for (int hour = 9; hour + hours <= 21; hour += hours) {
                ZonedDateTime start = today.plusDays(day).atTime(hour, 0).atZone(ZONE);
                String id = String.format(Locale.ROOT, "%s-%02d-%d", today.plusDays(day), hour, hours);
                slots.add(new Slot(id, start.toInstant(), start.plusHours(hours).toInstant(), hour >= 19 ? 5.50 : 7.20));
            }
        }
        return slots;
    }

    private boolean available(Slot slot) {
        long taken = orders.values().stream().filter(o -> !o.cancelled && o.slot.id().equals(slot.id())).count();
        return slot.start().isAfter(now().plus(5, ChronoUnit.HOURS)) && taken < 5;
    }

    private Map<String, Object> slot(Slot s) {
        return obj("id", s.id(), "start", s.start().toString(), "end", s.end().toString(), "price", s.price(),
                "available", available(s), "open", true, "timezone", ZONE.getId());
    }

    private Object slots(Address address, String size) {
        served(address.postalCode);
        return page(slotsFor(size == null ? 1 : Integer.parseInt(size)).stream().map(this::slot).toList());
    }

    private Slot slotOf(JsonObject slot, int size) {
        String id = str(slot, "id");
        for (Slot s : slotsFor(size)) if (s.id().equals(id)) {
            if (!available(s)) throw bad("This delivery slot is no longer available", "slot_taken");
            return s;
        }
        throw bad("This delivery slot is no longer available", "slot_taken");
    }

    private static Map<String, Object> suggested(Province p, String street, String number) {
        return obj("street", street, "number", number, "postal_code", p.postalCode(), "town", p.town(),
                "comments", null, "latitude", p.lat(), "longitude", p.lon());
    }

    private Object forward(String postalCode) {
        Province p = Catalog.province(postalCode);
        if (p == null) throw notFound();
        Map<String, Object> json = suggested(p, null, null);
        json.put("postal_code", postalCode);
        return json;
    }

    private Object reverse(Call call) {
        Double lat = num(asJson(call), "latitude"), lon = num(asJson(call), "longitude");
        if (lat == null || lon == null) throw bad("latitude and longitude are required", null);
        return suggested(Catalog.nearest(lat, lon), "Calle Mayor", "1");
    }

    private static JsonObject asJson(Call call) {
        JsonObject o = new JsonObject();
        call.query.forEach((k, v) -> o.addProperty(k, v.get(0)));
        return o;
    }

    /** A place id names a postal code or a town; the suggestion is at its province capital. */
    private Object suggestion(String placeId) {
        Matcher m = Pattern.compile("\\b\\d{5}\\b").matcher(String.valueOf(placeId));
        Province p = m.find() ? Catalog.province(m.group()) : null;
        if (p == null) {
            for (Province candidate : Catalog.PROVINCES) {
                if (Catalog.fold(placeId).contains(Catalog.fold(candidate.town()))) p = candidate;
            }
        }
        if (p == null) throw notFound();
        return suggested(p, "Calle Mayor", "1");
    }

    private Object accuracy(Call call) {
        String street = call.q("street"), number = call.q("number"), postalCode = call.q("postal_code");
        Province p = Catalog.province(postalCode), byTown = Catalog.byTown(call.q("town"));
        Province where = p != null ? p : byTown != null ? byTown : Catalog.nearest(40.4, -3.7);
        String accuracy = p == null ? "low" : street == null || street.isBlank() || number == null || number.isBlank() ? "medium" : "high";
        String suggestedPc = byTown != null && p != null && byTown != p ? byTown.postalCode() : null;
        return obj("accuracy", accuracy, "flow", String.valueOf(call.q("flow_id")),
                "bounds", obj("northeast", obj("latitude", where.lat() + 0.05, "longitude", where.lon() + 0.05),
                        "southwest", obj("latitude", where.lat() - 0.05, "longitude", where.lon() - 0.05)),
                "location", obj("latitude", where.lat(), "longitude", where.lon()), "suggested_postal_code", suggestedPc);
    }

    private Object validateLocation(Call call) {
        JsonObject q = asJson(call);
        Double lat = num(q, "latitude"), lon = num(q, "longitude");
        if (lat == null || lon == null || Catalog.nearest(lat, lon).warehouse() == null) {
            throw bad("We do not deliver to this address", "out_of_delivery_address");
        }
        return null;
    }

    // ------------------------------------------------------------------------- payment methods

    private Card cardOf(Customer customer, String id) {
        for (Card k : customer.cards) if (String.valueOf(k.id).equals(id)) return k;
        throw notFound();
    }

    private static String expiration(Card k) {
        if (k.bizum) return "valid";
        LocalDate lastDay = LocalDate.of(Integer.parseInt(k.year), Integer.parseInt(k.month), 1).plusMonths(1).minusDays(1);
        LocalDate today = now().atZone(ZONE).toLocalDate();
        return lastDay.isBefore(today) ? "expired" : lastDay.isBefore(today.plusMonths(2)) ? "expires_soon" : "valid";
    }

    private Map<String, Object> card(Customer customer, Card k) {
        return obj("id", k.id, "credit_card_type", k.type, "credit_card_number", k.number, "expires_month", k.month,
                "expires_year", k.year, "default_card", Integer.valueOf(k.id).equals(customer.defaultCard),
                "expiration_status", expiration(k),
                "ui_content", k.bizum ? obj("title", "Bizum", "subtitle", k.phone, "icon", obj("url", server.url + "/img/bizum.png", "content_description", "Bizum")) : null);
    }

    private Object makeDefaultCard(Customer customer, Card k, JsonObject body) {
        if (!"false".equals(str(body, "default_card"))) customer.defaultCard = k.id;
        return card(customer, k);
    }

    private Object deleteCard(Customer customer, Card k) {
        customer.cards.remove(k);
        if (Integer.valueOf(k.id).equals(customer.defaultCard)) customer.defaultCard = customer.cards.isEmpty() ? null : customer.cards.get(0).id;
        return Reply.empty(204);
    }

    /** Adds (or reuses) the customer's Bizum for a Spanish mobile number; other numbers have no Bizum. */
    private Card bizum(Customer customer, JsonObject phone) {
        String cc = str(phone, "phone_country_code"), nn = str(phone, "phone_national_number");
        if (nn == null || !("+34".equals(cc) || "34".equals(cc)) || !nn.replace(" ", "").matches("[67]\\d{8}")) {
            // A payment error: its detail carries authentication_uuid too, as the app's payment error reader requires.
            throw new Fail(Reply.json(400, obj("errors", List.of(obj("detail", "This phone number has no Bizum",
                    "code", "phone_without_bizum", "authentication_uuid", null)))));
        }
        String number = "+34 " + nn.replace(" ", "");
        for (Card k : customer.cards) if (k.bizum && number.equals(k.phone)) return k;
        Card k = new Card();
        k.id = id();
        k.bizum = true;
        k.phone = number;
        k.number = nn.substring(nn.length() - 3);
        k.month = "12";
        k.year = "2099";
        customer.cards.add(k);
        if (customer.defaultCard == null) customer.defaultCard = k.id;
        return k;
    }

    /** Called by the gateway once it tokenised a card for an operation this backend issued. */
    synchronized void cardTokenised(String operation, String pan, String expiry) {
        Operation op = operations.remove(operation);
        if (op == null || !op.kind().equals("card")) return;
        Customer customer = customers.get(op.customer());
        Card k = new Card();
        k.id = id();
        k.type = pan.startsWith("4") ? 1 : pan.matches("5[1-5].*|2[2-7].*") ? 2 : pan.matches("3[47].*") ? 3 : 8;
        k.number = pan.substring(pan.length() - 4);
        k.year = expiry.substring(0, 4);
        k.month = expiry.substring(4, 6);
        k.declines = pan.endsWith("0002");
        customer.cards.add(k);
        customer.defaultCard = k.id;
        if (op.target() != 0 && checkouts.containsKey(op.target())) checkouts.get(op.target()).cardId = k.id;
    }

    /** Called by the gateway when the customer passed (or failed) the authentication of an operation. */
    synchronized void authenticated(String operation, boolean ok) {
        Operation op = operations.remove(operation);
        if (op == null) return;
        if (op.kind().equals("checkout")) {
            Checkout checkout = checkouts.get(op.target());
            if (checkout != null) checkout.state = ok ? "confirmed" : "authentication_failed";
        } else if (op.kind().equals("order")) {
            Order order = orders.get(op.target());
            if (order != null) {
                if (ok) charge(order, order.card); else order.paymentState = "authentication_failed";
            }
        }
    }

    synchronized boolean knowsOperation(String operation) {
        return operations.containsKey(operation);
    }

    /** The push tokens the customer of this e-mail registered (the devices pushes would go to). */
    synchronized String draftOrigin(int orderId) {
        Order o = orders.get(orderId);
        return o == null || o.draft == null ? null : o.draftOrigin;
    }

    synchronized Set<String> pushTokens(String email) {
        Customer customer = byEmail(email);
        return customer == null ? Set.of() : new HashSet<>(customer.pushTokens);
    }

    /** Revokes the customer's sessions: their access and refresh tokens are refused from now on. */
    synchronized void endSessions(String email) {
        String uuid = byEmail(email).uuid;
        accessTokens.values().removeIf(token -> token[0].equals(uuid));
        refreshTokens.values().removeIf(uuid::equals);
    }

    private Operation operation(String kind, Customer customer, int target, double amount) {
        String number = String.format(Locale.ROOT, "%012d", id());
        Operation op = new Operation(number, kind, customer.uuid, target, amount);
        operations.put(number, op);
        return op;
    }

    /**
     * Gives the hex of String.hashCode over the values joined by '|', with no merchant secret,
     * whereas the SHA2 and HMAC_SHA256_V1 schemes that the gateway parameters declare derive the
     * signature from SHA-256 and the merchant's secret key.
     */
    private static String sign(String... values) {
        return Integer.toHexString(String.join("|", values).hashCode());
    }

    private static String cents(double amount) {
        return String.valueOf(Math.round(amount * 100));
    }

    /** Parameters of the gateway's card registration page (CECA), for PaymentProvider<CecaPaymentMethodParams>. */
    private Map<String, Object> cardParams(Customer customer, Operation op, String ok, String ko) {
        return obj("IdUsuario", customer.uuid, "Num_Operacion", op.number(), "MerchantID", MERCHANT_ID, "AcquirerBIN", "0000554000",
                "TerminalID", "00000003", "Importe", cents(op.amount()), "TipoMoneda", "978", "Cifrado", "SHA2",
                "Firma", sign(MERCHANT_ID, op.number(), cents(op.amount())), "Descripcion", "Registro de tarjeta", "Exponente", "2",
                "Idioma", "1", "URL_OK", ok, "URL_NOK", ko, "datos_acs_20_v3", "", "Firma_acs_20", "",
                "URL_Base", server.url + "/tpvweb/tpv/registroTarjeta.action", "Exencion_SCA", "", "Tipo_COF", "C",
                "JAVA_ENABLED", "false", "LANGUAGE", "es-ES", "COLOR_DEPTH", "24", "SCREEN_HEIGHT", "1280", "SCREEN_WIDTH", "720", "TZ", "-60");
    }

    /** Parameters of the gateway's authentication page (CECA), for PaymentProvider<CecaPaymentAuthenticationParams>. */
    private Map<String, Object> authParams(Customer customer, Operation op, String ok, String ko) {
        return obj("URL_Base", server.url + "/tpvweb/puce/validarPuce.action", "Ds_Merchant_Amount", cents(op.amount()),
                "Ds_Merchant_Currency", "978", "Ds_Merchant_MatchingData", op.number(), "Ds_Acquirer_Identifier", "0000554000",
                "Ds_Merchant_MerchantCode", MERCHANT_ID, "Ds_Merchant_MerchantName", "Tienda", "Ds_Merchant_Csb", "00000003",
                "Ds_Merchant_TransactionType", "1", "Ds_Merchant_UrlOK", ok, "Ds_Merchant_UrlKO", ko, "Exencion_SCA", "",
                "Ds_Merchant_MerchantSignature", sign(MERCHANT_ID, op.number(), cents(op.amount())), "token", op.number(),
                "idusuario", customer.uuid, "DS_Data_acs_20", "", "datos_acs_20_v3", "", "DS_Signature_acs_20", "",
                "JAVA_ENABLED", "false", "LANGUAGE", "es-ES", "COLOR_DEPTH", "24", "SCREEN_HEIGHT", "1280", "SCREEN_WIDTH", "720", "TZ", "-60");
    }

    private Object cardProvider(Customer customer, String ok, String ko) {
        Operation op = operation("card", customer, 0, 0);
        if ("redsys".equals(System.getProperty("stub.card.provider"))) return obj("provider", "redsys", "params", redsysParams(op, ok, ko));
        return obj("provider", "ceca", "params", cardParams(customer, op, ok, ko));
    }

    /** Parameters of a Redsys-style card registration form (stub.card.provider=redsys): the merchant data travels base64-encoded JSON. */
    private Map<String, Object> redsysParams(Operation op, String ok, String ko) {
        // The merchant JSON carries only the merchant code, order, amount and return URLs, whereas
        // a real Redsys form also requires DS_MERCHANT_CURRENCY, DS_MERCHANT_TERMINAL and
        // DS_MERCHANT_TRANSACTIONTYPE.
        String merchant = "{\"DS_MERCHANT_MERCHANTCODE\":\"" + MERCHANT_ID + "\",\"DS_MERCHANT_ORDER\":\"" + op.number()
                + "\",\"DS_MERCHANT_AMOUNT\":\"0\",\"DS_MERCHANT_URLOK\":\"" + ok + "\",\"DS_MERCHANT_URLKO\":\"" + ko + "\"}";
        String encoded = java.util.Base64.getEncoder().encodeToString(merchant.getBytes(StandardCharsets.UTF_8));
        return obj("Ds_SignatureVersion", "HMAC_SHA256_V1", "Ds_MerchantParameters", encoded, "Ds_Signature", sign(encoded),
                "URL_Base", server.url + "/sis/realizarPago");
    }

    /** The authentication's parameters: by the uuid the backend gave, or (before it named one) by the checkout's or order's id. */
    private Object cardAuthentication(Customer customer, String authId, Call call) {
        Operation op = operations.get(authId);
        if (op == null && authId.matches("\\d{1,9}")) {
            Checkout k = checkouts.get(Integer.parseInt(authId));
            Order o = orders.get(Integer.parseInt(authId));
            if (k != null && k.customer == customer) {
                checkoutAuthentication(k, call);
                op = operations.get(k.authUuid);
            } else if (o != null && o.customer == customer) {
                op = operations.get(String.valueOf(((Map<?, ?>) orderAuthentication(o, call)).get("authentication_uuid")));
            }
        }
        String ok = call.q("ok_url"), ko = call.q("ko_url");
        if (op == null || !op.customer().equals(customer.uuid)) throw notFound();
        return obj("provider", "ceca", "params", authParams(customer, op, ok, ko));
    }

    /** One reply for the three readings of POST checkouts/{id}/payment-cards/new/: card registration tied to the checkout. */
    private Object checkoutCardProvider(Checkout checkout, JsonObject body) {
        Operation op = operation("card", checkout.customer, checkout.id, 0);
        Map<String, Object> params = authParams(checkout.customer, op, str(body, "ok_url"), str(body, "ko_url"));
        params.putAll(cardParams(checkout.customer, op, str(body, "ok_url"), str(body, "ko_url")));
        params.put("Ds_avs", "");
        params.put("registroTarjeta", "S");
        params.put("Descripcion", "Registro de tarjeta");
        return obj("provider", "ceca", "payment_method_type", "card", "authentication_uuid", op.number(), "params", params);
    }

    // ------------------------------------------------------------------------- checkouts

    private Checkout checkoutOf(Call call, String id) {
        Customer customer = me(call);
        Checkout checkout = checkouts.get(parseId(id));
        if (checkout == null || checkout.customer != customer) throw notFound();
        return checkout;
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            throw notFound();
        }
    }

    private Object createCheckout(Customer customer, JsonObject body) {
        JsonObject cart = child(body, "cart");
        List<Line> lines = lines(cart == null ? null : cart.getAsJsonArray("lines"), customer.cart.lines);
        if (lines.isEmpty()) throw refusedCheckout("The cart is empty", "min_purchase_amount_in_cart_not_reached_error");
        // A shop's minimum order amount, when the system property stub.min.order gives one.
        String minimum = System.getProperty("stub.min.order");
        if (minimum != null && amount(lines) < Double.parseDouble(minimum.trim()))
            throw refusedCheckout("El pedido mínimo es de " + minimum.trim() + " €", "min_purchase_amount_in_cart_not_reached_error");
        // The most units an order may carry, when the system property stub.max.units gives it: above it
        // the dry-goods (ambient) area of the van is full.
        String most = System.getProperty("stub.max.units");
        if (most != null && lines.stream().mapToDouble(l -> l.quantity).sum() > Double.parseDouble(most.trim()))
            throw new Fail(Reply.json(400, obj("errors", List.of(obj("code", "max_size_area_exceeded",
                    "areas_exceeded", obj("ambient", true, "chilled", false, "frozen", false))))));
        Checkout checkout = new Checkout();
        checkout.id = id();
        checkout.customer = customer;
        checkout.cartId = cart != null && str(cart, "id") != null ? str(cart, "id") : customer.cart.id;
        checkout.lines = lines;
        checkout.addressId = customer.defaultAddress;
        checkout.cardId = customer.defaultCard;
        checkout.phoneCc = customer.phoneCc;
        checkout.phoneNn = customer.phoneNn;
        checkouts.put(checkout.id, checkout);
        customer.cart.lines = new ArrayList<>(lines.stream().map(l -> copy(l, true)).toList());
        return Reply.json(201, checkout(checkout));
    }

    private Map<String, Object> checkout(Checkout k) {
        Customer c = k.customer;
        Address address = k.addressId == null ? null : c.addresses.stream().filter(a -> a.id == k.addressId).findFirst().orElse(null);
        Card card = k.cardId == null ? null : c.cards.stream().filter(x -> x.id == k.cardId).findFirst().orElse(null);
        Cart cart = new Cart();
        cart.id = k.cartId;
        cart.lines = k.lines;
        return obj("id", k.id, "address", address == null ? null : address(c, address), "payment_method", card == null ? null : card(c, card),
                "slot", k.slot == null ? null : slot(k.slot), "slot_size", k.slotSize, "requires_address_confirmation", c.addresses.size() > 1 && !k.addressConfirmed,
                "summary", summary(k.lines, k.slot), "order_id", k.orderId, "phone_country_code", k.phoneCc,
                "phone_national_number", k.phoneNn, "cart", cart(cart, null), "authentication_type", k.authUuid == null ? null : "sca");
    }

    private Object checkoutStatus(Checkout k) {
        return obj("state", k.state, "authentication_uuid", k.authUuid);
    }

    private Object checkoutRemoveLines(Checkout k, JsonObject body) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : body.getAsJsonArray("product_ids")) ids.add(e.getAsString());
        if (k.lines.stream().allMatch(l -> ids.contains(l.productId))) throw bad("An order needs at least one product", "min_order_amount_not_reached");
        k.lines.removeIf(l -> ids.contains(l.productId));
        return checkout(k);
    }

    private Address deliveryAddress(Customer customer, JsonObject body) {
        JsonObject a = child(body, "address");
        Address address = addressOf(customer, str(a, "id"));
        Province province = Catalog.province(address.postalCode);
        if (province == null || province.warehouse() == null) throw bad("We do not deliver to this address", "address_not_in_warehouse");
        return address;
    }

    private Object checkoutDelivery(Checkout k, JsonObject body) {
        Address address = deliveryAddress(k.customer, body);
        k.slot = slotOf(child(body, "slot"), k.slotSize);
        k.addressId = address.id;
        return checkout(k);
    }

    private Object checkoutPhone(Checkout k, JsonObject body) {
        String cc = str(body, "phone_country_code"), nn = str(body, "phone_national_number");
        if (cc == null || nn == null || !nn.replace(" ", "").matches("\\d{6,12}")) throw bad("Enter a valid phone number", "invalid_phone");
        k.phoneCc = k.customer.phoneCc = cc;
        k.phoneNn = k.customer.phoneNn = nn.replace(" ", "");
        return checkout(k);
    }

    private Object checkoutPayment(Checkout k, JsonObject body) {
        JsonElement method = body.get("payment_method");
        String id = method != null && method.isJsonObject() ? str(method.getAsJsonObject(), "id") : str(body, "payment_method");
        Card card = cardOf(k.customer, id);
        if (expiration(card).equals("expired")) throw bad("This card has expired", "expired_card");
        k.cardId = card.id;
        return checkout(k);
    }

    private Object checkoutBizum(Checkout k, JsonObject body, boolean withResponse) {
        k.cardId = bizum(k.customer, body).id;
        return withResponse ? obj("authentication_mode", null, "authentication_uuid", null) : null;
    }

    private Object validateCheckoutAddress(Customer customer, JsonObject body) {
        Address address = addressOf(customer, str(body, "address_id"));
        Province province = Catalog.province(address.postalCode);
        if (province == null || province.warehouse() == null) throw bad("We do not deliver to this address", "address_not_in_warehouse");
        Checkout k = body.has("checkout_id") ? checkouts.get(body.get("checkout_id").getAsInt()) : null;
        if (k != null && k.customer == customer) {
            k.addressId = address.id;
            k.addressConfirmed = true;
        }
        return null;
    }

    private boolean needsAuthentication(double total) {
        String limit = System.getProperty("stub.sca.limit");
        return limit != null && total > Double.parseDouble(limit.trim());
    }

    /** Confirms a checkout: it becomes an order, the customer's cart is emptied. */
    private Object confirm(Checkout k, boolean withAuthenticationReply) {
        if (k.orderId != null) return withAuthenticationReply ? obj("order_id", k.orderId) : order(orders.get(k.orderId));
        if (k.addressId == null) throw bad("Choose a delivery address", "out_of_delivery_address");
        if (k.slot == null) throw bad("Choose a delivery slot", "slot_not_booked");
        if (!available(k.slot)) throw bad("This delivery slot is no longer available", "slot_taken");
        if (k.cardId == null) throw bad("Choose a payment method", "payment_method_required");
        if (k.phoneNn == null) throw bad("Enter a phone number", "invalid_phone");
        if (k.lines.isEmpty()) throw bad("The cart is empty", "min_order_amount_not_reached");
        double total = amount(k.lines) + k.slot.price();
        if (needsAuthentication(total) && !k.state.equals("confirmed")) {
            k.state = "authenticating";
            k.authUuid = operation("checkout", k.customer, k.id, total).number();
            if (withAuthenticationReply) return obj("order_id", null, "authentication_mode", "redirection", "authentication_uuid", k.authUuid, "exemption", null);
            throw new Fail(Reply.json(418, obj("errors", List.of(obj("detail", "The payment must be authenticated",
                    "code", "authentication_required", "authentication_uuid", k.authUuid)))));
        }
        Customer c = k.customer;
        Order o = new Order();
        o.id = id();
        o.customer = c;
        o.cartId = k.cartId;
        o.lines = k.lines;
        o.address = c.addresses.stream().filter(a -> a.id == k.addressId).findFirst().orElseThrow(Backend::notFound);
        o.slot = k.slot;
        o.slotSize = k.slotSize;
        o.phoneCc = k.phoneCc;
        o.phoneNn = k.phoneNn;
        o.card = c.cards.stream().filter(x -> x.id == k.cardId).findFirst().orElseThrow(Backend::notFound);
        o.warehouse = Catalog.province(o.address.postalCode).warehouse();
        o.created = now();
        o.firstOrder = customerOrders(c).isEmpty();
        orders.put(o.id, o);
        k.orderId = o.id;
        k.state = "confirmed";
        c.cart = new Cart();
        return withAuthenticationReply ? obj("order_id", o.id, "authentication_mode", null, "authentication_uuid", null, "exemption", null)
                : Reply.json(201, order(o));
    }

    private Object checkoutAuthentication(Checkout k, Call call) {
        double total = amount(k.lines) + (k.slot == null ? 0 : k.slot.price());
        if (k.authUuid == null || !operations.containsKey(k.authUuid)) k.authUuid = operation("checkout", k.customer, k.id, total).number();
        k.state = "authenticating";
        Operation op = operations.get(k.authUuid);
        return obj("provider", "ceca", "payment_method_type", "card", "authentication_uuid", op.number(),
                "params", authParams(k.customer, op, call.q("ok_url"), call.q("ko_url")));
    }

    private Object authenticationDetail(List<Line> lines, Slot slot) {
        double total = amount(lines) + (slot == null ? 0 : slot.price());
        boolean variable = lines.stream().anyMatch(l -> Catalog.PRODUCTS.get(l.productId).byWeight());
        return obj("total_amount", total, "remaining_time", 300, "estimated_amount", variable ? total : null,
                "margin_amount", variable ? Math.round(total * 10) / 100.0 : null, "has_variable_weight", variable);
    }

    // ------------------------------------------------------------------------- orders

    private List<Order> customerOrders(Customer customer) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.customer == customer) list.add(0, o);
        return list;
    }

    private Order orderOf(Call call, String id) {
        Order order = orders.get(parseId(id));
        if (order == null || order.customer != me(call)) throw notFound();
        return order;
    }

    static Instant changesUntil(Order o) {
        return o.slot.start().minus(4, ChronoUnit.HOURS);
    }

    /** The order's status as time goes by: editable until 4 h before its slot, prepared 2 h before, delivered after it. */
    String status(Order o) {
        if (o.cancelled) return "cancelled_by_customer";
        Instant now = now();
        String status = now.isBefore(changesUntil(o)) ? "confirmed"
                : now.isBefore(o.slot.start().minus(2, ChronoUnit.HOURS)) ? "preparing"
                : now.isBefore(o.slot.start()) ? "prepared"
                : now.isBefore(o.slot.end()) ? "delivering" : "delivered";
        if (!status.equals("confirmed") && !status.equals("preparing") && o.paymentStatus == 0) charge(o, o.card);
        return status;
    }

    /** Charges the order to a payment method: an expired card or one the bank declines leaves a payment incident. */
    private void charge(Order o, Card card) {
        if (card.declines || expiration(card).equals("expired")) {
            o.paymentStatus = 2;
            o.paymentState = "payment_failed";
            o.incidentReason = card.declines ? "insufficient_funds" : "inactive_card";
        } else {
            o.card = card;
            o.paymentStatus = 1;
            o.paymentState = "payment_succeeded";
            o.incidentReason = null;
        }
    }

    private boolean editable(Order o) {
        return status(o).equals("confirmed");
    }

    Map<String, Object> order(Order o) {
        String status = status(o);
        Cart cart = new Cart();
        cart.id = o.cartId;
        cart.lines = o.lines;
        cart.version = o.version;
        double units = 0;
        for (Line l : o.lines) units += Catalog.PRODUCTS.get(l.productId).byWeight() ? 1 : l.quantity;
        return obj("id", o.id, "order_id", o.id, "summary", summary(o.lines, o.slot), "address", address(o.customer, o.address),
                "payment_method", card(o.customer, o.card), "slot", slot(o.slot), "slot_size", o.slotSize,
                "phone_country_code", o.phoneCc, "phone_national_number", o.phoneNn, "products_count", (int) units,
                "changes_until", changesUntil(o).toString(), "status_ui", status, "payment_status", o.paymentStatus,
                "service_rating_token", status.equals("delivered") && !o.rated ? "rating-" + o.id : null, "cart", cart(cart, o.id),
                "last_edit_message", o.version > 1 ? "Modificado" : null, "warehouse_code", o.warehouse, "timezone", ZONE.getId(),
                "is_bill_requested", o.billRequested, "rescheduled_order", null);
    }

    private Map<String, Object> orderMini(Order o) {
        return obj("id", o.id, "start_date", o.slot.start().toString(), "end_date", o.slot.end().toString(), "status_ui", status(o),
                "payment_status", o.paymentStatus, "service_rating_token", null, "warehouse_code", o.warehouse,
                "changes_until", changesUntil(o).toString(), "timezone", ZONE.getId());
    }

    private Object orderList(Customer customer, Call call) {
        List<Object> all = new ArrayList<>();
        for (Order o : customerOrders(customer)) if (!"2".equals(call.q("status")) || status(o).equals("confirmed")) all.add(order(o));
        int size = call.q("page_size") == null ? 20 : Integer.parseInt(call.q("page_size"));
        int page = call.q("page") == null ? 1 : Math.max(1, Integer.parseInt(call.q("page")));
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        return obj("next_page", to < all.size() ? page + 1 : null, "results", all.subList(from, to));
    }

    private Object cancelOrder(Order o) {
        if (!editable(o)) throw bad("This order can no longer be cancelled", "order_not_editable");
        o.cancelled = true;
        return order(o);
    }

    private Object earlierCutoff(Order o) {
        return obj("earlier_cutoff", ChronoUnit.HOURS.between(o.created, changesUntil(o)) < 24);
    }

    private Line copy(Line l, boolean keepId) {
        Line c = new Line();
        c.id = keepId ? l.id : 0;
        c.productId = l.productId;
        c.quantity = l.quantity;
        c.recommended = l.recommended;
        c.sources = new ArrayList<>(l.sources);
        c.version = l.version;
        return c;
    }

    private Object preparedLines(Order o) {
        String status = status(o);
        List<Object> prepared = new ArrayList<>();
        if (!List.of("confirmed", "preparing").contains(status) && !o.cancelled) {
            for (Line l : o.lines) {
                Product p = Catalog.PRODUCTS.get(l.productId);
                prepared.add(obj("product", product(p), "ordered_quantity", l.quantity, "prepared_quantity", l.quantity,
                        "total_prepared_price", money(l.quantity * p.price()), "preparation_result", "completed"));
            }
        }
        return page(prepared);
    }

    private void editLines(Order o, List<Line> lines) {
        editLines(o, lines, "min_order_amount_not_reached");
    }

    /** The code of a refusal for want of products: the edit flow reads another code than the delivery one. */
    private void editLines(Order o, List<Line> lines, String emptyCode) {
        if (!editable(o)) throw bad("This order can no longer be changed", "order_not_editable");
        if (lines.isEmpty()) throw bad("An order needs at least one product", emptyCode);
        o.lines = lines;
        o.version++;
        // The lines saved after a merge hold the customer's cart: it is left empty, as a newer version the app takes.
        if (o.cartMerged) {
            o.cartMerged = false;
            o.customer.cart.lines = new ArrayList<>();
            o.customer.cart.version++;
        }
    }

    private Object updateOrderLines(Order o, JsonArray lines) {
        editLines(o, lines(lines, o.lines));
        return Reply.empty(200);
    }

    private Object orderRemoveLines(Order o, JsonObject body) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : body.getAsJsonArray("product_ids")) ids.add(e.getAsString());
        editLines(o, new ArrayList<>(o.lines.stream().filter(l -> !ids.contains(l.productId)).toList()));
        return order(o);
    }

    private Object orderDelivery(Order o, JsonObject body) {
        if (!editable(o)) throw bad("This order can no longer be changed", "order_not_editable");
        Address address = deliveryAddress(o.customer, body);
        Slot slot = child(body, "slot") != null && o.slot.id().equals(str(child(body, "slot"), "id")) ? o.slot : slotOf(child(body, "slot"), o.slotSize);
        o.address = address;
        o.slot = slot;
        o.warehouse = Catalog.province(address.postalCode).warehouse();
        return order(o);
    }

    private Object orderPhone(Order o, JsonObject body) {
        String cc = str(body, "phone_country_code"), nn = str(body, "phone_national_number");
        if (cc == null || nn == null || !nn.replace(" ", "").matches("\\d{6,12}")) throw bad("Enter a valid phone number", "invalid_phone");
        o.phoneCc = cc;
        o.phoneNn = nn.replace(" ", "");
        return order(o);
    }

    private Object orderPayment(Order o, JsonObject body) {
        JsonElement method = body.get("payment_method");
        String id = method != null && method.isJsonObject() ? str(method.getAsJsonObject(), "id") : str(body, "payment_method");
        Card card = cardOf(o.customer, id);
        if (o.paymentStatus == 2) charge(o, card); else o.card = card;
        return order(o);
    }

    private Object orderCart(Order o) {
        Cart cart = new Cart();
        cart.id = o.cartId;
        cart.lines = o.lines;
        cart.version = o.version;
        return cart(cart, o.id);
    }

    private Object updateOrderCart(Order o, JsonObject cart) {
        editLines(o, lines(cart == null ? null : cart.getAsJsonArray("lines"), o.lines), "min_purchase_amount_in_cart_not_reached_error");
        return order(o);
    }

    /** The order's lines with the given cart merged in (quantities of the same product added), not stored: the next save of the lines takes the cart in. */
    private Object validateMerge(Order o, JsonObject cartJson) {
        o.cartMerged = true;
        List<Line> merged = new ArrayList<>();
        for (Line l : o.lines) merged.add(copy(l, true));
        for (Line l : lines(cartJson == null ? null : cartJson.getAsJsonArray("lines"), List.of())) {
            Line same = merged.stream().filter(m -> m.productId.equals(l.productId)).findFirst().orElse(null);
            if (same != null) same.quantity += l.quantity; else merged.add(l);
        }
        Cart cart = new Cart();
        cart.id = o.cartId;
        cart.lines = merged;
        cart.version = o.version;
        return cart(cart, o.id);
    }

    private Object draft(Order o) {
        if (o.draft == null) throw notFound();
        return obj("id", o.draftId, "lines", o.draft.stream().map(this::line).toList(), "origin", o.draftOrigin);
    }

    private Object putDraft(Order o, JsonObject body) {
        if (!editable(o)) throw bad("This order can no longer be changed", "order_not_editable");
        o.draft = lines(body.getAsJsonArray("lines"), o.lines);
        o.draftId = str(body, "id") != null ? str(body, "id") : o.cartId;
        o.draftOrigin = str(body, "origin") != null ? str(body, "origin") : "edit_order";
        return null;
    }

    private Object latestDraft(Customer customer) {
        for (Order o : customerOrders(customer)) if (o.draft != null && editable(o)) return obj("order_id", o.id);
        throw notFound();
    }

    // ------------------------------------------------------------------------- bills and payment incidents

    private Object personalId(Customer customer) {
        if (customer.personalId == null) throw notFound();
        return obj("personal_id", customer.personalId);
    }

    private Object requestBill(Order o, JsonObject body) {
        String personalId = str(body, "personal_id");
        if (personalId == null || !personalId.trim().toUpperCase(Locale.ROOT).matches("[0-9XYZ][0-9]{7}[A-Z]|[A-W][0-9]{7}[0-9A-J]")) {
            throw bad("Enter a valid NIF", "invalid_personal_id");
        }
        o.customer.personalId = personalId.trim().toUpperCase(Locale.ROOT);
        o.billRequested = true;
        return obj("show_modal", !o.customer.billAutomation);
    }

    private Object billAutomation(Customer c) {
        return obj("is_active", c.billAutomation, "personal_id", c.personalId == null ? "" : c.personalId,
                "billing_data_url", System.getProperty("tienda.web.invoices", "https://www.invoices.example") + "/pclie/web/op.htm?operation=pclie.flow.ri.registro",
                "my_bills_url", System.getProperty("tienda.web.invoices", "https://www.invoices.example") + "/pclie/web/op.htm?operation=pclie.flow.ri.login");
    }

    private Object setBillAutomation(Customer c, JsonObject body) {
        if (str(body, "personal_id") != null) c.personalId = str(body, "personal_id");
        if (c.personalId == null) throw notFound();
        c.billAutomation = "true".equals(str(body, "is_active"));
        return null;
    }

    private Object orderAuthentication(Order o, Call call) {
        Operation op = operation("order", o.customer, o.id, amount(o.lines) + o.slot.price());
        o.paymentState = "authenticating";
        return obj("provider", "ceca", "payment_method_type", "card", "authentication_uuid", op.number(),
                "params", authParams(o.customer, op, call.q("ok_url"), call.q("ko_url")));
    }

    private Object orderCardTokenAuth(Order o, JsonObject body) {
        Operation op = operation("order", o.customer, o.id, amount(o.lines) + o.slot.price());
        Map<String, Object> params = authParams(o.customer, op, str(body, "ok_url"), str(body, "ko_url"));
        params.put("Descripcion", "Pedido " + o.id);
        params.put("Ds_avs", "");
        params.put("registroTarjeta", "N");
        return obj("provider", "ceca", "payment_method_type", "card", "authentication_uuid", op.number(), "params", params);
    }

    private Object orderBizum(Order o, JsonObject body) {
        Card card = bizum(o.customer, body);
        if (o.paymentStatus == 2) charge(o, card); else o.card = card;
        return obj();
    }

    private Object incident(Order o) {
        status(o);
        if (o.paymentStatus != 2) throw notFound();
        return obj("reason", o.incidentReason, "payment_method", card(o.customer, o.card));
    }

    private Object resolveIncident(Order o, JsonObject body) {
        status(o);
        if (o.paymentStatus != 2) throw bad("This order has no payment incident", "no_payment_incident");
        charge(o, cardOf(o.customer, str(body, "payment_method_id")));
        return Reply.empty(200);
    }

    private Object incidentStatus(Order o) {
        status(o);
        return obj("state", o.paymentState == null ? "processing_payment" : o.paymentState,
                "reason", o.paymentStatus == 2 ? o.incidentReason : null, "authentication_uuid", null);
    }

    // ------------------------------------------------------------------------- shopping lists

    private ShoppingList listOf(Customer customer, String id) {
        for (ShoppingList l : customer.lists) if (l.id.equals(id)) return l;
        throw notFound();
    }

    private Map<String, Object> listSummary(ShoppingList l) {
        List<String> thumbnails = l.items.stream().limit(4).map(i -> server.url + "/img/" + i.productId + ".png").toList();
        return obj("id", l.id, "name", l.name, "thumbnail_images", thumbnails, "products_quantity", l.items.size());
    }

    private Object listDetail(ShoppingList l) {
        List<Object> items = new ArrayList<>();
        for (ListItem i : l.items) {
            items.add(obj("product", product(Catalog.PRODUCTS.get(i.productId)), "recommended_quantity", i.quantity,
                    "source", "shopping_list", "source_code", "SL"));
        }
        return obj("id", l.id, "name", l.name, "products_quantity", l.items.size(), "items", items);
    }

    private Object createList(Customer customer, JsonObject body, List<JsonObject> products) {
        String name = str(body, "name");
        if (name == null || name.isBlank()) throw bad("Enter a name for the list", "invalid_name");
        ShoppingList list = new ShoppingList();
        list.name = name.trim();
        for (JsonObject p : products) addItem(list, productOf(String.valueOf(str(p, "merca_code"))).id(), num(p, "quantity"));
        customer.lists.add(list);
        return Reply.json(201, obj("id", list.id));
    }

    private void addItem(ShoppingList list, String productId, Double quantity) {
        for (ListItem i : list.items) if (i.productId.equals(productId)) return;
        ListItem item = new ListItem();
        item.productId = productId;
        item.quantity = quantity;
        list.items.add(item);
    }

    private Object addToList(ShoppingList list, JsonObject body) {
        addItem(list, productOf(String.valueOf(str(body, "merca_code"))).id(), null);
        return Reply.empty(201);
    }

    private Object removeFromList(ShoppingList list, String productId) {
        if (!list.items.removeIf(i -> i.productId.equals(productId))) throw notFound();
        return Reply.empty(204);
    }

    private Object listQuantity(ShoppingList list, String productId, JsonObject body) {
        for (ListItem i : list.items) if (i.productId.equals(productId)) {
            i.quantity = num(body, "quantity");
            return null;
        }
        throw notFound();
    }

    private Object listsWithProduct(Customer customer, Product product) {
        List<Object> lists = new ArrayList<>();
        for (ShoppingList l : customer.lists) {
            Map<String, Object> json = listSummary(l);
            json.put("in_list", l.items.stream().anyMatch(i -> i.productId.equals(product.id())));
            lists.add(json);
        }
        return obj("shopping_lists", lists);
    }

    /** Products of the list's categories that it does not hold yet (after a refresh, one poll reports them as loading). */
    private List<Product> suggestedProducts(ShoppingList list) {
        Set<String> held = new HashSet<>();
        Set<Integer> parents = new HashSet<>();
        for (ListItem i : list.items) {
            held.add(i.productId);
            parents.add(Catalog.CATEGORIES.get(Catalog.PRODUCTS.get(i.productId).category()).parent());
        }
        List<Product> suggestions = new ArrayList<>();
        for (Product p : list.items.isEmpty() ? trending() : new ArrayList<>(Catalog.PRODUCTS.values())) {
            if (p.published() && !held.contains(p.id()) && (list.items.isEmpty() || parents.contains(Catalog.CATEGORIES.get(p.category()).parent()))) suggestions.add(p);
        }
        return suggestions;
    }

    private Object suggestions(ShoppingList list) {
        if (list.pendingSuggestions > 0) {
            int expected = list.pendingSuggestions;
            list.pendingSuggestions = 0;
            return obj("number_of_expected_suggestions", expected);
        }
        return obj("suggested_products", suggestedProducts(list).stream().map(this::product).toList());
    }

    private Object refreshSuggestions(ShoppingList list) {
        list.pendingSuggestions = Math.max(1, suggestedProducts(list).size());
        return Reply.empty(202);
    }

    // ------------------------------------------------------------------------- recommendations

    /** The customer's regular products: everything in their orders (not hidden), with the average quantity. */
    private Map<String, double[]> regularProducts(Customer customer) {
        Map<String, double[]> totals = new LinkedHashMap<>();
        for (Order o : customerOrders(customer)) {
            if (o.cancelled) continue;
            for (Line l : o.lines) {
                if (customer.hiddenRegulars.contains(l.productId)) continue;
                double[] t = totals.computeIfAbsent(l.productId, k -> new double[2]);
                t[0] += l.quantity;
                t[1]++;
            }
        }
        return totals;
    }

    private Object regulars(Customer customer) {
        List<Object> lines = new ArrayList<>();
        regularProducts(customer).forEach((productId, t) -> {
            Line l = new Line();
            l.productId = productId;
            l.recommended = Catalog.PRODUCTS.get(productId).byWeight() ? Math.round(t[0] / t[1] * 4) / 4.0 : (double) Math.max(1, Math.round(t[0] / t[1]));
            l.quantity = l.recommended;
            lines.add(line(l));
        });
        return lines;
    }

    // ------------------------------------------------------------------------- service rating

    private Order ratedOrder(String token) {
        Order order = token.startsWith("rating-") ? orders.get(parseId(token.substring(7))) : null;
        if (order == null || !status(order).equals("delivered")) throw notFound();
        return order;
    }

    private Object rating(Order o) {
        if (o.rated) throw new Fail(Reply.error(410, "This order has already been rated", "already_rated"));
        return obj("first_step_id", RatingSteps.FIRST, "token", "rating-" + o.id, "answer_id", o.ratingAnswerId, "text", o.ratingAnswer);
    }

    private Object rate(Order o, JsonObject body) {
        if (o.rated) throw new Fail(Reply.error(410, "This order has already been rated", "already_rated"));
        Double answer = num(body, "answer_id");
        if (answer == null || !RatingSteps.isChoice(answer.intValue())) throw bad("Choose an answer", "invalid_answer");
        o.ratingAnswerId = answer.intValue();
        o.ratingAnswer = str(body, "text");
        o.rated = RatingSteps.isLast(RatingSteps.next(o.ratingAnswerId));
        return obj("first_step_id", RatingSteps.FIRST, "token", "rating-" + o.id, "answer_id", o.ratingAnswerId, "text", o.ratingAnswer);
    }

    // ------------------------------------------------------------------------- chat

    private Object chatSetup(Call call) {
        String id = UUID.randomUUID().toString();
        List<Object> events = new ArrayList<>();
        Map<String, Object> chat = obj("id", id, "status", "created", "type", "offline", "events", events,
                "auth", obj("type", "Bearer", "token", UUID.randomUUID().toString()));
        chats.put(id, chat);
        JsonObject body = call.json();
        for (JsonObject e : objects(body.getAsJsonArray("events"))) addChatEvent(chat, UUID.randomUUID().toString(), str(e, "message"));
        return Reply.json(201, obj("id", id, "auth", chat.get("auth"), "type", chat.get("type"), "events", events));
    }

    private Map<String, Object> chatOf(String id) {
        Map<String, Object> chat = chats.get(id);
        if (chat == null) throw notFound();
        return obj("id", id, "status", chat.get("status"), "type", chat.get("type"), "events", chat.get("events"));
    }

    @SuppressWarnings("unchecked")
    private void addChatEvent(Map<String, Object> chat, String id, String text) {
        ((List<Object>) chat.get("events")).add(obj("id", id, "type", "conversation:user_message",
                "payload", obj("content", obj("type", "text", "text", text))));
        chat.put("status", "queued");
    }

    private Object chatMessage(Map<String, Object> chatView, String messageId, Call call) {
        String text = str(call.json(), "message");
        if (text == null || text.isBlank()) throw bad("This field may not be blank", "blank");
        addChatEvent(chats.get((String) chatView.get("id")), messageId, text);
        return null;
    }

    @SuppressWarnings("unchecked")
    private Object chatMedia(Map<String, Object> chatView, String messageId, Call call) {
        String body = call.body;
        Matcher name = Pattern.compile("filename=\"([^\"]+)\"").matcher(body);
        String file = name.find() ? name.group(1) : "file";
        String type = file.matches("(?i).*\\.(png|jpe?g|gif|webp)") ? "image" : "file";
        String url = server.url + "/chat-media/" + messageId + "/" + file;
        Map<String, Object> chat = chats.get((String) chatView.get("id"));
        Map<String, Object> content = obj("type", type, "media_url", url, "name", file);
        ((List<Object>) chat.get("events")).add(obj("id", messageId, "type", "conversation:user_message", "payload", obj("content", content)));
        return obj("content", content, "payload", obj("content", content));
    }

    // ------------------------------------------------------------------------- documents

    /** The steps of the service rating: how was the order (1), what to improve (2), thanks (3). Answer ids lead to the next step. */
    static final class RatingSteps {
        static final int FIRST = 1;
        private static final String[] MARKS = {"Muy mal", "Mal", "Regular", "Bien", "Muy bien"};
        private static final String[] REASONS = {"Puntualidad", "Estado de los productos", "Trato en la entrega", "Otro motivo"};

        static boolean isChoice(int answer) {
            return answer >= 11 && answer <= 15 || answer >= 21 && answer <= 24;
        }

        static int next(int answer) {
            return answer >= 11 && answer <= 13 ? 2 : 3;
        }

        static boolean isLast(int step) {
            return step == 3;
        }

        /** The step with this id, or the step that follows this answer id. */
        static Map<String, Object> step(int idOrAnswer, int orderId) {
            int step = idOrAnswer <= 3 ? idOrAnswer : isChoice(idOrAnswer) ? next(idOrAnswer) : -1;
            List<Object> choices = new ArrayList<>();
            // The first step is the app's mood step: its faces answer the choice at index 1 (happy), 2 (neutral), 3 (unhappy).
            if (step == 1) for (int i : new int[] {0, 4, 2, 0}) choices.add(obj("id", 11 + i, "label", MARKS[i]));
            if (step == 2) for (int i = 0; i < REASONS.length; i++) choices.add(obj("id", 21 + i, "label", REASONS[i]));
            String title = step == 1 ? "Como valorarias tu pedido?" : step == 2 ? "Que podemos mejorar?" : step == 3 ? "Gracias por tu valoracion" : null;
            if (title == null) throw notFound();
            return obj("id", step, "title", title, "subtitle", step == 3 ? null : "Pedido " + orderId, "feedback_text", step == 2 ? "Cuentanos mas" : null,
                    "show_chat", step == 2, "order_id", orderId, "layout", step == 1 ? 2 : step == 2 ? 1 : 4, "choices", choices, "previous_answers", List.of());
        }
    }

    /** The order's receipt: a one-page PDF (or HTML when asked for text/html) listing its lines and total. */
    static final class Receipts {
        static Reply receipt(Backend backend, Order o, String accept) {
            List<String> text = new ArrayList<>();
            text.add("Ticket del pedido " + o.id);
            text.add("Entrega: " + o.slot.start().atZone(ZONE).toLocalDate() + "  " + o.address.street + ", " + o.address.postalCode + " " + o.address.town);
            text.add("");
            for (Line l : o.lines) {
                Product p = Catalog.PRODUCTS.get(l.productId);
                text.add(String.format(Locale.ROOT, "%6s %-36s %8s", p.byWeight() ? money(l.quantity) + "kg" : String.valueOf((int) l.quantity),
                        p.name(), money(l.quantity * p.price())));
            }
            text.add("");
            text.add(String.format(Locale.ROOT, "%-44s%8s", "Reparto", money(o.slot.price())));
            text.add(String.format(Locale.ROOT, "%-44s%8s", "TOTAL", money(amount(o.lines) + o.slot.price())));
            if (accept != null && accept.contains("text/html")) {
                StringBuilder html = new StringBuilder("<html><body><pre>");
                for (String line : text) html.append(line.replace("&", "&amp;").replace("<", "&lt;")).append('\n');
                return Reply.text(200, "text/html; charset=utf-8", html.append("</pre></body></html>").toString());
            }
            return new Reply(200, "application/pdf", pdf(text));
        }

        static byte[] pdf(List<String> lines) {
            StringBuilder content = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL\n");
            for (String line : lines) {
                content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
            }
            content.append("ET");
            String[] objects = {
                    "<< /Type /Catalog /Pages 2 0 R >>",
                    "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                    "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                    "<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>",
                    "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            List<Integer> offsets = new ArrayList<>();
            for (int i = 0; i < objects.length; i++) {
                offsets.add(pdf.length());
                pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            int xref = pdf.length();
            pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
            for (int offset : offsets) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
            pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            return pdf.toString().getBytes(StandardCharsets.US_ASCII);
        }
    }
}
