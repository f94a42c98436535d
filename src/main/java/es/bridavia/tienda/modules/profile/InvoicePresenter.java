/*
 * Loads the invoice options from the repository on every start, and again whenever retry,
 * loadInvoiceOptions or invalidate asks. Each load is a Flow launched in the presenter's scope.
 * Its failures go to PresenterResultHandler kind 2, which calls handleError and shows the
 * fragment's reload view. status holds an automation status that getInvoiceAutomationStatus
 * returns.
 */
package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.profile.InvoiceRepositoryImpl;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

public final class InvoicePresenter extends BasePresenter<es.bridavia.tienda.modules.profile.fragment.InvoiceFragment> {
    /**
     * Null until assigned.
     */
    public InvoiceAutomationStatus status;
    public final InvoiceRepositoryImpl invoiceOptionsRepository;
    public final InvoiceReloadAction retryAction;

    public InvoicePresenter(InvoiceRepositoryImpl invoiceRepositoryImpl, PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
        invoiceRepositoryImpl.getClass();
        presenterDependencies.getClass();
        this.invoiceOptionsRepository = invoiceRepositoryImpl;
        // Built once, so getRetryAction returns the same instance each time.
        this.retryAction = new InvoiceReloadAction(this);
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final Function0 getRetryAction() {
        return this.retryAction;
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final void onStart() {
        // Reloads on every start, so returning to the screen fetches the options again.
        getInvoiceOptions();
    }

    /** The same, under the name the automation screen's result (FragmentResultListener 4) calls. */
    public final void loadInvoiceOptions() {
        getInvoiceOptions();
    }

    public final void getInvoiceOptions() {
        Flow responseFlow = this.invoiceOptionsRepository.getInvoiceOptions();
        InvoicePresenter$getInvoiceOptions$1 loadAction = new InvoicePresenter$getInvoiceOptions$1(this, null);
        // onStart runs its action before collection begins, and onCompletion runs its action when
        // the flow ends either way. The third action is handed to ErrorHandlingFlow, which wraps
        // both.
        Flow onLoading = FlowKt.onStart(responseFlow, loadAction);
        InvoicePresenter$getInvoiceOptions$2 successAction = new InvoicePresenter$getInvoiceOptions$2(this, null);
        Flow onSuccess = FlowKt.onCompletion(onLoading, successAction);
        InvoicePresenter$getInvoiceOptions$3 errorAction = new InvoicePresenter$getInvoiceOptions$3(this, null);
        ErrorHandlingFlow flowWithErrorHandling = new ErrorHandlingFlow(onSuccess, errorAction, 6);
        PresenterResultHandler handleResponse = new PresenterResultHandler(this, 2);
        PresenterDependencies presenterDependencies = this.dependencies;
        // The Job from launchIn is not kept. Each call starts its own collection, and all of them
        // end when scope is cancelled.
        FlowKt.launchIn(ViewExtensions.catchErrors(flowWithErrorHandling, presenterDependencies.errorHandler, handleResponse), this.scope);
    }

    /** The automation status last loaded (ClickDispatcher's name for status). */
    public final InvoiceAutomationStatus getInvoiceAutomationStatus() {
        return this.status;
    }

    /** The automation screen changed something: the options are loaded again. */
    public final void invalidate() {
        getInvoiceOptions();
    }
}
