/*
 * Callback that handles one of three results, chosen by handlerType, using an int value and a
 * target object fixed at construction. Type 0 treats target as a CheckoutPresenter and value as
 * the order number of a FETCH_ORDER failure. Type 1 treats target as an OrderCompletedPresenter
 * and logs the error with the order number. Any other type treats target as a ShoppingListsAdapter
 * and value as a list position. The target must match the chosen type, since each branch casts it
 * without a check.
 */
package es.bridavia.tienda.modules.checkout;

import analytics.CompositeAnalyticsTracker;

import es.bridavia.tienda.analytics.common.EventCartMode;
import es.bridavia.tienda.analytics.events.info.StepFailed;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.model.shoppinglist.ShoppingList;
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsAdapter;
import es.bridavia.tienda.modules.order.OrderCompletedPresenter;

import analytics.events.ShoppingListScreenEvents;
import analytics.events.OrderActionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.reporting.CrashlyticsReporter;
import app.reporting.ErrorReporter2;

public final class CheckoutResultHandler implements Function1 {
    public final int handlerType;
    public final Object target;
    public final int value;

    /**
     * Note the argument order: value comes first and handlerType second.
     */
    public CheckoutResultHandler(int i, int i2, Object obj) {
        this.handlerType = i2;
        this.target = obj;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.handlerType) {
            case 0:
                {
                    // The invoke argument is ignored here; only value and the presenter are used.
                    BasePresenter presenter = (CheckoutPresenter) this.target;
                    CompositeAnalyticsTracker analytics = presenter.dependencies.analytics;
                    StepFailed failed = StepFailed.FETCH_ORDER;
                    int number = value;
                    analytics.track(new OrderActionEvent(failed, number));
                    CheckoutView view = (CheckoutView) presenter.view;
                    if (view != null) {
                        ((BaseMvpFragment) view).showError();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    OrderCompletedPresenter presenter = (OrderCompletedPresenter) this.target;
                    ResultException resultException = (ResultException) obj;
                    ErrorReporter2 errorReporter = presenter.errorReporter;
                    // The log line naming the order is written before the exception itself is
                    // recorded.
                    String message = androidx.privacysandbox.ads.adservices.java.internal.a_2.r(value,
                            "GetOrderEarlierCutoff for order ");
                    ((CrashlyticsReporter) errorReporter).log(message);
                    ((CrashlyticsReporter) errorReporter).recordException(resultException);
                    break;
                }
            default:
                {
                    ShoppingListsAdapter adapter = (ShoppingListsAdapter) this.target;
                    // Here the invoke argument must be the clicked ShoppingList, not an exception.
                    ShoppingList list = (ShoppingList) obj;
                    CompositeAnalyticsTracker analytics = adapter.tracker;
                    String id = list.getId();
                    String name = list.getName();
                    EventCartMode cartMode = adapter.cartMode;
                    int position = value;
                    // The click is tracked before the callbacks are told, with the list's id and
                    // name, the position taken from value and the adapter's cart mode.
                    analytics.track(new ShoppingListScreenEvents.ShoppingListClick(id, name, position, cartMode));
                    adapter.callbacks.showMessage(list.getId());
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
