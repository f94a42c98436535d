package es.bridavia.tienda.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import app.contracts.AddPaymentContracts;
import app.dialogs.UnauthorizedUserDialog;
import com.google.android.material.textfield.TextInputLayout;
import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.R;
import es.bridavia.tienda.Screens;
import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.modules.customersupport.activity.ChatActivity;
import zendesk.support.guide.HelpCenterActivity;
import es.bridavia.tienda.modules.main.activity.MainActivity;
import es.bridavia.tienda.modules.servicerating.activity.ServiceRatingActivity;
import app.callbacks.ServiceRatingThankYouFragment;
import es.bridavia.tienda.modules.address.activity.AddressListActivity;
import es.bridavia.tienda.modules.address.activity.ManuallyAddressFormActivity;
import es.bridavia.tienda.modules.address.fragment.AddressActionsBottomSheet;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.model.profile.SuggestedAddress;
import es.bridavia.tienda.modules.profile.activity.AppInfoActivity;
import app.model.PaginatedList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import es.bridavia.tienda.modules.image.ZoomImageActivity;
import es.bridavia.tienda.modules.profile.activity.DeleteAccountActivity;
import es.bridavia.tienda.modules.profile.activity.FeedbackActivity;
import es.bridavia.tienda.modules.profile.activity.LanguageActivity;
import es.bridavia.tienda.modules.profile.activity.EmailEditionActivity;
import es.bridavia.tienda.modules.profile.activity.PasswordEditionActivity;
import es.bridavia.tienda.modules.profile.activity.LicenseListActivity;
import es.bridavia.tienda.modules.profile.activity.PrivacyPolicyActivity;
import es.bridavia.tienda.modules.profile.activity.TermsAndConditionsActivity;
import android.webkit.WebView;
import es.bridavia.tienda.modules.profile.activity.NameEditionActivity;
import es.bridavia.tienda.common.view.widgets.loading.LoadingDialog;
import es.bridavia.tienda.modules.profile.activity.UserEditionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The profile jobs on their screens, for a signed-in customer: the profile menu, log out, personal data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ProfileScreensTest {
    private SignedInApp app;

    /**
     * Runs before every test, so each test gets a freshly started signed-in app; tests that end
     * the session reassign app themselves.
     */
    @Before
    public void signIn() throws Exception {
        app = SignedInApp.start();
        Screens.devicePushToken("device-push-token");
    }

    /** The profile tab, as the bottom navigation shows it (MainActivity with the profile tab index). */
    static Activity profileTab() {
        // Tab index 3 is passed as a boxed Integer extra; the wait ends only once the personal
        // data row can be found, which means the menu's adapter is filled and bound.
        Activity main = Screens.start(new Intent(Screens.app(), MainActivity.class).putExtra("extra.SELECTED_TAB_INDEX", Integer.valueOf(3)));
        Screens.waitUntil("profile menu", () -> row(main, R.string.profile_section_title_personal_data) != null);
        return main;
    }

    /** The profile menu's row showing this text (scrolled to, as a user does), or null. */
    static View row(Activity activity, int textRes) {
        // Returns null rather than failing while the list or its adapter is missing, so
        // profileTab's waitUntil can poll this until the menu appears.
        RecyclerView list = activity.findViewById(R.id.rvProfileList);
        if (list == null || list.getAdapter() == null) return null;
        String text = activity.getString(textRes);
        // Every adapter position is visited through rowAt, because a RecyclerView only has views
        // for the positions it has laid out; rows below the fold would otherwise never be matched.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            if (row != null && hasText(row, text)) return row;
        }
        return null;
    }

    static View rowAt(RecyclerView list, int position) {
        // Scrolling alone does not create the holder; idling lets the layout pass run, and
        // findViewHolderForAdapterPosition can still return null if the position was not laid out,
        // which is passed on as null.
        list.scrollToPosition(position);
        Screens.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static boolean hasText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled or spanned text in the
        // TextView still matches the plain resource string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        // Depth-first search through every child; the first match anywhere in the subtree ends it.
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) if (hasText(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void theLogOutRowAsksAndClosesTheSession() {
        Activity main = profileTab();
        RecyclerView list = main.findViewById(R.id.rvProfileList);
        // The log-out row is taken as the adapter's last position, and the click goes to its inner
        // R.id.content view rather than the row itself.
        rowAt(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.content).performClick();
        Screens.idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no log-out confirmation", dialog);
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        Screens.waitUntil("logged out", () -> !app.graph.sessionManagerProvider.get().isLoggedIn());
    }

    /** The address list: an address is made the default one, another removed, from the actions of its row. */
    @Test
    public void addressesAreMadeDefaultAndRemovedFromTheList() throws Exception {
        // Two addresses are saved through the repository before any screen opens, so the list
        // already holds both rows; the same number, floor and coordinates are used for each.
        for (String street : new String[] {"Calle Colon", "Calle Xativa"}) {
            SignedInApp.first(app.graph.addressFormRepositoryProvider.get().saveAddress("manual",
                    new SuggestedAddress(street, "5", "2B", "46004", "Valencia", null, null, 39.47, -0.37, true, false), null));
        }
        Activity main = profileTab();
        row(main, R.string.address_list_title).performClick();
        AddressListActivity list = Screens.next(AddressListActivity.class);
        Screens.waitUntil("both addresses listed", () -> Screens.withText(list.getWindow().getDecorView(), "Calle Xativa") != null);

        Screens.tap(Screens.withText(list.getWindow().getDecorView(), "Calle Xativa"));
        sheetButton(list, R.id.btnSetDefault).performClick();
        Screens.waitUntil("Calle Xativa made the default", () -> addresses().stream().anyMatch(a -> a.isDefault() && a.getStreet().contains("Xativa")));

        Screens.tap(Screens.withText(list.getWindow().getDecorView(), "Calle Colon"));
        sheetButton(list, R.id.btnRemove).performClick();
        // Both conditions are required: the server keeps one address and the list no longer shows
        // the removed street.
        Screens.waitUntil("Calle Colon removed", () -> addresses().size() == 1
                && Screens.withText(list.getWindow().getDecorView(), "Calle Colon") == null);
    }

    /** The session ended on the server (its token refused, its refresh too): personal data and the address list each say so. */
    @Test
    public void anEndedSessionIsToldOnPersonalDataAndTheAddresses() throws Exception {
        Intent[] screens = {new Intent(Screens.app(), UserEditionActivity.class), new Intent(Screens.app(), AddressListActivity.class)};
        for (Intent screen : screens) {
            stubserver.StubServer.start().endSessions(app.email);
            Activity shown = Screens.start(screen);
            Screens.waitUntil("the session-ended dialog", () -> Screens.shown(shown, UnauthorizedUserDialog.class));
            shown.finish();
            // A new sign-in is needed after each round, since the previous session was ended and
            // the next screen must start from a live one before its own ending.
            app = SignedInApp.start();
        }
    }

    /** Addresses, add: an address typed by hand in the form (what the search's last row opens) is saved. */
    @Test
    public void anAddressTypedInTheFormIsSaved() {
        // The form is opened with an empty SuggestedAddress, so every field except street, number
        // and detail comes from what the test types.
        Activity form = addressForm(new SuggestedAddress(), "Calle Colon");
        Screens.type(form, R.id.etPostalCode, "46004");
        Screens.type(form, R.id.etTown, "Valencia");
        Screens.menu(form, R.id.action_save);

        Screens.waitUntil("address saved", () -> addresses().stream().anyMatch(a -> a.getStreet().contains("Colon") && "46004".equals(a.getPostalCode())));
    }

    /** A town of another postal code (Toledo with 28014): "Cambiar dirección" leaves the form to edit, "Cambiar código postal" saves it with the town's. */
    @Test
    public void aTownOfAnotherPostalCodeAsksWhichToChange() {
        // After 28014 is typed the form fills in Madrid as the town; typing Toledo over it makes
        // the town and postal code disagree, which is what brings up the two-choice question on
        // save.
        Activity form = addressForm(new SuggestedAddress(1023), "Calle Mayor");
        Screens.type(form, R.id.etPostalCode, "28014");
        Screens.shows(form, "Madrid");
        Screens.type(form, R.id.etTown, "Toledo");
        Screens.menu(form, R.id.action_save);
        Screens.tap(form, "Cambiar dirección");
        // Choosing "Cambiar dirección" must save nothing and keep the form open; the second save
        // then takes the other branch and stores the address with 45001.
        assertTrue(addresses().isEmpty());
        assertFalse(form.isFinishing());

        Screens.menu(form, R.id.action_save);
        Screens.tap(form, "Cambiar código postal");
        Screens.waitUntil("address saved with 45001", () -> addresses().stream().anyMatch(a -> "45001".equals(a.getPostalCode())));
    }

    /** An address typed without floor or door: its alert's "Guardar igualmente" saves it as it is. */
    @Test
    public void anAddressWithoutFloorOrDoorIsSavedFromItsAlert() {
        // Opened directly rather than through addressForm, because that helper types the detail
        // field; leaving it empty is what raises the floor-or-door alert.
        Activity form = Screens.start(new Intent(Screens.app(), ManuallyAddressFormActivity.class)
                .putExtra("address", new SuggestedAddress()).putExtra("flow_id", "manual"));
        Screens.type(form, R.id.etStreet, "Calle Colon");
        Screens.type(form, R.id.etNumber, "5");
        Screens.type(form, R.id.etPostalCode, "46004");
        Screens.type(form, R.id.etTown, "Valencia");
        Screens.menu(form, R.id.action_save);
        Screens.shows(form, "Falta piso o puerta");
        Screens.tap(form, "Guardar igualmente");
        Screens.waitUntil("address saved", () -> addresses().stream().anyMatch(a -> a.getStreet().contains("Colon") && "46004".equals(a.getPostalCode())));
    }

    /** An address typed by hand where the shop doesn't deliver: its no-service dialog. */
    @Test
    public void anAddressWithoutServiceShowsTheNoServiceDialog() {
        Activity form = addressForm(new SuggestedAddress(), "Calle Triana");
        Screens.type(form, R.id.etPostalCode, "35001");
        Screens.type(form, R.id.etTown, "Las Palmas");
        Screens.menu(form, R.id.action_save);
        // The no-service outcome is detected by the fragment tag AddressNotInWarehouseDialog, so a
        // rename of that tag would make this wait time out.
        Screens.waitUntil("the no-service dialog", () -> Screens.fragment(form, "AddressNotInWarehouseDialog") != null);
    }

    /**
     * The address form as the address search's "enter it by hand" row opens it (its suggestions come from
     * Google Places, which can't answer here), with the street, number and detail typed.
     */
    private static Activity addressForm(SuggestedAddress address, String street) {
        // flow_id "manual" matches the flow name used when the tests save addresses through the
        // repository.
        Activity form = Screens.start(new Intent(Screens.app(), ManuallyAddressFormActivity.class)
                .putExtra("address", address).putExtra("flow_id", "manual"));
        Screens.type(form, R.id.etStreet, street);
        Screens.type(form, R.id.etNumber, "5");
        Screens.type(form, R.id.etDetail, "2B");
        return form;
    }

    /**
     * Any repository failure is rethrown as an AssertionError, so this can be called inside the
     * waitUntil lambdas, which cannot throw checked exceptions; the cast to PaginatedList is
     * unchecked.
     */
    List<Address> addresses() {
        try {
            return ((PaginatedList<Address>) SignedInApp.first(app.graph.addressRepositoryProvider.get().getAddressList())).getResults();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A button of the address actions sheet now shown. */
    static View sheetButton(Activity activity, int id) {
        // Idling first lets the sheet opened by the previous tap be attached; only child fragments
        // one level below each top-level fragment are searched, and a sheet without a view yet is
        // skipped.
        Screens.idle();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof AddressActionsBottomSheet && child.getView() != null) return child.getView().findViewById(id);
            }
        }
        throw new AssertionError("no address actions shown");
    }

    /** The support options the help link opens (the profile tab, with them shown). */
    static View helpOption(int id) {
        // The help link is sent as an ACTION_VIEW intent to the launcher class, so the deep-link
        // routing decides which screen opens; the support fragment is then found by its class
        // name.
        Screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/help")).setClassName(Screens.app(), Screens.LAUNCHER));
        Activity main = Screens.next(MainActivity.class);
        String support = "es.bridavia.tienda.modules.customersupport.fragment.a";
        // The wait needs both the fragment and its view, because findViewById below is called on
        // that view.
        Screens.waitUntil("support options", () -> Screens.fragment(main, support) != null && Screens.fragment(main, support).getView() != null);
        return Screens.fragment(main, support).getView().findViewById(id);
    }

    /** Help, FAQ: in a language of the help centre, its articles (the support SDK's screen). */
    @Test
    public void theHelpLinkOpensTheFaq() {
        helpOption(R.id.llOpenFaqAction).performClick();
        Screens.nextIntent(HelpCenterActivity.class);
    }

    /** Help, chat: the chat screen opens and the customer's message reaches support; a picture sent opens zoomed. */
    @Test
    public void theHelpLinkOpensTheChat() throws Exception {
        // The notification permission is granted before the chat opens, so the chat screen finds
        // it already allowed.
        Shadows.shadowOf(Screens.app()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        helpOption(R.id.llOpenChatAction).performClick();
        ChatActivity chat = Screens.next(ChatActivity.class);
        Screens.waitUntil("chat set up (support's availability shown)",
                () -> ((TextView) chat.findViewById(R.id.tvToolbarSubtitle)).getText().length() > 0);
        Screens.type(chat, R.id.etChat, "Hola, una duda");
        Screens.click(chat, R.id.btnSend);
        Screens.waitUntil("message in the chat", () -> Screens.withText(chat.findViewById(R.id.rvChat), "Hola, una duda") != null);

        File picture = new File(chat.getCacheDir(), "foto.jpg");
        // A four-byte file is written into the chat's cache directory to serve as the picture the
        // gallery hands back.
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Screens.click(chat, R.id.btnAttach);
        // The gallery request is recognised as the next intent with no explicit component, and its
        // result is fed back with the file's Uri as if a picture had been picked.
        Intent gallery = Screens.nextIntent("the gallery", intent -> intent.getComponent() == null);
        Shadows.shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Waiting for an image view that already has a click listener ensures the sent picture is
        // tappable before the tap below.
        Screens.waitUntil("the picture sent", () -> Screens.find(chat.findViewById(R.id.rvChat), v -> v.getId() == R.id.ivImage && v.hasOnClickListeners()) != null);
        Screens.tap(Screens.find(chat.findViewById(R.id.rvChat), v -> v.getId() == R.id.ivImage));
        assertTrue(Screens.nextIntent(ZoomImageActivity.class).getStringExtra("extra.URL").contains("/chat-media/"));
    }

    /** The rating link of a delivered order opens its rating; a happy face leads to the thanks step. */
    @Test
    public void aDeliveredOrderIsRatedFromItsLink() throws Exception {
        int order = es.bridavia.tienda.orders.Orders.placeOrder(app);
        // The stand-in's clock moved 30 days on: the order is delivered.
        System.setProperty("stub.clock.offset", String.valueOf(30 * 24 * 60));
        try {
            Screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/service-rating/rating-" + order))
                    .setClassName(Screens.app(), Screens.LAUNCHER));
            ServiceRatingActivity rating = Screens.next(ServiceRatingActivity.class);
            Screens.waitUntil("the first step", () -> Screens.withText(rating.getWindow().getDecorView(), "Como valorarias tu pedido?") != null);
            Screens.click(rating, R.id.ivFaceHappy);
            Screens.waitUntil("the thank-you step", () -> Screens.shown(rating, ServiceRatingThankYouFragment.class));
        } finally {
            // Cleared even when the test fails, so other tests are not run with a shifted clock.
            System.clearProperty("stub.clock.offset");
        }
    }

    /** Personal data shows the customer's; the name screen changes the name, which the personal data then show. */
    @Test
    public void personalDataShowTheCustomerAndTheNameCanBeChanged() {
        Activity main = profileTab();
        row(main, R.string.profile_section_title_personal_data).performClick();
        UserEditionActivity edition = Screens.next(UserEditionActivity.class);
        Screens.waitUntil("the customer's e-mail shown", () -> hasText(edition.getWindow().getDecorView(), app.email));

        Screens.click(edition, R.id.clName);
        NameEditionActivity name = Screens.next(NameEditionActivity.class);
        Screens.type(name, R.id.etName, "Lucia");
        // The save is triggered through the shadow's menu click rather than a toolbar view, and
        // the screen finishing is taken as the sign that the server answered.
        Shadows.shadowOf(name).clickMenuItem(R.id.action_save);
        Screens.waitUntil("name saved", name::isFinishing);
        // The loading dialog showed while the name was saved, and went with the answer.
        Dialog loading = ShadowDialog.getLatestDialog();
        // The dialog itself is put into the failure message, so a wrong or missing dialog is shown
        // by its class if the check fails.
        assertTrue(String.valueOf(loading), loading instanceof LoadingDialog && !loading.isShowing());
        // Robolectric does not return a result from the finished screen on its own; its result
        // intent is handed to the personal data screen by hand so it reloads and shows the new
        // full name.
        Shadows.shadowOf(edition).receiveResult(name.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(name).getResultIntent());
        Screens.waitUntil("new name shown", () -> hasText(edition.getWindow().getDecorView(), "Lucia Lopez"));
    }

    /** Personal data: the e-mail screen changes the e-mail; the password screen mails a recovery link. */
    @Test
    public void theEmailIsChangedAndAPasswordLinkSent() {
        Activity main = profileTab();
        row(main, R.string.profile_section_title_personal_data).performClick();
        UserEditionActivity edition = Screens.next(UserEditionActivity.class);
        Screens.waitUntil("the customer's e-mail shown", () -> hasText(edition.getWindow().getDecorView(), app.email));

        // Prefixing the current address keeps the new e-mail unique to this customer's run.
        String newEmail = "new." + app.email;
        Screens.click(edition, R.id.clEmail);
        EmailEditionActivity email = Screens.next(EmailEditionActivity.class);
        Screens.type(email, R.id.etEmail, newEmail);
        Shadows.shadowOf(email).clickMenuItem(R.id.action_save);
        // The password prompt is found by its fragment tag, and the password is set directly on
        // its field before confirming.
        Screens.waitUntil("password asked", () -> Screens.fragment(email, "ba.e0") != null);
        View dialog = Screens.fragment(email, "ba.e0").getView();
        ((TextView) dialog.findViewById(R.id.etPassword)).setText("secret123");
        dialog.findViewById(R.id.btnPositive).performClick();
        Screens.waitUntil("e-mail saved", email::isFinishing);
        // As with the name, the finished e-mail screen's result is delivered to the personal data
        // screen by hand.
        Shadows.shadowOf(edition).receiveResult(email.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(email).getResultIntent());
        Screens.waitUntil("new e-mail shown", () -> hasText(edition.getWindow().getDecorView(), newEmail));

        Screens.idle(1000);
        Screens.click(edition, R.id.clPassword);
        PasswordEditionActivity password = Screens.next(PasswordEditionActivity.class);
        Screens.click(password, R.id.btnRecoverPassword);
        Screens.waitUntil("recovery link sent dialog", () -> Screens.fragment(password, "ba.m0") != null);
    }

    /** The phone screen (the checkout's and the order's phone rows open it): it shows the phone, refuses a wrong one, hands back a new one. */
    @Test
    public void thePhoneIsEditedAndAWrongOneRefused() {
        // A one-element array lets the result callback, a lambda, record the Phone it is handed
        // back.
        Phone[] handedBack = new Phone[1];
        AddPaymentContracts contract = new AddPaymentContracts(1, phone -> {
            handedBack[0] = (Phone) phone;
            return kotlin.Unit.INSTANCE;
        });
        // The intent is built by the contract itself, as the checkout and order rows do, with a
        // phone whose country code is 34.
        Activity screen = Screens.start(contract.createIntent(Screens.app(), new Phone("34", "612345678")));
        // The national number is shown grouped after the country code: 612345678 becomes "612 34
        // 56 78".
        assertEquals("34 612 34 56 78", String.valueOf(((TextView) screen.findViewById(R.id.etPhone)).getText()));

        // "34123" leaves too few digits after the country code, so saving sets the invalid-phone
        // error on the input layout and keeps the screen open.
        Screens.type(screen, R.id.etPhone, "34123");
        Screens.menu(screen, R.id.action_save);
        assertEquals(screen.getString(R.string.checkout_add_contact_phone_invalid),
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.tilPhone)).getError()));

        Screens.type(screen, R.id.etPhone, "34622334455");
        Screens.menu(screen, R.id.action_save);
        assertTrue(screen.isFinishing());
        // parseResult is fed the finished screen's code and intent; the stored national number
        // drops the leading 34, so "34622334455" gives "622334455".
        contract.parseResult(Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
        assertEquals("622334455", handedBack[0].getNationalNumber());
    }

    /** Information, delete account: Delete waits for the switch that confirms, the request goes and the feedback screen follows. */
    @Test
    public void theAccountIsDeletedFromTheInformationScreen() {
        Activity main = profileTab();
        row(main, R.string.profile_information).performClick();
        AppInfoActivity info = Screens.next(AppInfoActivity.class);
        Screens.click(info, R.id.btnDeleteAccount);

        DeleteAccountActivity delete = Screens.next(DeleteAccountActivity.class);
        // The Delete button starts disabled, and only the confirm switch's click enables it.
        assertFalse("Delete before the switch is on", delete.findViewById(R.id.btnDelete).isEnabled());
        Screens.click(delete, R.id.scConfirm);
        Screens.click(delete, R.id.btnDelete);
        Screens.next(FeedbackActivity.class);
    }

    /** Information: the terms and the privacy policy are the shop's pages (served by the stand-in), the licences listed. */
    @Test
    public void theInformationScreenShowsTermsPrivacyAndLicences() {
        Activity main = profileTab();
        row(main, R.string.profile_information).performClick();
        AppInfoActivity info = Screens.next(AppInfoActivity.class);

        Screens.click(info, R.id.btnTermsAndConditions);
        // Each legal page is accepted once its WebView has loaded a URL under the tienda.web.shop
        // property that contains the given path.
        assertPage(Screens.next(TermsAndConditionsActivity.class), "/legal/terms/");
        Screens.idle(1000);
        Screens.click(info, R.id.btnPrivacyPolicy);
        assertPage(Screens.next(PrivacyPolicyActivity.class), "/legal/privacy/");
        Screens.idle(1000);
        Screens.click(info, R.id.btnLicenses);
        Screens.next(LicenseListActivity.class);
    }

    /**
     * Loading is asynchronous, so the check polls; it keeps returning false while no WebView
     * exists or nothing has been loaded yet.
     */
    static void assertPage(Activity page, String path) {
        Screens.waitUntil("a page of " + path, () -> {
            WebView web = webView(page.getWindow().getDecorView());
            String url = web == null ? null : Shadows.shadowOf(web).getLastLoadedUrl();
            return url != null && url.startsWith(System.getProperty("tienda.web.shop")) && url.contains(path);
        });
    }

    static WebView webView(View view) {
        // Depth-first search that returns the first WebView found, or null if the tree has none.
        if (view instanceof WebView web) return web;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = webView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The language screen stores the chosen language and restarts the app's screens in it. */
    @Test
    public void anotherLanguageIsStoredAndTheScreensRestart() {
        Activity main = profileTab();
        row(main, R.string.profile_section_title_language).performClick();
        LanguageActivity language = Screens.next(LanguageActivity.class);
        // Picking Basque restarts the screens, so the next LanguageActivity is a new instance, and
        // its highlight marks show the stored choice.
        Screens.click(language, R.id.llBasqueLang);

        LanguageActivity restarted = Screens.next(LanguageActivity.class);
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.basqueHighlighted).getVisibility());
        assertEquals(View.INVISIBLE, restarted.findViewById(R.id.englishHighlighted).getVisibility());
    }
}
