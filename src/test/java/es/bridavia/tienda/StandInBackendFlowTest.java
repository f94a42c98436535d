package es.bridavia.tienda;

import static org.junit.Assert.assertEquals;

import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.modules.categories.activity.CategoryDetailActivity;
import es.bridavia.tienda.modules.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's own Retrofit and OkHttp code against the stand-in backend, from the launcher: a logged-in
 * customer gets the home and the categories, and a product added from a category is in the cart on
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInBackendFlowTest {
    @Before
    public void setUp() {
        Screens.setUp();
    }

    @Test
    public void loggedInCustomerBrowsesAndFillsTheCartOnTheServer() throws Exception {
        SignedInApp app = SignedInApp.start();
        MainActivity main = Screens.launchUntil(MainActivity.class);
        Screens.shows(main, "Nuestras secciones");

        Screens.tap(main.findViewById(R.id.tab_categories));
        Screens.tap(main, "Fruta y verdura");
        Screens.tap(main, "Fruta");
        CategoryDetailActivity category = Screens.next(CategoryDetailActivity.class);
        Screens.tap(Screens.view(category, R.id.btnAdd));

        // The cart manager puts the changed cart on the server after half a second.
        Screens.idle(2000);
        Cart remote = SignedInApp.first(((CartManagerImpl) app.graph.cartManagerProvider.get()).getRemoteCart());
        assertEquals(1, remote.getOrderLineList().size());
        assertEquals("1001", remote.getOrderLineList().get(0).getProduct().getId());
    }
}
