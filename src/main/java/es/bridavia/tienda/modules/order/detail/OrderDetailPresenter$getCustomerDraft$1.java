/*
 * Forwards each draft that the customer-draft lookup emits to onCustomerDraft, with the presenter
 * held since construction, after casting the untyped value to OrderDraft.
 */
package es.bridavia.tienda.modules.order.detail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The customer's draft arrived: tracked, and the pending-draft dialog is offered (onCustomerDraft). */
final class OrderDetailPresenter$getCustomerDraft$1 implements Function2<Object, Continuation, Object> {
    private final OrderDetailPresenter presenter;

    OrderDetailPresenter$getCustomerDraft$1(OrderDetailPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object draft, Continuation continuation) {
        // A null passes the cast and reaches onCustomerDraft as null; any other type throws a
        // ClassCastException.
        OnCustomerDraftKt.onCustomerDraft(presenter, (es.bridavia.tienda.model.order.OrderDraft) draft);
        return Unit.INSTANCE;
    }
}
