package es.bridavia.tienda.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import es.bridavia.tienda.R;
import es.bridavia.tienda.Screens;
import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.modules.cart.activity.ShoppingCartActivity;
import es.bridavia.tienda.modules.categories.activity.CategoryDetailActivity;
import es.bridavia.tienda.modules.categories.activity.CategoryPickerActivity;
import es.bridavia.tienda.modules.home.activity.HomeSectionDetailActivity;
import es.bridavia.tienda.modules.main.activity.MainActivity;
import es.bridavia.tienda.modules.products.activity.ProductDetailActivity;
import es.bridavia.tienda.modules.products.activity.ProductImageZoomActivity;
import es.bridavia.tienda.modules.section.search.activity.SearchActivity;
import es.bridavia.tienda.modules.similars.activity.SimilarProductListActivity;
import es.bridavia.tienda.modules.video.activity.VideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The catalogue's screens as a logged-in customer uses them, from the launcher, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueScreensTest {
    private MainActivity main;
    private SignedInApp app;

    @Before
    public void openHome() throws Exception {
        Screens.setUp();
        app = SignedInApp.start();
        main = Screens.launchUntil(MainActivity.class);
    }

    @Test
    public void homeSectionShowsAllItsProducts() {
        Screens.tap(main, "Leche, huevos y yogures");
        HomeSectionDetailActivity section = Screens.next(HomeSectionDetailActivity.class);
        Screens.shows(section, "Leche entera");
    }

    @Test
    public void homeSectionHeaderAndSeeMoreOpenTheSectionUnderItsTitle() {
        // The carousel's header opens its section, which shows its title.
        Screens.tap(main, "Novedades");
        Intent header = Screens.nextIntent(HomeSectionDetailActivity.class);
        assertEquals("home/sections/new-arrivals/", header.getStringExtra("extra.API_PATH"));
        HomeSectionDetailActivity section = Screens.start(header);
        Screens.shows(section, "Novedades");
        Screens.shows(section, "Naranja de zumo");
        section.finish();
        // So does the "see more" card at the end of its carousel.
        RecyclerView carousel = (RecyclerView) Screens.view(main, R.id.rvProductsCarousel);
        carousel.scrollToPosition(carousel.getAdapter().getItemCount() - 1);
        Screens.idle();
        Screens.tap(carousel.findViewById(R.id.secondaryText));
        assertEquals("home/sections/new-arrivals/", Screens.nextIntent(HomeSectionDetailActivity.class).getStringExtra("extra.API_PATH"));
    }

    @Test
    public void homeSectionLinkByItsNameShowsItsProducts() {
        Screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/home/new-arrivals"))
                .setClassName(Screens.app(), Screens.LAUNCHER));
        HomeSectionDetailActivity section = Screens.next(HomeSectionDetailActivity.class);
        Screens.shows(section, "Naranja de zumo");
    }

    @Test
    public void homeVideoOpensFullScreenOnItsPlayer() {
        // The video row is the home's last section; tapping its video opens it full screen.
        Screens.tap(Screens.near(main, "Novedades en video", R.id.playerView));
        Intent play = Screens.nextIntent(VideoPlayerActivity.class);
        String url = play.getStringExtra(VideoPlayerActivity.EXTRA_URL_VIDEO);
        assertTrue(url, url.endsWith("/video/novedades.mp4"));
        VideoPlayerActivity player = Screens.start(play);
        // The player screen plays that address.
        PlayerView view = (PlayerView) Screens.view(player, R.id.playerView);
        assertEquals(url, view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void searchOffersTrendingProductsFindsTheTypedWordsAndFiltersByCategory() {
        Screens.tap(Screens.view(main, R.id.etSearch));
        SearchActivity search = Screens.next(SearchActivity.class);
        // Before any query: the trending products (which ones depends on what has been ordered).
        Screens.shows(search, "Añadir");
        ((EditText) Screens.view(search, androidx.appcompat.R.id.search_src_text)).setText("agua mineral");
        Screens.idle(2000);
        Screens.shows(search, "Agua mineral natural");
        assertNull(Screens.text(search, "Refresco de limon"));

        // Filtering by one of the results' categories.
        Screens.tap(search, "Categorías");
        Intent pick = Screens.nextIntent(CategoryPickerActivity.class);
        CategoryPickerActivity picker = Screens.start(pick);
        Screens.tap(picker, "Agua mineral");
        assertTrue(picker.isFinishing());
        shadowOf(search).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.idle(2000);
        // The chosen category shows as the search's filter.
        Screens.shows(search, "Agua mineral");
        Screens.shows(search, "Agua mineral natural");
        // A recreated screen (rotation) searches again.
        search = (SearchActivity) Screens.controller(search).recreate().get();
        Screens.shows(search, "Agua mineral natural");
    }

    @Test
    public void productDetailOfACategoryProduct() {
        Screens.tap(main.findViewById(R.id.tab_categories));
        Screens.tap(main, "Fruta y verdura");
        Screens.tap(main, "Fruta");
        CategoryDetailActivity category = Screens.next(CategoryDetailActivity.class);
        // A product sold by units is priced per unit, whatever the size of the unit (a 3 kg bag).
        assertEquals("/ud.", ((TextView) Screens.near(category, "Naranja de zumo", R.id.tvUnitPrice)).getText().toString());
        Screens.tap(category, "Manzana Golden");
        ProductDetailActivity detail = Screens.next(ProductDetailActivity.class);
        Screens.shows(detail, "Manzana Golden");
        // "Añadir" on the page puts the product in the cart, and the page shows its quantity.
        View quantity = detail.findViewById(R.id.cartActions);
        Screens.tap(Screens.withText(quantity, "Añadir"));
        assertEquals(1, ((CartManagerImpl) app.graph.cartManagerProvider.get()).cart.getOrderLineList().size());
        Screens.waitUntil("the quantity shown", () -> Screens.texts(quantity).contains("|1|ud.|"));
        // Cross-selling: other products of the same section.
        Screens.shows(detail, "Tomate rama");

        Screens.tap(Screens.view(detail, R.id.btnShare));
        Intent share = Screens.nextIntent("the share sheet", intent -> Intent.ACTION_CHOOSER.equals(intent.getAction()));
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains("/product/1002/"));

        Screens.tap(((ViewGroup) ((ViewGroup) Screens.view(detail, R.id.pager)).getChildAt(0)).getChildAt(0));
        ProductImageZoomActivity zoom = Screens.next(ProductImageZoomActivity.class);
        assertNotNull(Screens.view(zoom, R.id.pager));
    }

    @Test
    public void crossSellingCardsChangeTheCartAndOpenTheirProduct() {
        Screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/product/1002/")).setClassName(Screens.app(), Screens.LAUNCHER));
        ProductDetailActivity detail = Screens.next(ProductDetailActivity.class);
        CartManagerImpl cart = (CartManagerImpl) app.graph.cartManagerProvider.get();
        // A card's "Añadir" puts its product in the cart, "+" adds one more, "-" takes one off.
        Screens.tap(Screens.near(detail, "Zanahorias", R.id.btnAdd));
        assertEquals(1.0, cart.cart.getOrderLineList().get(0).getQuantity(), 0);
        Screens.tap(Screens.near(detail, "Zanahorias", R.id.btnIncrease));
        assertEquals(2.0, cart.cart.getOrderLineList().get(0).getQuantity(), 0);
        Screens.tap(Screens.near(detail, "Zanahorias", R.id.btnDecrease));
        assertEquals(1.0, cart.cart.getOrderLineList().get(0).getQuantity(), 0);
        // The card's tap opens its product's page.
        Screens.tap(detail, "Zanahorias");
        Screens.shows(Screens.next(ProductDetailActivity.class), "Zanahorias");
    }

    @Test
    public void anUnpublishedProductInTheCartOffersItsSimilarProducts() throws Exception {
        Screens.tap(main.findViewById(R.id.tab_categories));
        Screens.tap(main, "Fruta y verdura");
        Screens.tap(main, "Fruta");
        CategoryDetailActivity category = Screens.next(CategoryDetailActivity.class);
        // A kiwi put in the cart before the shop stopped selling it (the shop no longer serves it: 410).
        Product apple = SignedInApp.first(app.graph.productRepositoryProvider.get().getProduct("1002", "vlc1"));
        Product kiwi = new Product("1004", apple.getThumbnail(), null, "Kiwi verde", apple.getPriceInstructions(), apple.getBadges(),
                null, null, null, apple.getLimit(), null, null, apple.getCategoryList(), false, null, null, null, null, null);
        ((CartManagerImpl) app.graph.cartManagerProvider.get()).addProduct(new OrderLine(null, kiwi, 0.0, null, null, null, null), EventSource.Cart.INSTANCE);
        Screens.idle(1000);
        Screens.tap(Screens.near(category, "Manzana Golden", R.id.btnAdd));
        Screens.tap(((ViewGroup) category.findViewById(R.id.cartBannerContainer)).getChildAt(0));
        ShoppingCartActivity cart = Screens.next(ShoppingCartActivity.class);
        Screens.shows(cart, "Kiwi verde");
        Screens.shows(cart, "No disponible");

        Screens.tap(Screens.near(cart, "Kiwi verde", R.id.btnViewSimilarProductList));
        Intent offer = Screens.nextIntent(SimilarProductListActivity.class);
        SimilarProductListActivity similars = Screens.start(offer);
        // Below the kiwi, the other products of its category that the shop still sells (but the apple, in the cart).
        Screens.shows(similars, "Platano de Canarias");
        assertNull(Screens.view(similars, R.id.loadingView));
        assertEquals(1 + 2, ((RecyclerView) Screens.view(similars, R.id.recyclerView)).getAdapter().getItemCount());

        // A banana in place of the kiwi: the cart keeps the apple and the banana, and no longer the kiwi.
        Screens.tap(Screens.near(similars, "Platano de Canarias", R.id.btnAdd));
        Screens.tap(Screens.view(similars, R.id.btnReplaceProduct));
        assertTrue(similars.isFinishing());
        shadowOf(cart).receiveResult(offer, shadowOf(similars).getResultCode(), shadowOf(similars).getResultIntent());
        Screens.shows(cart, "Platano de Canarias");
        Screens.shows(cart, "Manzana Golden");
        assertNull(Screens.text(cart, "Kiwi verde"));
    }
}
