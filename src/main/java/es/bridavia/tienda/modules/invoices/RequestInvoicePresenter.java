/*
 * Drives the screen for requesting an invoice for an order id: it tracks an event when the view is
 * ready and sends, through the repository's requestInvoice, the document typed in the input or a
 * pending document restored after recreation. Each request is wrapped in onStart,
 * ErrorHandlingFlow and onCompletion steps and launched in the presenter's scope through
 * catchErrors. Typed documents report errors to InvoiceDocumentErrorHandler, resent ones to a
 * ResultConsumer. pendingInvoiceNumber and pendingConfirmation go through getState and
 * restoreState and are used up once by checkRegistrationStatus.
 */
package es.bridavia.tienda.modules.invoices;

import androidx.viewbinding.ViewBinding;

import app.dialogs.ResultConsumer;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.invoices.fragment.RequestInvoiceFragment;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.invoices.RequestInvoiceRepositoryImpl;

import analytics.events.PurchaseEvent3;
import analytics.events.OrderEvent2;

import java.io.Serializable;

import kotlinx.coroutines.flow.Flow;

import es.bridavia.tienda.databinding.FragmentRequestInvoiceBinding;
import kotlinx.coroutines.flow.FlowKt;

public final class RequestInvoicePresenter extends BasePresenter {
    /**
     * Document to resend from checkRegistrationStatus; within this class only restoreState sets
     * it, and only when the saved flag is true.
     */
    public String pendingInvoiceNumber;
    /**
     * True while a restored document waits to be resent; it is cleared before the request, so each
     * restore resends at most once.
     */
    public boolean pendingConfirmation;
    public final int orderId;
    public final RequestInvoiceRepositoryImpl repository;

    public RequestInvoicePresenter(int orderId, RequestInvoiceRepositoryImpl repository, PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
        this.orderId = orderId;
        this.repository = repository;
    }

    @Override
    public final Serializable getState() {
        return new RequestInvoicePresenter$RequestInvoiceSavedState(this.pendingInvoiceNumber, this.pendingConfirmation);
    }

    @Override
    public final void restoreState(Serializable serializable) {
        // Anything other than the saved-state type, including null, counts as no state: the flag
        // becomes false and the pending document is kept.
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
        this.pendingConfirmation = hasNavigated;
        if (savedState != null && hasNavigated) {
            this.pendingInvoiceNumber = savedState.getRegistrationDocument();
        }
    }

    @Override
    public final void onViewReady() {
        // Nothing is loaded when the view is ready; only an event with the order id is tracked.
        this.dependencies.tracker.track(new OrderEvent2(this.orderId, 17));
    }

    public final void confirmInvoice(String document) {
        PresenterDependencies dependencies = this.dependencies;
        int orderId;
        // The tracking event is sent before the request starts, so it is recorded even when the
        // request fails.
        dependencies.tracker.track(new PurchaseEvent3(orderId = this.orderId, document, 2));
        Flow requestFlow = this.repository.requestInvoice(orderId, document);
        RequestInvoicePresenter$onConfirmButtonClicked$1 onStart = new RequestInvoicePresenter$onConfirmButtonClicked$1(this,
                null);
        Flow startedFlow = FlowKt.onStart(requestFlow, onStart);
        RequestInvoicePresenter$onConfirmButtonClicked$2 onError = new RequestInvoicePresenter$onConfirmButtonClicked$2(this,
                document, null);
        ErrorHandlingFlow errorHandlingFlow = new ErrorHandlingFlow(startedFlow, onError, 6);
        RequestInvoicePresenter$onConfirmButtonClicked$3 onCompletion = new RequestInvoicePresenter$onConfirmButtonClicked$3(this,
                null);
        FlowKt.launchIn(ViewExtensions.catchErrors(FlowKt.onCompletion(errorHandlingFlow, onCompletion), dependencies.errorReporter,
                new InvoiceDocumentErrorHandler(this, document)), this.scope);
    }

    public final void checkRegistrationStatus() {
        String pendingInvoiceNumber = this.pendingInvoiceNumber;
        // Runs only with a restored document and a set flag; clearing the flag first makes any
        // later call do nothing.
        if (pendingInvoiceNumber != null && this.pendingConfirmation) {
            this.pendingConfirmation = false;
            RequestInvoiceView requestInvoiceView = (RequestInvoiceView) this.view;
            if (requestInvoiceView != null) {
                BaseMvpFragment requestInvoiceFragment = (RequestInvoiceFragment) requestInvoiceView;
                ViewBinding binding = requestInvoiceFragment.binding;
                ((FragmentRequestInvoiceBinding) binding).documentInput.clearFocus();
                ViewBinding currentBinding = requestInvoiceFragment.binding;
                ((FragmentRequestInvoiceBinding) currentBinding).documentInput.setText(pendingInvoiceNumber);
            }
            int orderId = this.orderId;
            // Same request as confirmInvoice, but without the tracking event and with errors going
            // to a ResultConsumer instead of InvoiceDocumentErrorHandler.
            Flow requestFlow = this.repository.requestInvoice(orderId, pendingInvoiceNumber);
            RequestInvoicePresenter$checkRegistrationStatus$1 onStart = new RequestInvoicePresenter$checkRegistrationStatus$1(this,
                    null);
            Flow startedFlow = FlowKt.onStart(requestFlow, onStart);
            RequestInvoicePresenter$checkRegistrationStatus$2 onError = new RequestInvoicePresenter$checkRegistrationStatus$2(this,
                    pendingInvoiceNumber, null);
            ErrorHandlingFlow errorHandlingFlow = new ErrorHandlingFlow(startedFlow, onError, 6);
            RequestInvoicePresenter$checkRegistrationStatus$3 onCompletion = new RequestInvoicePresenter$checkRegistrationStatus$3(this,
                    null);
            FlowKt.launchIn(ViewExtensions.catchErrors(FlowKt.onCompletion(errorHandlingFlow, onCompletion), this.dependencies.errorReporter,
                    new ResultConsumer(this, 12)), this.scope);
        }
    }

    /** The confirm button, or the keyboard's send action: the typed document is sent. */
    public final void onConfirmClick() {
        RequestInvoiceView requestInvoiceView = (RequestInvoiceView) this.view;
        if (requestInvoiceView != null) {
            BaseMvpFragment fragment = (RequestInvoiceFragment) requestInvoiceView;
            // The input's text is read at click time and sent as typed, with no trimming or check
            // here.
            confirmInvoice(((FragmentRequestInvoiceBinding) fragment.binding).documentInput.getText().toString());
        }
    }

    public final void onEnter() {
        onConfirmClick();
    }

    /** Back leaves without a document: the screen closes with RESULT_CANCELED. */
    public final void onBackClick() {
        // Tracked even with no view; the result is set only when both view and activity exist, and
        // before finish so the caller receives it.
        this.dependencies.analytics.track(new analytics2.AnalyticsEvent(24));
        RequestInvoiceView requestInvoiceView = (RequestInvoiceView) this.view;
        if (requestInvoiceView != null && ((RequestInvoiceFragment) requestInvoiceView).getActivity() != null) {
            ((RequestInvoiceFragment) requestInvoiceView).requireActivity().setResult(android.app.Activity.RESULT_CANCELED);
            ((RequestInvoiceFragment) requestInvoiceView).requireActivity().finish();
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

    private void runCallback(int action) {
        RequestInvoiceView requestInvoiceView = (RequestInvoiceView) this.view;
        if (requestInvoiceView != null) {
            // The callback is built around the fragment with the given action and invoked at once
            // with null; nothing happens while no view is attached.
            new app.ui.fragment.RequestInvoiceCallback((RequestInvoiceFragment) requestInvoiceView, action).invoke(null);
        }
    }
}
