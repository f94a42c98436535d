/*
 * Drives the cart, checkout, delivery and order screens under Robolectric as a customer would.
 * Each test first starts a signed-in session or goes through guest onboarding, then taps through
 * real activities. The Screens helpers find views by text or id, tap them and take the next
 * started activity. Where a screen starts another one for a result, the test starts it itself and
 * feeds its result back with shadowOf(...).receiveResult. Other helpers reach into the app's DI
 * graph to read the cart manager's lines, save addresses or place orders through repositories,
 * which sets up server state without the UI.
 */
package es.bridavia.tienda.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.DeliveryAdapter;
import app.checkout.responses.CheckoutConfirmResponse;
import app.checkout.responses.CheckoutSuccess;
import app.model.PaginatedList;
import calendar.CalendarDayRenderable;
import es.bridavia.tienda.R;
import es.bridavia.tienda.Screens;
import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.delivery.Checkout;
import es.bridavia.tienda.model.draft.Draft;
import es.bridavia.tienda.model.delivery.Slot;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.model.profile.SuggestedAddress;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.modules.address.activity.AddressConfirmationActivity;
import es.bridavia.tienda.modules.blinking.activity.BlinkingProductsActivity;
import es.bridavia.tienda.modules.cart.ReviewOrderLinesPresenter$Config;
import es.bridavia.tienda.modules.cart.activity.ProductLimitActivity;
import es.bridavia.tienda.modules.cart.activity.ShoppingCartActivity;
import es.bridavia.tienda.modules.categories.activity.CategoryDetailActivity;
import es.bridavia.tienda.modules.checkout.activity.CheckoutActivity;
import es.bridavia.tienda.modules.delivery.activity.DeliveryActivity;
import es.bridavia.tienda.modules.edit.activity.EditActivity;
import es.bridavia.tienda.modules.login.activity.IdentifyActivity;
import es.bridavia.tienda.modules.main.activity.MainActivity;
import es.bridavia.tienda.modules.onboarding.activity.OnboardingActivity;
import es.bridavia.tienda.modules.order.activity.OrderCompletedActivity;
import es.bridavia.tienda.modules.profile.activity.AddPhoneActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.joda.time.DateTimeConstants;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cart, checkout and delivery screens as a customer uses them, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CartScreensTest {
    /**
     * Set only by SignedInApp.start. It stays null in guest tests, so cartLines, saveAddress,
     * checkoutOf and placeOrder need a signed-in test.
     */
    private SignedInApp app;
    /**
     * The home screen that category navigation starts from. openCategory needs it set first by
     * openHomeLoggedIn or openHomeAsAGuest.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before each test, ahead of whichever session helper the test calls.
        Screens.setUp();
    }

    private void openHomeLoggedIn() throws Exception {
        app = SignedInApp.start();
        main = Screens.launchUntil(MainActivity.class);
    }

    private CategoryDetailActivity openFruit() {
        return openCategory("Fruta y verdura", "Fruta");
    }

    /**
     * Taps the categories tab, then the section heading, then the category name, and takes the
     * activity those taps start as the category detail.
     */
    private CategoryDetailActivity openCategory(String section, String category) {
        Screens.tap(main.findViewById(R.id.tab_categories));
        Screens.tap(main, section);
        Screens.tap(main, category);
        return Screens.next(CategoryDetailActivity.class);
    }

    /** Adds an apple from its card and opens the cart from the cart banner. */
    private ShoppingCartActivity openCartWithAnApple(CategoryDetailActivity category) {
        // Screens.near picks the add button on the card that shows this product's name, not the
        // first add button on screen.
        Screens.tap(Screens.near(category, "Manzana Golden", R.id.btnAdd));
        return openCart(category, "Manzana Golden");
    }

    private ShoppingCartActivity openCart(CategoryDetailActivity category, String product) {
        // The banner itself is the container's first child, so that child is tapped rather than
        // the container.
        Screens.tap(((ViewGroup) category.findViewById(R.id.cartBannerContainer)).getChildAt(0));
        ShoppingCartActivity cart = Screens.next(ShoppingCartActivity.class);
        // Fails here if the product is missing from the cart, before any checkout step runs on the
        // wrong cart.
        Screens.shows(cart, product);
        return cart;
    }

    /** The dialog shown with the given tag by the screen or any of its fragments. */
    private static DialogFragment dialog(FragmentActivity screen, String tag) {
        DialogFragment found = dialog(screen.getSupportFragmentManager(), tag);
        // On failure the message names the tag and the screen class, for example "no ba.b on
        // CategoryDetailActivity".
        assertNotNull("no " + tag + " on " + screen.getClass().getSimpleName(), found);
        return found;
    }

    /**
     * Searches depth first: the manager's own tag first, then the child manager of each added
     * fragment, so a dialog shown by a nested fragment is still found. Fragments that are not
     * added are skipped. A fragment with the tag that is not a DialogFragment is passed over.
     * Returns null when nothing matches at any depth.
     */
    private static DialogFragment dialog(FragmentManager manager, String tag) {
        if (manager.findFragmentByTag(tag) instanceof DialogFragment) return (DialogFragment) manager.findFragmentByTag(tag);
        for (Fragment fragment : manager.getFragments()) {
            DialogFragment found = fragment.isAdded() ? dialog(fragment.getChildFragmentManager(), tag) : null;
            if (found != null) return found;
        }
        return null;
    }

    private static void tapIn(DialogFragment dialog, String text) {
        // Matches the whole text exactly, so "Entendido" does not match a longer label that
        // contains it.
        View button = Screens.find(dialog.requireView(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        // If no match is found, the failure message lists every text in the dialog.
        assertNotNull("no \"" + text + "\" in " + Screens.texts(dialog.requireView()), button);
        Screens.tap(button);
    }

    private List<OrderLine> cartLines() {
        // Reads the cart manager's in-memory cart directly, so the assertions see local state
        // without a server round trip.
        return ((CartManagerImpl) app.graph.cartManagerProvider.get()).cart.getOrderLineList();
    }

    private static double quantityOf(List<OrderLine> lines, String productId) {
        for (OrderLine line : lines) if (line.getProduct().getId().equals(productId)) return line.getQuantity();
        return 0;
    }

    private Address saveAddress() throws Exception {
        // A Valencia street with postal code 46001, the same code the guest flow types, so the
        // cart and the picker show "46001 Valencia".
        SuggestedAddress street = new SuggestedAddress("Calle Mayor", "3", null, "46001", "Valencia", null, null, 39.47, -0.37, true, false);
        // saveAddress returns a flow, and the first value it emits is the saved address with its
        // server id.
        return SignedInApp.first(app.graph.addressFormRepositoryProvider.get().saveAddress("address_form", street, null));
    }

    /** A checkout of some units of a product, made on the server from the customer's cart. */
    private Checkout checkoutOf(String productId, int units) throws Exception {
        CartManagerImpl cartManager = (CartManagerImpl) app.graph.cartManagerProvider.get();
        Product product = SignedInApp.first(app.graph.productRepositoryProvider.get().getProduct(productId, "vlc1"));
        // Calls addProduct once per unit. The order-limit test relies on repeated calls for the
        // same product adding up: placeOrder("2101", 3) leaves three eggs in the order.
        for (int i = 0; i < units; i++) cartManager.addProduct(new OrderLine(null, product, (double) i, null, null, null, null), EventSource.Cart.INSTANCE);
        // Casts the server's answer to CheckoutSuccess, so any other outcome, such as a size
        // refusal, fails with ClassCastException.
        return ((CheckoutSuccess) SignedInApp.first(app.graph.cartDataSource.get().createCheckoutWithSizeLimit(cartManager.cart))).getCheckout();
    }

    private static void run(Flow<?> flow) throws InterruptedException {
        // Collects the flow to completion and throws its values away, for repository calls whose
        // only point is their effect on the server.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.toList(flow, new ArrayList<>(), continuation));
    }

    @Test
    public void quantityChangesFromAProductCard() throws Exception {
        openHomeLoggedIn();
        CategoryDetailActivity category = openFruit();
        Screens.tap(Screens.near(category, "Manzana Golden", R.id.btnAdd));
        // Each assertion reads the first cart line right after a tap. The add gives 1, the
        // increase 2, the decrease 1 again, and the remove empties the cart.
        assertEquals(1.0, cartLines().get(0).getQuantity(), 0.0);
        Screens.tap(Screens.near(category, "Manzana Golden", R.id.btnIncrease));
        assertEquals(2.0, cartLines().get(0).getQuantity(), 0.0);
        Screens.tap(Screens.near(category, "Manzana Golden", R.id.btnDecrease));
        assertEquals(1.0, cartLines().get(0).getQuantity(), 0.0);
        Screens.tap(Screens.near(category, "Manzana Golden", R.id.btnRemove));
        assertTrue(cartLines().isEmpty());
    }

    /** The cart's menu empties the cart once its question is answered "Sí, vaciar". */
    @Test
    public void theCartMenuEmptiesTheCartAfterAsking() throws Exception {
        openHomeLoggedIn();
        ShoppingCartActivity cart = openCartWithAnApple(openFruit());
        // The menu item only asks a question. Clearing happens after the answer, and it is
        // asynchronous, so the test waits for it.
        Screens.menu(cart, R.id.action_clear_cart);
        Screens.shows(cart, "¿Vaciar el carrito?");
        Screens.tap(cart, "Sí, vaciar");
        Screens.waitUntil("the cart emptied", () -> cartLines().isEmpty());
    }

    @Test
    public void cartGoesToTheCheckoutWhichAsksForThePhoneAndTheDeliverySlot() throws Exception {
        openHomeLoggedIn();
        // Saved before the cart opens, so the postal code row's picker can list it.
        saveAddress();
        ShoppingCartActivity cart = openCartWithAnApple(openFruit());

        Screens.tap(Screens.view(cart, R.id.tvPostalCode));
        // Fragments are looked up by the fully qualified class names used as their tags. The
        // picker is a child of the cart fragment, not of the activity.
        Fragment cartScreen = cart.getSupportFragmentManager().findFragmentByTag(
                "es.bridavia.tienda.modules.cart.fragment.ShoppingCartFragment");
        Fragment picker = cartScreen.getChildFragmentManager().findFragmentByTag(
                "es.bridavia.tienda.modules.address.fragment.AddressPickerFragment");
        assertNotNull("no address picker", picker);
        RecyclerView addresses = picker.requireView().findViewById(R.id.pickerRecyclerView);
        // With one address saved, the picker holds two items.
        assertEquals(2, addresses.getAdapter().getItemCount());
        Screens.shows(cart, "46001 Valencia");
        // Gives the picker time to settle before the cart's own button is tapped.
        Screens.idle(500);

        Screens.tap(cart, "Tramitar pedido");
        CheckoutActivity checkout = Screens.next(CheckoutActivity.class);
        Screens.shows(checkout, "Total estimado");
        // The checkout asks for the customer's phone first, then for the delivery slot.
        Screens.tap(checkout, "Continuar");
        Intent askPhone = Screens.nextIntent(AddPhoneActivity.class);
        // Delivers RESULT_OK with the phone extra as if the phone screen had returned it. After
        // that, the checkout goes on to start the delivery screen.
        shadowOf(checkout).receiveResult(askPhone, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_NEW_PHONE", new Phone("+34", "612345678")));
        Intent askDelivery = Screens.nextIntent(DeliveryActivity.class);
        DeliveryActivity delivery = Screens.start(askDelivery);
        // Another address of the customer's is chosen in the address row's picker: its slots show.
        SignedInApp.first(app.graph.addressFormRepositoryProvider.get().saveAddress("address_form",
                new SuggestedAddress("Calle Colon", "5", null, "46004", "Valencia", null, null, 39.47, -0.37, true, false), null));
        // The row joins street, number, an empty field, postal code and city with ", ", hence the
        // double comma.
        Screens.tap(delivery, "Calle Mayor, 3, , 46001, Valencia");
        Screens.tap(delivery, "46004 Valencia");
        Screens.shows(delivery, "Calle Colon, 5, , 46004, Valencia");
        // A free slot of the next day (today's may have passed).
        Screens.tap(((ViewGroup) Screens.view(delivery, R.id.rvCalendar)).getChildAt(1));
        // A slot row counts as free when none of its texts is "Completo".
        Predicate<View> freeSlot = v -> v.getId() == R.id.clSlot && !Screens.texts(v).contains("Completo");
        // Slots load asynchronously after the day is chosen, so the test waits for them.
        Screens.waitUntil("a free slot", () -> Screens.find(delivery, freeSlot) != null);
        Screens.tap(Screens.find(delivery, freeSlot));
        // Choosing a slot finishes the delivery screen with a result, which the next line hands to
        // the checkout.
        assertTrue(delivery.isFinishing());
        shadowOf(checkout).receiveResult(askDelivery, shadowOf(delivery).getResultCode(), shadowOf(delivery).getResultIntent());
        Screens.idle(1000);
        // The server's checkout now has the phone, and the slot with its delivery fee.
        Screens.shows(checkout, "+34 612 34 56 78");
        // Both amounts are what the stub server prices for this cart and slot, in Spanish number
        // format.
        Screens.shows(checkout, "7,20 €");
        Screens.shows(checkout, "9,30 €");
    }

    /** A finger's tap: unlike performClick, a disabled view takes it without a click. */
    private static void touch(View view) {
        // Down and up share the same down time, with the up 50 ms later, at point (5, 5) inside
        // the view.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Lets whatever the touch triggers, such as starting another activity, run before the
        // caller checks for it.
        Screens.idle(1000);
    }

    @Test
    public void aDayOnWhichAProductOfTheCartIsntSoldShowsItBeforeItsSlots() throws Exception {
        openHomeLoggedIn();
        saveAddress();
        CategoryDetailActivity vegetables = openCategory("Fruta y verdura", "Verdura");
        // The stand-in doesn't sell the lettuce on Mondays.
        Screens.tap(Screens.near(vegetables, "Tomate rama", R.id.btnAdd));
        Screens.tap(Screens.near(vegetables, "Lechuga iceberg", R.id.btnAdd));
        ShoppingCartActivity cart = openCart(vegetables, "Lechuga iceberg");
        Screens.tap(cart, "Tramitar pedido");
        CheckoutActivity checkout = Screens.next(CheckoutActivity.class);
        Screens.tap(checkout, "Continuar");
        Intent askPhone = Screens.nextIntent(AddPhoneActivity.class);
        shadowOf(checkout).receiveResult(askPhone, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_NEW_PHONE", new Phone("+34", "612345678")));
        DeliveryActivity delivery = Screens.next(DeliveryActivity.class);

        RecyclerView calendar = (RecyclerView) Screens.view(delivery, R.id.rvCalendar);
        List<CalendarDayRenderable> days = ((DeliveryAdapter) calendar.getAdapter()).getItems();
        int day = 0;
        while (days.get(day).getDate().getDayOfWeek() != DateTimeConstants.MONDAY) day++;
        int monday = day;
        // The lettuce's unavailability on Mondays must make that day unselectable.
        assertFalse("Monday can be chosen with the lettuce", days.get(monday).isSelectable());
        // Scrolls so the Monday cell is laid out; findViewHolderForAdapterPosition returns null
        // for positions that are not bound.
        calendar.scrollToPosition(monday);
        Screens.idle(500);
        // A touch, not a tap: the disabled cell still reacts by starting the screen that lists
        // unavailable products.
        touch(calendar.findViewHolderForAdapterPosition(monday).itemView);
        Intent askToGoOn = Screens.nextIntent(BlinkingProductsActivity.class);
        BlinkingProductsActivity unavailable = Screens.start(askToGoOn);
        Screens.shows(unavailable, "Lechuga iceberg");
        // Going on without it: the lettuce leaves the checkout, and Monday can be chosen.
        Screens.tap(unavailable.findViewById(R.id.btnPositive));
        // Hands the positive answer back to the delivery screen. It then drops the lettuce, and
        // Monday becomes selectable after a reload, which the test waits for.
        shadowOf(delivery).receiveResult(askToGoOn, shadowOf(unavailable).getResultCode(), shadowOf(unavailable).getResultIntent());
        Screens.waitUntil("Monday to be chosen", () -> ((DeliveryAdapter) calendar.getAdapter()).getItems().get(monday).isSelectable());
    }

    private void openHomeAsAGuest() {
        // Guests skip SignedInApp, so the stub server has to be started here.
        stubserver.StubServer.start();
        OnboardingActivity onboarding = Screens.launchUntil(OnboardingActivity.class);
        ((EditText) onboarding.findViewById(R.id.etPostalCode)).setText("46001");
        Screens.tap(onboarding.findViewById(R.id.btnConfirmation));
        main = Screens.next(MainActivity.class);
    }

    @Test
    public void aGuestIsAskedToIdentifyAtTheCheckout() {
        openHomeAsAGuest();
        ShoppingCartActivity cart = openCartWithAnApple(openFruit());
        Screens.tap(cart, "Tramitar pedido");
        Intent identify = Screens.nextIntent(IdentifyActivity.class);
        // String.valueOf compares the extra by its text, whatever type it was put in with.
        assertEquals("CHECKOUT", String.valueOf(identify.getExtras().get("EXTRA_LOGIN_ENTRY_POINT")));
    }

    private Order placeBreadOrder() throws Exception {
        return placeOrder("4001", 1);
    }

    /** An order of some units of a product, placed through the app's checkout repository (slot, phone, Bizum, confirm). */
    private Order placeOrder(String productId, int units) throws Exception {
        Address address = saveAddress();
        Checkout checkout = checkoutOf(productId, units);
        Slot chosen = null;
        // Slot size 1 asks for hourly slots, as the slot-size test in CheckoutJobsTest shows.
        PaginatedList<Slot> slots = SignedInApp.first(app.graph.deliveryRepositoryProvider.get().getSlotList(address.getId(), 1));
        // Keeps the first available slot in list order.
        for (Slot slot : slots.getResults()) if (chosen == null && slot.getAvailable()) chosen = slot;
        SignedInApp.first(app.graph.checkoutRepositoryProvider.get().updateDelivery(checkout.getId(), chosen, address));
        Phone phone = new Phone("+34", "612345678");
        // The phone is set first, and the switch to Bizum is given the same phone.
        run(app.graph.checkoutRepositoryProvider.get().updatePhone(checkout.getId(), phone));
        run(app.graph.checkoutRepositoryProvider.get().changePaymentMethodToBizum(checkout.getId(), phone));
        CheckoutConfirmResponse confirmed = SignedInApp.first(app.graph.checkoutRepositoryProvider.get().confirmCheckout(checkout.getId()));
        // The cart became the order.
        ((CartManagerImpl) app.graph.cartManagerProvider.get()).clearCart();
        // Reloads the full order by the id the confirmation returned.
        return SignedInApp.first(app.graph.checkoutRepositoryProvider.get().getOrder(confirmed.getOrderId()));
    }

    @Test
    public void orderConfirmationShowsThePlacedOrder() throws Exception {
        app = SignedInApp.start();
        Order order = placeBreadOrder();
        // As the checkout opens it once the order is made (CheckoutPresenter.showOrder).
        OrderCompletedActivity completed = Screens.start(
                new Intent(RuntimeEnvironment.getApplication(), OrderCompletedActivity.class).putExtra("EXTRA_ORDER", order));
        Screens.shows(completed, "Pedido " + order.getId() + " confirmado");
        Screens.shows(completed, "Ana Lopez");
        // app.email is the address the signed-in customer was created with.
        Screens.shows(completed, "Te hemos enviado un correo a " + app.email);
    }

    @Test
    public void homeOffersToGoBackToAnUnsavedOrderEdition() throws Exception {
        app = SignedInApp.start();
        Order order = placeBreadOrder();
        // An edition of the order left unsaved (the edit screen keeps it as a draft on the server).
        run(app.graph.draftRepositoryProvider.get().putDraft(
                new Draft(order.getCart().getId(), order.getCart().getOrderLineList(), Draft.Origin.EDIT_ORDER), order.getId()));
        main = Screens.launchUntil(MainActivity.class);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("es.bridavia.tienda.modules.main.fragment.HomeFragment");
        // The pending-draft dialog is a child of the home fragment, found by tag "ba.j0".
        Fragment dialog = home.getChildFragmentManager().findFragmentByTag("ba.j0");
        assertNotNull("no pending draft dialog", dialog);
        assertTrue(Screens.texts(dialog.requireView()), Screens.texts(dialog.requireView()).contains("Tienes cambios sin guardar en el pedido."));
    }

    @Test
    public void cartGoesIntoTheOngoingOrder() throws Exception {
        openHomeLoggedIn();
        Order order = placeBreadOrder();
        ShoppingCartActivity cart = openCartWithAnApple(openFruit());
        // This option shows only because the customer has an order in progress.
        Screens.shows(cart, "Crear pedido nuevo");
        // The server validates the merge of the cart into the order, which then opens for editing.
        Screens.tap(cart, "Añadir al pedido en curso");
        Intent merge = Screens.nextIntent(EditActivity.class);
        // Saved, the cart's products are the order's: the cart is left empty.
        EditActivity edit = Screens.start(merge);
        // The merged lines are kept on the server as the order's draft.
        Screens.waitUntil("the merge kept as a draft", () -> "from_merge_cart".equals(stubserver.StubServer.start().draftOrigin(order.getId())));
        // Clicks the button by its resource name.
        Screens.clickId(edit, "btnSave");
        Screens.waitUntil("edition closed", edit::isFinishing);
        // Feeds the edit screen's result back to the cart, which then empties itself.
        shadowOf(cart).receiveResult(merge, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Screens.waitUntil("the cart emptied", () -> cartLines().isEmpty());
    }

    @Test
    public void aGuestChangesThePostalCodeFromTheCart() {
        openHomeAsAGuest();
        ShoppingCartActivity cart = openCartWithAnApple(openFruit());
        // A malformed code: the server's message.
        typePostalCode(cart, "53000");
        Screens.waitUntil("the server's message", () -> Screens.shown("Enter a valid postal code", cart));
        // A code without delivery service (the Canary Islands) is refused and the cart keeps its own.
        typePostalCode(cart, "35001");
        // Dialogs here are found by tags that match their class names.
        tapIn(dialog(cart, "PostalCodeWithoutServiceDialog"), "Entendido");
        Screens.shows(cart, "46001");
        // The server accepts 28001 and hands the cart to a different shop.
        typePostalCode(cart, "28001");
        // The server took the typed code, and the cart shows it.
        Screens.shows(cart, "28001");
        // Another shop serves it: "Entendido" on its notice opens the home afresh.
        Screens.waitUntil("the shop changed", () -> dialog(cart.getSupportFragmentManager(), "WarehouseChangedDialog") != null);
        tapIn(dialog(cart, "WarehouseChangedDialog"), "Entendido");
        // The new home intent must clear the task, so the app restarts from home.
        assertTrue((Screens.nextIntent(MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    private static void typePostalCode(ShoppingCartActivity cart, String code) {
        Screens.tap(Screens.view(cart, R.id.tvPostalCode));
        // The dialog tagged "ba.g" wraps a MaterialDialog that has a text input.
        MaterialDialog postalCode = (MaterialDialog) dialog(cart, "ba.g").getDialog();
        postalCode.getInputEditText().setText(code);
        // Clicks the positive action directly, then waits a second for the server's answer.
        postalCode.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.idle(1000);
    }

    @Test
    public void productCardsStopAtTheProductAndWaterLimits() throws Exception {
        openHomeLoggedIn();
        CategoryDetailActivity eggs = openCategory("Leche, huevos y yogures", "Huevos y yogures");
        Screens.tap(Screens.near(eggs, "Huevos frescos L", R.id.btnAdd));
        // The add gives 1, and four increases try to reach 5. The limit dialog appears and the
        // line stays at 4, so the last increase is refused.
        for (int i = 0; i < 4; i++) Screens.tap(Screens.near(eggs, "Huevos frescos L", R.id.btnIncrease));
        assertTrue(Screens.texts(dialog(eggs, "ba.b").requireView()).contains("Has alcanzado el número máximo de productos"));
        assertEquals(4.0, quantityOf(cartLines(), "2101"), 0.0);
        // Finishing the screen returns to home, so openCategory starts from main again.
        eggs.finish();

        CategoryDetailActivity water = openCategory("Agua y bebidas", "Agua");
        Screens.tap(Screens.near(water, "Agua mineral natural pack-6", R.id.btnAdd));
        // The add and five increases try for six packs. The line stays at 5, or 45 l.
        for (int i = 0; i < 5; i++) Screens.tap(Screens.near(water, "Agua mineral natural pack-6", R.id.btnIncrease));
        // Six packs of 9 l would pass the 50 l a cart may hold.
        dialog(water, "MaxWaterLimitDialog");
        assertEquals(5.0, quantityOf(cartLines(), "3002"), 0.0);
    }

    @Test
    public void aCustomerOfAgeConfirmsItToCheckOutBeer() throws Exception {
        openHomeLoggedIn();
        CategoryDetailActivity drinks = openCategory("Agua y bebidas", "Refrescos y cerveza");
        Screens.tap(Screens.near(drinks, "Cerveza rubia lata", R.id.btnAdd));
        ShoppingCartActivity cart = openCart(drinks, "Cerveza rubia lata");
        Screens.tap(cart, "Tramitar pedido");
        // Confirming age lets the checkout open; without it the checkout would not start.
        tapIn(dialog(cart, "AgeRestrictionDialog"), "Sí, tengo 18 años o más");
        Screens.nextIntent(CheckoutActivity.class);
    }

    @Test
    public void cartOverAProductLimitOnceInTheOngoingOrderIsCappedForReview() throws Exception {
        openHomeLoggedIn();
        // Three eggs are placed in an order first.
        placeOrder("2101", 3);
        CategoryDetailActivity eggs = openCategory("Leche, huevos y yogures", "Huevos y yogures");
        Screens.tap(Screens.near(eggs, "Huevos frescos L", R.id.btnAdd));
        // The add and one increase put two eggs in the cart.
        Screens.tap(Screens.near(eggs, "Huevos frescos L", R.id.btnIncrease));
        ShoppingCartActivity cart = openCart(eggs, "Huevos frescos L");
        // 3 in the order and 2 in the cart pass the 4 a customer may order.
        Screens.tap(cart, "Añadir al pedido en curso");
        ProductLimitActivity limits = Screens.next(ProductLimitActivity.class);
        Screens.shows(limits, "Huevos frescos L");
        // The call to action opens the edit screen with the merged cart.
        Screens.tap(Screens.view(limits, R.id.btnCta));
        Intent edit = Screens.nextIntent(EditActivity.class);
        // The order is edited with the eggs cut down to the limit.
        Cart capped = ((ReviewOrderLinesPresenter$Config.AddingToOngoingOrder) edit.getSerializableExtra("extra.CONFIG")).getMergedCart();
        assertEquals(4.0, quantityOf(capped.getOrderLineList(), "2101"), 0.0);
    }

    @Test
    public void aCustomerWithTwoAddressesConfirmsWhereTheOrderGoes() throws Exception {
        openHomeLoggedIn();
        saveAddress();
        SignedInApp.first(app.graph.addressFormRepositoryProvider.get().saveAddress("address_form",
                new SuggestedAddress("Calle Colon", "5", null, "46004", "Valencia", null, null, 39.47, -0.37, true, false), null));
        ShoppingCartActivity cart = openCartWithAnApple(openFruit());
        Screens.tap(cart, "Tramitar pedido");
        // With two saved addresses, the checkout first opens the address confirmation screen.
        Intent confirm = Screens.nextIntent(AddressConfirmationActivity.class);
        AddressConfirmationActivity addresses = Screens.start(confirm);
        // Picks the row whose text contains the second street.
        Screens.tap(Screens.find(addresses, v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Calle Colon")));
        assertTrue(addresses.isFinishing());
        shadowOf(cart).receiveResult(confirm, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        Intent checkout = Screens.nextIntent(CheckoutActivity.class);
        // The checkout intent carries a checkout created for the chosen address.
        assertEquals("Calle Colon, 5", ((Checkout) checkout.getSerializableExtra("checkout")).getAddress().getStreet());
    }

    /** Taps the checkout while the stand-in server has the given setting, and waits for the dialog of its refusal. */
    private static DialogFragment refusedCheckout(ShoppingCartActivity cart, String setting, String value, String dialog) {
        // The stub server runs in the same JVM and reads this property. Clearing it in finally
        // keeps it from affecting later taps or tests, even when the wait fails.
        System.setProperty(setting, value);
        try {
            Screens.tap(cart, "Tramitar pedido");
            Screens.waitUntil(dialog, () -> dialog(cart.getSupportFragmentManager(), dialog) != null);
        } finally {
            System.clearProperty(setting);
        }
        // Looks the dialog up again, this time asserting that it exists.
        return dialog(cart, dialog);
    }

    @Test
    public void theCartShowsWhyTheServerRefusesItsCheckout() throws Exception {
        openHomeLoggedIn();
        ShoppingCartActivity cart = openCartWithAnApple(openFruit());
        // More than an order may carry: the full storage area.
        DialogFragment tooBig = refusedCheckout(cart, "stub.max.units", "0", "ba.c0");
        assertTrue(Screens.texts(tooBig.requireView()).contains("Pedido demasiado grande"));
        assertTrue(tooBig.requireArguments().getBoolean("ambient"));
        assertFalse(tooBig.requireArguments().getBoolean("chilled"));
        tapIn(tooBig, "Entendido");
        // Below the shop's minimum order: the server's message.
        DialogFragment minimum = refusedCheckout(cart, "stub.min.order", "50", "MinTotalCostDialog");
        assertTrue(Screens.texts(minimum.requireView()).contains("El pedido mínimo es de 50 €"));
    }
}
