package es.bridavia.tienda.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.contracts.NavigationContract;
import app.di.AppComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import es.bridavia.tienda.AppFlow;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.R;
import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.manager.session.LoginEntryPoint;
import es.bridavia.tienda.modules.login.activity.IdentifyActivity;
import es.bridavia.tienda.modules.login.activity.LoginActivity;
import es.bridavia.tienda.modules.login.activity.RegisterActivity;
import es.bridavia.tienda.modules.login.activity.RegisterTermsAndPrivacyActivity;
import es.bridavia.tienda.modules.password.ResetPasswordActivity;
import session.SessionManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The account jobs on their screens: identify by e-mail, then log in or sign up; forgot and reset the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    static AppComponent graph() {
        return (AppComponent) ((GeneratedComponentManager<?>) AppFlow.app()).generatedComponent();
    }

    static SessionManager session() {
        return graph().sessionManagerProvider.get();
    }

    /** A customer that exists on the server, logged out on this device. */
    static String existingCustomer(String password) throws Exception {
        String email = "u" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        SignedInApp.first(graph().registerRepositoryProvider.get().register(email, "Ana", "Pérez", password, "46001"));
        session().closeSession();
        return email;
    }

    /** The identify screen as the profile tab opens it (NavigationContract), with this e-mail entered. */
    static IdentifyActivity identify(String email) {
        Intent intent = new NavigationContract(() -> kotlin.Unit.INSTANCE).createIntent(AppFlow.app(), LoginEntryPoint.PROFILE);
        IdentifyActivity identify = (IdentifyActivity) AppFlow.start(intent);
        AppFlow.type(identify, R.id.etEmail, email);
        AppFlow.click(identify, R.id.btnContinue);
        return identify;
    }

    @Test
    public void aKnownEmailLogsInWithTheGuestsCartAndRegistersThePushToken() throws Exception {
        String email = existingCustomer("secret123");
        AppFlow.devicePushToken("login-device-token");
        // The guest's cart: an apple, added before logging in.
        CartManagerImpl cart = (CartManagerImpl) graph().cartManagerProvider.get();
        Product apple = SignedInApp.first(graph().productRepositoryProvider.get().getProduct("1002", "mad1"));
        cart.addProduct(new OrderLine(null, apple, 0.0, null, null, null, null), EventSource.Cart.INSTANCE);
        identify(email);

        LoginActivity login = AppFlow.next(LoginActivity.class);
        AppFlow.type(login, R.id.etPassword, "secret123");
        AppFlow.click(login, R.id.btnContinue);

        AppFlow.waitUntil("logged in and login closed", () -> session().isLoggedIn() && login.isFinishing());
        AppFlow.waitUntil("the device's push token registered",
                () -> stubserver.StubServer.start().pushTokens(email).contains("login-device-token"));
        Cart remote = SignedInApp.first(cart.getRemoteCart());
        assertEquals("1002", remote.getOrderLineList().get(0).getProduct().getId());
    }

    @Test
    public void aNewEmailSignsUpAfterAcceptingTheTermsAndRegistersThePushToken() {
        AppFlow.onboard("46001");
        AppFlow.devicePushToken("signup-device-token");
        String email = "n" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        identify(email);

        RegisterActivity register = AppFlow.next(RegisterActivity.class);
        AppFlow.type(register, R.id.etName, "Ana");
        AppFlow.type(register, R.id.passwordEditText, "Zq8#rTm!w2Lp");
        AppFlow.click(register, R.id.btnContinue);

        RegisterTermsAndPrivacyActivity terms = AppFlow.next(RegisterTermsAndPrivacyActivity.class);
        AppFlow.click(terms, R.id.btnConfirmTermsAndPrivacy);
        assertTrue(terms.isFinishing());
        Shadows.shadowOf(register).receiveResult(terms.getIntent(), Activity.RESULT_OK, null);

        AppFlow.waitUntil("signed up", () -> session().isLoggedIn());
        AppFlow.waitUntil("the device's push token registered",
                () -> stubserver.StubServer.start().pushTokens(email).contains("signup-device-token"));
    }

    /** Forgot password on the login screen mails a link; the link opens the reset screen; the new password logs in. */
    @Test
    public void aForgottenPasswordIsResetFromTheMailedLink() throws Exception {
        String email = existingCustomer("secret123");
        AppFlow.onboard("46001");
        identify(email);
        LoginActivity login = AppFlow.next(LoginActivity.class);

        // The stand-in backend "mails" the reset link by printing its token.
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        System.setOut(new PrintStream(mail, true));
        try {
            AppFlow.click(login, R.id.tvForgotPassword);
            AppFlow.waitUntil("reset link sent dialog", () -> AppFlow.fragment(login, "ba.n0") != null);
        } finally {
            System.setOut(out);
        }
        Matcher token = Pattern.compile("reset token for " + Pattern.quote(email) + ": (\\S+)").matcher(mail.toString());
        assertTrue(mail.toString(), token.find());

        AppFlow.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/password-recovery/" + token.group(1)))
                .setClassName(AppFlow.app(), AppFlow.LAUNCHER));
        ResetPasswordActivity reset = AppFlow.next(ResetPasswordActivity.class);
        AppFlow.type(reset, R.id.passwordEditText, "Zq8#rTm!w2Lp");
        AppFlow.click(reset, R.id.resetPasswordButton);
        AppFlow.waitUntil("reset screen closed", reset::isFinishing);

        assertFalse(session().isLoggedIn());
        SignedInApp.first(graph().loginRepositoryProvider.get().login(email, "Zq8#rTm!w2Lp", "recaptcha-token", null));
        assertTrue(session().isLoggedIn());
    }
}
