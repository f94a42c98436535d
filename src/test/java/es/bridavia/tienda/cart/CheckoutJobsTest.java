/*
 * Runs checkout-related repository flows against the stub server with no screens. signUp registers
 * a fresh customer before each test, and the test then drives the cart manager, address, delivery
 * and checkout repositories from the component the application exposes. first blocks on a flow's
 * first value and casts it to whatever type the caller assigns it to, so a wrong type fails only
 * at that assignment. Products are read for warehouse mad1, to match the Madrid postal code used
 * at sign-up and for the address.
 */
package es.bridavia.tienda.cart;

import static org.junit.Assert.assertEquals;

import app.checkout.responses.CheckoutSuccess;
import app.di.DataSourceComponent;
import es.bridavia.tienda.MercadonaApplication;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import app.model.PaginatedList;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.delivery.Checkout;
import es.bridavia.tienda.model.delivery.Slot;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.model.profile.SuggestedAddress;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.product.Product;

import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The checkout's rules and error branches (cart sync, slot sizes, no slot) through the app's graph. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {
    /**
     * Warehouse id passed to every product lookup.
     */
    private static final String WAREHOUSE = "mad1";

    @BeforeClass
    public static void startBackend() {
        stubserver.StubServer.start();
    }

    private static DataSourceComponent graph() {
        MercadonaApplication app = (MercadonaApplication) RuntimeEnvironment.getApplication();
        // The application's component is cast to DataSourceComponent to reach the repository
        // providers.
        return (DataSourceComponent) app.getComponent().generatedComponent();
    }

    @SuppressWarnings("unchecked")
    private static <T> T first(Flow<?> flow) throws InterruptedException {
        // FlowKt.first stops collecting after the first value. An empty flow throws
        // NoSuchElementException, and an error from the flow is rethrown out of runBlocking.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));
    }

    private static OrderLine productLine(String productId) throws InterruptedException {
        Product product = first(graph().productRepositoryProvider.get().getProduct(productId, WAREHOUSE));
        // The line is built with quantity 0.0. The sync test expects one addProduct and one
        // increaseLine to give 2, so adding counts the first unit.
        return new OrderLine(null, product, 0.0, null, null, null, null);
    }

    /** Signs a new customer up the way the register screen does (email, name, last name, password, postal code). */
    @Before
    public void signUp() throws InterruptedException {
        // Eight characters of a random UUID give each test a new email, so registration does not
        // clash with earlier runs on the same server.
        String email = "c" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        // Waits for the registration's first value, so the session exists before the test body
        // runs.
        first(graph().registerRepositoryProvider.get().register(email, "Ana", "Lopez", "secreto1", "28001"));
    }

    @Test
    public void cartSyncPutsTheLocalCartOnTheCustomersAccount() throws Exception {
        CartManagerImpl cartManager = (CartManagerImpl) graph().cartManagerProvider.get();
        cartManager.addProduct(productLine("2101"), EventSource.Cart.INSTANCE);
        // One add and one increase leave the single line at quantity 2.
        cartManager.increaseLine(cartManager.cart.getOrderLineList().get(0), EventSource.Cart.INSTANCE);

        // Pushes the local cart to the new account. The result must hold the same single line of
        // 2.
        Cart synced = first(cartManager.synchronizeAfterRegister());
        assertEquals(1, synced.getOrderLineList().size());
        assertEquals(2.0, synced.getOrderLineList().get(0).getQuantity(), 0.0);
        // Reads the cart back from the server to show the line was stored there, not only
        // returned.
        Cart remote = first(cartManager.getRemoteCart());
        assertEquals("2101", remote.getOrderLineList().get(0).getProduct().getId());
        assertEquals(2.0, remote.getOrderLineList().get(0).getQuantity(), 0.0);
    }

    private static Address saveAddress() throws InterruptedException {
        SuggestedAddress address = new SuggestedAddress("Calle Mayor", "3", null, "28001", "Madrid", null, null, 40.417, -3.704, true, false);
        return first(graph().addressFormRepositoryProvider.get().saveAddress("address_form", address, null));
    }

    @Test
    public void deliverySlotsOfTheAddressFollowTheSlotSize() throws Exception {
        Address address = saveAddress();
        PaginatedList<Slot> hourly = first(graph().deliveryRepositoryProvider.get().getSlotList(address.getId(), 1));
        // Seven days from 9:00 to 21:00.
        assertEquals(7 * 12, hourly.getResults().size());
        PaginatedList<Slot> twoHourly = first(graph().deliveryRepositoryProvider.get().getSlotList(address.getId(), 2));
        assertEquals(7 * 6, twoHourly.getResults().size());
    }

    @Test
    public void confirmingWithoutADeliverySlotIsRefused() throws Exception {
        saveAddress();
        CartManagerImpl cartManager = (CartManagerImpl) graph().cartManagerProvider.get();
        // A checkout is created for one item, and no delivery slot is ever set on it.
        cartManager.addProduct(productLine("4002"), EventSource.Cart.INSTANCE);
        Checkout checkout = ((CheckoutSuccess) first(graph().cartDataSource.get().createCheckoutWithSizeLimit(cartManager.cart))).getCheckout();
        // The server's refusal comes through runBlocking as the retrofit HttpException itself, so
        // assertThrows can match its class.
        retrofit2.HttpException refused = org.junit.Assert.assertThrows(retrofit2.HttpException.class,
                () -> first(graph().checkoutRepositoryProvider.get().confirmCheckout(checkout.getId())));
        assertEquals(400, refused.code());
    }
}
