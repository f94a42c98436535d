/*
 * Function0 that runs one of two deferred order-detail tasks on its presenter, selected by type.
 * Type 0 performs the task matching presenter.action, reading the presenter's scope, dependencies
 * and repository. When the action is one it handles, it sets savedFlag. Any other type refreshes
 * the order through OrderDetailPresenter.refreshOrder.
 */
package es.bridavia.tienda.modules.order.detail;

import callbacks.DefaultDayCallback;

import es.bridavia.tienda.analytics.events.click.RepeatOrderClickEvent;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.modules.order.fragment.OrderDetailFragment;
import es.bridavia.tienda.repository.order.OrderDetailRepository;

import analytics.events.OrderEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class OrderDetailActionRunner implements Function0 {
    public final int type;
    public final OrderDetailPresenter presenter;

    public OrderDetailActionRunner(OrderDetailPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                OrderDetailPresenter presenter = this.presenter;
                CoroutineScope scope = presenter.scope;
                PresenterDependencies dependencies = presenter.dependencies;
                OrderDetailRepository repository = presenter.orderRepository;
                // The switch is on the enum ordinal, so reordering the action enum's constants
                // changes which branch runs. Ordinals other than 3, 4, 5, 8 and 9 do nothing and
                // leave savedFlag as it was.
                switch (presenter.action.ordinal()) {
                    case 3:
                    case 4:
                        presenter.openPaymentMethodChange();
                        presenter.savedFlag = true;
                        break;
                    case 5:
                        Order order = presenter.order;
                        // The editor opens only for a confirmed order. A null order or any other
                        // state skips it, but savedFlag is still set below.
                        if (order != null && order.isConfirmedState()) {
                            OrderDetailView view = (OrderDetailView) presenter.view;
                            if (view != null) {
                                ((OrderDetailFragment) view).openOrderLinesEditorWithoutLock(order);
                            }
                        }

                        presenter.savedFlag = true;
                        break;
                    case 8:
                        int orderId = presenter.orderId;
                        // While the presenter is loading, a widget repeat is skipped entirely,
                        // with no event and no request, yet savedFlag still becomes true.
                        if (!presenter.isLoading()) {
                            // As in the line list, cart emptiness is read before the repeat lines
                            // are fetched. The source here is WIDGET.
                            dependencies.analytics.track(new OrderEvent(orderId, ((CartManagerImpl) presenter.cartManager).cart.isEmpty(), RepeatOrderClickEvent.Source.WIDGET));
                            Flow source = repository.getOrderLineListToRepeatOrder(orderId);
                            OrderDetailPresenter$onRepeatOrderFromWidgetClicked$1 onStart = new OrderDetailPresenter$onRepeatOrderFromWidgetClicked$1(presenter, null);
                            Flow startedFlow = FlowKt.onStart(source, onStart);
                            OrderDetailPresenter$onRepeatOrderFromWidgetClicked$2 onCompletion = new OrderDetailPresenter$onRepeatOrderFromWidgetClicked$2(presenter, null);
                            Flow completedFlow = FlowKt.onCompletion(startedFlow, onCompletion);
                            OrderDetailPresenter$onRepeatOrderFromWidgetClicked$3 collector = new OrderDetailPresenter$onRepeatOrderFromWidgetClicked$3(presenter, null);
                            // Failures go to OrderDetailErrorHandler kind 4, which passes them to
                            // handleError.
                            FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(completedFlow, collector, 6), dependencies.errorHandler, new OrderDetailErrorHandler(presenter, 4)), scope);
                        }

                        presenter.savedFlag = true;
                        break;
                    case 9:
                        // Unlike the repeat request, the draft load has no start or completion
                        // hooks. It only collects and catches errors.
                        Flow draftSource = repository.getCustomerDraft();
                        OrderDetailPresenter$getCustomerDraft$1 draftCollector = new OrderDetailPresenter$getCustomerDraft$1(presenter, null);
                        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(draftSource, draftCollector, 6), dependencies.errorHandler, new DefaultDayCallback(26)), scope);
                        presenter.savedFlag = true;
                        break;
                    default:
                        break;
                }

                return Unit.INSTANCE;
            default:
                // Every type other than 0 ends up here.
                OrderDetailPresenter.refreshOrder(this.presenter, 3);
                return Unit.INSTANCE;
        }
    }
}
