/*
 * View contract for the order-detail screen, extending FullBaseView. It offers display methods for
 * the order, user, service rating and invoice data. Each request kind has its own error method
 * that receives the ResultException. Further methods open the order-lines editor, control the
 * loading dialog, report a failed Bizum challenge and start payment authentication.
 */
package es.bridavia.tienda.modules.order.detail;

import app.model.rating.ServiceRating;
import es.bridavia.tienda.common.base.FullBaseView;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.payment.AuthenticationContext;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.model.user.User;

public interface OrderDetailView extends FullBaseView {
    // What OrderDetailPresenter shows as each of its requests ends.

    void showOrder(Order order, boolean hadIncidence, boolean isUpdate, boolean isFirstFetch);

    /**
     * Each failing request has its own error method, so the screen can react per request.
     */
    void showOrderError(ResultException error);

    void showUser(User user);

    void openDeliveryScreen(Order order, Cart cart);

    void showDeliveryScreenError(ResultException error);

    void showServiceRating(ServiceRating serviceRating);

    /**
     * The rating error also receives the token string alongside the exception.
     */
    void showServiceRatingError(String token, ResultException error);

    void showRepeatOrderError(ResultException error);

    void showRetryPaymentError(ResultException error);

    /**
     * Payment-method and delivery errors also receive the payment method or address involved.
     */
    void showPaymentMethodError(PaymentMethod paymentMethod, ResultException error);

    void showCancelOrderError(ResultException error);

    void showInvoiceAutomation(String billingData);

    void hideInvoiceAutomation();

    void showInvoiceAutomationError(ResultException error);

    void showDeliveryError(Address address, ResultException error);

    void showPhoneError(ResultException error);

    void openOrderLinesEditor(Order order);

    void showBizumChallengeFailed();

    void showLoadingDialog();

    /**
     * OrderDetailCallback hides the dialog through a BaseMvpFragment cast rather than through this
     * method.
     */
    void hideLoadingDialog();

    /**
     * OrderDetailErrorHandler reaches authentication by casting the view to PaymentAuthFragment,
     * not through this interface.
     */
    void authenticate(AuthenticationContext context);
}
