/*
 * Drives the screen where the user enters a phone number to pay with Bizum. The first time, as
 * recorded by a flag in the stored user session, onStart shows an intro dialog; on every start it
 * loads the country-prefix list from a bundled JSON asset into the view's spinner. As the user
 * types, onPhoneChange validates the joined international number and toggles the submit button.
 * onPhoneNumberSent reads the selected prefix and calls onPhoneSubmitted, which tracks the attempt
 * and runs the repository's payment flow in the presenter scope. Every view access is skipped when
 * no view is attached, and the view is always cast to ChangeToBizumFragment.
 */
package es.bridavia.tienda.modules.payments;

import androidx.fragment.app.Fragment;

import app.session.UserSessionStore;
import session.SessionManager;
import app.session.model.UserSession;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.PhoneExtensions;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.modules.payments.fragment.ChangeToBizumDialog;
import es.bridavia.tienda.modules.payments.fragment.ChangeToBizumFragment;
import es.bridavia.tienda.repository.payments.PaymentMethodFlowProvider;
import kotlin.text.StringsKt;
import ui.phoneprefix.PhonePrefixAdapter;
import analytics.events.FlowEvent;
import analytics.events.ScreenActionEvent;
import config.ContextConfig;
import app.ui.binding.FragmentChangeToBizumBinding;
import phone.prefix.PhonePrefixItem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class ChangeToBizumPresenter extends BasePresenter {
    public final PaymentMethodContext context;
    /** context, under the name TaggedFunction kind 12 reads. */
    public final PaymentMethodContext paymentContext;
    /**
     * Supplies the payment flow run when a phone is submitted.
     */
    public final PaymentMethodFlowProvider paymentRepository;
    /**
     * Holds the store whose user session carries the flag saying the Bizum intro was seen.
     */
    public final SessionManager sessionHolder;
    /**
     * Gives the Android context for asset access and the serialization config that decodes the
     * prefix list.
     */
    public final ContextConfig resourcesHolder;

    public ChangeToBizumPresenter(PaymentMethodContext context, PaymentMethodFlowProvider paymentRepository,
            SessionManager sessionHolder, ContextConfig resourcesHolder, PresenterDependencies dependencies) {
        super(dependencies);
        this.context = context;
        this.paymentContext = context;
        this.paymentRepository = paymentRepository;
        this.sessionHolder = sessionHolder;
        this.resourcesHolder = resourcesHolder;
    }

    @Override
    public final void onStart() {
        try {
            SessionManager sessionHolder = this.sessionHolder;
            // The dialog, its analytics event and the flag update run only while the stored flag
            // is false. The flag is then persisted as true, so later starts skip this block, even
            // when no view was attached to show the dialog.
            if (!sessionHolder.store.loadSession().getUserDidSeePayWithBizum()) {
                ChangeToBizumView view = (ChangeToBizumView) this.view;
                if (view != null) {
                    Fragment fragment = (ChangeToBizumFragment) view;
                    new ChangeToBizumDialog()
                            .show(fragment.getParentFragmentManager(),
                            "es.bridavia.tienda.modules.payments.fragment.a");
                }
                dependencies.analytics.track(new ScreenActionEvent(25));
                UserSessionStore sessionStore = sessionHolder.store;
                // The session is loaded again and copied with the flag set, so the persisted
                // record starts from the latest stored state.
                sessionStore.persistSession(sessionStore.loadSession().withUserDidSeePayWithBizum(true));
            }

            ContextConfig resourcesHolder = this.resourcesHolder;
            // countryCodes.json is read whole as UTF-8 text through a buffer of 8192 characters.
            InputStream stream = resourcesHolder.context.getAssets().open("countryCodes.json");
            Charset charset = Charsets.UTF_8;
            InputStreamReader streamReader = new InputStreamReader(stream, charset);
            BufferedReader reader = new BufferedReader(streamReader, 8192);
            String json;
            // If reading fails, closeFinally closes the reader with the failure attached and the
            // exception propagates. On success the reader is closed explicitly below.
            try {
                json = TextStreamsKt.readText(reader);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(reader, e);
                }
            }
            reader.close();
            // Decodes the text as a list of PhonePrefixItem. A malformed file throws here and is
            // rethrown by the outer catch.
            List list = (List) resourcesHolder.config.decodeFromString(
                    new ArrayListSerializer(PhonePrefixItem.Companion.serializer()), json);
            ChangeToBizumView view = (ChangeToBizumView) this.view;
            if (view != null) {
                ChangeToBizumFragment fragment = (ChangeToBizumFragment) view;
                PhonePrefixAdapter adapter = new PhonePrefixAdapter(
                    Objects.requireNonNull(fragment.requireContext()), list
                );
                FragmentChangeToBizumBinding binding = fragment.binding;
                ((FragmentChangeToBizumBinding) binding).spinner.setAdapter(adapter);
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException from the asset read are rethrown unchanged
            // through sneakyThrow, so onStart needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public final void updateSubmitButton(String countryCode, String phone) {
        // Validity is judged on the joined form: for prefix "34" and phone "612345678" the check
        // sees "+34612345678". A valid number enables the button and an invalid one disables it.
        if (PhoneExtensions.isValidPhone("+" + countryCode + phone)) {
            ChangeToBizumView view = (ChangeToBizumView) this.view;
            if (view != null) {
                ((FragmentChangeToBizumBinding) ((ChangeToBizumFragment) view).binding).submitButton.setEnabled(true);
            }
        } else {
            ChangeToBizumView view = (ChangeToBizumView) this.view;
            if (view != null) {
                ((FragmentChangeToBizumBinding) ((ChangeToBizumFragment) view).binding).submitButton.setEnabled(false);
            }
        }
    }

    public final void onPhoneSubmitted(String countryCode, String phone) {
        PresenterDependencies dependencies = this.dependencies;
        // Tracks the prefix and phone before any request is made.
        dependencies.analytics.track(new FlowEvent(countryCode, phone, 2));

        // Two phones are built. The request phone has every '+' removed from the prefix, so "+34"
        // is sent as "34", while submittedPhone keeps the prefix as given and goes to the error
        // callback.
        Phone requestPhone = new Phone(StringsKt.replace(countryCode, "+", "", false), phone);
        Phone submittedPhone = new Phone(countryCode, phone);
        // The onStart and onCompletion actions run around the request and results go to the third
        // action. Failures pass errorHandler and then the callback built with this presenter and
        // submittedPhone. launchIn collects everything in the presenter's scope.
        Flow paymentFlow = this.paymentRepository.getPaymentFlow(requestPhone);
        ChangeToBizumPresenter$onPhoneSubmitted$1 eachAction = new ChangeToBizumPresenter$onPhoneSubmitted$1(this, null);
        Flow eachFlow = FlowKt.onStart(paymentFlow, eachAction);
        ChangeToBizumPresenter$onPhoneSubmitted$2 completionAction = new ChangeToBizumPresenter$onPhoneSubmitted$2(this, null);
        Flow completedFlow = FlowKt.onCompletion(eachFlow, completionAction);
        ChangeToBizumPresenter$onPhoneSubmitted$3 resultAction = new ChangeToBizumPresenter$onPhoneSubmitted$3(this, null);
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(completedFlow, resultAction, 6),
                dependencies.errorHandler, new com.algolia.client.configuration.internal.c_2(12, this, submittedPhone)), this.scope);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /** The phone field changed: the submit button follows the chosen prefix and the new text. */
    public final void onPhoneChange(String phone) {
        String prefix = selectedPrefix();
        // With no view or no selected prefix, the button is left as it is.
        if (prefix != null) {
            updateSubmitButton(prefix, phone);
        }
    }

    /** The confirm button: the phone is sent with the chosen prefix. */
    public final void onPhoneNumberSent(String phone) {
        String prefix = selectedPrefix();
        // Nothing is submitted when no prefix is selected or no view is attached.
        if (prefix != null) {
            onPhoneSubmitted(prefix, phone);
        }
    }

    /** The prefix chosen in the view's spinner; null with no view or no choice. */
    private String selectedPrefix() {
        ChangeToBizumView view = (ChangeToBizumView) this.view;
        if (view == null) {
            return null;
        }
        Object item = ((FragmentChangeToBizumBinding) ((ChangeToBizumFragment) view).binding).spinner.getSelectedItem();
        // A selected item of any other type yields null, which callers treat as no selection.
        return item instanceof PhonePrefixItem ? ((PhonePrefixItem) item).getPrefix() : null;
    }
}
