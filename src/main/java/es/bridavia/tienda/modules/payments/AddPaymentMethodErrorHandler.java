/*
 * Adapts the three error callbacks of AddPaymentMethodPresenter to one Function1 class. The
 * presenter passes branch 0 for the plain provider fetch, 1 for the token-authn provider fetch and
 * 2 for the default-method fetch. Every branch does the same thing: it hides the loading dialog,
 * shows the reload view and passes the ResultException to handleError.
 */
package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.common.result.ResultException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// One instance per error callback of the presenter; the branch picks which one.
public final class AddPaymentMethodErrorHandler
  implements Function1 {

  public final int branch;
  public final AddPaymentMethodPresenter presenter;

  public AddPaymentMethodErrorHandler(AddPaymentMethodPresenter addPaymentMethodPresenter, int i) {
    this.branch = i;
    this.presenter = addPaymentMethodPresenter;
  }

  @Override
  public final Object invoke(Object obj) {
    // Any branch other than 0 or 1 takes the default-method path, so 2 and any larger value behave
    // alike.
    switch (branch) {
      case 0:
        fetchPaymentMethodProvider$lambda$0(presenter, 
        (ResultException) obj);
        return Unit.INSTANCE;
      case 1:
        fetchPaymentMethodProvider$lambda$1(presenter, 
        (ResultException) obj);
        return Unit.INSTANCE;
      default:
        fetchDefaultPaymentMethod$lambda$2(presenter, 
        (ResultException) obj);
        return Unit.INSTANCE;
    }
  }

  private static final Unit fetchPaymentMethodProvider$lambda$0(AddPaymentMethodPresenter this$0, 
  ResultException resultException) {
    // getClass() throws NullPointerException for a null exception before the view is touched.
    resultException.getClass();
    this$0.dismissLoading();
    this$0.handleError(resultException);
    return Unit.INSTANCE;
  }

  private static final Unit fetchPaymentMethodProvider$lambda$1(AddPaymentMethodPresenter this$0, 
  ResultException resultException) {
    resultException.getClass();
    this$0.dismissLoading();
    this$0.handleError(resultException);
    return Unit.INSTANCE;
  }

  private static final Unit fetchDefaultPaymentMethod$lambda$2(AddPaymentMethodPresenter this$0, 
  ResultException resultException) {
    resultException.getClass();
    this$0.dismissLoading();
    this$0.handleError(resultException);
    return Unit.INSTANCE;
  }
}
