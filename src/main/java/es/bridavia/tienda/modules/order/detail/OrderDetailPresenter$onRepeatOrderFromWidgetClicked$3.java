/*
 * Each value of the widget's repeat-order flow is cast to PaginatedList and handed to a new
 * OrderDetailPresenterOnRepeatOrderFromWidgetClicked3, and this block returns that helper's
 * result.
 */
package es.bridavia.tienda.modules.order.detail;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Hands the order's lines to the presenter (OrderDetailPresenterOnRepeatOrderFromWidgetClicked3). */
final class OrderDetailPresenter$onRepeatOrderFromWidgetClicked$3 implements Function2<Object, Continuation, Object> {
    private final OrderDetailPresenter presenter;

    OrderDetailPresenter$onRepeatOrderFromWidgetClicked$3(OrderDetailPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object lines, Continuation continuation) {
        // The raw cast checks only PaginatedList, not its element type; a value of any other type
        // throws here.
        return new OrderDetailPresenterOnRepeatOrderFromWidgetClicked3(presenter).invoke((app.model.PaginatedList) lines, continuation);
    }
}
