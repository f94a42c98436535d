package es.bridavia.tienda.orders;

import static es.bridavia.tienda.SignedInApp.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.model.profile.SuggestedAddress;

import invoice.InvoiceAutomationResponse;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Automatic invoicing through the app's repositories; placeOrder gives the order screens' tests their order. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private SignedInApp app;
    private int orderId;

    @Before
    public void signIn() throws Exception {
        app = SignedInApp.start();
        orderId = placeOrder(app);
    }

    /** Places an order of two units of product 1002 for the signed-in customer; returns its id. */
    public static int placeOrder(SignedInApp app) throws Exception {
        // Address and Bizum through the app become the defaults a new checkout takes.
        first(app.graph.addressFormRepositoryProvider.get().saveAddress("manual",
                new SuggestedAddress("Calle Colon", "5", null, "46004", "Valencia", null, null, 39.47, -0.37, true, false), null));
        first(app.graph.paymentMethodRepositoryProvider.get().addBizum(new Phone("+34", "612345678")));
        // The checkout steps themselves belong to the checkout job: done here straight on the backend.
        JsonObject auth = call("POST", "auth/tokens/", "{\"username\":\"" + app.email + "\",\"password\":\"secret123\",\"recaptcha_token\":\"t\"}", null).getAsJsonObject();
        String token = auth.get("access_token").getAsString();
        String me = "customers/" + auth.get("customer_id").getAsString() + "/";
        JsonObject checkout = call("POST", me + "checkouts/", "{\"cart\":{\"lines\":[{\"product_id\":\"1002\",\"quantity\":2}]}}", token).getAsJsonObject();
        String k = me + "checkouts/" + checkout.get("id").getAsString() + "/";
        JsonObject address = call("GET", me + "addresses/", null, token).getAsJsonObject().getAsJsonArray("results").get(0).getAsJsonObject();
        JsonArray slots = call("GET", me + "addresses/" + address.get("id").getAsString() + "/slots/", null, token).getAsJsonObject().getAsJsonArray("results");
        String slot = null;
        for (JsonElement s : slots) if (slot == null && s.getAsJsonObject().get("available").getAsBoolean()) slot = s.getAsJsonObject().get("id").getAsString();
        call("PUT", k + "delivery-info/", "{\"address\":{\"id\":" + address.get("id") + "},\"slot\":{\"id\":\"" + slot + "\"}}", token);
        call("PUT", k + "phone-number/", "{\"phone_country_code\":\"+34\",\"phone_national_number\":\"612345678\"}", token);
        return call("POST", k + "orders/", "{}", token).getAsJsonObject().get("id").getAsInt();
    }

    private static JsonElement call(String method, String path, String body, String token) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(System.getProperty("tienda.api.base") + "/api/" + path))
                .header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) request.header("Authorization", "Bearer " + token);
        HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() >= 300) throw new AssertionError(method + " " + path + ": " + response.statusCode() + " " + response.body());
        return response.body().isEmpty() ? null : JsonParser.parseString(response.body());
    }

    @Test
    public void automaticInvoicingTurnedOnIsReadBackWithItsId() throws Exception {
        InvoiceAutomationResponse before = first(app.graph.invoiceRepositoryProvider.get().getInvoiceOptions());
        assertFalse(before.isActive());

        first(app.graph.invoiceAutomationRepositoryProvider.get().setInvoiceAutomation("12345678Z", true));

        InvoiceAutomationResponse after = first(app.graph.invoiceRepositoryProvider.get().getInvoiceOptions());
        assertTrue(after.isActive());
        assertEquals("12345678Z", after.getPersonalId());
    }
}
