package es.bridavia.tienda.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.di.DataSourceComponent;
import es.bridavia.tienda.MercadonaApplication;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.manager.cart.CartManager;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.product.Product;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cart's jobs through the app's cart manager, with products read from the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    private static final String WAREHOUSE = "mad1";

    @BeforeClass
    public static void startBackend() {
        stubserver.StubServer.start();
    }

    private static DataSourceComponent graph() {
        MercadonaApplication app = (MercadonaApplication) RuntimeEnvironment.getApplication();
        return (DataSourceComponent) app.getComponent().generatedComponent();
    }

    @SuppressWarnings("unchecked")
    private static <T> T first(Flow<?> flow) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));
    }

    private static OrderLine productLine(String productId) throws InterruptedException {
        Product product = first(graph().productRepositoryProvider.get().getProduct(productId, WAREHOUSE));
        return new OrderLine(null, product, 0.0, null, null, null, null);
    }

    @Test
    public void addingIncreasingAndDecreasingChangesTheLineQuantity() throws Exception {
        CartManagerImpl cartManager = (CartManagerImpl) graph().cartManagerProvider.get();
        OrderLine milk = productLine("2001");

        assertEquals(1.0, cartManager.addProduct(milk, EventSource.Categories.INSTANCE), 0.0);
        OrderLine line = cartManager.cart.getOrderLineList().get(0);
        assertEquals(1.0, line.getQuantity(), 0.0);

        cartManager.increaseLine(line, EventSource.Categories.INSTANCE);
        line = cartManager.cart.getOrderLineList().get(0);
        assertEquals(2.0, line.getQuantity(), 0.0);

        cartManager.decreaseLine(line, EventSource.Categories.INSTANCE);
        line = cartManager.cart.getOrderLineList().get(0);
        assertEquals(1.0, line.getQuantity(), 0.0);

        cartManager.decreaseLine(line, EventSource.Categories.INSTANCE);
        assertTrue(cartManager.cart.getOrderLineList().isEmpty());
    }

    @Test
    public void waterAboveTheCartLimitIsRefused() throws Exception {
        CartManagerImpl cartManager = (CartManagerImpl) graph().cartManagerProvider.get();
        // A 9 l pack: five fit under the 50 l cap, the sixth does not.
        cartManager.addProduct(productLine("3002"), EventSource.Search.INSTANCE);
        for (int i = 0; i < 4; i++) {
            cartManager.increaseLine(cartManager.cart.getOrderLineList().get(0), EventSource.Search.INSTANCE);
        }
        OrderLine line = cartManager.cart.getOrderLineList().get(0);
        assertEquals(5.0, line.getQuantity(), 0.0);

        assertThrows(CartManager.CartResultException.WaterLimitExceed.class,
                () -> cartManager.increaseLine(line, EventSource.Search.INSTANCE));
        assertEquals(5.0, cartManager.cart.getOrderLineList().get(0).getQuantity(), 0.0);
    }
}
