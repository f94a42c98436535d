/*
 * Adapts the three token-request error callbacks of SelectPaymentMethodTypePresenter to one
 * Function1 class. The presenter passes branch 0 for an order, 2 for a checkout and 1 for a
 * profile. Each branch only hands the ResultException to handleError; unlike the add-payment
 * handler, it touches no loading dialog or reload view.
 */
package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.common.result.ResultException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// One instance per error callback of the presenter; the branch picks which one.
public final class SelectPaymentMethodTypeErrorHandler
  implements Function1 {

  public final int branch;
  public final SelectPaymentMethodTypePresenter presenter;

  public SelectPaymentMethodTypeErrorHandler(SelectPaymentMethodTypePresenter selectPaymentMethodTypePresenter, int i) {
    this.branch = i;
    this.presenter = selectPaymentMethodTypePresenter;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (branch) {
      case 0:
        startOrderTokenAuthForCard$lambda$0(presenter, 
        (ResultException) obj);
        return Unit.INSTANCE;
      case 1:
        startProfileTokenForCard$lambda$2(presenter, 
        (ResultException) obj);
        return Unit.INSTANCE;
      // Any value other than 0 or 1 takes the checkout path, which is why the presenter's 2 lands
      // here.
      default:
        startCheckoutTokenAuthForCard$lambda$1(presenter, 
        (ResultException) obj);
        return Unit.INSTANCE;
    }
  }

  private static final Unit startOrderTokenAuthForCard$lambda$0(SelectPaymentMethodTypePresenter this$0, 
  ResultException resultException) {
    // getClass() throws NullPointerException for a null exception before handleError runs.
    resultException.getClass();
    this$0.handleError(resultException);
    return Unit.INSTANCE;
  }

  private static final Unit startCheckoutTokenAuthForCard$lambda$1(SelectPaymentMethodTypePresenter this$0, 
  ResultException resultException) {
    resultException.getClass();
    this$0.handleError(resultException);
    return Unit.INSTANCE;
  }

  private static final Unit startProfileTokenForCard$lambda$2(SelectPaymentMethodTypePresenter this$0, 
  ResultException resultException) {
    resultException.getClass();
    this$0.handleError(resultException);
    return Unit.INSTANCE;
  }
}
