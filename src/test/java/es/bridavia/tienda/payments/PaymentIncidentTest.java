/*
 * Robolectric tests for an order whose card payment the bank refused, that is, a payment incident.
 * Setup saves a Bizum, registers a card that then becomes the default, places and charges an
 * order, and asserts the order is in incident before any test runs. The tests cover three paths:
 * retrying with the refused card, picking the Bizum from the incident screen, and the order detail
 * polling the payment on each resume until it says how the payment ended. Paying again is always
 * done through the order repository's retryPayment, as the order detail would do with the method
 * the incident screen returned.
 */
package es.bridavia.tienda.payments;

import static es.bridavia.tienda.Screens.app;
import static es.bridavia.tienda.Screens.texts;
import static es.bridavia.tienda.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.contracts.PaymentFlowContract;
import es.bridavia.tienda.R;
import es.bridavia.tienda.Screens;
import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.modules.payments.activity.ChangePaymentMethodActivity;
import es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodResult;

import es.bridavia.tienda.model.order.OrderMini;
import es.bridavia.tienda.modules.cart.ReviewOrderLinesPresenter$Source;
import es.bridavia.tienda.modules.order.activity.OrderDetailActivity;

import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A failed payment: the bank refused the order's card when it was charged; the incident screen shows why and takes another method. */
@RunWith(RobolectricTestRunner.class)
public class PaymentIncidentTest {
    private SignedInApp app;
    private Order order;
    private Shopper shopper;

    @Before
    public void orderWhoseCardTheBankRefused() throws Exception {
        // Each test gets its own signed-in app and a fresh refused order.
        app = SignedInApp.start();
        shopper = new Shopper(app);
        SignedInApp.first(app.graph.paymentMethodRepositoryProvider.get().addBizum(new Phone("+34", "612345678")));
        // A card the bank declines (it becomes the default method), then an order paid by it.
        shopper.registerCard("4000000000000002");
        int orderId = shopper.placeOrder();
        // Charging is what makes the bank refuse the order's card and turn the order into an
        // incident.
        shopper.chargeOrder(orderId);
        order = SignedInApp.first(app.graph.orderRepositoryProvider.get().getOrder(orderId));
        // A guard on the setup itself: without an incident, none of the tests below would exercise
        // anything.
        assertTrue(order.isPaymentIncidence());
    }

    @Test
    public void incidentTellsWhyAndRetriesWithTheRefusedCard() {
        // The order detail opens the incident through PaymentFlowContract kind 2.
        Activity incident = Screens.start(new PaymentFlowContract(2).createIntent(app(), new PaymentMethodContext.Order(order)));
        // The card appears masked as four bullets, a space and its last four digits.
        waitUntil("the refused card shown", () -> texts(incident.getWindow().getDecorView()).contains("|\u2022\u2022\u2022\u2022 0002|"));
        // The bank's reason (insufficient_funds) is told.
        RecyclerView rows = incident.findViewById(R.id.recyclerView);
        String reason = app().getString(R.string.insufficient_funds_message);
        // The reason must appear as one of the list's rows, read from the same string resource the
        // app uses.
        assertNotNull(Screens.row(rows, reason));
        // Retrying returns the same refused card without opening the picker.
        incident.findViewById(R.id.btnRetryPayment).performClick();

        assertTrue(incident.isFinishing());
        // The cast fails if the result is not a Changed, so a wrong result kind fails the test
        // here.
        ChangePaymentMethodResult.Changed result = (ChangePaymentMethodResult.Changed) shadowOf(incident).getResultIntent().getSerializableExtra("extra.RESULT");
        // Only the last four digits are held as the card number.
        assertEquals("0002", result.getPaymentMethod().getCreditCardNumber());
    }

    @Test
    public void incidentIsPaidWithAnotherMethodPickedFromIt() throws Exception {
        Activity incident = Screens.start(new PaymentFlowContract(2).createIntent(app(), new PaymentMethodContext.Order(order)));
        RecyclerView rows = incident.findViewById(R.id.recyclerView);
        waitUntil("the refused card shown", () -> Screens.row(rows, "\u2022\u2022\u2022\u2022 0002") != null);
        // Tapping the refused card's row makes the incident screen queue the picker intent.
        Screens.clickable(Screens.row(rows, "\u2022\u2022\u2022\u2022 0002")).performClick();

        Intent pickerIntent = Screens.nextIntent(ChangePaymentMethodActivity.class);
        Activity picker = Screens.start(pickerIntent);
        RecyclerView methods = picker.findViewById(R.id.recyclerView);
        waitUntil("the saved Bizum offered", () -> Screens.row(methods, "+34 612345678") != null);
        Screens.clickable(Screens.row(methods, "+34 612345678")).performClick();
        // The pick is handed back by hand; idle then runs the tasks it queues, so the screen has
        // finished before it is checked.
        shadowOf(incident).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.idle();

        assertTrue(incident.isFinishing());
        PaymentMethod bizum = ((ChangePaymentMethodResult.Changed) shadowOf(incident).getResultIntent().getSerializableExtra("extra.RESULT")).getPaymentMethod();
        // The order detail pays the incident with the method the screen returned.
        SignedInApp.first(app.graph.orderRepositoryProvider.get().retryPayment(order.getId(), bizum.getId()));
        Order paid = SignedInApp.first(app.graph.orderRepositoryProvider.get().getOrder(order.getId()));
        // Reloads the order from the repository, so the cleared incident is the backend's, not a
        // cached copy.
        assertFalse(paid.isPaymentIncidence());
    }

    /** Back on the order detail (from the incident screen), it polls the payment: a refusal tells why, a charge that went through says the order is paid. */
    @Test
    public void orderDetailPollsThePaymentAndTellsHowItEnded() throws Exception {
        Activity detail = Screens.start(OrderDetailActivity.getIntent(app(), order.getId(), OrderMini.Action.VIEW_ORDER, ReviewOrderLinesPresenter$Source.HOME));
        // The Spanish status text shows the order detail has loaded the incident.
        waitUntil("the order shown", () -> Screens.shown("Incidencia en el pago", detail));
        // Pausing and resuming the detail is what makes it poll the payment; the first poll finds
        // the refusal.
        Screens.controller(detail).pause().resume();
        waitUntil("the payment failed dialog", () -> Screens.shown(app().getString(R.string.insufficient_funds_message), detail));

        // The customer pays with the saved Bizum instead (as the incident screen does), then comes back.
        for (JsonElement method : Shopper.call("GET", shopper.me + "payment-cards/", null, shopper.token).getAsJsonObject().getAsJsonArray("results")) {
            if (!method.getAsJsonObject().get("ui_content").isJsonNull()) {
                SignedInApp.first(app.graph.orderRepositoryProvider.get().retryPayment(order.getId(), method.getAsJsonObject().get("id").getAsInt()));
            }
        }
        // A second resume polls again, now after the payment has gone through.
        Screens.controller(detail).pause().resume();
        waitUntil("the order paid dialog", () -> Screens.shown(app().getString(R.string.purchase_paid_success_messago), detail));
    }
}
