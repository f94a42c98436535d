/*
 * Works out the UserFlow for an add-payment-method flow. TokenAndAuthn maps to checkout. The
 * Default flow picks checkout, add payment method or edit order according to its tokenization
 * operative.
 */
package es.bridavia.tienda.model.payment;

import es.bridavia.tienda.repository.profile.TokenizationOperative;

import io.sentry.util.k_2;

public abstract class AddPaymentMethodFlowMapper {
    public static final UserFlow toUserFlow(AddPaymentMethodFlow addPaymentMethodFlow) {
        if (addPaymentMethodFlow instanceof AddPaymentMethodFlow.TokenAndAuthn) {
            return UserFlow.CHECKOUT;
        }
        if (addPaymentMethodFlow instanceof AddPaymentMethodFlow.Default) {
            TokenizationOperative tokenizationOperative = ((AddPaymentMethodFlow.Default) addPaymentMethodFlow).getTokenizationOperative();
            if (tokenizationOperative instanceof TokenizationOperative.Checkout) {
                return UserFlow.CHECKOUT;
            }
            if (tokenizationOperative instanceof TokenizationOperative.AddCard) {
                return UserFlow.ADD_PAYMENT_METHOD;
            }
            if (tokenizationOperative instanceof TokenizationOperative.OrderDetail) {
                return UserFlow.EDIT_ORDER;
            }
            // An operative outside the three handled kinds calls k_2.b() and then yields null.
            k_2.b();
            return null;
        }
        // Any flow other than TokenAndAuthn or Default takes the same path.
        k_2.b();
        return null;
    }
}
