package es.bridavia.tienda.payments;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.checkout.responses.CheckoutSuccess;
import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.delivery.Checkout;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.model.profile.SuggestedAddress;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

/**
 * What the customer does outside the screens under test, straight on the stand-in server: types a
 * card into the gateway's registration page, and goes through the checkout steps (other jobs).
 */
final class Shopper {
    final String token;
    final String me;

    Shopper(SignedInApp app) throws Exception {
        SignedInApp.first(app.graph.addressFormRepositoryProvider.get().saveAddress("manual",
                new SuggestedAddress("Calle Colon", "5", null, "46004", "Valencia", null, null, 39.47, -0.37, true, false), null));
        JsonObject auth = call("POST", "auth/tokens/", "{\"username\":\"" + app.email + "\",\"password\":\"secret123\",\"recaptcha_token\":\"t\"}", null).getAsJsonObject();
        token = auth.get("access_token").getAsString();
        me = "customers/" + auth.get("customer_id").getAsString() + "/";
    }

    /** Registers a card as the gateway's card page does with the parameters the backend gives for it. */
    void registerCard(String pan) throws Exception {
        JsonObject params = call("GET", me + "payment-cards/new/?ok_url=ok&ko_url=ko", null, token).getAsJsonObject().getAsJsonObject("params");
        String url = params.get("URL_Base").getAsString() + "?Idioma=XML&MerchantID=" + params.get("MerchantID").getAsString()
                + "&Num_Operacion=" + params.get("Num_Operacion").getAsString() + "&PAN=" + pan + "&CADUCIDAD=209912&CVV2=123";
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /** Places an order of product 1002 with the customer's default payment method; returns its id. */
    int placeOrder() throws Exception {
        JsonObject checkout = call("POST", me + "checkouts/", "{\"cart\":{\"lines\":[{\"product_id\":\"1002\",\"quantity\":2}]}}", token).getAsJsonObject();
        String k = completeCheckout(checkout.get("id").getAsInt());
        return call("POST", k + "orders/", "{}", token).getAsJsonObject().get("id").getAsInt();
    }

    /** Gives the checkout the customer's address, the first free slot and a phone (the checkout screen's steps); returns its path. */
    String completeCheckout(int id) throws Exception {
        String k = me + "checkouts/" + id + "/";
        JsonObject address = call("GET", me + "addresses/", null, token).getAsJsonObject().getAsJsonArray("results").get(0).getAsJsonObject();
        JsonArray slots = call("GET", me + "addresses/" + address.get("id").getAsString() + "/slots/", null, token).getAsJsonObject().getAsJsonArray("results");
        String slot = null;
        for (JsonElement s : slots) if (slot == null && s.getAsJsonObject().get("available").getAsBoolean()) slot = s.getAsJsonObject().get("id").getAsString();
        call("PUT", k + "delivery-info/", "{\"address\":{\"id\":" + address.get("id") + "},\"slot\":{\"id\":\"" + slot + "\"}}", token);
        call("PUT", k + "phone-number/", "{\"phone_country_code\":\"+34\",\"phone_national_number\":\"612345678\"}", token);
        return k;
    }

    /** Moves the stand-in's clock to an hour before the order's slot: the order is prepared and charged. */
    void chargeOrder(int order) throws Exception {
        String start = call("GET", me + "orders/" + order + "/", null, token).getAsJsonObject().getAsJsonObject("slot").get("start").getAsString();
        long minutes = java.time.Duration.between(java.time.Instant.now(), java.time.Instant.parse(start)).toMinutes() - 60;
        System.setProperty("stub.clock.offset", String.valueOf(minutes));
        try {
            call("GET", me + "orders/" + order + "/", null, token);
        } finally {
            System.clearProperty("stub.clock.offset");
        }
    }

    JsonObject checkout(int id) throws Exception {
        return call("GET", me + "checkouts/" + id + "/", null, token).getAsJsonObject();
    }

    /** The backend starts the authentication of the checkout's payment; returns the gateway parameters it gives. */
    JsonObject startCheckoutAuthentication(int id) throws Exception {
        return call("GET", me + "checkouts/" + id + "/authentication/?ok_url=ok&ko_url=ko", null, token).getAsJsonObject().getAsJsonObject("params");
    }

    /** The bank (the gateway's PUCE validation) accepts the operation, or refuses it for a card it can't use. */
    void bankAnswers(JsonObject params, boolean accepts) throws Exception {
        String url = params.get("URL_Base").getAsString() + "?Idioma=XML&Ds_Merchant_MerchantCode=" + params.get("Ds_Merchant_MerchantCode").getAsString()
                + "&Ds_Merchant_MatchingData=" + params.get("Ds_Merchant_MatchingData").getAsString() + (accepts ? "" : "&Ds_Cardholder_Pan=4000000000000001");
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /** Posts an auto-submitted HTML form as the WebView would; returns where the gateway sends the WebView next. */
    String submit(String html) throws Exception {
        java.util.regex.Matcher action = java.util.regex.Pattern.compile("<form[^>]*action=\"([^\"]*)\"").matcher(html);
        if (!action.find()) throw new AssertionError("no form in " + html);
        StringBuilder body = new StringBuilder();
        java.util.regex.Matcher input = java.util.regex.Pattern.compile("<input[^>]*name=\"([^\"]*)\"[^>]*value=\"([^\"]*)\"").matcher(html);
        while (input.find()) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(unescape(input.group(1)), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(unescape(input.group(2)), StandardCharsets.UTF_8));
        }
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(unescape(action.group(1))))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(),
                HttpResponse.BodyHandlers.ofString());
        return response.headers().firstValue("Location").orElse(response.body());
    }

    private static String unescape(String text) {
        return text.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&#39;", "'").replace("&amp;", "&");
    }

    String checkoutState(int id) throws Exception {
        return call("GET", me + "checkouts/" + id + "/status/", null, token).getAsJsonObject().get("state").getAsString();
    }

    /** A checkout of one product, made from the app's cart as the cart screen makes it. */
    static Checkout newCheckout(SignedInApp app) throws Exception {
        CartManagerImpl cart = (CartManagerImpl) app.graph.cartManagerProvider.get();
        Product product = SignedInApp.first(app.graph.productRepositoryProvider.get().getProduct("1002", "mad1"));
        cart.addProduct(new OrderLine(null, product, 0.0, null, null, null, null), EventSource.Cart.INSTANCE);
        return ((CheckoutSuccess) SignedInApp.first(app.graph.cartDataSource.get().createCheckoutWithSizeLimit(cart.cart))).getCheckout();
    }

    static JsonElement call(String method, String path, String body, String token) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(System.getProperty("tienda.api.base") + "/api/" + path))
                .header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) request.header("Authorization", "Bearer " + token);
        HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() >= 300) throw new AssertionError(method + " " + path + ": " + response.statusCode() + " " + response.body());
        return response.body().isEmpty() ? null : JsonParser.parseString(response.body());
    }
}
