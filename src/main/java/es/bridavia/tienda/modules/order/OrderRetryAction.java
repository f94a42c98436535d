/*
 * Retry callback that reloads one order's lines on OrderLineListPresenter. Kind 0 calls
 * loadPreparedLines, and any other kind calls loadOrderedLines. It returns Unit to satisfy
 * Kotlin's Function0.
 */
package es.bridavia.tienda.modules.order;

import es.bridavia.tienda.model.order.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrderRetryAction implements Function0 {
    public final int kind;
    public final OrderLineListPresenter presenter;
    public final Order order;

    public OrderRetryAction(OrderLineListPresenter presenter, Order order, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        OrderLineListPresenter presenter = this.presenter;
        Order order = this.order;
        // Only 0 picks prepared lines; every other kind value reloads the ordered lines.
        switch (kind) {
            case 0:
                presenter.loadPreparedLines(order);
                return Unit.INSTANCE;
            default:
                presenter.loadOrderedLines(order);
                return Unit.INSTANCE;
        }
    }
}
