/*
 * Marker interface with no members in the reset-password package.
 */
package es.bridavia.tienda.modules.password;

public interface ResetPasswordComponent {
}
