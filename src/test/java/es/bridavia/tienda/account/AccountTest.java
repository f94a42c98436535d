/*
 * Checks the account's failure paths without screens: repository flows are taken from the Hilt
 * graph, run against StubServer, and collected by first(), which routes any failure through the
 * app's own error handler. Each test makes a fresh e-mail with newEmail so runs never collide on
 * the server. register() is the common setup and asserts that it raised no error. Except
 * failedLoginLeavesNoSession, which builds a LoginPresenter and watches the session, each test
 * expects a null value and exactly one ResultException.BadRequest.
 */
package es.bridavia.tienda.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.di.AppComponent;
import app.session.model.RegisterResponse;
import dagger.hilt.internal.GeneratedComponentManager;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.manager.session.LoginEntryPoint;
import es.bridavia.tienda.modules.login.LoginPresenter;
import es.bridavia.tienda.modules.password.ResetPasswordPresenter;
import session.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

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

/** The account's error branches (e-mail taken, wrong password, unknown reset token) through the app's DI graph and the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void startBackend() {
        // Started once for the class, before any test sends a request.
        stubserver.StubServer.start();
    }

    static AppComponent graph() {
        return (AppComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /** The first value of the flow, or null when it fails; the error, mapped by the app's error handler, goes to errors. */
    static Object first(Flow flow, List<ResultException> errors) throws InterruptedException {
        PresenterDependencies dependencies = graph().presenterDependenciesProvider.get();
        Flow caught = ViewExtensions.catchErrors(flow, dependencies.errorHandler, e -> {
            errors.add((ResultException) e);
            return Unit.INSTANCE;
        });
        // runBlocking holds the test thread until the first value or the end of the flow.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.firstOrNull(caught, cont));
    }

    static String newEmail() {
        return "u" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /** Registers an account the way RegisterPresenter does (postal code from the session, passed last). */
    static RegisterResponse register(String email, String password) throws InterruptedException {
        List<ResultException> errors = new ArrayList<>();
        Object response = first(graph().registerRepositoryProvider.get().register(email, "Ana", "Pérez", password, "28001"), errors);
        // An empty ArrayList equals List.of() because List equality compares the elements, so any
        // error recorded fails here and lists itself in the message.
        assertEquals(List.of(), errors);
        return (RegisterResponse) response;
    }

    @Test
    public void registerRejectsAnEmailAlreadyTaken() throws Exception {
        String email = newEmail();
        register(email, "secret123");
        List<ResultException> errors = new ArrayList<>();
        Object response = first(graph().registerRepositoryProvider.get().register(email, "Ana", "Pérez", "secret123", "28001"), errors);
        assertEquals(null, response);
        assertEquals(1, errors.size());
        assertTrue(String.valueOf(errors.get(0)), errors.get(0) instanceof ResultException.BadRequest);
    }

    @Test
    public void loginWithWrongPasswordFails() throws Exception {
        String email = newEmail();
        register(email, "secret123");
        SessionManager session = graph().sessionManagerProvider.get();
        // Registering logs the customer in, so the session is closed first; otherwise the final
        // check could not tell a refused login from the earlier one.
        session.closeSession();
        List<ResultException> errors = new ArrayList<>();
        Object value = first(graph().loginRepositoryProvider.get().login(email, "wrong-one", "recaptcha-token", null), errors);
        assertEquals(null, value);
        assertEquals(1, errors.size());
        assertTrue(String.valueOf(errors.get(0)), errors.get(0) instanceof ResultException.BadRequest);
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void failedLoginLeavesNoSession() throws Exception {
        String email = newEmail();
        register(email, "secret123");
        SessionManager session = graph().sessionManagerProvider.get();
        // The precondition: the customer is logged in after registering, so the test shows that a
        // failed login leaves the session closed.
        assertTrue(session.isLoggedIn());
        // As LoginFragment builds it; no screen attached.
        AppComponent graph = graph();
        LoginPresenter presenter = new LoginPresenter(email, LoginEntryPoint.PROFILE, graph.cartDependenciesProvider.get(),
                graph.recaptchaManagerProvider.get(), graph.loginRepositoryProvider.get(), graph.presenterDependenciesProvider.get());
        // doLogin runs asynchronously, so the loop idles the main looper for up to 10 seconds,
        // about every 20 ms, until the session is no longer logged in or time runs out.
        presenter.doLogin("wrong-one", "recaptcha-token", null);
        long end = System.currentTimeMillis() + 10000;
        while (session.isLoggedIn() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void resetPasswordWithUnknownTokenFails() throws Exception {
        ResetPasswordPresenter presenter = new ResetPasswordPresenter("not-a-token",
                graph().passwordRepositoryProvider.get(), graph().dependenciesProvider.get());
        List<ResultException> errors = new ArrayList<>();
        // Calls the presenter's passwordRepository directly with the presenter's email field, so
        // the server's answer is checked without any screen attached.
        assertEquals(null, first(presenter.passwordRepository.resetPassword("newSecret456", presenter.email), errors));
        assertEquals(1, errors.size());
        assertTrue(String.valueOf(errors.get(0)), errors.get(0) instanceof ResultException.BadRequest);
    }
}
