package es.bridavia.tienda.orders;

import static es.bridavia.tienda.SignedInApp.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model.PaginatedList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.order.OrderStatus;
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

/** The orders and invoices jobs (list, detail, cancel, invoices) through the app's repositories. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private SignedInApp app;
    private int orderId;

    @Before
    public void placeOrder() throws Exception {
        app = SignedInApp.start();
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
        orderId = call("POST", k + "orders/", "{}", token).getAsJsonObject().get("id").getAsInt();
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
    public void orderListShowsThePlacedOrder() throws Exception {
        PaginatedList<Order> page = first(app.graph.orderListRepositoryProvider.get().getOrderList(1));

        assertEquals(1, page.getResults().size());
        assertEquals(orderId, page.getResults().get(0).getId());
    }

    @Test
    public void orderDetailShowsTheConfirmedOrder() throws Exception {
        Order order = first(app.graph.orderRepositoryProvider.get().getOrder(orderId));

        assertEquals(orderId, order.getId());
        assertTrue(order.getStatus() instanceof OrderStatus.Confirmed);
        assertFalse(order.isInvoiceRequested());
    }

    @Test
    public void orderSeenAfterItsSlotIsDelivered() throws Exception {
        // The stand-in's clock moved 30 days on: the order's slot is past.
        System.setProperty("stub.clock.offset", String.valueOf(30 * 24 * 60));
        try {
            Order order = first(app.graph.orderRepositoryProvider.get().getOrder(orderId));

            assertTrue(order.getStatus() instanceof OrderStatus.Delivered);
        } finally {
            System.clearProperty("stub.clock.offset");
        }
    }

    @Test
    public void cancelledOrderComesBackCancelled() throws Exception {
        Order order = first(app.graph.orderRepositoryProvider.get().cancelOrder(orderId));

        assertTrue(order.getStatus() instanceof OrderStatus.Cancelled);
    }

    @Test
    public void requestedInvoiceIsMarkedOnTheOrder() throws Exception {
        first(app.graph.requestInvoiceRepositoryProvider.get().requestInvoice(orderId, "12345678Z"));

        Order order = first(app.graph.orderRepositoryProvider.get().getOrder(orderId));
        assertTrue(order.isInvoiceRequested());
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
