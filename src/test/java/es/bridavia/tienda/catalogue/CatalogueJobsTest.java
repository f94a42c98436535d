package es.bridavia.tienda.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.di.DataSourceComponent;
import es.bridavia.tienda.MercadonaApplication;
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

/** The catalogue's rules and error branches (unknown product, similars, no search match) through the app's graph. */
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

    @SuppressWarnings("unchecked")
    private static List<Product> search(String query) throws InterruptedException {
        es.bridavia.tienda.manager.search.AlgoliaSearchManager manager = graph().searchRepositoryProvider.get().searchManager;
        return (List<Product>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> manager.search(query, null, WAREHOUSE, false, continuation));
    }

    @Test
    public void searchWithoutMatchesFindsNothing() throws Exception {
        assertEquals(List.of(), ids(search("caviar")));
    }
}
