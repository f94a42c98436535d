/*
 * A marker type for payment authentication states; it declares no members.
 */
package es.bridavia.tienda.repository.payments;

public interface PaymentAuthenticationState {
}
