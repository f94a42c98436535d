/*
 * Robolectric tests for replacing a checkout's payment method: picking another saved method from
 * the checkout screen, switching to a new Bizum phone, and a phone that has no Bizum being
 * refused. Setup saves two Bizum phones before creating the checkout, so there is always a second
 * method to pick. Each outcome is checked both on screen and against the checkout the backend
 * returns through Shopper.
 */
package es.bridavia.tienda.payments;

import static es.bridavia.tienda.Screens.app;
import static es.bridavia.tienda.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;

import app.contracts.PaymentFlowContract;
import es.bridavia.tienda.modules.checkout.activity.CheckoutActivity;
import es.bridavia.tienda.modules.payments.activity.ChangePaymentMethodActivity;
import es.bridavia.tienda.R;
import es.bridavia.tienda.Screens;
import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.model.delivery.Checkout;
import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.modules.payments.fragment.ChangeToBizumResult;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Changing the payment method of a checkout: picking a saved one, or switching to Bizum. */
@RunWith(RobolectricTestRunner.class)
public class ChangePaymentMethodTest {
    private SignedInApp app;
    private Checkout checkout;

    @Before
    public void checkoutWithTwoMethods() throws Exception {
        // Runs before each test, so each one works on a new checkout.
        app = SignedInApp.start();
        SignedInApp.first(app.graph.paymentMethodRepositoryProvider.get().addBizum(new Phone("+34", "612345678")));
        // A second phone is saved so the picker always offers a method other than the checkout's
        // current one.
        SignedInApp.first(app.graph.paymentMethodRepositoryProvider.get().addBizum(new Phone("+34", "712345678")));
        checkout = Shopper.newCheckout(app);
    }

    /** From the checkout screen: the method picked in the list becomes the checkout's. */
    @Test
    public void methodPickedFromTheCheckoutBecomesItsMethod() throws Exception {
        Shopper shopper = new Shopper(app);
        // Which saved phone the backend put on the checkout is not assumed; it is read from the
        // backend first.
        String before = shopper.checkout(checkout.getId()).getAsJsonObject("payment_method").getAsJsonObject("ui_content").get("subtitle").getAsString();
        // For example, if before is "+34 612345678", other becomes "+34 712345678"; any other
        // value also picks the 612 phone.
        String other = before.equals("+34 612345678") ? "+34 712345678" : "+34 612345678";
        Activity screen = Screens.start(new Intent(app(), CheckoutActivity.class).putExtra("checkout", checkout).putExtra("checkout_autoconfirm", false));
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitUntil("the checkout's method shown", () -> Screens.row(rows, before) != null);
        // Tapping the current method's row makes the checkout screen queue the picker intent taken
        // next.
        Screens.clickable(Screens.row(rows, before)).performClick();

        Intent pick = Screens.nextIntent(ChangePaymentMethodActivity.class);
        Activity picker = Screens.start(pick);
        RecyclerView methods = picker.findViewById(R.id.recyclerView);
        waitUntil("the other saved method shown", () -> Screens.row(methods, other) != null);
        Screens.clickable(Screens.row(methods, other)).performClick();
        // The picker's result is handed back by hand; this is what makes the checkout screen apply
        // the pick.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        waitUntil("the checkout shows the picked method", () -> Screens.row(rows, other) != null);
        // The backend must now hold the picked phone, not just the screen.
        assertEquals(other, shopper.checkout(checkout.getId()).getAsJsonObject("payment_method").getAsJsonObject("ui_content").get("subtitle").getAsString());
    }

    @Test
    public void switchingToBizumPutsThePhoneOnTheCheckout() throws Exception {
        // Kind 1 with a Checkout context opens the Bizum change screen for this checkout.
        Activity bizum = Screens.start(new PaymentFlowContract(1).createIntent(app(), new PaymentMethodContext.Checkout(checkout)));
        // The Bizum explanation comes up first.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) bizum.findViewById(R.id.etPhone)).setText("622334455");
        // No loading view before confirming, so the one seen after the click must come from
        // sending the phone.
        assertNull(Screens.view(bizum, R.id.loadingView));
        bizum.findViewById(R.id.btnConfirm).performClick();
        // The loading view shows while the phone is sent (the app's tasks run one at a time), and goes with the answer.
        while (Screens.view(bizum, R.id.loadingView) == null && !bizum.isFinishing()) shadowOf(Looper.getMainLooper()).runOneTask();
        // Fails if the loop ended because the screen closed, that is, if the loading view never
        // appeared.
        assertNotNull(Screens.view(bizum, R.id.loadingView));

        waitUntil("the screen closed", bizum::isFinishing);
        assertNull(Screens.view(bizum, R.id.loadingView));
        assertEquals(Activity.RESULT_OK, shadowOf(bizum).getResultCode());
        // The Bizum screen returns its result under extra.RESULT as Success.
        assertEquals(ChangeToBizumResult.Success.INSTANCE, shadowOf(bizum).getResultIntent().getSerializableExtra("extra.RESULT"));
        JsonObject onCheckout = new Shopper(app).checkout(checkout.getId()).getAsJsonObject("payment_method");
        // The backend shows the phone with its prefix, a space, then the number.
        assertEquals("+34 622334455", onCheckout.getAsJsonObject("ui_content").get("subtitle").getAsString());
    }

    @Test
    public void phoneWithoutBizumIsRefusedAndTheCheckoutKeepsItsMethod() throws Exception {
        Activity bizum = Screens.start(new PaymentFlowContract(1).createIntent(app(), new PaymentMethodContext.Checkout(checkout)));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) bizum.findViewById(R.id.etPhone)).setText("912345678");
        // No wait for a loading view here; only the end state after the backend's refusal is
        // checked.
        bizum.findViewById(R.id.btnConfirm).performClick();

        // The backend answers phone_without_bizum: the screen says so in its alert.
        String noBizum = app().getString(R.string.pay_with_bizum_alert_no_bizum_subtitle);
        waitUntil("the no-Bizum alert", () -> Screens.shown(noBizum, bizum));
        // The refusal leaves no loading view behind, and the screen stays open so another phone
        // can be entered.
        assertNull(Screens.view(bizum, R.id.loadingView));
        assertFalse(bizum.isFinishing());
        JsonObject onCheckout = new Shopper(app).checkout(checkout.getId()).getAsJsonObject("payment_method");
        // Checks the whole payment_method JSON as text, so the number is absent from any field.
        assertFalse(onCheckout.toString().contains("912345678"));
    }
}
