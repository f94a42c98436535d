/*
 * Checks catalogue repository results and two renderers by pulling the dependency graph out of the
 * Robolectric application and reading the first value of each repository's Kotlin Flow
 * synchronously. The class-level setup starts stubserver.StubServer once, before any test, so
 * every repository call here goes to it. Repository tests share graph(), first() and search(),
 * which block the JUnit thread in runBlocking until a value or an exception arrives. View tests
 * build the adapter and renderers directly and drive binding, clicks and layout by hand.
 */
package es.bridavia.tienda.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.di.DataSourceComponent;
import es.bridavia.tienda.MercadonaApplication;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The catalogue's rules and error branches (unknown product, similars, no search match) through the app's graph. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {
    /**
     * Warehouse code passed to every repository call in this class, so product, similars and
     * search all read the same warehouse's catalogue.
     */
    private static final String WAREHOUSE = "mad1";

    /**
     * Runs once per class, before any test asks a repository for data.
     */
    @BeforeClass
    public static void startBackend() {
        stubserver.StubServer.start();
    }

    /**
     * Reads the application Robolectric created for the current test and casts its generated
     * component to DataSourceComponent, whose provider fields the tests use. It is looked up on
     * each call, so a test always gets the graph of its own application instance.
     */
    private static DataSourceComponent graph() {
        MercadonaApplication app = (MercadonaApplication) RuntimeEnvironment.getApplication();
        return (DataSourceComponent) app.getComponent().generatedComponent();
    }

    /**
     * Bridges a Flow to Java: runBlocking runs FlowKt.first on the calling thread until the flow's
     * first emission, then casts it unchecked to the type the caller assigns. An empty flow or an
     * error inside it comes out of runBlocking as an exception, which
     * productDetailOfAnUnknownProductFails relies on.
     */
    @SuppressWarnings("unchecked")
    private static <T> T first(Flow<?> flow) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));
    }

    /**
     * Keeps the products' order, so assertions on the result check order as well as content.
     */
    private static List<String> ids(List<Product> products) {
        List<String> ids = new ArrayList<>();
        for (Product p : products) ids.add(p.getId());
        return ids;
    }

    @Test
    public void productDetailOfAnUnknownProductFails() {
        // Passes for any exception thrown while reading the first value for id "9999", not for one
        // particular type.
        assertThrows(Exception.class, () -> first(graph().productRepositoryProvider.get().getProduct("9999", WAREHOUSE)));
    }

    @Test
    public void similarsAreTheSiblingsLessTheExcludedOne() throws Exception {
        // With an empty exclusion id, the similars of "1002" are its two siblings in this order;
        // the second call excludes "1003", leaving only "1001".
        List<Product> all = first(graph().similarsRepositoryProvider.get().getSimilarProductList("1002", "", WAREHOUSE));
        assertEquals(List.of("1001", "1003"), ids(all));
        List<Product> excluding = first(graph().similarsRepositoryProvider.get().getSimilarProductList("1002", "1003", WAREHOUSE));
        assertEquals(List.of("1001"), ids(excluding));
    }

    /**
     * Calls the search manager's suspend search directly through runBlocking, skipping the
     * repository's own flow; null goes as the second argument and false as the fourth.
     */
    @SuppressWarnings("unchecked")
    private static List<Product> search(String query) throws InterruptedException {
        es.bridavia.tienda.manager.search.AlgoliaSearchManager manager = graph().searchRepositoryProvider.get().searchManager;
        return (List<Product>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> manager.search(query, null, WAREHOUSE, false, continuation));
    }

    @Test
    public void searchWithoutMatchesFindsNothing() throws Exception {
        // A query with no match yields an empty list, not an error.
        assertEquals(List.of(), ids(search("caviar")));
    }

    /** A swipe asked about a row that is gone (a stale position) is refused, not a crash. */
    @Test
    public void aProductGridRowThatIsGoneIsNotSwipeable() {
        // A two-span grid with no rows bound; any position asked about points past the end, so
        // isSwipeable has to answer false without throwing.
        app.productgrid.ProductGridAdapter grid = new app.productgrid.ProductGridAdapter(
                new androidx.recyclerview.widget.GridLayoutManager(RuntimeEnvironment.getApplication(), 2), null, new rendering.RendererRegistry());
        assertFalse(grid.isSwipeable(new ui.CarouselPosition(0, 0, 0)));
    }

    /** Tapping a top search row hands the row to the search screen's callback. */
    @Test
    public void tappingATopSearchRowSearchesForIt() {
        es.bridavia.tienda.modules.sections.renderers.TopSearchRenderer row = new es.bridavia.tienda.modules.sections.renderers.TopSearchRenderer();
        List<Object> tapped = new ArrayList<>();
        // The callback is a Kotlin function returning Unit, so the Java lambda must return
        // Unit.INSTANCE.
        row.setOnItemClick(item -> {
            tapped.add(item);
            return kotlin.Unit.INSTANCE;
        });
        // Any non-null content will do; only its identity is compared with what the callback
        // receives.
        row.content = new app.cart.model.BaseRenderable() {
            @Override
            public RenderableSpanType getSpanType() {
                return RenderableSpanType.FULL_WIDTH;
            }
        };
        // The expected list holds the content exactly once, so a click delivered twice also fails.
        new app.section.actions.ActionClickListener(row, 21).onClick(new android.view.View(RuntimeEnvironment.getApplication()));
        assertEquals(List.of(row.content), tapped);
    }

    /**
     * Wraps each id in a keyed HomeBanner; banners(1, 2) gives keys "b1" and "b2" with paths
     * "categories/1" and "categories/2".
     */
    private static ArrayList<Object> banners(int... ids) {
        ArrayList<Object> banners = new ArrayList<>();
        for (int id : ids) banners.add(new app.cart.model.KeyedRenderable("b" + id, new app.home.model.HomeBanner(id, "Banner " + id, null, "categories/" + id, "")));
        return banners;
    }

    /** A home banner row shows the list it is bound to, also after it showed another, with each banner at its own height. */
    @Test
    public void aHomeBannerRowShowsTheListItIsBoundTo() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        es.bridavia.tienda.modules.sections.renderers.HomeBannerListRenderer row =
                new es.bridavia.tienda.modules.sections.renderers.HomeBannerListRenderer(new app.imageview.ImageLoader());
        row.binding = es.bridavia.tienda.databinding.ItemHomeBannerListBinding.inflate(
                android.view.LayoutInflater.from(context), new android.widget.FrameLayout(context), false);
        row.setView(row.binding.getRoot());
        // Bound three times: "fruta", then "bebidas", then "fruta" again with a third banner; a
        // count of 3 shows the adapter follows the last list rather than one kept for the same
        // title.
        row.setItem(new app.cart.model.TitledListRenderable("fruta", banners(1, 2)));
        row.bind();
        row.setItem(new app.cart.model.TitledListRenderable("bebidas", banners(3, 4)));
        row.bind();
        row.setItem(new app.cart.model.TitledListRenderable("fruta", banners(1, 2, 5)));
        row.bind();
        androidx.recyclerview.widget.RecyclerView list = row.binding.rvHomeBannerList;
        assertEquals(3, list.getAdapter().getItemCount());

        android.view.View root = row.binding.getRoot();
        // Width exactly 1080 px; a height spec of 0 is UNSPECIFIED mode with size 0, so the row
        // takes the height of its content.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), 0);
        // Layout after measure makes the RecyclerView create its child views, so getChildAt(0)
        // below is not null.
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        int bannerHeight = list.getChildAt(0).getMeasuredHeight();
        // Between 1 and 999 px: the banner has a real height, neither collapsed nor stretched to a
        // large size.
        assertTrue(bannerHeight > 0 && bannerHeight < 1000);
    }
}
