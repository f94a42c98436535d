/*
 * Handles the choice between adding a card and adding Bizum for a PaymentMethodContext. The card
 * option records a click, then requests a card token for the context. It tries, in order, an order
 * needing payment or authentication, a checkout, then the profile. Each request is wrapped by
 * start, completion and result callbacks, with errors sent to SelectPaymentMethodTypeErrorHandler.
 * Any other context goes to the fragment through its double-tap blocker. The Bizum option opens
 * the change-to-Bizum screen, and the result methods end the fragment with an added method or an
 * authentication to perform.
 */
package es.bridavia.tienda.modules.payments;

import analytics.ClickEvent2;
import analytics.CompositeAnalyticsTracker;

import app.errorhandling.ThrowableManager;

import es.bridavia.tienda.model.payment.PaymentMethodType;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.modules.payments.fragment.SelectPaymentMethodTypeFragment;
import es.bridavia.tienda.repository.payments.PaymentTokenDataSource;

import kotlinx.coroutines.flow.FlowKt;

public final class SelectPaymentMethodTypePresenter extends BasePresenter<SelectPaymentMethodTypeView> {

  /**
   * Decides every branch of the card option and is fixed for the presenter's life.
   */
  public final PaymentMethodContext context;
  public final PaymentTokenDataSource paymentRepository;

  public SelectPaymentMethodTypePresenter(PaymentMethodContext paymentMethodContext, 
  PaymentTokenDataSource paymentTokenDataSource, PresenterDependencies presenterDependencies) {
    super(presenterDependencies);
    this.context = paymentMethodContext;
    this.paymentRepository = paymentTokenDataSource;
  }

  /**
   * Nothing loads on start; all work begins with a tap.
   */
  @Override
  public final void onStart() {
  }

  public final void startTokenAuthForCard() {
    CompositeAnalyticsTracker compositeAnalyticsTracker = dependencies.analytics;
    ThrowableManager errorPresenter = dependencies.errorPresenter;
    // The click is recorded before the branch is chosen, so it is sent even when no request
    // follows.
    compositeAnalyticsTracker.track(new ClickEvent2(context, PaymentMethodType.CARD));
    PaymentMethodContext.Order order = context instanceof PaymentMethodContext.Order ? (PaymentMethodContext.Order) context : null;
    // Only an order whose payment is pending or whose authentication is required gets an order
    // token request, using its id and resolve-action key (error branch 0). An order failing both
    // checks is neither a checkout nor a profile, so it falls through to the double-tap blocker at
    // the end. For example, an order with both flags false ends there.
    if (order != null && (order.getOrder().isPaymentPending() || order.getOrder().isAuthRequired())) {
      FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onCompletion(FlowKt.onStart(paymentRepository.getTokenAuthForCardInOrder(order.getOrder().getId(), order.getResolveActionKey()), new SelectPaymentMethodTypePresenter$startOrderTokenAuthForCard$1(this, null)), new SelectPaymentMethodTypePresenter$startOrderTokenAuthForCard$2(this, null)), new SelectPaymentMethodTypePresenter$startOrderTokenAuthForCard$3(this, order, null), 6), errorPresenter, new SelectPaymentMethodTypeErrorHandler(this, 0)), scope);
    }
    else {
      // A checkout requests token authentication by its checkout id, with error branch 2.
      PaymentMethodContext.Checkout checkout = context instanceof PaymentMethodContext.Checkout ? (PaymentMethodContext.Checkout) context : null;
      if (checkout != null) {
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onCompletion(FlowKt.onStart(paymentRepository.getTokenAuthForCardInCheckout(checkout.getCheckout().getId()), new SelectPaymentMethodTypePresenter$startCheckoutTokenAuthForCard$1(this, null)), new SelectPaymentMethodTypePresenter$startCheckoutTokenAuthForCard$2(this, null)), new SelectPaymentMethodTypePresenter$startCheckoutTokenAuthForCard$3(this, checkout, null), 6), errorPresenter, new SelectPaymentMethodTypeErrorHandler(this, 2)), scope);
      }
      else {
        // A profile requests the profile's payment method provider, with error branch 1.
        PaymentMethodContext.Profile profile = context instanceof PaymentMethodContext.Profile ? (PaymentMethodContext.Profile) context : null;
        if (profile != null) {
          FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onCompletion(FlowKt.onStart(paymentRepository.getPaymentMethodProviderForProfile(), new SelectPaymentMethodTypePresenter$startProfileTokenForCard$1(this, null)), new SelectPaymentMethodTypePresenter$startProfileTokenForCard$2(this, null)), new SelectPaymentMethodTypePresenter$startProfileTokenForCard$3(this, null), 6), errorPresenter, new SelectPaymentMethodTypeErrorHandler(this, 1)), scope);
        }
        else {
          SelectPaymentMethodTypeView selectPaymentMethodTypeView = (SelectPaymentMethodTypeView) view;
          // With no view, such a context is dropped without any message.
          if (selectPaymentMethodTypeView != null) {
            SelectPaymentMethodTypeFragment selectPaymentMethodTypeFragment = (SelectPaymentMethodTypeFragment) selectPaymentMethodTypeView;
            // The fragment and the context are handed on through the fragment's DoubleTapBlocker.
            selectPaymentMethodTypeFragment.getDoubleTapBlocker().execute(new com.sdk.growthbook.network.a_2(27, selectPaymentMethodTypeFragment, context));
          }
        }
      }
    }
  }

  /** The card option: the card is tokenised for the screen's context. */
  public final void onAddCreditCardOptionClicked() {
    startTokenAuthForCard();
  }

  /** The Bizum option: the change-to-Bizum screen opens for the screen's context. */
  public final void onAddBizumOptionClicked() {
    // Unlike the card option, no request is made; the click event is the only work before the
    // screen opens.
    dependencies.analytics.track(new ClickEvent2(context, PaymentMethodType.BIZUM));
    SelectPaymentMethodTypeView selectView = (SelectPaymentMethodTypeView) view;
    if (selectView != null) {
      ((SelectPaymentMethodTypeFragment) selectView).launchChangeToBizum(context);
    }
  }

  /** A card was added: the screen ends with the addition done. */
  public final void onCreditCardChanged(es.bridavia.tienda.model.profile.PaymentMethod paymentMethod) {
    // The method passed in is not forwarded; the result says only that an addition succeeded.
    SelectPaymentMethodTypeView selectView = (SelectPaymentMethodTypeView) view;
    if (selectView != null) {
      ((SelectPaymentMethodTypeFragment) selectView).finishWithResult(
          new es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodResult.Added(
              es.bridavia.tienda.modules.payments.fragment.PaymentMethodAdditionResult.Success.INSTANCE));
    }
  }

  /**
   * The change-to-Bizum screen ended: Bizum added ends this screen with the addition done, an
   * authentication still required ends it with that authentication; no result keeps it open.
   */
  public final void onPaymentFlowResult(Object result) {
    SelectPaymentMethodTypeView selectView = (SelectPaymentMethodTypeView) view;
    // With no view, the result is dropped.
    if (selectView == null) {
      return;
    }
    SelectPaymentMethodTypeFragment fragment = (SelectPaymentMethodTypeFragment) selectView;
    // AuthenticationRequired is tested first. A result of any other type is ignored, and the
    // screen stays open.
    if (result instanceof es.bridavia.tienda.modules.payments.fragment.ChangeToBizumResult.AuthenticationRequired) {
      fragment.finishWithAuthentication(((es.bridavia.tienda.modules.payments.fragment.ChangeToBizumResult.AuthenticationRequired) result).getAuthenticationContext());
    } else if (result instanceof es.bridavia.tienda.modules.payments.fragment.ChangeToBizumResult.Success) {
      fragment.finishWithResult(new es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodResult.Added(
          es.bridavia.tienda.modules.payments.fragment.PaymentMethodAdditionResult.Success.INSTANCE));
    }
  }
}
