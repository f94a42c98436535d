/*
 * Error callback for the flows ReviewOrderLinesPresenter launches to load lines, chained so that a
 * first failure leads to a fallback and a second to a reload prompt. Type 0, given to the draft
 * fetch, shows the loader and starts fetching the cart for the order instead, with a type-1
 * handler for that second flow. Type 1 shows the reload view, hides the loader and passes the
 * error to the presenter's handleError.
 */
package es.bridavia.tienda.modules.cart;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.cart.fragment.ReviewOrderLinesFragment;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

// Type 0 retries loading from the order after the draft failed, any other type reports the failure.
public final class ResultHandler implements Function1 {
    public final int type;
    public final ReviewOrderLinesPresenter presenter;

    public ResultHandler(ReviewOrderLinesPresenter reviewOrderLinesPresenter, int type) {
        this.type = type;
        this.presenter = reviewOrderLinesPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so an argument that is not a ResultException throws
        // ClassCastException whatever the type.
        ResultException it = (ResultException) obj;
        switch (this.type) {
            case 0:
                ReviewOrderLinesPresenter reviewOrderLinesPresenter = this.presenter;
                ReviewOrderLinesView reviewOrderLinesView = (ReviewOrderLinesView) reviewOrderLinesPresenter.view;
                if (reviewOrderLinesView != null) {
                    ((BaseMvpFragment) reviewOrderLinesView).showLoadingView();
                }
                // Uses the same order id from the config as the draft fetch, but the order-based
                // repository call.
                Flow flow = reviewOrderLinesPresenter.repository.fetchCartForOrder(reviewOrderLinesPresenter.config.getOrderId());
                ReviewOrderLinesPresenter$getOrderLineListFromOrder$1 onCart = new ReviewOrderLinesPresenter$getOrderLineListFromOrder$1(reviewOrderLinesPresenter, null);
                // Errors of this second flow are logged by the error logger and passed to a type-1
                // handler, so no further retry follows; the flow runs in the presenter's scope.
                FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(flow, onCart, 6), reviewOrderLinesPresenter.dependencies.errorLogger, new ResultHandler(reviewOrderLinesPresenter, 1)), reviewOrderLinesPresenter.scope);
                break;
            default:
                BasePresenter basePresenter = this.presenter;
                ReviewOrderLinesView reviewOrderLinesView2 = (ReviewOrderLinesView) basePresenter.view;
                if (reviewOrderLinesView2 != null) {
                    ((ReviewOrderLinesFragment) reviewOrderLinesView2).showReloadView();
                }
                ReviewOrderLinesView reviewOrderLinesView3 = (ReviewOrderLinesView) basePresenter.view;
                if (reviewOrderLinesView3 != null) {
                    ((BaseMvpFragment) reviewOrderLinesView3).hideLoadingView();
                }
                // Called last, after the reload view is shown and the loader hidden.
                basePresenter.handleError(it);
                break;
        }
        return Unit.INSTANCE;
    }
}
