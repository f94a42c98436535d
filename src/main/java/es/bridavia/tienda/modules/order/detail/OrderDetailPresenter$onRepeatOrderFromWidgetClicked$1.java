/*
 * Builds a new OrderDetailPresenterOnRepeatOrderFromWidgetClicked1 on each call and hands it the
 * collector and the continuation, so no helper instance is reused between collections.
 */
package es.bridavia.tienda.modules.order.detail;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Shows the loading dialog when repeating the order from the widget starts (OrderDetailPresenterOnRepeatOrderFromWidgetClicked1). */
final class OrderDetailPresenter$onRepeatOrderFromWidgetClicked$1 implements Function2<FlowCollector, Continuation, Object> {
    private final OrderDetailPresenter presenter;

    OrderDetailPresenter$onRepeatOrderFromWidgetClicked$1(OrderDetailPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // The helper's own result is returned, so if the helper suspends, this block suspends too.
        return new OrderDetailPresenterOnRepeatOrderFromWidgetClicked1(presenter).invoke(collector, continuation);
    }
}
