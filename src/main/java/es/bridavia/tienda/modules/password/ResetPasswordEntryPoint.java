/*
 * Declares no members; HiltFragment casts its generated component to this type before injecting.
 */
package es.bridavia.tienda.modules.password;

public interface ResetPasswordEntryPoint {
}
