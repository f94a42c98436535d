/*
 * Robolectric tests that walk a payment through its authentication screens. Each screen is started
 * from the intent its caller queued, and its result code and intent are handed back to the caller
 * with receiveResult, so a chain such as checkout, authentication, challenge is rebuilt one level
 * at a time from the innermost screen outward. Every test begins from the setup below: a signed-in
 * app, one saved Bizum phone and a fresh checkout. The bank's answer comes from Shopper submitting
 * the challenge form, and the return address it yields is fed to the WebView's client. Outcomes
 * are checked both on the screens' results and on the backend's checkout state.
 */
package es.bridavia.tienda.payments;

import static es.bridavia.tienda.Screens.app;
import static es.bridavia.tienda.Screens.texts;
import static es.bridavia.tienda.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;

import app.contracts.PaymentAuthenticationResultContract;
import app.contracts.PaymentFlowContract;
import app.contracts.TpvResultContract;
import es.bridavia.tienda.R;
import es.bridavia.tienda.Screens;
import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.common.view.widgets.loading.LoadingDialog;
import es.bridavia.tienda.model.delivery.Checkout;
import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.model.payment.AuthenticationContext;
import es.bridavia.tienda.model.payment.PaymentAuthenticationFragmentResult;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.modules.payments.PaymentAuthenticationMITResult;
import es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.modules.checkout.activity.CheckoutActivity;
import es.bridavia.tienda.modules.order.activity.OrderCompletedActivity;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationActivity;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationChallengeActivity;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationChallengeResult;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationFaqActivity;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationInfoActivity;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationWebViewService;
import es.bridavia.tienda.modules.payments.activity.TpvResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Authenticating a payment: the 3-D Secure challenge, the REST (bank app) wait, the MIT terms and the information pages. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {
    /**
     * Reassigned before each test, together with shopper and checkout, so no test sees another's
     * app or checkout.
     */
    private SignedInApp app;
    private Shopper shopper;
    private Checkout checkout;

    @Before
    public void checkoutToPay() throws Exception {
        app = SignedInApp.start();
        shopper = new Shopper(app);
        // The Bizum is saved before newCheckout runs, so the checkout is created while the account
        // already has a saved method.
        SignedInApp.first(app.graph.paymentMethodRepositoryProvider.get().addBizum(new Phone("+34", "612345678")));
        checkout = Shopper.newCheckout(app);
    }

    /** The system's side of binding a service: it is created and its binder handed to whoever binds. */
    private static void serviceRuns(Class<? extends Service> type) {
        // Builds and creates the service outside any screen, so its onBind can be called directly.
        Service service = Robolectric.buildService(type, new Intent(app(), type)).create().get();
        // Registers the binder for the component, so a bindService call for that class connects to
        // this instance. It must run before the screen that binds is started, as the callers do.
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), type), service.onBind(new Intent(app(), type)));
    }

    /** The bank refuses the challenge: the authentication screen ends with the failed-challenge result the checkout reads. */
    @Test
    public void refusedBankChallengeFailsTheAuthentication() throws Exception {
        // Kind 4 with a Checkout start point builds the authentication screen's intent; starting
        // it makes that screen queue the challenge intent read next.
        Activity authentication = Screens.start(new PaymentFlowContract(4).createIntent(app(), new PaymentAuthenticationStartPoint.Checkout(checkout)));
        Intent challenge = Screens.nextIntent(PaymentAuthenticationChallengeActivity.class);
        // The loading dialog showed while the authentication loaded, and went once it had.
        Dialog loading = ShadowDialog.getLatestDialog();
        // The dialog is passed as the failure message, so a wrong dialog type or one still showing
        // is named in the report.
        assertTrue(String.valueOf(loading), loading instanceof LoadingDialog && !loading.isShowing());
        serviceRuns(PaymentAuthenticationWebViewService.class);
        Activity screen = Screens.start(challenge);
        WebView web = Screens.find(screen.getWindow().getDecorView(), WebView.class);

        // The customer's card fails the bank's check: the page goes to the failure return page.
        String form = challenge.getStringExtra("extra.PAYMENT_AUTHENTICATION_FORM")
                .replace("</form>", "<input type=\"hidden\" name=\"Ds_Cardholder_Pan\" value=\"4000000000000001\"/></form>");
        String back = shopper.submit(form);
        assertTrue(back, back.contains("payment_ko.html"));
        // True means the WebView client takes this URL itself instead of loading it; this is the
        // step that makes the challenge screen finish.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back));
        waitUntil("the challenge screen closed", screen::isFinishing);
        assertEquals(PaymentAuthenticationChallengeResult.Failure.INSTANCE,
                shadowOf(screen).getResultIntent().getSerializableExtra("extra.PAYMENT_AUTHENTICATION_CHALLENGE_RESULT"));

        // The challenge's result is handed to the authentication screen by hand; without this step
        // that screen would never learn the outcome and would never finish.
        shadowOf(authentication).receiveResult(challenge, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitUntil("the authentication screen closed", authentication::isFinishing);
        // Checks the same result the checkout would read, parsed by the contract of the same kind
        // (4) that built the intent.
        assertEquals(PaymentAuthenticationFragmentResult.AuthenticationChallengeFailed.INSTANCE,
                new PaymentFlowContract(4).parseResult(shadowOf(authentication).getResultCode(), shadowOf(authentication).getResultIntent()));
        // The backend also records the failure on the checkout, so the state is checked alongside
        // the screen result.
        assertEquals("authentication_failed", shopper.checkoutState(checkout.getId()));
    }

    /** The checkout screen confirms a checkout the bank must authenticate: a refused challenge shows the failed payment dialog, a passed one the order. */
    @Test
    public void checkoutScreenAuthenticatesThePayment() throws Exception {
        // Uses the shared helper, which also sets stub.sca.limit; the finally block below clears
        // it, even if an assertion fails.
        Activity screen = checkoutScreen();
        try {
            // The first pass is refused and leaves the failed payment dialog up; the second click
            // starts a fresh authentication that the bank passes.
            for (boolean bankAccepts : new boolean[]{false, true}) {
                screen.findViewById(R.id.btnPaymentAuthorization).performClick();
                authenticate(screen, bankAccepts);
            }
            // The order the checkout made is shown.
            Intent completed = Screens.nextIntent(OrderCompletedActivity.class);
            assertEquals("confirmed", shopper.checkoutState(checkout.getId()));
            // The order the screen shows must be the one the backend linked to the checkout under
            // order_id.
            assertEquals(shopper.checkout(checkout.getId()).get("order_id").getAsInt(), ((Order) completed.getSerializableExtra("EXTRA_ORDER")).getId());
        } finally {
            System.clearProperty("stub.sca.limit");
        }
    }

    /** The checkout screen of the completed checkout, whose payment the bank must authenticate (stub.sca.limit, cleared by the test). */
    private Activity checkoutScreen() throws Exception {
        // Completes the checkout on the backend first, so the screen is opened with a checkout
        // that is ready to confirm.
        shopper.completeCheckout(checkout.getId());
        Checkout complete = (Checkout) SignedInApp.first(app.graph.checkoutRepositoryProvider.get().getCheckout(checkout.getId()));
        // checkout_autoconfirm is false, so nothing happens until the test clicks the payment
        // button itself.
        Activity screen = Screens.start(new Intent(app(), CheckoutActivity.class).putExtra("checkout", complete).putExtra("checkout_autoconfirm", false));
        serviceRuns(PaymentAuthenticationWebViewService.class);
        // Set after the screen is started and before any payment click; callers must clear it
        // afterwards.
        System.setProperty("stub.sca.limit", "1");
        return screen;
    }

    /** The checkout screen's payment authentication (the next one it launched) goes to the bank, which passes or refuses it; a refusal shows the failed payment dialog. */
    private void authenticate(Activity screen, boolean bankAccepts) throws Exception {
        // Takes the authentication intent that the last payment click or retry queued; calling
        // this before such a click leaves nothing to take.
        Intent authenticate = Screens.nextIntent(PaymentAuthenticationActivity.class);
        Activity authentication = Screens.start(authenticate);
        Intent challenge = Screens.nextIntent(PaymentAuthenticationChallengeActivity.class);
        Activity bank = Screens.start(challenge);
        String form = challenge.getStringExtra("extra.PAYMENT_AUTHENTICATION_FORM");
        // When the bank should accept, the form is submitted unchanged; otherwise the same hidden
        // field as in the first test is added, which makes the bank refuse.
        String back = shopper.submit(bankAccepts ? form
                : form.replace("</form>", "<input type=\"hidden\" name=\"Ds_Cardholder_Pan\" value=\"4000000000000001\"/></form>"));
        WebView web = Screens.find(bank.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back));
        waitUntil("the challenge screen closed", bank::isFinishing);
        // Results travel inward to outward: the challenge result goes to the authentication
        // screen, whose own result then goes to the checkout screen.
        shadowOf(authentication).receiveResult(challenge, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        waitUntil("the authentication screen closed", authentication::isFinishing);
        shadowOf(screen).receiveResult(authenticate, shadowOf(authentication).getResultCode(), shadowOf(authentication).getResultIntent());
        // After a pass, nothing is awaited here; the caller checks the completed order instead.
        if (!bankAccepts) {
            waitUntil("the failed payment dialog", () -> Screens.shown(app().getString(R.string.bizum_challenge_failed_message), screen));
        }
    }

    /** The failed payment dialog at the checkout: its retry has the payment authenticated again, its close cancels the authentication. */
    @Test
    public void failedPaymentDialogRetriesOrCancelsTheAuthentication() throws Exception {
        Activity screen = checkoutScreen();
        try {
            screen.findViewById(R.id.btnPaymentAuthorization).performClick();
            // One authentication click only: the retry button launches the next authentication,
            // which the second round handles, and close then ends the flow.
            for (int button : new int[]{R.string.failed_payment_alert_retry_button, R.string.action_close}) {
                authenticate(screen, false);
                Screens.tap(screen, app().getString(button));
            }
            // After a retry that was refused again and a close, the backend still holds the
            // checkout as not_confirmed.
            assertEquals("not_confirmed", shopper.checkoutState(checkout.getId()));
        } finally {
            System.clearProperty("stub.sca.limit");
        }
    }

    /** REST authentication: the amount is shown while the bank's app is awaited; the screen ends with the bank's answer. */
    @Test
    public void restAuthenticationWaitsForTheBankThenEnds() throws Exception {
        // Each round starts its own backend authentication, so the accepted round leaves nothing
        // behind for the refused one.
        for (boolean bankAccepts : new boolean[]{true, false}) {
            com.google.gson.JsonObject authentication = shopper.startCheckoutAuthentication(checkout.getId());
            // The checkout's REST confirmation asks TpvResultContract for the TPV screen with this context.
            AuthenticationContext context = new AuthenticationContext(null, null, null, new PaymentMethodContext.Checkout(checkout), null, null, null, true, false);
            // Starts the TPV screen as the checkout's REST confirmation would, from the contract's
            // intent with this context.
            Activity tpv = Screens.start(new TpvResultContract().createIntent(app(), context));
            // "2,10" is the checkout's amount in Spanish decimal format; seeing it shows the
            // waiting view was drawn.
            waitUntil("the amount to pay", () -> texts(tpv.getWindow().getDecorView()).contains("2,10"));
            // The screen must keep waiting until the bank answers; finishing here would mean it
            // ended without one.
            assertFalse(tpv.isFinishing());

            // The bank's answer is given on the backend only; the screen learns it by itself, with
            // no URL fed to it.
            shopper.bankAnswers(authentication, bankAccepts);
            waitUntil("the TPV screen closed", tpv::isFinishing);
            Object result = new TpvResultContract().parseResult(shadowOf(tpv).getResultCode(), shadowOf(tpv).getResultIntent());
            assertEquals(bankAccepts ? TpvResult.Success.INSTANCE : TpvResult.Failure.INSTANCE, result);
        }
    }

    /**
     * The MIT terms screen started through PaymentAuthenticationResultContract: Continue and
     * Cancel each finish it, and the contract's callback gets the matching answer.
     */
    @Test
    public void mitTermsAnswerTheAuthentication() throws Exception {
        PaymentAuthenticationStartPoint startPoint = new PaymentAuthenticationStartPoint.Checkout(checkout, PaymentAuthenticationStartPoint.Flow.CHECKOUT, true);
        for (int button : new int[]{R.id.btnContinue, R.id.btnCancel}) {
            Object[] answer = new Object[1];
            // The one-slot array lets the callback lambda store the answer, since a lambda cannot
            // assign to a local variable; the callback returns Unit for Kotlin.
            PaymentAuthenticationResultContract contract = new PaymentAuthenticationResultContract(0, result -> {
                answer[0] = result;
                return kotlin.Unit.INSTANCE;
            });
            Activity terms = Screens.start(contract.createIntent(app(), startPoint));
            assertTrue(texts(terms.getWindow().getDecorView()).contains("|Autorización de cobro|"));
            terms.findViewById(button).performClick();
            assertTrue(terms.isFinishing());
            // parseResult is what runs the callback, so answer[0] is only set after this call.
            contract.parseResult(shadowOf(terms).getResultCode(), shadowOf(terms).getResultIntent());
            assertEquals(button == R.id.btnContinue ? PaymentAuthenticationMITResult.Continue.INSTANCE : PaymentAuthenticationMITResult.Cancel.INSTANCE, answer[0]);
        }
    }

    @Test
    public void securityAndAuthenticationPagesAreShown() {
        Activity faq = Screens.start(new Intent(app(), PaymentAuthenticationFaqActivity.class));
        WebView page = Screens.find(faq.getWindow().getDecorView(), WebView.class);
        // The FAQ page must load from the address set in the tienda.web.help system property; the
        // actual URL is the failure message.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith(System.getProperty("tienda.web.help")));

        for (int button : new int[]{R.id.btnContinue, R.id.btnClose}) {
            Activity info = Screens.start(new Intent(app(), PaymentAuthenticationInfoActivity.class));
            info.findViewById(button).performClick();
            assertTrue(info.isFinishing());
            // Continue must end with RESULT_OK and Close with RESULT_CANCELED; each round starts a
            // fresh info screen because the click finishes it.
            assertEquals(button == R.id.btnContinue ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(info).getResultCode());
        }
    }
}
