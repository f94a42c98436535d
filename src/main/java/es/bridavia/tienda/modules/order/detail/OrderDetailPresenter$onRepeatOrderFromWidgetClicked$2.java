/*
 * The block of the widget's repeat-order flow that takes a collector and a possible failure: each
 * call builds a new OrderDetailPresenterOnRepeatOrderFromWidgetClicked2 and passes the collector,
 * cause and continuation on unchanged.
 */
package es.bridavia.tienda.modules.order.detail;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/** Hides the loading dialog when repeating the order from the widget ends (OrderDetailPresenterOnRepeatOrderFromWidgetClicked2). */
final class OrderDetailPresenter$onRepeatOrderFromWidgetClicked$2 implements Function3<FlowCollector, Throwable, Continuation, Object> {
    private final OrderDetailPresenter presenter;

    OrderDetailPresenter$onRepeatOrderFromWidgetClicked$2(OrderDetailPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(FlowCollector collector, Throwable cause, Continuation continuation) {
        // cause is passed on as given, including null, so the helper decides what a missing cause
        // means.
        return new OrderDetailPresenterOnRepeatOrderFromWidgetClicked2(presenter).invoke(collector, cause, continuation);
    }
}
