/*
 * Pairs the automation flag with its personal id; Serializable for saved state.
 */
package es.bridavia.tienda.modules.profile

import java.io.Serializable

data class InvoiceAutomationStatus(
    val isAutomationEnabled: Boolean,
    val personalId: String
) : Serializable
