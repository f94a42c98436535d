package es.bridavia.tienda.payments;

import static es.bridavia.tienda.Screens.app;
import static es.bridavia.tienda.Screens.texts;
import static es.bridavia.tienda.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contracts.PaymentFlowContract;
import app.payment.serializers.ItemPaymentMethod;
import bundles.BundleBuilder;
import es.bridavia.tienda.R;
import es.bridavia.tienda.Screens;
import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.model.payment.AddPaymentMethodFlow;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.model.profile.RedsysPaymentMethodParams;
import es.bridavia.tienda.modules.payments.activity.AddPaymentMethodActivity;
import es.bridavia.tienda.modules.payments.activity.ChangeToBizumActivity;
import es.bridavia.tienda.modules.payments.activity.RedsysActivity;
import es.bridavia.tienda.modules.payments.activity.SelectPaymentMethodTypeActivity;
import es.bridavia.tienda.modules.payments.activity.TpvActivity;
import es.bridavia.tienda.modules.payments.services.TpvWebViewService;
import es.bridavia.tienda.model.payment.AuthenticationContext;
import es.bridavia.tienda.model.payment.Provider;
import es.bridavia.tienda.model.payment.AuthenticationType;
import es.bridavia.tienda.model.payment.PaymentMethodType;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.delivery.Checkout;
import es.bridavia.tienda.modules.checkout.activity.CheckoutActivity;
import es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodResult;
import es.bridavia.tienda.modules.payments.fragment.PaymentMethodAdditionResult;
import es.bridavia.tienda.modules.payments.activity.TpvResult;
import app.contracts.TpvResultContract;
import es.bridavia.tienda.modules.profile.activity.PaymentMethodListActivity;
import es.bridavia.tienda.repository.profile.TokenizationOperative;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The saved payment methods (profile), choosing the type of a new one, and adding a card (TPV module or Redsys form). */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest {
    private SignedInApp app;

    @Before
    public void signIn() throws Exception {
        app = SignedInApp.start();
    }

    private List<PaymentMethod> saved() throws Exception {
        return SignedInApp.first(app.graph.paymentMethodRepositoryProvider.get().getPaymentMethodList());
    }

    @Test
    public void savedMethodIsListedAndRemovedFromItsActions() throws Exception {
        SignedInApp.first(app.graph.paymentMethodRepositoryProvider.get().addBizum(new Phone("+34", "612345678")));
        // The profile menu opens the list with a plain intent.
        FragmentActivity list = (FragmentActivity) Screens.start(new Intent(app(), PaymentMethodListActivity.class));
        View root = list.getWindow().getDecorView();
        waitUntil("the saved Bizum shown", () -> texts(root).contains("|+34 612345678|"));

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Screens.clickable(Screens.row(rows, "+34 612345678")).performClick();
        FragmentManager sheets = list.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        waitUntil("the actions sheet", () -> sheets.findFragmentByTag("PaymentMethodActionListFragment") != null);
        DialogFragment actions = (DialogFragment) sheets.findFragmentByTag("PaymentMethodActionListFragment");
        actions.requireView().findViewById(R.id.llRemovePaymentMethodAction).performClick();

        waitUntil("the empty list placeholder", () -> list.findViewById(R.id.noPaymentMethodListPlaceholder).getVisibility() == View.VISIBLE);
        assertFalse(texts(root).contains("|+34 612345678|"));
        assertTrue(saved().isEmpty());
    }

    @Test
    public void addingACardFromTheListStopsAtTheTpvModulesRootCheck() throws Exception {
        Activity list = Screens.start(new Intent(app(), PaymentMethodListActivity.class));
        list.findViewById(R.id.btnAddPaymentMethod).performClick();
        Intent chooseType = Screens.nextIntent(SelectPaymentMethodTypeActivity.class);
        assertEquals(PaymentMethodContext.Profile.INSTANCE, chooseType.getSerializableExtra("extra.PAYMENT_METHOD_CONTEXT"));

        Activity types = Screens.start(chooseType);
        assertTrue(texts(types.getWindow().getDecorView()).contains("|Tarjeta|"));
        assertTrue(texts(types.getWindow().getDecorView()).contains("|Bizum|"));
        types.findViewById(R.id.cvCreditCard).performClick();
        // The backend gives the card registration's gateway parameters: the chooser hands them back to the list.
        waitUntil("the type chooser closed", types::isFinishing);
        shadowOf(list).receiveResult(chooseType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        Intent tpv = Screens.nextIntent(TpvActivity.class);
        AuthenticationContext context = (AuthenticationContext) tpv.getSerializableExtra("extra.AUTHENTICATION_CONTEXT");
        assertEquals(PaymentMethodContext.Profile.INSTANCE, context.getPaymentMethodContext());
        assertEquals(Provider.CECA, context.getProvider());

        // The TPV screen hands the card registration to the TPV module, whose root check (this
        // machine has su) stops it: the list is told the addition failed and no card is saved.
        Activity tpvScreen = Screens.start(tpv);
        waitUntil("the TPV screen closed", tpvScreen::isFinishing);
        assertEquals(TpvResult.Failure.INSTANCE, new TpvResultContract().parseResult(shadowOf(tpvScreen).getResultCode(), shadowOf(tpvScreen).getResultIntent()));
        shadowOf(list).receiveResult(tpv, shadowOf(tpvScreen).getResultCode(), shadowOf(tpvScreen).getResultIntent());
        String failed = app().getString(R.string.payment_method_addition_failed);
        waitUntil("the addition failure shown", () -> Screens.shown(failed, list));
        assertTrue(saved().isEmpty());
    }

    /** Bizum chosen in the type chooser: the change-to-Bizum screen saves the phone and the chooser ends with the addition done. */
    @Test
    public void bizumChosenInTheTypeChooserIsSaved() throws Exception {
        // The list's add button opens the chooser through PaymentFlowContract kind 5 with the profile context.
        Activity types = Screens.start(new PaymentFlowContract(5).createIntent(app(), PaymentMethodContext.Profile.INSTANCE));
        types.findViewById(R.id.cvBizum).performClick();
        Intent bizumIntent = Screens.nextIntent(ChangeToBizumActivity.class);
        assertEquals(PaymentMethodContext.Profile.INSTANCE, bizumIntent.getSerializableExtra("extra.PAYMENT_METHOD_CONTEXT"));

        Activity bizum = Screens.start(bizumIntent);
        // The Bizum explanation comes up first.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) bizum.findViewById(R.id.etPhone)).setText("622334455");
        bizum.findViewById(R.id.btnConfirm).performClick();
        waitUntil("the Bizum screen closed", bizum::isFinishing);
        shadowOf(types).receiveResult(bizumIntent, shadowOf(bizum).getResultCode(), shadowOf(bizum).getResultIntent());

        waitUntil("the type chooser closed", types::isFinishing);
        ChangePaymentMethodResult.Added added = (ChangePaymentMethodResult.Added) new PaymentFlowContract(5)
                .parseResult(shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals(PaymentMethodAdditionResult.Success.INSTANCE, added.getAdditionResult());
        assertTrue(saved().stream().anyMatch(method -> "+34 622334455".equals(method.getUiContent().getSubtitle())));
    }

    /**
     * A card when the backend offers Redsys (stand-in setting stub.card.provider): the TPV screen
     * shows the gateway's web form with the backend's parameters, in the service's WebView, and
     * ends when the gateway returns to the app's ok address.
     */
    @Test
    public void redsysCardRegistrationShowsTheGatewayForm() throws Exception {
        System.setProperty("stub.card.provider", "redsys");
        try {
            Activity list = Screens.start(new Intent(app(), PaymentMethodListActivity.class));
            list.findViewById(R.id.btnAddPaymentMethod).performClick();
            Intent chooseType = Screens.nextIntent(SelectPaymentMethodTypeActivity.class);
            Activity types = Screens.start(chooseType);
            types.findViewById(R.id.cvCreditCard).performClick();
            waitUntil("the type chooser closed", types::isFinishing);
            shadowOf(list).receiveResult(chooseType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
            Intent tpv = Screens.nextIntent(TpvActivity.class);
            assertEquals(Provider.REDSYS, ((AuthenticationContext) tpv.getSerializableExtra("extra.AUTHENTICATION_CONTEXT")).getProvider());

            // The system's side of binding the TPV screen's WebView service.
            android.app.Service service = org.robolectric.Robolectric.buildService(TpvWebViewService.class, new Intent(app(), TpvWebViewService.class)).create().get();
            shadowOf(app()).setComponentNameAndServiceForBindService(new android.content.ComponentName(app(), TpvWebViewService.class),
                    service.onBind(new Intent(app(), TpvWebViewService.class)));
            Activity screen = Screens.start(tpv);
            waitUntil("the gateway page", () -> Screens.find(screen.getWindow().getDecorView(), WebView.class) != null);
            WebView web = Screens.find(screen.getWindow().getDecorView(), WebView.class);
            String form = shadowOf(web).getLastLoadDataWithBaseURL().data;
            assertTrue(form, form.contains("action=\"" + System.getProperty("tienda.api.base") + "/sis/realizarPago\""));
            java.util.regex.Matcher merchant = java.util.regex.Pattern.compile("name=\"Ds_MerchantParameters\" value=\"([^\"]*)\"").matcher(form);
            assertTrue(form, merchant.find());
            assertFalse(screen.isFinishing());

            // The gateway accepts the card and sends the page to the return address the app asked for: the TPV screen ends well.
            String ok = com.google.gson.JsonParser.parseString(new String(java.util.Base64.getDecoder().decode(merchant.group(1)), java.nio.charset.StandardCharsets.UTF_8))
                    .getAsJsonObject().get("DS_MERCHANT_URLOK").getAsString();
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ok + "?Ds_Response=0000"));
            waitUntil("the TPV screen closed", screen::isFinishing);
            assertEquals(TpvResult.Success.INSTANCE, new TpvResultContract().parseResult(shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent()));
        } finally {
            System.clearProperty("stub.card.provider");
        }
    }

    /**
     * An order paid on the TPV web page (Bizum through Redsys with the backend's authentication, as
     * the order detail starts it): the gateway's return page ends the TPV screen with its result.
     */
    @Test
    public void theTpvPagesReturnEndsTheOrdersPayment() throws Exception {
        Shopper shopper = new Shopper(app);
        Order order = SignedInApp.first(app.graph.orderRepositoryProvider.get().getOrder(es.bridavia.tienda.orders.Orders.placeOrder(app)));
        for (boolean bankAccepts : new boolean[] {true, false}) {
            android.app.Service service = org.robolectric.Robolectric.buildService(TpvWebViewService.class, new Intent(app(), TpvWebViewService.class)).create().get();
            shadowOf(app()).setComponentNameAndServiceForBindService(new android.content.ComponentName(app(), TpvWebViewService.class),
                    service.onBind(new Intent(app(), TpvWebViewService.class)));
            Activity screen = Screens.start(new TpvResultContract().createIntent(app(), new AuthenticationContext("order-" + order.getId(),
                    PaymentMethodType.BIZUM, Provider.REDSYS, new PaymentMethodContext.Order(order), AuthenticationType.AUTH, null, null, false, false)));
            waitUntil("the gateway page", () -> Screens.find(screen.getWindow().getDecorView(), WebView.class) != null);
            WebView web = Screens.find(screen.getWindow().getDecorView(), WebView.class);
            String form = shadowOf(web).getLastLoadDataWithBaseURL().data;
            String back = shopper.submit(bankAccepts ? form
                    : form.replace("</form>", "<input type=\"hidden\" name=\"Ds_Cardholder_Pan\" value=\"4000000000000001\"/></form>"));
            assertTrue(back, back.contains(bankAccepts ? "/payment_ok.html" : "/payment_ko.html"));
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back));
            waitUntil("the TPV screen closed", screen::isFinishing);
            assertEquals(bankAccepts ? TpvResult.Success.INSTANCE : TpvResult.Failure.INSTANCE,
                    new TpvResultContract().parseResult(shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent()));
        }
    }

    /**
     * A complete checkout (delivery, phone) without a payment method, on the checkout screen: its
     * Continue asks for a method in the type chooser (CheckoutPresenter2's confirm launcher).
     */
    private Activity checkoutAskingForAMethod() throws Exception {
        Checkout checkout = Shopper.newCheckout(app);
        new Shopper(app).completeCheckout(checkout.getId());
        Checkout complete = (Checkout) SignedInApp.first(app.graph.checkoutRepositoryProvider.get().getCheckout(checkout.getId()));
        Activity screen = Screens.start(new Intent(app(), CheckoutActivity.class).putExtra("checkout", complete).putExtra("checkout_autoconfirm", false));
        screen.findViewById(R.id.btnPaymentAuthorization).performClick();
        return screen;
    }

    /**
     * The checkout's type chooser answer (CheckoutPaymentResultCallback kind 2): a card needs a token
     * authentication, which the checkout hands to the TPV screen; its TPV module stops at the root
     * check, and the checkout shows the failed payment dialog.
     */
    @Test
    public void cardChosenAtTheCheckoutIsAuthenticatedThroughTheTpv() throws Exception {
        Activity screen = checkoutAskingForAMethod();
        Intent choose = Screens.nextIntent(SelectPaymentMethodTypeActivity.class);
        Activity types = Screens.start(choose);
        types.findViewById(R.id.cvCreditCard).performClick();
        waitUntil("the type chooser closed", types::isFinishing);
        shadowOf(screen).receiveResult(choose, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());

        Intent pay = Screens.nextIntent(TpvActivity.class);
        AuthenticationContext context = (AuthenticationContext) pay.getSerializableExtra("extra.AUTHENTICATION_CONTEXT");
        assertEquals(AuthenticationType.TOKEN_AUTH, context.getAuthenticationType());
        assertEquals(Provider.CECA, context.getProvider());
        Activity tpv = Screens.start(pay);
        waitUntil("the TPV screen closed", tpv::isFinishing);
        shadowOf(screen).receiveResult(pay, shadowOf(tpv).getResultCode(), shadowOf(tpv).getResultIntent());
        waitUntil("the failed payment dialog", () -> Screens.shown(app().getString(R.string.bizum_challenge_failed_message), screen));
    }

    /** Bizum chosen in the checkout's type chooser is put on the checkout, which shows it. */
    @Test
    public void bizumChosenAtTheCheckoutIsShownOnIt() throws Exception {
        Activity screen = checkoutAskingForAMethod();
        Intent choose = Screens.nextIntent(SelectPaymentMethodTypeActivity.class);
        Activity types = Screens.start(choose);
        types.findViewById(R.id.cvBizum).performClick();
        Intent bizumIntent = Screens.nextIntent(ChangeToBizumActivity.class);
        Activity bizum = Screens.start(bizumIntent);
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) bizum.findViewById(R.id.etPhone)).setText("622334455");
        bizum.findViewById(R.id.btnConfirm).performClick();
        waitUntil("the Bizum screen closed", bizum::isFinishing);
        shadowOf(types).receiveResult(bizumIntent, shadowOf(bizum).getResultCode(), shadowOf(bizum).getResultIntent());
        waitUntil("the type chooser closed", types::isFinishing);
        shadowOf(screen).receiveResult(choose, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());

        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitUntil("the checkout shows Bizum", () -> Screens.row(rows, "+34 622334455") != null);
    }

    /**
     * The add-card screen (as the checkout's pickers open it): the backend hands a CECA card
     * registration, which the screen gives to the TPV module. The module's root check (this machine
     * has su) stops it: the screen shows its reload button and no card is saved.
     */
    @Test
    public void cardTokenisationStopsAtTheTpvModulesRootCheck() throws Exception {
        Intent intent = BundleBuilder.addPaymentMethodIntent(app(), new AddPaymentMethodFlow.Default(TokenizationOperative.AddCard.INSTANCE));
        Activity screen = Screens.start(intent);
        waitUntil("the reload view", () -> texts(screen.getWindow().getDecorView()).contains("|Reintentar|"));
        assertFalse(screen.isFinishing());
        assertTrue(saved().isEmpty());
    }

    /** The Redsys card form: its fields are posted to the gateway, whose answer ends the screen. */
    @Test
    public void redsysFormPostsTheGatewayFieldsAndEndsOnItsAnswer() throws Exception {
        RedsysPaymentMethodParams params = new RedsysPaymentMethodParams("HMAC_SHA256_V1", "eyJEU19NRVJDSEFOVCI6IjEifQ==", "c2lnbmF0dXJl",
                System.getProperty("tienda.api.base") + "/tpvweb/tpv/registroTarjeta.action");
        for (String answer : new String[]{"https://pgw.welnoria.es/ok?Ds_Response=0000", "https://pgw.welnoria.es/nok?Ds_Response=0180"}) {
            // As AddPaymentMethodPresenter.launchRedsys builds it.
            Intent intent = new Intent(app(), RedsysActivity.class);
            intent.putExtra("extra.PAYMENT_METHOD_PARAMS", params);
            intent.putExtra("extra.FLOW", new AddPaymentMethodFlow.Default(TokenizationOperative.AddCard.INSTANCE));
            Activity screen = Screens.start(intent);
            WebView web = Screens.find(screen.getWindow().getDecorView(), WebView.class);
            String form = shadowOf(web).getLastLoadData().data;
            assertTrue(form, form.contains("action=\"" + params.getBaseUrl() + "\""));
            assertTrue(form, form.contains("name=\"Ds_MerchantParameters\" value=\"eyJEU19NRVJDSEFOVCI6IjEifQ==\""));
            assertTrue(form, form.contains("name=\"Ds_Signature\" value=\"c2lnbmF0dXJl\""));

            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, answer));
            assertTrue(screen.isFinishing());
            assertEquals(answer.contains("/ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        }
    }

    /** A selectable row (kind 0) is unchanged while its card and its selection are, so DiffUtil rebinds only changed rows. */
    @Test
    public void aSelectableRowChangesWithItsCardOrSelectionOnly() throws Exception {
        SignedInApp.first(app.graph.paymentMethodRepositoryProvider.get().addBizum(new Phone("+34", "612345678")));
        PaymentMethod card = saved().get(0);
        adapter.PaymentMethodAdapter rows = new adapter.PaymentMethodAdapter(null, app.graph.imageLoaderProvider.get(), app.graph.errorReporterProvider.get(), 0);
        assertTrue(rows.areContentsTheSame(new ItemPaymentMethod(false, card), new ItemPaymentMethod(false, saved().get(0))));
        assertFalse(rows.areContentsTheSame(new ItemPaymentMethod(false, card), new ItemPaymentMethod(true, card)));
    }
}
