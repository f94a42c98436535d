/*
 * The contract for getting a payment flow for a given phone.
 */
package es.bridavia.tienda.repository.payments;

import es.bridavia.tienda.model.order.Phone;

import kotlinx.coroutines.flow.Flow;

public interface PaymentMethodFlowProvider {
    Flow getPaymentFlow(Phone phone);
}
