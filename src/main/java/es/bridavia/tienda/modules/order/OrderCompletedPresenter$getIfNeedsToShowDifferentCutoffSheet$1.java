package es.bridavia.tienda.modules.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each answer of the earlier cutoff check, under the name the compiler gave the block: see
 * OrderCompletedPresenterSheets.handleDifferentCutoffSheetSuccess.
 */
public final class OrderCompletedPresenter$getIfNeedsToShowDifferentCutoffSheet$1 implements Function2 {
    public final OrderCompletedPresenter presenter;

    public OrderCompletedPresenter$getIfNeedsToShowDifferentCutoffSheet$1(OrderCompletedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object earlierCutoff, Object continuation) {
        OrderCompletedPresenterSheetsKt.handleDifferentCutoffSheetSuccess(presenter, (Boolean) earlierCutoff);
        return Unit.INSTANCE;
    }
}
