package es.bridavia.tienda.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import app.di.DataSourceComponent;
import app.model.PaginatedList;
import es.bridavia.tienda.MercadonaApplication;
import es.bridavia.tienda.model.category.Category;
import es.bridavia.tienda.model.product.Product;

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

/** The catalogue's jobs (categories, one category, product detail, similars, search) through the app's graph. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {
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

    private static List<String> ids(List<Product> products) {
        List<String> ids = new ArrayList<>();
        for (Product p : products) ids.add(p.getId());
        return ids;
    }

    @Test
    public void categoryListShowsTheTopLevelCategoriesWithTheirChildren() throws Exception {
        PaginatedList<Category> page = first(graph().categoryListRepositoryProvider.get().getCategoryList());
        assertEquals(4, page.getResults().size());
        Category first = page.getResults().get(0);
        assertEquals("Fruta y verdura", first.getName());
        assertEquals(2, first.getCategoryList().size());
        assertEquals("Fruta", first.getCategoryList().get(0).getName());
    }

    @Test
    public void categoryDetailCarriesTheProductsOfItsLeaves() throws Exception {
        Category category = first(graph().categoryRepositoryProvider.get().fetchProductListByCategory(21, WAREHOUSE, null));
        assertEquals("Leche", category.getName());
        Category leaf = category.getCategoryList().get(0);
        assertEquals(211, leaf.getId());
        assertEquals(List.of("2001", "2002"), ids(leaf.getProductList()));
    }

    @Test
    public void productDetailReadsTheProduct() throws Exception {
        Product product = first(graph().productRepositoryProvider.get().getProduct("3201", WAREHOUSE));
        assertEquals("3201", product.getId());
        assertEquals("Cerveza rubia lata", product.getDisplayName());
        assertNotNull(product.getCategories());
        assertEquals(3, product.getCategories().size());
    }

    @Test
    public void productDetailOfAnUnknownProductFails() {
        assertThrows(Exception.class, () -> first(graph().productRepositoryProvider.get().getProduct("9999", WAREHOUSE)));
    }

    @Test
    public void similarsAreTheSiblingsLessTheExcludedOne() throws Exception {
        List<Product> all = first(graph().similarsRepositoryProvider.get().getSimilarProductList("1002", "", WAREHOUSE));
        assertEquals(List.of("1001", "1003"), ids(all));
        List<Product> excluding = first(graph().similarsRepositoryProvider.get().getSimilarProductList("1002", "1003", WAREHOUSE));
        assertEquals(List.of("1001"), ids(excluding));
    }

    @Test
    public void crossSellingOffersOtherProductsOfTheSameSection() throws Exception {
        List<Product> related = first(graph().productRepositoryProvider.get().getCrossSellingProductList("1001", "", WAREHOUSE));
        assertEquals(List.of("1101", "1102", "1103"), ids(related));
    }

    @Test
    public void searchWithoutQueryOffersTrendingProducts() throws Exception {
        List<Product> treats = first(graph().searchRepositoryProvider.get().getTreatProducts());
        assertEquals(8, treats.size());
        assertEquals(8, new java.util.HashSet<>(ids(treats)).size());
    }
    @SuppressWarnings("unchecked")
    private static List<Product> search(String query) throws InterruptedException {
        es.bridavia.tienda.manager.search.AlgoliaSearchManager manager = graph().searchRepositoryProvider.get().searchManager;
        return (List<Product>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> manager.search(query, null, WAREHOUSE, false, continuation));
    }

    @Test
    public void searchFindsTheProductsHoldingEveryWord() throws Exception {
        assertEquals(List.of("3001", "3002"), ids(search("agua mineral")));
        assertEquals(List.of("3102"), ids(search("refresco limon")));
    }

    @Test
    public void searchWithoutMatchesFindsNothing() throws Exception {
        assertEquals(List.of(), ids(search("caviar")));
    }
}
