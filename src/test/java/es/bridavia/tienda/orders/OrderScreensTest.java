package es.bridavia.tienda.orders;

import static es.bridavia.tienda.Screens.clickId;
import static es.bridavia.tienda.Screens.near;
import static es.bridavia.tienda.Screens.next;
import static es.bridavia.tienda.Screens.nextIntent;
import static es.bridavia.tienda.Screens.shows;
import static es.bridavia.tienda.Screens.start;
import static es.bridavia.tienda.Screens.tap;
import static es.bridavia.tienda.Screens.text;
import static es.bridavia.tienda.Screens.waitUntil;
import static es.bridavia.tienda.SignedInApp.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextSwitcher;
import android.widget.TextView;

import es.bridavia.tienda.R;
import es.bridavia.tienda.Screens;
import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.delivery.activity.DeliveryActivity;
import es.bridavia.tienda.modules.edit.activity.EditActivity;
import es.bridavia.tienda.modules.invoices.activity.ModifyInvoiceActivity;
import es.bridavia.tienda.modules.invoices.activity.RequestInvoiceActivity;
import es.bridavia.tienda.modules.main.activity.MainActivity;
import es.bridavia.tienda.modules.order.activity.OrderDetailActivity;
import es.bridavia.tienda.modules.order.activity.OrderLineListActivity;
import es.bridavia.tienda.modules.order.activity.OrderListActivity;
import es.bridavia.tienda.modules.order.activity.OrderTicketActivity;
import es.bridavia.tienda.modules.payments.activity.ChangePaymentMethodActivity;
import es.bridavia.tienda.modules.product.ProductDetailPresenter;
import es.bridavia.tienda.modules.products.activity.ProductDetailActivity;
import es.bridavia.tienda.modules.profile.activity.AddPhoneActivity;
import es.bridavia.tienda.modules.profile.activity.InvoiceActivity;
import es.bridavia.tienda.modules.profile.activity.InvoiceAutomationActivity;
import es.bridavia.tienda.modules.startup.activity.StartupActivity;

import invoice.InvoiceAutomationResponse;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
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

    /** Before the app starts: its flag service then points at the stand-in too. */
    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Before
    public void placeOrder() throws Exception {
        app = SignedInApp.start();
        orderId = Orders.placeOrder(app);
        // A link opens in a task of its own, the startup screen alone in it, as on a device.
        Screens.ownTask();
    }

    @After
    public void clock() {
        System.clearProperty("stub.clock.offset");
        System.clearProperty("stub.flags");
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
        // Its sections have their titles.
        shows(detail, "Estado");
        shows(detail, "Información");
        // The order shown, its loading view has gone.
        assertNull(Screens.view(detail, R.id.loadingView));

        // Delivery, phone and payment each open their screen (the payment flow stops there).
        clickId(detail, "tvEditDelivery");
        nextIntent(DeliveryActivity.class);
        clickId(detail, "tvEditPhone");
        nextIntent(AddPhoneActivity.class);
        clickId(detail, "tvEditPayment");
        nextIntent(ChangePaymentMethodActivity.class);

        tap(detail, "Anular pedido");
        tap(detail, "Anular");
        shows(detail, "Anulado");
        assertNull(text(detail, "Anular pedido"));
    }

    /** An order link whose id is no number opens the customer's orders instead of ending the app. */
    @Test
    public void orderLinkWithoutANumberOpensMyOrders() throws Exception {
        open("/order/" + orderId + "x");
        next(OrderListActivity.class);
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

    /** Emptied in its edition, the order asks on Save whether to cancel it, and is cancelled. */
    @Test
    public void anOrderEmptiedWhileEditingIsCancelledOnSave() throws Exception {
        Screens.setUp();
        open("/user-area/orders/" + orderId + "/draft");
        next(OrderDetailActivity.class);
        Activity edit = next(EditActivity.class);

        shows(edit, "Manzana Golden");
        clickId(edit, "decreaseQuantityButton");
        clickId(edit, "removeButton");
        clickId(edit, "btnSave");
        tap(edit, "Anular pedido");

        waitUntil("order cancelled", () -> !order().isNotCancelled());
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

        tap(detail, "Repetir pedido");
        shows(detail, "Carrito actualizado");
        List<OrderLine> cart = ((CartManagerImpl) app.graph.cartManagerProvider.get()).cart.getOrderLineList();
        assertEquals(1, cart.size());
        assertEquals("1002", cart.get(0).getProduct().getId());
        assertEquals(2.0, cart.get(0).getQuantity(), 0.0);
        tap(detail, "Entendido");

        tap(detail, "Ver productos");
        Activity lines = next(OrderLineListActivity.class);
        shows(lines, cart.get(0).getProduct().getName());

        tap(detail, "Descargar ticket");
        next(OrderTicketActivity.class);
        File ticket = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ticket_" + orderId + ".pdf");
        waitUntil("receipt downloaded", () -> ticket.length() > 4);
        assertEquals("%PDF", new String(Files.readAllBytes(ticket.toPath()), 0, 4, "ISO-8859-1"));
    }

    private InvoiceAutomationResponse invoicing() throws Exception {
        return first(app.graph.invoiceRepositoryProvider.get().getInvoiceOptions());
    }

    private Order order() {
        try {
            return first(app.graph.orderRepositoryProvider.get().getOrder(orderId));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Gives the screen the result of the one it started, as the system does when that one finishes. */
    private static void result(Activity to, Intent started, Activity finished) {
        waitUntil(finished.getClass().getSimpleName() + " closed", finished::isFinishing);
        shadowOf(to).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The invoice of an order, from its detail: requested, automatic invoicing turned on where it is offered, its document changed. */
    @Test
    public void anInvoiceIsRequestedWithAutomaticInvoicingAndItsDocumentChanged() throws Exception {
        open("/user-area/orders/" + orderId);
        Activity detail = next(OrderDetailActivity.class);
        tap(detail, "Solicitar factura");
        Intent request = nextIntent(RequestInvoiceActivity.class);
        Activity invoice = start(request);
        assertEquals("Solicitar factura", ((androidx.appcompat.widget.Toolbar) invoice.findViewById(R.id.toolbar)).getTitle().toString());
        ((TextView) invoice.findViewById(R.id.etDocument)).setText("12345678Z");
        clickId(invoice, "btnConfirm");
        result(detail, request, invoice);
        assertTrue(order().isInvoiceRequested());

        // The notice of the invoice offers automatic invoicing with its document.
        tap(detail, "Entendido");
        tap(detail, "Activar");
        shows(detail, "Factura automática activada");
        assertTrue(invoicing().isActive());
        tap(detail, "Entendido");

        tap(detail, "Solicitar factura");
        Activity modify = next(ModifyInvoiceActivity.class);
        ((TextView) modify.findViewById(R.id.etDocument)).setText("87654321X");
        clickId(modify, "btnConfirm");
        waitUntil("invoice modified", modify::isFinishing);
        assertEquals("87654321X", invoicing().getPersonalId());
    }

    /** Automatic invoicing, on since an earlier invoice, turned off from the invoices of the profile menu (its Save waits for a document while on). */
    @Test
    public void automaticInvoicingIsTurnedOffFromTheProfileInvoices() throws Exception {
        first(app.graph.orderRepositoryProvider.get().setInvoiceAutomation("12345678Z", true));
        // Logging in again brings the customer, with automatic invoicing, onto the device.
        first(app.graph.loginRepositoryProvider.get().login(app.email, "secret123", "recaptcha-token", null));
        Activity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("extra.SELECTED_TAB_INDEX", Integer.valueOf(3)));
        tap(main, "Facturas");
        Activity invoices = next(InvoiceActivity.class);
        shows(invoices, "12345678Z");

        clickId(invoices, "clInvoiceAutomation");
        Intent started = nextIntent(InvoiceAutomationActivity.class);
        Activity automation = start(started);
        // Off and on again, the document is gone: Save waits for one.
        clickId(automation, "swAutomation");
        clickId(automation, "swAutomation");
        assertFalse(automation.findViewById(R.id.btnConfirm).isEnabled());
        Screens.type(automation, R.id.etDocument, "12345678Z");
        assertTrue(automation.findViewById(R.id.btnConfirm).isEnabled());
        clickId(automation, "swAutomation");
        clickId(automation, "btnConfirm");
        result(invoices, started, automation);
        assertFalse(invoicing().isActive());
        shows(invoices, "Factura automática desactivada");
    }

    /** Editing an order, a product suggested from my past orders is added to it. */
    @Test
    public void aSuggestionFromMyPastOrdersIsAddedWhileEditing() throws Exception {
        // The flag chooses the suggestions screen of the edition; a customer signing in now gets it.
        System.setProperty("stub.flags", "segmented-shopping-list");
        Screens.setUp();
        app = SignedInApp.start();
        Orders.placeOrder(app, "1003");
        orderId = Orders.placeOrder(app);
        waitUntil("flags fetched", () -> app.graph.remoteConfigManagerProvider.get().isBooleanEnabled(BooleanRemoteConfig.SegmentedShoppingList));
        open("/user-area/orders/" + orderId + "/draft");
        next(OrderDetailActivity.class);
        Activity edit = next(EditActivity.class);

        clickId(edit, "btnAddProducts");
        // The apples of this order are suggested too, with its two units on their card.
        TextSwitcher units = (TextSwitcher) near(edit, "Manzana Golden", R.id.textSwitcherQuantity);
        assertEquals("2", ((TextView) units.getCurrentView()).getText().toString());
        // The oranges of the earlier order are suggested, and added to this one.
        TextView add = (TextView) near(edit, "Naranja de zumo", R.id.btnAdd);
        assertEquals("Añadir", add.getText().toString());
        tap(add);
        // A card's tap opens its product's page, on the edited order.
        tap(edit, "Naranja de zumo");
        ProductDetailPresenter.Config page = (ProductDetailPresenter.Config) nextIntent(ProductDetailActivity.class).getSerializableExtra("extra.CONFIG");
        assertEquals(orderId, (int) page.getOrderId());
        clickId(edit, "btnSave");

        waitUntil("order saved", () -> order().getCart().getOrderLineList().size() == 2);
        assertTrue(order().getCart().getOrderLineList().stream().anyMatch(line -> line.getProduct().getId().equals("1003")));
    }
}
