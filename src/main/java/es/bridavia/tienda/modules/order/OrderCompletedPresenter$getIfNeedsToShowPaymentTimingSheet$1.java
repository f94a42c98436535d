package es.bridavia.tienda.modules.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each answer of the payment timing check, under the name the compiler gave the block: see
 * OrderCompletedPresenterSheets.handlePaymentTimingSheetSuccess.
 */
public final class OrderCompletedPresenter$getIfNeedsToShowPaymentTimingSheet$1 implements Function2 {
    public final OrderCompletedPresenter presenter;

    public OrderCompletedPresenter$getIfNeedsToShowPaymentTimingSheet$1(OrderCompletedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object showSheet, Object continuation) {
        OrderCompletedPresenterSheetsKt.handlePaymentTimingSheetSuccess(presenter, (Boolean) showSheet);
        return Unit.INSTANCE;
    }
}
