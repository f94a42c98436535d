/*
 * Lists the customer's payment methods for a PaymentMethodContext. onStart loads the list from the
 * repository, wrapping the flow with a start callback, a completion callback and a result
 * callback. Errors go to the errorPresenter and a ResultConsumer. Picking a method closes the
 * fragment with it, and the add button hands the context to the fragment. When the view is null,
 * picks and taps are dropped.
 */
package es.bridavia.tienda.modules.payments;

import app.callbacks.TaskDispatcher;

import app.dialogs.ResultConsumer;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.profile.ChangePaymentMethodRepositoryImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;

public final class ChangePaymentMethodPresenter extends BasePresenter<ChangePaymentMethodView> {

  public final PaymentMethodContext context;
  public final ChangePaymentMethodRepositoryImpl paymentMethodRepository;

  public ChangePaymentMethodPresenter(PaymentMethodContext paymentMethodContext, 
  ChangePaymentMethodRepositoryImpl changePaymentMethodRepository, 
  PresenterDependencies presenterDependencies) {
    super(presenterDependencies);
    this.context = paymentMethodContext;
    this.paymentMethodRepository = changePaymentMethodRepository;
  }

  @Override
  public final Function0<Unit> getReloadAction() {
    // A new TaskDispatcher is created on each call rather than cached.
    return new TaskDispatcher(this, 16);
  }

  @Override
  public final void onStart() {
    // Every start reloads the list, so returning to the screen refreshes it.
    loadPaymentMethods();
  }

  /** A method of the list was picked: the screen ends with it. */
  public final void onPaymentMethodSelected(es.bridavia.tienda.model.profile.PaymentMethod paymentMethod) {
    ChangePaymentMethodView changePaymentMethodView = view;
    if (changePaymentMethodView != null) {
      ((es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodFragment) changePaymentMethodView).closeWithPaymentMethod(paymentMethod);
    }
  }

  /** The add entry was tapped: the payment method types are offered for this context. */
  public final void onAddNewPaymentMethodButtonClicked() {
    ChangePaymentMethodView changePaymentMethodView = view;
    if (changePaymentMethodView != null) {
      ((es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodFragment) changePaymentMethodView).launchPaymentMethodActivity(context);
    }
  }

  public final void loadPaymentMethods() {
    // The onStart callback runs before the repository flow is collected, and the onCompletion
    // callback after it ends, whether normally or with an error. Collection runs in the
    // presenter's scope.
    FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onCompletion(FlowKt.onStart(paymentMethodRepository.getPaymentMethodList(), new ChangePaymentMethodPresenter$getPaymentMethodList$1(this, null)), new ChangePaymentMethodPresenter$getPaymentMethodList$2(this, null)), new ChangePaymentMethodPresenter$getPaymentMethodList$3(this, null), 6), dependencies.errorPresenter, new ResultConsumer(this, 24)), scope);
  }
}
