/*
 * Drives the screen for changing an order's invoice document: when the view is ready it loads the
 * current document, and it sends either a typed document or a restored pending one through the
 * repository. Each repository call is wrapped the same way: an onStart step, an ErrorHandlingFlow
 * with an error step, an onCompletion step, then catchErrors with the error reporter and a
 * handler, launched in the presenter's scope. pendingInvoiceNumber and pendingUpdate survive
 * recreation through getState and restoreState and are used up once by checkRegistrationStatus.
 * Click and dialog methods forward a numeric action to a listener or callback built around the
 * fragment and do nothing while no view is attached.
 */
package es.bridavia.tienda.modules.invoices;

import androidx.viewbinding.ViewBinding;

import app.callbacks.TaskDispatcher;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.modules.invoices.fragment.ModifyInvoiceFragment;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.invoices.ModifyInvoiceRepositoryImpl;

import analytics.events.PurchaseEvent3;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import es.bridavia.tienda.databinding.FragmentModifyInvoiceBinding;
import kotlinx.coroutines.flow.FlowKt;

public final class ModifyInvoicePresenter extends BasePresenter {
    public String invoiceDocument;
    /** The document last shown on the screen (put back when an edit is left). */
    public String lastInvoiceNumber;
    /**
     * Document to resend from checkRegistrationStatus; within this class only restoreState sets
     * it, and only when the saved flag is true.
     */
    public String pendingInvoiceNumber;
    /**
     * True while a restored document still waits for checkRegistrationStatus; it is cleared before
     * the request, so each restore leads to at most one resend.
     */
    public boolean pendingUpdate;
    public final Order order;
    public final ModifyInvoiceRepositoryImpl repository;
    /**
     * Created once in the constructor and returned by getDocumentLoader, so every caller gets the
     * same instance.
     */
    public final TaskDispatcher documentLoader;

    public ModifyInvoicePresenter(Order order, ModifyInvoiceRepositoryImpl repository, PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
        this.order = order;
        this.repository = repository;
        this.documentLoader = new TaskDispatcher(this, 14);
    }

    @Override
    public final Function0 getDocumentLoader() {
        return this.documentLoader;
    }

    @Override
    public final Serializable getState() {
        // Saved in RequestInvoicePresenter's saved-state type, so both invoice presenters share
        // one saved format.
        return new RequestInvoicePresenter$RequestInvoiceSavedState(this.pendingInvoiceNumber, this.pendingUpdate);
    }

    @Override
    public final void restoreState(Serializable serializable) {
        // Anything other than that saved-state type, including null, counts as no state: the flag
        // becomes false and the pending document is left as it was.
        RequestInvoicePresenter$RequestInvoiceSavedState savedState;
        if (serializable instanceof RequestInvoicePresenter$RequestInvoiceSavedState) {
            savedState = (RequestInvoicePresenter$RequestInvoiceSavedState) serializable;
        } else {
            savedState = null;
        }
        boolean hasNavigated = false;
        if (savedState != null && savedState.getHasNavigatedToWebsite()) {
            hasNavigated = true;
        }
        this.pendingUpdate = hasNavigated;
        // The document is only restored together with a true flag, so a state saved without it
        // keeps the current pendingInvoiceNumber.
        if (savedState != null && hasNavigated) {
            this.pendingInvoiceNumber = savedState.getRegistrationDocument();
        }
    }

    @Override
    public final void onViewReady() {
        // Called when the base presenter reports the view ready; each such call starts a new load.
        loadInvoiceDocument();
    }

    /** The reload button (documentLoader): the document is fetched again. */
    public final void reload() {
        loadInvoiceDocument();
    }

    public final void loadInvoiceDocument() {
        int orderId = this.order.getOrderId();
        Flow documentFlow = this.repository.getInvoiceDocument(orderId);
        ModifyInvoicePresenter$getInvoiceDocument$1 onStart = new ModifyInvoicePresenter$getInvoiceDocument$1(this, null);
        Flow startedFlow = FlowKt.onStart(documentFlow, onStart);
        ModifyInvoicePresenter$getInvoiceDocument$2 onError = new ModifyInvoicePresenter$getInvoiceDocument$2(this, null);
        ErrorHandlingFlow errorHandlingFlow = new ErrorHandlingFlow(startedFlow, onError, 6);
        ModifyInvoicePresenter$getInvoiceDocument$3 onCompletion = new ModifyInvoicePresenter$getInvoiceDocument$3(this, null);
        // Errors from the load reach InvoiceResultHandler in mode 0, which shows the reload view
        // and the error message.
        FlowKt.launchIn(ViewExtensions.catchErrors(FlowKt.onCompletion(errorHandlingFlow, onCompletion), this.dependencies.errorReporter,
                new InvoiceResultHandler(this, 0)), this.scope);
    }

    public final void modifyInvoice(String document) {
        PresenterDependencies dependencies = this.dependencies;
        Order order;
        // The tracking event is sent before the request starts, so it is recorded even when the
        // request fails.
        dependencies.tracker.track(new PurchaseEvent3((order = this.order).getOrderId(), document, 3));
        int orderId = order.getOrderId();
        Flow modifyFlow = this.repository.modifyInvoiceDocument(orderId, document);
        ModifyInvoicePresenter$modifyInvoice$1 onStart = new ModifyInvoicePresenter$modifyInvoice$1(this, null);
        Flow startedFlow = FlowKt.onStart(modifyFlow, onStart);
        ModifyInvoicePresenter$modifyInvoice$2 onError = new ModifyInvoicePresenter$modifyInvoice$2(this, null);
        ErrorHandlingFlow errorHandlingFlow = new ErrorHandlingFlow(startedFlow, onError, 6);
        ModifyInvoicePresenter$modifyInvoice$3 onCompletion = new ModifyInvoicePresenter$modifyInvoice$3(this, null);
        FlowKt.launchIn(ViewExtensions.catchErrors(FlowKt.onCompletion(errorHandlingFlow, onCompletion), dependencies.errorReporter,
                new InvoiceDocumentErrorHandler(this, document)), this.scope);
    }

    public final void checkRegistrationStatus() {
        String pendingInvoiceNumber = this.pendingInvoiceNumber;
        // Runs only when a restored document exists and the flag is set; clearing the flag first
        // makes a second call do nothing.
        if (pendingInvoiceNumber != null && this.pendingUpdate) {
            this.pendingUpdate = false;
            ModifyInvoiceView modifyInvoiceView = (ModifyInvoiceView) this.view;
            if (modifyInvoiceView != null) {
                BaseMvpFragment modifyInvoiceFragment = (ModifyInvoiceFragment) modifyInvoiceView;
                // The input loses focus before its text is replaced, so it shows the pending
                // document being resent.
                ViewBinding binding = modifyInvoiceFragment.binding;
                ((FragmentModifyInvoiceBinding) binding).documentInput.clearFocus();
                ViewBinding currentBinding = modifyInvoiceFragment.binding;
                ((FragmentModifyInvoiceBinding) currentBinding).documentInput.setText(pendingInvoiceNumber);
            }
            int orderId = this.order.getOrderId();
            // Same repository call as modifyInvoice, but with no tracking event and with errors
            // going to InvoiceResultHandler in mode 1, which handles NotFound apart.
            Flow modifyFlow = this.repository.modifyInvoiceDocument(orderId, pendingInvoiceNumber);
            ModifyInvoicePresenter$checkRegistrationStatus$1 onStart = new ModifyInvoicePresenter$checkRegistrationStatus$1(this,
                    null);
            Flow startedFlow = FlowKt.onStart(modifyFlow, onStart);
            ModifyInvoicePresenter$checkRegistrationStatus$2 onError = new ModifyInvoicePresenter$checkRegistrationStatus$2(this,
                    null);
            ErrorHandlingFlow errorHandlingFlow = new ErrorHandlingFlow(startedFlow, onError, 6);
            ModifyInvoicePresenter$checkRegistrationStatus$3 onCompletion = new ModifyInvoicePresenter$checkRegistrationStatus$3(this,
                    null);
            FlowKt.launchIn(ViewExtensions.catchErrors(FlowKt.onCompletion(errorHandlingFlow, onCompletion), this.dependencies.errorReporter,
                    new InvoiceResultHandler(this, 1)), this.scope);
        }
    }

    /** The confirm button, or the keyboard's send action: the typed document is sent. */
    public final void onConfirmClick() {
        runClick(1);
    }

    public final void onEnter() {
        onConfirmClick();
    }

    /** The link to the invoice website: its log-in page opens. */
    public final void onInvoiceLinkClick() {
        runClick(0);
    }

    /** "Not here" leaves the edit: the screen goes back to the document as it was. */
    public final void onNotHereClick() {
        runClick(2);
    }

    /** Back leaves without changes: the screen closes with RESULT_CANCELED. */
    public final void onBackClick() {
        this.dependencies.analytics.track(new analytics2.AnalyticsEvent(17));
        ModifyInvoiceView modifyInvoiceView = (ModifyInvoiceView) this.view;
        // The analytics event above is tracked even with no view; the result is set only when both
        // view and activity exist, and before finish so the caller receives it.
        if (modifyInvoiceView != null && ((ModifyInvoiceFragment) modifyInvoiceView).getActivity() != null) {
            ((ModifyInvoiceFragment) modifyInvoiceView).requireActivity().setResult(android.app.Activity.RESULT_CANCELED);
            ((ModifyInvoiceFragment) modifyInvoiceView).requireActivity().finish();
        }
    }

    /** The not-registered dialog's register button: the invoice website's sign-up opens. */
    public final void onInvoiceWebsiteRegisterClick() {
        runCallback(2);
    }

    public final void onInvoiceWebsiteNotRegisterClick() {
        runCallback(3);
    }

    public final void onUnregisteredInvoiceWebsiteConfirm() {
        runCallback(4);
    }

    /** The still-not-registered dialog's exit: the screen closes with RESULT_CANCELED. */
    public final void onUnregisteredInvoiceWebsiteCancel() {
        runCallback(5);
    }

    /**
     * Builds a callback around the fragment with the given action and invokes it at once with
     * null; nothing happens while no view is attached.
     */
    private void runCallback(int action) {
        ModifyInvoiceView modifyInvoiceView = (ModifyInvoiceView) this.view;
        if (modifyInvoiceView != null) {
            new app.ui.fragment.ModifyInvoiceCallback((ModifyInvoiceFragment) modifyInvoiceView, action).invoke(null);
        }
    }

    /**
     * Builds a click listener around the fragment with the given action and fires it on the
     * fragment's root view; requireView throws if the fragment has no view yet.
     */
    private void runClick(int action) {
        ModifyInvoiceView modifyInvoiceView = (ModifyInvoiceView) this.view;
        if (modifyInvoiceView != null) {
            ModifyInvoiceFragment fragment = (ModifyInvoiceFragment) modifyInvoiceView;
            new app.ui.fragment.ModifyInvoiceClickListener(fragment, action).onClick(fragment.requireView());
        }
    }
}
