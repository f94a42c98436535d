/*
 * Walks the postal-code onboarding the way a user does, under Robolectric against StubServer: from
 * the launcher to the onboarding screen, and later from the profile tab and the cart. The postal
 * codes pick the branch: one opens the shop, one fails the app's own check, some have no service
 * and one gets the server's refusal. changePostalCode opens the postal-code dialog from a screen's
 * tvPostalCode, types the code into it and confirms. Results are checked by waiting for a dialog
 * fragment, a field error, a message or the new code on screen.
 */
package es.bridavia.tienda.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.material.textfield.TextInputLayout;

import android.app.Activity;
import android.content.Intent;

import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.modules.cart.activity.ShoppingCartActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import es.bridavia.tienda.R;
import es.bridavia.tienda.Screens;
import es.bridavia.tienda.modules.main.activity.MainActivity;
import es.bridavia.tienda.modules.onboarding.activity.ClosestShopListActivity;
import es.bridavia.tienda.modules.onboarding.activity.NotifyMeActivity;
import es.bridavia.tienda.modules.onboarding.activity.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The onboarding jobs as a new user does them: from the launcher, typing a postal code. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingScreensTest {

    @Test
    public void aServedPostalCodeOpensTheShop() {
        Screens.launch();
        OnboardingActivity onboarding = Screens.next(OnboardingActivity.class);

        Screens.type(onboarding, R.id.etPostalCode, "46001");
        Screens.click(onboarding, R.id.btnConfirmation);

        Screens.next(MainActivity.class);
    }

    @Test
    public void aMalformedPostalCodeShowsItsError() {
        Screens.launch();
        OnboardingActivity onboarding = Screens.next(OnboardingActivity.class);

        // This code is refused before any screen is opened: the field shows
        // err_invalid_postal_code, and checking for a next started activity finds none.
        Screens.type(onboarding, R.id.etPostalCode, "53000");
        Screens.click(onboarding, R.id.btnConfirmation);

        TextInputLayout layout = onboarding.findViewById(R.id.postalCodeInputLayout);
        assertEquals(onboarding.getString(R.string.err_invalid_postal_code), String.valueOf(layout.getError()));
        assertNull(Shadows.shadowOf(Screens.app()).getNextStartedActivity());
    }

    /** A shopper without an account changes the postal code later, from the profile tab's header. */
    @Test
    public void thePostalCodeIsChangedLaterFromTheProfile() {
        Activity main = Screens.onboard("46001");
        Screens.click(main, R.id.tab_profile);
        // The profile list fills in asynchronously, so the header's tvPostalCode is waited for
        // before it is clicked.
        Screens.waitUntil("the postal code in the profile", () -> main.findViewById(R.id.tvPostalCode) != null);
        Screens.click(main, R.id.tvPostalCode);

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("28001");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Success is seen when the profile list contains a view showing the new code.
        Screens.waitUntil("28001 shown", () -> Screens.withText(main.findViewById(R.id.rvProfileList), "28001") != null);
    }

    /** From the profile's header, a code without service shows its dialog and an out-of-range one an error message. */
    @Test
    public void theProfileTellsWhyAPostalCodeIsRefused() {
        Activity main = Screens.onboard("46001");
        Screens.click(main, R.id.tab_profile);
        Screens.waitUntil("the postal code in the profile", () -> main.findViewById(R.id.tvPostalCode) != null);
        changePostalCode(main, "51001");
        Screens.waitUntil("no service dialog", () -> Screens.fragment(main, "PostalCodeWithoutServiceDialog") != null);
        // Dismisses the no-service dialog by its button text so the next change can open its own
        // dialog.
        Screens.tap(main, main.getString(R.string.confirmation_understood));
        // Clears the toasts recorded so far, leaving only those that come after the second change.
        ShadowToast.reset();
        changePostalCode(main, "53000");
        // The backend's detail.
        Screens.waitUntil("the server's message", () -> Screens.shown("Enter a valid postal code", main));
    }

    /** A shopper without an account changes it from the cart too: a code without service is refused, a served one shown. */
    @Test
    public void thePostalCodeIsChangedFromTheCart() throws Exception {
        Screens.onboard("46001");
        CartManagerImpl cart = (CartManagerImpl) AccountScreensTest.graph().cartManagerProvider.get();
        Product apple = SignedInApp.first(AccountScreensTest.graph().productRepositoryProvider.get().getProduct("1002", "vlc1"));
        // Puts a line in the guest's cart before the cart screen opens, with the product taken
        // through the app's repository.
        cart.addProduct(new OrderLine(null, apple, 0.0, null, null, null, null), EventSource.Cart.INSTANCE);
        Activity cartScreen = Screens.start(new Intent(Screens.app(), ShoppingCartActivity.class));

        changePostalCode(cartScreen, "35001");
        Screens.waitUntil("no service dialog", () -> Screens.fragment(cartScreen, "PostalCodeWithoutServiceDialog") != null);
        // Lets the no-service step settle for a second before the second change opens a new
        // dialog.
        Screens.idle(1000);
        changePostalCode(cartScreen, "28001");
        Screens.waitUntil("28001 shown", () -> Screens.withText(cartScreen.findViewById(R.id.tvPostalCode), "28001") != null);
    }

    /**
     * Clicks the screen's tvPostalCode, which must open a MaterialDialog with an input; the latest
     * dialog is taken, filled and confirmed, and the looper is idled so the change gets processed.
     */
    private static void changePostalCode(Activity screen, String postalCode) {
        Screens.click(screen, R.id.tvPostalCode);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(postalCode);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.idle();
    }

    /** A code without service: notify me by e-mail (the sent dialog), then the closest shops. */
    @Test
    public void aPostalCodeWithoutServiceOffersNotifyMeAndTheClosestShops() {
        Screens.launch();
        OnboardingActivity onboarding = Screens.next(OnboardingActivity.class);
        Screens.type(onboarding, R.id.etPostalCode, "35001");
        Screens.click(onboarding, R.id.btnConfirmation);

        NotifyMeActivity notifyMe = Screens.next(NotifyMeActivity.class);
        Screens.type(notifyMe, R.id.etEmail, "ana@example.com");
        Screens.click(notifyMe, R.id.btnSend);
        // The sent dialog is found by its fragment tag on the NotifyMe screen.
        Screens.waitUntil("e-mail sent dialog", () -> Screens.fragment(notifyMe, "ba.a0") != null);

        Screens.click(notifyMe, R.id.btnClosestShops);
        // The shops are pinned on a Google map, which gets ready only with Play services (none here).
        Screens.next(ClosestShopListActivity.class);
    }
}
