package es.bridavia.tienda.orders;

import static es.bridavia.tienda.Screens.clickId;
import static es.bridavia.tienda.Screens.next;
import static es.bridavia.tienda.Screens.nextIntent;
import static es.bridavia.tienda.Screens.shows;
import static es.bridavia.tienda.Screens.start;
import static es.bridavia.tienda.Screens.tap;
import static es.bridavia.tienda.Screens.text;
import static es.bridavia.tienda.Screens.waitUntil;
import static es.bridavia.tienda.SignedInApp.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import es.bridavia.tienda.R;
import es.bridavia.tienda.Screens;
import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.delivery.activity.DeliveryActivity;
import es.bridavia.tienda.modules.edit.activity.EditActivity;
import es.bridavia.tienda.modules.invoices.activity.RequestInvoiceActivity;
import es.bridavia.tienda.modules.order.activity.OrderDetailActivity;
import es.bridavia.tienda.modules.order.activity.OrderLineListActivity;
import es.bridavia.tienda.modules.order.activity.OrderListActivity;
import es.bridavia.tienda.modules.order.activity.OrderTicketActivity;
import es.bridavia.tienda.modules.payments.activity.ChangePaymentMethodActivity;
import es.bridavia.tienda.modules.profile.activity.AddPhoneActivity;
import es.bridavia.tienda.modules.startup.activity.StartupActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The orders jobs on their screens, for a logged-in customer with one order placed, each reached
 * from a link the launcher opens, as a tap on a mail or notification does.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
    private SignedInApp app;
    private int orderId;

    @Before
    public void placeOrder() throws Exception {
        app = SignedInApp.start();
        orderId = OrdersTest.placeOrder(app);
        // A link opens in a task of its own, the startup screen alone in it, as on a device.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 1;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setTasks(List.of(task));
    }

    @After
    public void clock() {
        System.clearProperty("stub.clock.offset");
    }

    private static Activity open(String link) {
        return start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example" + link))
                .setClass(RuntimeEnvironment.getApplication(), StartupActivity.class));
    }

    @Test
    public void confirmedOrderFromMyOrdersIsChangedAndCancelled() throws Exception {
        open("/user-area/orders");
        Activity list = next(OrderListActivity.class);
        tap(list, "Pedido " + orderId);
        Activity detail = next(OrderDetailActivity.class);
        shows(detail, "Total estimado");

        // Delivery, phone and payment each open their screen (the payment flow stops there).
        clickId(detail, "tvEditDelivery");
        nextIntent(DeliveryActivity.class);
        clickId(detail, "tvEditPhone");
        nextIntent(AddPhoneActivity.class);
        clickId(detail, "tvEditPayment");
        nextIntent(ChangePaymentMethodActivity.class);
        tap(detail, "Solicitar factura");
        Activity invoice = next(RequestInvoiceActivity.class);
        ((TextView) invoice.findViewById(R.id.etDocument)).setText("12345678Z");
        clickId(invoice, "btnConfirm");
        waitUntil("invoice requested", () -> invoice.isFinishing());
        assertTrue(((Order) first(app.graph.orderRepositoryProvider.get().getOrder(orderId))).isInvoiceRequested());

        tap(detail, "Cancel order");
        tap(detail, "Anular");
        shows(detail, "Cancelled");
        assertNull(text(detail, "Cancel order"));
    }

    @Test
    public void orderProductsAreEditedFromItsDraftLink() throws Exception {
        Screens.setUp();
        open("/user-area/orders/" + orderId + "/draft");
        next(OrderDetailActivity.class);
        // The detail opens the order's products for editing at once.
        Activity edit = next(EditActivity.class);

        shows(edit, "Manzana Golden");
        clickId(edit, "increaseQuantityButton");
        clickId(edit, "btnSave");

        waitUntil("order saved", () -> productCount() == 3);
    }

    private int productCount() {
        try {
            return ((Order) first(app.graph.orderRepositoryProvider.get().getOrder(orderId))).getProductCount();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void deliveredOrderIsRepeatedIntoTheCartWithItsLinesAndReceipt() throws Exception {
        // The stand-in's clock moved 30 days on: the order's slot is past.
        System.setProperty("stub.clock.offset", String.valueOf(30 * 24 * 60));
        open("/user-area/orders/" + orderId);
        Activity detail = next(OrderDetailActivity.class);

        tap(detail, "Repeat order");
        shows(detail, "Carrito actualizado");
        List<OrderLine> cart = ((CartManagerImpl) app.graph.cartManagerProvider.get()).cart.getOrderLineList();
        assertEquals(1, cart.size());
        assertEquals("1002", cart.get(0).getProduct().getId());
        assertEquals(2.0, cart.get(0).getQuantity(), 0.0);
        tap(detail, "Entendido");

        tap(detail, "See products");
        Activity lines = next(OrderLineListActivity.class);
        shows(lines, cart.get(0).getProduct().getName());

        tap(detail, "Download ticket");
        next(OrderTicketActivity.class);
        File ticket = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ticket_" + orderId + ".pdf");
        waitUntil("receipt downloaded", () -> ticket.length() > 4);
        assertEquals("%PDF", new String(Files.readAllBytes(ticket.toPath()), 0, 4, "ISO-8859-1"));
    }
}
