/*
 * Error callback for OrderLineListPresenter requests. It receives a ResultException and shows it
 * through presenter.showError, with a retry action for the same order. Kind 0 builds a retry of
 * kind 0, and any other kind builds a retry of kind 1. It returns Unit to satisfy Kotlin's
 * Function1.
 */
package es.bridavia.tienda.modules.order;

import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.model.order.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderErrorHandler implements Function1 {
    public final int kind;
    public final OrderLineListPresenter presenter;
    public final Order order;

    public OrderErrorHandler(OrderLineListPresenter orderLineListPresenter, Order order, int kind) {
        this.kind = kind;
        this.presenter = orderLineListPresenter;
        this.order = order;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The cast throws ClassCastException if any other type is passed in.
        ResultException resultException = (ResultException) obj;
        // Only 0 is matched; every other value, including negatives, falls to the kind-1 retry.
        switch (kind) {
            case 0:
                OrderLineListPresenter orderLineListPresenter = this.presenter;
                orderLineListPresenter.showError(resultException, new OrderRetryAction(orderLineListPresenter, this.order, 0));
                return Unit.INSTANCE;
            default:
                OrderLineListPresenter orderLineListPresenter2 = this.presenter;
                orderLineListPresenter2.showError(resultException, new OrderRetryAction(orderLineListPresenter2, this.order, 1));
                return Unit.INSTANCE;
        }
    }
}
