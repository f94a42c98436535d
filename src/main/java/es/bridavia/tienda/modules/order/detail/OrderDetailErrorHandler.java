/*
 * Function1 that routes an order-detail ResultException to the presenter according to its kind.
 * Kinds other than 3 and 5 just call handleError. Kind 5 first switches the view to its reload
 * state. Kind 3 handles an AUTHENTICATION_REQUIRED bad request by starting a Bizum authentication
 * through the view when the data for it is present, and falls back to handleError otherwise.
 */
package es.bridavia.tienda.modules.order.detail;

import es.bridavia.tienda.common.result.ErrorCode;
import es.bridavia.tienda.common.result.ResultError;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.PaymentAuthFragment;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.payment.AuthenticationContext;
import es.bridavia.tienda.model.payment.AuthenticationType;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.model.payment.PaymentMethodType;
import es.bridavia.tienda.model.payment.Provider;
import es.bridavia.tienda.modules.order.fragment.OrderDetailFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderDetailErrorHandler implements Function1 {
    public final int type;
    public final OrderDetailPresenter presenter;

    public OrderDetailErrorHandler(OrderDetailPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.type) {
            case 0: {
                ResultException e = (ResultException) it;
                this.presenter.handleError(e);
                break;
            }
            case 1: {
                ResultException e = (ResultException) it;
                this.presenter.handleError(e);
                break;
            }
            case 2: {
                ResultException e = (ResultException) it;
                this.presenter.handleError(e);
                break;
            }
            case 3: {
                ResultException error = (ResultException) it;
                // The error code is taken from the first error detail only. Later details are not
                // examined.
                ResultError resultError = error.getResultError();
                ResultError.ErrorDetail errorDetails = null;
                List errors;
                ResultError.ErrorDetail firstError;
                ErrorCode code;
                // The code stays null when there is no result error, no or an empty error list, or
                // the first detail is null. A null code never matches AUTHENTICATION_REQUIRED, so those
                // errors go to handleError.
                if (resultError != null && (errors = resultError.getErrors()) != null && !errors.isEmpty() && (firstError = (ResultError.ErrorDetail) errors.get(0)) != null) {
                    code = firstError.getCode();
                } else {
                    code = null;
                }

                // Both conditions must hold. A BadRequest with any other code, or
                // AUTHENTICATION_REQUIRED on another exception type, goes straight to handleError.
                boolean badRequest = error instanceof ResultException.BadRequest;
                OrderDetailPresenter presenter = this.presenter;
                // Bizum payments rejected with AUTHENTICATION_REQUIRED go through the Redsys challenge
                if (badRequest && code == ErrorCode.AUTHENTICATION_REQUIRED) {
                    ResultError challengeError = error.getResultError();
                    if (challengeError != null) {
                        List challengeErrors = challengeError.getErrors();
                        if (challengeErrors != null) {
                            // Reaching this branch means an earlier check found a first detail
                            // with AUTHENTICATION_REQUIRED, so index 0 exists in the list
                            // getErrors returned.
                            errorDetails = (ResultError.ErrorDetail) challengeErrors.get(0);
                        }
                    }

                    Order order = presenter.order;
                    // With no order on the presenter, neither authenticate nor handleError runs.
                    if (order != null) {
                        if (errorDetails != null) {
                            String authenticationUuid = errorDetails.getAuthenticationUuid();
                            // Example: a BadRequest whose first detail has AUTHENTICATION_REQUIRED
                            // and a uuid starts authentication. The same error without a uuid
                            // falls back to handleError.
                            if (authenticationUuid != null) {
                                OrderDetailView view = (OrderDetailView) presenter.view;
                                // With no attached view, authentication is skipped and the error
                                // is not handled either.
                                if (view != null) {
                                    // The context carries the uuid from the error detail, BIZUM as
                                    // the method, REDSYS as the provider, the presenter's order
                                    // and the AUTH type. The view must be a PaymentAuthFragment
                                    // for the cast to succeed.
                                    AuthenticationContext context = new AuthenticationContext(authenticationUuid,
                                            PaymentMethodType.BIZUM, Provider.REDSYS,
                                            new PaymentMethodContext.Order(order), AuthenticationType.AUTH, null, null,
                                            false, false);
                                    ((PaymentAuthFragment) view).authenticate(context);
                                }
                            } else {
                                presenter.handleError(error);
                            }
                        } else {
                            presenter.handleError(error);
                        }
                    }
                } else {
                    presenter.handleError(error);
                }
                // This kind returns here directly. The other kinds break to the shared return
                // below.
                return Unit.INSTANCE;
            }
            case 4: {
                ResultException e = (ResultException) it;
                this.presenter.handleError(e);
                break;
            }
            case 5: {
                ResultException e = (ResultException) it;
                OrderDetailPresenter presenter = this.presenter;
                // The view switches to the reload state before handleError runs, and this step is
                // skipped when no view is attached.
                OrderDetailView view = (OrderDetailView) presenter.view;
                if (view != null) {
                    ((OrderDetailFragment) view).showReloadView();
                }

                presenter.handleError(e);
                break;
            }
            case 6: {
                ResultException e = (ResultException) it;
                this.presenter.handleError(e);
                break;
            }
            case 7: {
                ResultException e = (ResultException) it;
                this.presenter.handleError(e);
                break;
            }
            case 8: {
                ResultException e = (ResultException) it;
                this.presenter.handleError(e);
                break;
            }
            default: {
                ResultException e = (ResultException) it;
                this.presenter.handleError(e);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
