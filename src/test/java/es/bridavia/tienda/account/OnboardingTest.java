/*
 * Checks that the shops offered for a postal code come nearest first. The test takes the
 * repository and the presenter dependencies from the application's Hilt-generated component, then
 * collects the repository's flow synchronously. The stub server is started once before any test,
 * so every repository call reaches it. collect wraps the flow in the app's own error catching, so
 * a failure lands in the errors list as a ResultException instead of being thrown. That lets the
 * test assert that the list is empty before it reads the values.
 */
package es.bridavia.tienda.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.di.AppComponent;
import app.model.PaginatedList;
import dagger.hilt.internal.GeneratedComponentManager;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.model.onboarding.Shop;
import es.bridavia.tienda.repository.onboarding.NotifyMeRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Onboarding: the closest shops' order, through the app's DI graph and the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once for the class, before the first repository flow is collected.
        stubserver.StubServer.start();
    }

    static AppComponent graph() {
        // The Robolectric application is cast to the generated component manager, so this works
        // only when the test application is the Hilt-generated one; otherwise the cast throws
        // ClassCastException.
        return (AppComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /** Collects the flow the way a presenter does (errors through the app's error handler); returns the values, and the mapped error in errors. */
    static List<Object> collect(Flow flow, List<ResultException> errors) throws InterruptedException {
        PresenterDependencies dependencies = graph().presenterDependenciesProvider.get();
        // Any exception from the flow goes through the error handler, and the lambda receives the
        // mapped error. The cast assumes that error is a ResultException.
        Flow caught = ViewExtensions.catchErrors(flow, dependencies.errorHandler, e -> {
            errors.add((ResultException) e);
            return Unit.INSTANCE;
        });
        List<Object> values = new ArrayList<>();
        // Blocks the test thread until the flow completes, appending every emitted value to values
        // in order.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.toList(caught, values, cont));
        return values;
    }

    @Test
    public void closestShopsAreListedNearestFirst() throws Exception {
        NotifyMeRepository repository = graph().notifyMeRepositoryProvider.get();
        List<ResultException> errors = new ArrayList<>();
        List<Object> values = collect(repository.getShopListByPostalCode("35001"), errors);
        assertEquals(List.of(), errors);
        // The first emitted value is taken as the page of shops; if nothing was emitted, get(0)
        // throws IndexOutOfBoundsException.
        List<Shop> shops = ((PaginatedList<Shop>) values.get(0)).getResults();
        // Postal code 35001 yields five shops. The nearest must name any one of the three cities
        // below, and the assertion message is that shop's name.
        assertEquals(5, shops.size());
        assertTrue(shops.get(0).getName(), shops.get(0).getName().contains("Sevilla") || shops.get(0).getName().contains("Huelva") || shops.get(0).getName().contains("Cadiz"));
    }

}
