package es.bridavia.tienda.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.di.AppComponent;
import app.model.PaginatedList;
import dagger.hilt.internal.GeneratedComponentManager;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.model.onboarding.Shop;
import es.bridavia.tienda.modules.onboarding.OnboardingPresenter;
import es.bridavia.tienda.repository.onboarding.NotifyMeRepository;
import es.bridavia.tienda.repository.onboarding.OnboardingRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import android.os.Looper;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import session.SessionManager;

/** Onboarding jobs: postal code check, notify me, closest shops; through the app's DI graph and the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @BeforeClass
    public static void startBackend() {
        stubserver.StubServer.start();
    }

    static AppComponent graph() {
        return (AppComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /** Collects the flow the way a presenter does (errors through the app's error handler); returns the values, and the mapped error in errors. */
    static List<Object> collect(Flow flow, List<ResultException> errors) throws InterruptedException {
        PresenterDependencies dependencies = graph().presenterDependenciesProvider.get();
        Flow caught = ViewExtensions.catchErrors(flow, dependencies.errorHandler, e -> {
            errors.add((ResultException) e);
            return Unit.INSTANCE;
        });
        List<Object> values = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.toList(caught, values, cont));
        return values;
    }

    /** As OnboardingFragment builds it (no startup params, no screen attached). */
    static OnboardingPresenter presenter() {
        AppComponent graph = graph();
        return new OnboardingPresenter(null, graph.onboardingRepositoryProvider.get(), graph.deeplinkRepositoryProvider.get(),
                graph.sessionManagerProvider.get(), graph.presenterDependenciesProvider.get());
    }

    /** Runs the main looper until the condition holds, for at most the given time. */
    static void await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    @Test
    public void postalCodeCheckPutsServedCodeInSession() throws Exception {
        SessionManager session = graph().sessionManagerProvider.get();
        presenter().checkIfPostalCodeIsValid("46001");
        await(() -> "46001".equals(session.getSession().getPostalCode()) && "vlc1".equals(session.getSession().getWarehouse()), 10000);
        assertEquals("46001", session.getSession().getPostalCode());
        assertEquals("vlc1", session.getSession().getWarehouse());
    }

    @Test
    public void postalCodeOutsideRangeIsNotSent() throws Exception {
        SessionManager session = graph().sessionManagerProvider.get();
        String before = session.getSession().getPostalCode();
        presenter().checkIfPostalCodeIsValid("53000");
        await(() -> !before.equals(session.getSession().getPostalCode()), 1000);
        assertEquals(before, session.getSession().getPostalCode());
    }

    @Test
    public void postalCodeWithoutServiceIsNotFound() throws Exception {
        OnboardingRepository repository = graph().onboardingRepositoryProvider.get();
        List<ResultException> errors = new ArrayList<>();
        List<Object> values = collect(repository.updatePostalCode("35001"), errors);
        assertEquals(List.of(), values);
        assertEquals(1, errors.size());
        assertTrue(String.valueOf(errors.get(0)), errors.get(0) instanceof ResultException.NotFound);
    }

    @Test
    public void closestShopsAreListedNearestFirst() throws Exception {
        NotifyMeRepository repository = graph().notifyMeRepositoryProvider.get();
        List<ResultException> errors = new ArrayList<>();
        List<Object> values = collect(repository.getShopListByPostalCode("35001"), errors);
        assertEquals(List.of(), errors);
        List<Shop> shops = ((PaginatedList<Shop>) values.get(0)).getResults();
        assertEquals(5, shops.size());
        assertTrue(shops.get(0).getName(), shops.get(0).getName().contains("Sevilla") || shops.get(0).getName().contains("Huelva") || shops.get(0).getName().contains("Cadiz"));
    }

    @Test
    public void notifyMeSubscribesEmail() throws Exception {
        NotifyMeRepository repository = graph().notifyMeRepositoryProvider.get();
        List<ResultException> errors = new ArrayList<>();
        List<Object> values = collect(repository.subscribeToNewsletter("35001", "ana@example.com"), errors);
        assertEquals(List.of(), errors);
        assertEquals(List.of(Unit.INSTANCE), values);
    }
}
