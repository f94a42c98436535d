/*
 * A marker type shared by the payment authentication token values; it declares no members.
 */
package es.bridavia.tienda.repository.payments;

public interface PaymentAuthenticationToken {
}
