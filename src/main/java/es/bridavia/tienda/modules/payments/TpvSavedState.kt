package es.bridavia.tienda.modules.payments

import java.io.Serializable

/**
 * Serializable so both flags can be saved and restored as one value.
 */
data class TpvSavedState(
    val hasLoadedPaymentPage: Boolean,
    val hasLaunchedCeca: Boolean
): Serializable
