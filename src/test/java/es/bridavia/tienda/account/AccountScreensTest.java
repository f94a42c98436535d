/*
 * Drives the account screens under Robolectric against StubServer, reading and changing the app's
 * state through the Hilt graph that graph() casts out of the application. Most tests first create
 * a customer with existingCustomer or pass the onboarding with a postal code, then open the
 * identify screen with identify() and carry on on whichever screen Screens.next finds. The terms
 * screen's result is handed back to the register screen by hand through its shadow. The reset
 * token is read from what the backend prints to System.out. Since each step runs asynchronously,
 * checks wait with Screens.waitUntil rather than asserting at once.
 */
package es.bridavia.tienda.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.textfield.TextInputLayout;

import app.contracts.NavigationContract;
import app.di.AppComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.R;
import es.bridavia.tienda.Screens;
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

    /**
     * Casts the running application to Hilt's component manager and its component to AppComponent,
     * so tests can reach the singleton providers the screens use.
     */
    static AppComponent graph() {
        return (AppComponent) ((GeneratedComponentManager<?>) Screens.app()).generatedComponent();
    }

    static SessionManager session() {
        return graph().sessionManagerProvider.get();
    }

    /** A customer that exists on the server, logged out on this device. */
    static String existingCustomer(String password) throws Exception {
        String email = "u" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        // The register call logs the new customer in on this device, so the session is closed
        // right after to leave an account that exists on the server but is logged out here.
        SignedInApp.first(graph().registerRepositoryProvider.get().register(email, "Ana", "Pérez", password, "46001"));
        session().closeSession();
        return email;
    }

    /** The identify screen as the profile tab opens it (NavigationContract), with this e-mail entered. */
    static IdentifyActivity identify(String email) {
        // Builds the intent the same way the profile tab does, with a no-op callback and PROFILE
        // as the entry point, so the identify screen behaves as it does when opened from the app.
        Intent intent = new NavigationContract(() -> kotlin.Unit.INSTANCE).createIntent(Screens.app(), LoginEntryPoint.PROFILE);
        IdentifyActivity identify = (IdentifyActivity) Screens.start(intent);
        Screens.type(identify, R.id.etEmail, email);
        // After this click the app chooses the next screen: login for a known e-mail, registration
        // for an unknown one, so callers read that screen with Screens.next.
        Screens.click(identify, R.id.btnContinue);
        return identify;
    }

    @Test
    public void aKnownEmailLogsInWithTheGuestsCartAndRegistersThePushToken() throws Exception {
        String email = existingCustomer("secret123");
        Screens.devicePushToken("login-device-token");
        // The guest's cart: an apple, added before logging in.
        CartManagerImpl cart = (CartManagerImpl) graph().cartManagerProvider.get();
        // Loads the product through the app's repository so the order line holds the same Product
        // the screens would build, then adds it while still logged out.
        Product apple = SignedInApp.first(graph().productRepositoryProvider.get().getProduct("1002", "mad1"));
        cart.addProduct(new OrderLine(null, apple, 0.0, null, null, null, null), EventSource.Cart.INSTANCE);
        identify(email);

        LoginActivity login = Screens.next(LoginActivity.class);
        Screens.type(login, R.id.etPassword, "secret123");
        Screens.click(login, R.id.btnContinue);

        // Both must hold: the session is logged in and the login screen has called finish.
        Screens.waitUntil("logged in and login closed", () -> session().isLoggedIn() && login.isFinishing());
        Screens.waitUntil("the device's push token registered",
                () -> stubserver.StubServer.start().pushTokens(email).contains("login-device-token"));
        // The cart taken from the server after login must start with the product added as a guest,
        // which shows the guest's cart was carried into the account.
        Cart remote = SignedInApp.first(cart.getRemoteCart());
        assertEquals("1002", remote.getOrderLineList().get(0).getProduct().getId());
    }

    @Test
    public void aNewEmailSignsUpAfterAcceptingTheTermsAndRegistersThePushToken() {
        Screens.onboard("46001");
        Screens.devicePushToken("signup-device-token");
        String email = "n" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        identify(email);

        RegisterActivity register = Screens.next(RegisterActivity.class);
        Screens.type(register, R.id.etName, "Ana");
        Screens.type(register, R.id.passwordEditText, "Zq8#rTm!w2Lp");
        Screens.click(register, R.id.btnContinue);

        RegisterTermsAndPrivacyActivity terms = Screens.next(RegisterTermsAndPrivacyActivity.class);
        Screens.click(terms, R.id.btnConfirmTermsAndPrivacy);
        assertTrue(terms.isFinishing());
        // Robolectric does not route a finished activity's result back on its own, so RESULT_OK is
        // delivered to the register screen as if the terms screen had returned it.
        Shadows.shadowOf(register).receiveResult(terms.getIntent(), Activity.RESULT_OK, null);

        Screens.waitUntil("signed up", () -> session().isLoggedIn());
        Screens.waitUntil("the device's push token registered",
                () -> stubserver.StubServer.start().pushTokens(email).contains("signup-device-token"));
    }

    /** The server's refusals show its own message: an e-mail signed up with meanwhile, a reset link not valid. */
    @Test
    public void aTakenEmailAndAnInvalidResetLinkShowTheServersMessage() throws Exception {
        Screens.onboard("46001");
        String email = "n" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        identify(email);
        RegisterActivity register = Screens.next(RegisterActivity.class);
        // The same e-mail is registered through the repository while the register screen is open,
        // so that when the form is sent the server refuses it as taken; closeSession undoes the
        // login that the register call makes.
        SignedInApp.first(graph().registerRepositoryProvider.get().register(email, "Ana", "Pérez", "secret123", "46001"));
        session().closeSession();
        Screens.type(register, R.id.etName, "Ana");
        Screens.type(register, R.id.passwordEditText, "Zq8#rTm!w2Lp");
        Screens.click(register, R.id.btnContinue);
        RegisterTermsAndPrivacyActivity terms = Screens.next(RegisterTermsAndPrivacyActivity.class);
        Screens.click(terms, R.id.btnConfirmTermsAndPrivacy);
        Shadows.shadowOf(register).receiveResult(terms.getIntent(), Activity.RESULT_OK, null);
        Screens.waitUntil("the server's message", () -> Screens.shown("A customer with this email already exists", register));

        // The reset link is opened the way a mail client would, as a VIEW intent aimed at the
        // launcher, which sends it on to ResetPasswordActivity.
        Screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/password-recovery/not-a-token"))
                .setClassName(Screens.app(), Screens.LAUNCHER));
        ResetPasswordActivity reset = Screens.next(ResetPasswordActivity.class);
        Screens.type(reset, R.id.passwordEditText, "Zq8#rTm!w2Lp");
        Screens.click(reset, R.id.resetPasswordButton);
        Screens.waitUntil("the server's message", () -> Screens.shown("The link to change the password is not valid or has expired", reset));
    }

    /** Forgot password on the login screen mails a link; the link opens the reset screen; the new password logs in. */
    @Test
    public void aForgottenPasswordIsResetFromTheMailedLink() throws Exception {
        String email = existingCustomer("secret123");
        Screens.onboard("46001");
        identify(email);
        LoginActivity login = Screens.next(LoginActivity.class);

        // The stand-in backend "mails" the reset link by printing its token.
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        // System.out is swapped for a buffer with autoflush on, and the finally block puts the
        // real stream back even if the wait times out.
        System.setOut(new PrintStream(mail, true));
        try {
            Screens.click(login, R.id.tvForgotPassword);
            Screens.waitUntil("reset link sent dialog", () -> Screens.fragment(login, "ba.n0") != null);
        } finally {
            System.setOut(out);
        }
        // Pattern.quote keeps the dots in the e-mail from matching any character; the token is
        // everything after the colon up to the next whitespace.
        Matcher token = Pattern.compile("reset token for " + Pattern.quote(email) + ": (\\S+)").matcher(mail.toString());
        // On failure, the message shows everything captured, so a change in the backend's wording
        // is easy to spot.
        assertTrue(mail.toString(), token.find());

        Screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/password-recovery/" + token.group(1)))
                .setClassName(Screens.app(), Screens.LAUNCHER));
        ResetPasswordActivity reset = Screens.next(ResetPasswordActivity.class);
        // Turning the device rebuilds the screen from its saved state.
        reset = (ResetPasswordActivity) Screens.controller(reset).recreate().get();
        Screens.type(reset, R.id.passwordEditText, "Zq8#rTm!w2Lp");
        Screens.click(reset, R.id.resetPasswordButton);
        Screens.waitUntil("reset screen closed", reset::isFinishing);

        // A reset does not log the customer in; logging in afterwards through the repository with
        // the new password proves the server stored it.
        assertFalse(session().isLoggedIn());
        SignedInApp.first(graph().loginRepositoryProvider.get().login(email, "Zq8#rTm!w2Lp", "recaptcha-token", null));
        assertTrue(session().isLoggedIn());
    }

    /** The reset link's screen names what the field asks for, and tells why an empty or short password is refused. */
    @Test
    public void theResetScreenShowsItsHintAndWhyAPasswordIsRefused() {
        Screens.onboard("46001");
        Screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/password-recovery/some-token"))
                .setClassName(Screens.app(), Screens.LAUNCHER));
        ResetPasswordActivity reset = Screens.next(ResetPasswordActivity.class);
        TextInputLayout field = reset.findViewById(R.id.tilPassword);
        assertEquals("Nueva contraseña", String.valueOf(field.getHint()));
        // The empty string and the three-letter one each get the same field error, and the screen
        // stays open with no request sent.
        for (String password : new String[] {"", "abc"}) {
            Screens.type(reset, R.id.passwordEditText, password);
            Screens.click(reset, R.id.resetPasswordButton);
            assertEquals("La contraseña no es válida", String.valueOf(field.getError()));
        }
        assertFalse(reset.isFinishing());
    }
}
