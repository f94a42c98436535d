package es.bridavia.tienda;

import app.di.DataSourceComponent;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.robolectric.RuntimeEnvironment;

/**
 * For the orders, lists and profile tests: the running app's DI graph, a customer registered and
 * logged in through the app's own register and login repositories against the stand-in server, and
 * the first value of a repository's flow.
 */
public final class SignedInApp {
    public final DataSourceComponent graph;
    public final String email;

    private SignedInApp(DataSourceComponent graph, String email) {
        this.graph = graph;
        this.email = email;
    }

    /** Starts the stand-in server, registers a new customer in the app and logs in as them. */
    public static SignedInApp start() throws Exception {
        stubserver.StubServer.start();
        MercadonaApplication app = (MercadonaApplication) RuntimeEnvironment.getApplication();
        DataSourceComponent graph = (DataSourceComponent) app.getComponent().generatedComponent();
        String email = "t" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
        // The argument order of RegisterPresenter: email, name, surname, password, session postal code.
        first(graph.registerRepositoryProvider.get().register(email, "Ana", "Lopez", "secret123", "46001"));
        first(graph.loginRepositoryProvider.get().login(email, "secret123", "recaptcha-token", null));
        return new SignedInApp(graph, email);
    }

    /** Collects the flow until its first value, as the screens' collectors see it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T first(Flow<?> flow) throws Exception {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first((Flow) flow, (Continuation) cont));
    }
}
