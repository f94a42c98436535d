/*
 * Chooses which authentication-parameter source to build for a payment authentication context.
 * Token provider params on the context win outright. Otherwise the kind of payment method context
 * picks a checkout, order or profile variant. The checkout and order variants also get the
 * endpoints and session manager held since construction, and need the context's authentication
 * uuid. The profile variant needs the method provider params instead, and a missing required value
 * goes to a failure helper in place of building a source.
 */
package app.payment.checkout;

import errors.CoroutineErrors;
import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.payment.AuthenticationContext;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.model.payment.PaymentProvider;
import es.bridavia.tienda.repository.payments.CheckoutPaymentMethodAuthenticationParams;
import es.bridavia.tienda.repository.payments.OrderPaymentMethodAuthenticationParams;
import es.bridavia.tienda.repository.payments.PaymentMethodAuthenticationParamsSource;
import es.bridavia.tienda.repository.payments.PaymentProviderAuthenticationParams;

import io.sentry.util.k_2;

public final class PaymentSourceFactory {
   public final Endpoints endpoints;
   public final SessionManager sessionManager;

   public PaymentSourceFactory(SessionManager sessionManager, Endpoints endpoints) {
      // Both dependencies are null-checked here because the checkout and order branches pass them
      // on to the sources they build.
      endpoints.getClass();
      sessionManager.getClass();
      this.endpoints = endpoints;
      this.sessionManager = sessionManager;
   }

   public final PaymentMethodAuthenticationParamsSource create(AuthenticationContext context) {
      PaymentProvider provider = context.getPaymentTokenAuthProviderParams();
      if (provider != null) {
         // This branch passes 1 as the second argument, while the profile branch below passes 0;
         // the two uses of this class differ only in that value.
         return new PaymentProviderAuthenticationParams(provider, 1);
      } else {
         Object methodContext = context.getPaymentMethodContext();
         if (methodContext instanceof PaymentMethodContext.Checkout) {
            // The id comes from the checkout inside the context, but the uuid comes from the
            // authentication context itself, so both must be present.
            int checkoutId = ((PaymentMethodContext.Checkout)methodContext).getCheckout().getId();
            String checkoutUuid = context.getAuthenticationUuid();
            if (checkoutUuid != null) {
               return new CheckoutPaymentMethodAuthenticationParams(this.endpoints, this.sessionManager, checkoutId, checkoutUuid);
            } else {
               // The order branch below repeats this check with the same message, so a missing
               // uuid reads the same for checkout and order.
               CoroutineErrors.failRequirement("Authentication uuid is required.");
               return null;
            }
         } else if (methodContext instanceof PaymentMethodContext.Order) {
            int orderId = ((PaymentMethodContext.Order)methodContext).getOrder().getId();
            String orderUuid = context.getAuthenticationUuid();
            if (orderUuid != null) {
               return new OrderPaymentMethodAuthenticationParams(this.endpoints, this.sessionManager, orderId, orderUuid);
            } else {
               CoroutineErrors.failRequirement("Authentication uuid is required.");
               return null;
            }
         } else if (methodContext instanceof PaymentMethodContext.Profile) {
            // The provider variable is reused; it held null from the token params to get here and
            // now takes the method provider params.
            provider = context.getPaymentMethodProviderParams();
            if (provider != null) {
               return new PaymentProviderAuthenticationParams(provider, 0);
            } else {
               CoroutineErrors.failCheck("paymentMethodProviderParams required for Profile context");
               return null;
            }
         } else {
            // no other context type is expected here
            k_2.b();
            return null;
         }
      }
   }
}
