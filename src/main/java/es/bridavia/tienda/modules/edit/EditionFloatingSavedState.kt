/*
 * Serializable record of whether the cart was modified and of a pending authentication context,
 * null when none is pending.
 */
package es.bridavia.tienda.modules.edit

import es.bridavia.tienda.model.payment.AuthenticationContext
import java.io.Serializable

data class EditionFloatingSavedState(
    val isCartModified: Boolean,
    val pendingAuthenticationContext: AuthenticationContext?
) : Serializable
