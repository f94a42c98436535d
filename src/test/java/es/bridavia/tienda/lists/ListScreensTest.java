/*
 * Drives the shopping-list and regulars flows through real activities under Robolectric, then
 * checks the outcome both on screen and by reading the server back through the app's repositories.
 * Most tests start a signed-in app, seed lists with repository calls, open a screen through
 * listsTab(), launch() or a link intent sent to StartupActivity, and tap by text or id with the
 * Screens helpers. Server reads go through remote(), which turns checked failures into
 * AssertionError so they can run inside waitUntil lambdas and be polled. Two tests set the
 * stub.flags system property, and flags() clears it after every test so it cannot carry over into
 * the next one.
 */
package es.bridavia.tienda.lists;

import static es.bridavia.tienda.Screens.clickId;
import static es.bridavia.tienda.Screens.idle;
import static es.bridavia.tienda.Screens.next;
import static es.bridavia.tienda.Screens.shows;
import static es.bridavia.tienda.Screens.start;
import static es.bridavia.tienda.Screens.tap;
import static es.bridavia.tienda.Screens.text;
import static es.bridavia.tienda.Screens.texts;
import static es.bridavia.tienda.Screens.waitUntil;
import static es.bridavia.tienda.SignedInApp.first;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contracts.AddShoppingListContract;
import app.shoppinglist.ProductQuantity;
import app.shoppinglist.ShoppingListDetail;
import app.shoppinglist.ShoppingLists;

import es.bridavia.tienda.R;
import es.bridavia.tienda.Screens;
import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.analytics.common.EventScreenSource;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.shoppinglist.ProductCartQuantity;
import es.bridavia.tienda.model.shoppinglist.ShoppingList;
import es.bridavia.tienda.modules.edit.activity.EditActivity;
import es.bridavia.tienda.modules.main.activity.MainActivity;
import es.bridavia.tienda.modules.order.activity.OrderDetailActivity;
import es.bridavia.tienda.modules.products.activity.ProductDetailActivity;
import es.bridavia.tienda.modules.shoppinglist.activity.AddShoppingListActivity;
import es.bridavia.tienda.modules.shoppinglist.activity.SearchProductsToAddShoppingListActivity;
import es.bridavia.tienda.modules.startup.activity.StartupActivity;
import es.bridavia.tienda.modules.whatsnew.WhatsNewActivity;
import es.bridavia.tienda.orders.Orders;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shopping-list and my-regulars jobs on their screens, from the main screen's Lists tab, the
 * launcher or a product's link.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Starts the server once for the class; anonymousListsTabAsksToLogIn calls start() again on
     * its own.
     */
    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    /** A device online on a validated network (the screens check it before changing a list). */
    @Before
    public void online() {
        // Runs before each test, ahead of the SignedInApp.start() that the tests call themselves.
        Screens.setUp();
    }

    private static Activity listsTab() {
        // Opens the main screen directly on tab index 2, the Lists tab, skipping the startup
        // screen.
        return start(MainActivity.newIntent(RuntimeEnvironment.getApplication(), 2));
    }

    /** The app opened from the launcher: the startup screen takes a logged-in customer to the main screen. */
    private static Activity launch() {
        // Sent as ACTION_MAIN, the way a launcher opens the app; next() then waits for the
        // MainActivity the startup screen forwards to.
        start(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), StartupActivity.class));
        return next(MainActivity.class);
    }

    private static List<OrderLine> remoteCart(SignedInApp app) {
        // Reads the cart the server holds, not CartManagerImpl's in-memory cart; the cast assumes
        // the remote cart flow emits a Cart.
        return ((Cart) remote(app.graph.cartManagerProvider.get().getRemoteCart())).getOrderLineList();
    }

    /** What the stand-in server answers now. */
    private static <T> T remote(kotlinx.coroutines.flow.Flow<?> flow) {
        // Any exception from first() is rethrown as AssertionError with the cause attached, so
        // this can be called inside lambdas and still fails the test.
        try {
            return first(flow);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the entry at this position of the menu last opened (a popup window, not a dialog), which reads these texts. */
    private static void tapMenuEntry(int position, String texts) {
        // The menu is the newest popup window the shadow application recorded; its RecyclerView is
        // found in the popup's content view.
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        // A measure and layout pass, bounded by 1080x1920, makes the RecyclerView create child
        // views; without it getChildAt(position) has nothing to return.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
        // The entry's texts, in Screens.texts' pipe-separated form such as "|Eliminar lista|", are
        // checked before the click, so a wrong entry fails instead of being tapped.
        assertEquals(texts, texts(menu.getChildAt(position)));
        menu.getChildAt(position).performClick();
        // Lets the click's work run on the main looper before the caller goes on.
        idle();
    }

    private static ShoppingListDetail detail(SignedInApp app, String id) {
        // Fetched from the server on every call, so waitUntil lambdas that call it poll for fresh
        // data.
        return remote(app.graph.shoppingListRepositoryProvider.get().getShoppingListDetail(id));
    }

    private static Double quantity(SignedInApp app, String id) {
        // Recommended quantity of the list's first product; it can be null, which the quantity
        // test treats as 0.
        return ((ProductQuantity) detail(app, id).getProductList().get(0)).getRecommendedQuantity();
    }

    @Test
    public void listFromTheTabOpensAndGoesIntoTheCart() throws Exception {
        SignedInApp app = SignedInApp.start();
        // Seeds a "Fruta" list with product "1002" at quantity 3 on the server before the tab
        // opens, so the tab loads it.
        first(app.graph.shoppingListRepositoryProvider.get().addShoppingListWithProducts("Fruta", List.of(new ProductCartQuantity("1002", 3.0))));
        Activity main = listsTab();

        tap(main, "Fruta");
        shows(main, "Manzana Golden");
        // Tapped without tap()'s second of wait: the units-added dialog closes itself after two.
        View add = shows(main, "Añadir todo al carrito");
        while (!add.isClickable()) add = (View) add.getParent();
        add.performClick();
        // The 3 units match the seeded quantity of 3.0.
        shows(main, "3 unidades añadidas al carrito");

        // The list goes into the customer's cart on the server.
        waitUntil("list in the cart", () -> !remoteCart(app).isEmpty());
        // Read once more after the wait: the server cart holds exactly one line, for product
        // "1002".
        List<OrderLine> cart = remoteCart(app);
        assertEquals(1, cart.size());
        assertEquals("1002", cart.get(0).getProduct().getId());
        // ...and into the app's own cart.
        waitUntil("list in the app's cart", () -> !((CartManagerImpl) app.graph.cartManagerProvider.get()).cart.getOrderLineList().isEmpty());
        assertEquals("1002", ((CartManagerImpl) app.graph.cartManagerProvider.get()).cart.getOrderLineList().get(0).getProduct().getId());
    }

    @Test
    public void listDeletedFromItsOptionsLeavesMyLists() throws Exception {
        SignedInApp app = SignedInApp.start();
        first(app.graph.shoppingListRepositoryProvider.get().addShoppingListWithProduct("Fruta", "1002"));
        Activity main = listsTab();

        tap(main, "Fruta");
        shows(main, "Manzana Golden");
        // clickId takes the view's resource name as a string.
        clickId(main, "llOptions");
        // The options open in a popup window: its one entry deletes, after a confirmation.
        tapMenuEntry(0, "|Eliminar lista|");
        // The second tap hits the confirmation's button, which reads the same as the menu entry.
        tap(main, "Eliminar lista");

        // First the server reports no lists, then the screen drops the list's product row.
        waitUntil("list deleted", () -> ((ShoppingLists) remote(app.graph.shoppingListRepositoryProvider.get().getShoppingLists())).getShoppingLists().isEmpty());
        waitUntil("back to my lists", () -> text(main, "Manzana Golden") == null);
    }

    @Test
    public void productsFoundFromAListAreAddedToIt() throws Exception {
        SignedInApp app = SignedInApp.start();
        // The new list's id, used below to read the list back from the server.
        String id = first(app.graph.shoppingListRepositoryProvider.get().addShoppingListWithProduct("Fruta", "1002"));
        Activity main = listsTab();

        tap(main, "Fruta");
        tap(main, "Buscar productos");
        Activity search = next(SearchProductsToAddShoppingListActivity.class);
        ((TextView) search.findViewById(androidx.appcompat.R.id.search_src_text)).setText("agua mineral");
        tap(search, "Agua mineral natural");

        // The list starts with one product, so a size of 2 means the search result was added.
        waitUntil("product in the list", () -> detail(app, id).getProductList().size() == 2);
    }

    @Test
    public void quantityIsEditedInAListAndASuggestionAdded() throws Exception {
        SignedInApp app = SignedInApp.start();
        String id = first(app.graph.shoppingListRepositoryProvider.get().addShoppingListWithProduct("Fruta", "1002"));
        // Read before editing; if null, the wait below compares against 0, so any positive saved
        // quantity passes.
        Double before = quantity(app, id);
        Activity main = listsTab();

        tap(main, "Fruta");
        clickId(main, "btnMore");
        tapMenuEntry(0, "|Editar cantidad|");
        clickId(main, "btnIncrease");
        clickId(main, "btnSave");
        // quantity() is called twice here, each a separate server read.
        waitUntil("quantity saved", () -> quantity(app, id) != null && quantity(app, id) > (before == null ? 0 : before));

        // Products of the same kind are suggested; a tap adds one.
        tap(main, "Platano de Canarias");
        // The list held one product; the tapped suggestion makes two.
        waitUntil("suggestion in the list", () -> detail(app, id).getProductList().size() == 2);
    }

    @Test
    public void productIsAddedToAListFromItsPage() throws Exception {
        SignedInApp app = SignedInApp.start();
        // An empty list, so after saving it holds exactly the one product from the page.
        String id = first(app.graph.shoppingListRepositoryProvider.get().addShoppingListEmpty("Semana"));
        // The product's link opens in a task of its own, the startup screen alone in it.
        Screens.ownTask();
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/product/1002/manzana"))
                .setClass(RuntimeEnvironment.getApplication(), StartupActivity.class));
        Activity product = next(ProductDetailActivity.class);

        clickId(product, "btnAddToShoppingList");
        tap(product, "Semana");
        shows(product, "Guardado en Semana");

        // Waits for the server to have the product, then checks it is "1002".
        waitUntil("product in the list", () -> detail(app, id).getProductList().size() == 1);
        assertEquals("1002", detail(app, id).getProductList().get(0).getProduct().getId());
    }

    @Test
    public void listCreatedFromTheTabIsInMyLists() throws Exception {
        SignedInApp app = SignedInApp.start();
        Activity main = listsTab();

        tap(main, "Nueva lista");
        Activity add = next(AddShoppingListActivity.class);
        ((TextView) add.findViewById(R.id.etName)).setText("Semana");
        clickId(add, "btnAddList");

        // The screen finishing marks the create call as done; the list is then read back from the
        // server.
        waitUntil("list created", () -> add.isFinishing());
        ShoppingLists lists = first(app.graph.shoppingListRepositoryProvider.get().getShoppingLists());
        // Checks only the first list, assuming "Semana" is the customer's only list.
        assertEquals("Semana", ((ShoppingList) lists.getShoppingLists().get(0)).getName());
    }

    @Test
    public void aListWithoutANameShowsTheServersMessage() throws Exception {
        SignedInApp.start();
        // The add-list screen opened straight from its contract's intent, with no lists tab behind
        // it.
        Activity add = start(new AddShoppingListContract(0).createIntent(RuntimeEnvironment.getApplication(), EventScreenSource.SHOPPING_LISTS));
        ((TextView) add.findViewById(R.id.etName)).setText(" ");
        clickId(add, "btnAddList");

        // A blank name is not refused before sending: the test expects the English message the
        // server returns to be shown as is.
        waitUntil("the server's message", () -> Screens.shown("Enter a name for the list", add));
    }

    @Test
    public void myRegularsShowWhatIOrderedAndOneIsRemoved() throws Exception {
        // The flags choose the tab with my regulars beside my lists.
        System.setProperty("stub.flags", "segmented-shopping-list,growth-book-integration,shop-segmented-control-lists=filter");
        SignedInApp app = SignedInApp.start();
        // The order placed here gives the regulars list the "Manzana Golden" row used below.
        Orders.placeOrder(app);
        // Launches only once the remote config reports the integration flag on, so the main screen
        // is built with the flags in effect.
        waitUntil("flags fetched", () -> app.graph.remoteConfigManagerProvider.get().isBooleanEnabled(BooleanRemoteConfig.GrowthBookIntegration));
        Activity main = launch();

        clickId(main, "tab_shoppinglists");
        shows(main, "Manzana Golden");
        clickId(main, "btnMore");
        tap(main, "Quitar");

        // Regulars are read from the server for the cart id of the app's cart manager until the
        // list comes back empty.
        waitUntil("regular removed", () -> ((List<?>) remote(app.graph.garvaNixRepository.get().getGarvaNixProductList(((CartManagerImpl) app.graph.cartManagerProvider.get()).cartId))).isEmpty());
        // Texts of the whole window, pipe-delimited, so only a view whose full text is "Manzana
        // Golden" counts.
        waitUntil("row gone from the screen", () -> !texts(main.getWindow().getDecorView()).contains("|Manzana Golden|"));
    }

    @Test
    public void regularRemovedWhileEditingAnOrderLeavesItsList() throws Exception {
        // The flags choose the edition's product home with my regulars on top.
        System.setProperty("stub.flags", "segmented-shopping-list,growth-book-integration,shop-segmented-control-lists=filter");
        SignedInApp app = SignedInApp.start();
        // The order id goes into the edit link's path.
        int orderId = Orders.placeOrder(app);
        waitUntil("flags fetched", () -> app.graph.remoteConfigManagerProvider.get().isBooleanEnabled(BooleanRemoteConfig.GrowthBookIntegration));
        // The order's edit link opens in a task of its own, the startup screen alone in it.
        Screens.ownTask();
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/user-area/orders/" + orderId + "/draft"))
                .setClass(RuntimeEnvironment.getApplication(), StartupActivity.class));
        // The link passes through the order's detail screen before the edit screen; both are
        // awaited in this order.
        next(OrderDetailActivity.class);
        Activity edit = next(EditActivity.class);

        shows(edit, "Manzana Golden");
        clickId(edit, "btnAddProducts");
        tap(edit, "Mis productos");
        shows(edit, "Manzana Golden");
        clickId(edit, "btnMore");
        tap(edit, "Quitar");

        waitUntil("regular removed", () -> ((List<?>) remote(app.graph.garvaNixRepository.get().getGarvaNixProductList(((CartManagerImpl) app.graph.cartManagerProvider.get()).cartId))).isEmpty());
        // The empty reload is shown: the row goes and the empty state takes its place.
        waitUntil("row gone from the screen", () -> !texts(edit.getWindow().getDecorView()).contains("|Manzana Golden|"));
        // After the removal, the reload comes back empty and shows the empty state.
        shows(edit, "Sin recomendaciones");
    }

    @Test
    public void myRegularsCardOnTheTabSaysWhatItOpens() throws Exception {
        SignedInApp.start();
        Activity main = listsTab();

        shows(main, "Aquí verás los productos que compras a menudo.");
        // Tapping the card opens the recommended products on the same screen.
        tap(main, "Mis habituales");
        shows(main, "Recomendados");
    }

    @Test
    public void whatsNewOnTheMainScreenLeadsToMyLists() throws Exception {
        SignedInApp.start();
        // The first launch of a signed-in customer opens the what's-new screen over the main
        // screen.
        launch();

        // The first time a customer opens the app, the lists' what's-new screen shows over it.
        Activity whatsNew = next(WhatsNewActivity.class);
        shows(whatsNew, "Novedades en tus listas");
        shows(whatsNew, "Entendido");
        tap(whatsNew, "Ir a mis listas");

        // Its button leads back to a main screen showing the lists tab's "Nueva lista".
        shows(next(MainActivity.class), "Nueva lista");
    }

    @After
    public void flags() {
        // Runs after every test, including those that never set the property.
        System.clearProperty("stub.flags");
    }

    @Test
    public void anonymousListsTabAsksToLogIn() {
        // No SignedInApp.start() here, so the tab opens with no customer signed in.
        stubserver.StubServer.start();
        Activity main = listsTab();

        shows(main, "Iniciar sesión");
    }
}
