/*
 * Retry callback holding an InvoicePresenter. Each invoke reloads the invoice options through
 * getInvoiceOptions and returns Unit, so it can serve as the presenter's Function0 retry action.
 */
package es.bridavia.tienda.modules.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvoiceReloadAction implements Function0 {
    public final InvoicePresenter presenter;

    public InvoiceReloadAction(InvoicePresenter invoicePresenter) {
        this.presenter = invoicePresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.presenter.getInvoiceOptions();
        return Unit.INSTANCE;
    }
}
