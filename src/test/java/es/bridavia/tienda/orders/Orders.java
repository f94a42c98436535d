/*
 * Places an order for the signed-in customer in two stages: an address and a Bizum payment are
 * saved through the app's repositories, then the checkout runs directly against the backend's REST
 * API. The steps go in order: log in for a token, create a checkout with a cart line of two units,
 * read the first address and its slots, set delivery and phone, and create the order. Every
 * request goes through call(), which builds the URL from the system property tienda.api.base and
 * fails the test on any status of 300 or above.
 */
package es.bridavia.tienda.orders;

import static es.bridavia.tienda.SignedInApp.first;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.model.profile.SuggestedAddress;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** Gives the order screens' tests their order. */
public final class Orders {
    /** Places an order of two units of product 1002 for the signed-in customer; returns its id. */
    public static int placeOrder(SignedInApp app) throws Exception {
        // Product 1002 is the default.
        return placeOrder(app, "1002");
    }

    /** Places an order of two units of this product for the signed-in customer; returns its id. */
    public static int placeOrder(SignedInApp app, String productId) throws Exception {
        // Address and Bizum through the app become the defaults a new checkout takes.
        first(app.graph.addressFormRepositoryProvider.get().saveAddress("manual",
                new SuggestedAddress("Calle Colon", "5", null, "46004", "Valencia", null, null, 39.47, -0.37, true, false), null));
        first(app.graph.paymentMethodRepositoryProvider.get().addBizum(new Phone("+34", "612345678")));
        // The checkout steps themselves belong to the checkout job: done here straight on the backend.
        JsonObject auth = call("POST", "auth/tokens/", "{\"username\":\"" + app.email + "\",\"password\":\"secret123\",\"recaptcha_token\":\"t\"}", null).getAsJsonObject();
        // The token and the customer id from the login answer build the customer's path prefix
        // used by every later call.
        String token = auth.get("access_token").getAsString();
        String me = "customers/" + auth.get("customer_id").getAsString() + "/";
        JsonObject checkout = call("POST", me + "checkouts/", "{\"cart\":{\"lines\":[{\"product_id\":\"" + productId + "\",\"quantity\":2}]}}", token).getAsJsonObject();
        String k = me + "checkouts/" + checkout.get("id").getAsString() + "/";
        // Takes the first of the customer's addresses.
        JsonObject address = call("GET", me + "addresses/", null, token).getAsJsonObject().getAsJsonArray("results").get(0).getAsJsonObject();
        JsonArray slots = call("GET", me + "addresses/" + address.get("id").getAsString() + "/slots/", null, token).getAsJsonObject().getAsJsonArray("results");
        String slot = null;
        // Keeps the id of the first slot marked available; the null check skips every later one.
        for (JsonElement s : slots) if (slot == null && s.getAsJsonObject().get("available").getAsBoolean()) slot = s.getAsJsonObject().get("id").getAsString();
        // The address id is inserted as its raw JSON element, so a numeric id stays a number in
        // the body.
        call("PUT", k + "delivery-info/", "{\"address\":{\"id\":" + address.get("id") + "},\"slot\":{\"id\":\"" + slot + "\"}}", token);
        call("PUT", k + "phone-number/", "{\"phone_country_code\":\"+34\",\"phone_national_number\":\"612345678\"}", token);
        // The id of the created order is what the tests open screens for.
        return call("POST", k + "orders/", "{}", token).getAsJsonObject().get("id").getAsInt();
    }

    private static JsonElement call(String method, String path, String body, String token) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(System.getProperty("tienda.api.base") + "/api/" + path))
                .header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        // The login call passes no token, so it goes without this header.
        if (token != null) request.header("Authorization", "Bearer " + token);
        HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
        // The error carries the method, path, status and body.
        if (response.statusCode() >= 300) throw new AssertionError(method + " " + path + ": " + response.statusCode() + " " + response.body());
        // An empty body gives null, so the PUT calls whose results are ignored work with empty
        // replies.
        return response.body().isEmpty() ? null : JsonParser.parseString(response.body());
    }
}
