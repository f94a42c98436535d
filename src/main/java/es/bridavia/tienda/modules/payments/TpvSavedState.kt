package es.bridavia.tienda.modules.payments

import java.io.Serializable

/**
 * Serializable so both flags can be saved and restored as one value.
 */
data class TpvSavedState(
    val hasLoadedPaymentPage: Boolean,
    val hasLaunchedCeca: Boolean
): Serializable {
    /** The HTML presenter's flag: its payment page form was submitted. */
    val formSubmitted: Boolean get() = hasLoadedPaymentPage

    /** The CECA presenter's flag: its SDK flow was started. */
    val isFlowStarted: Boolean get() = hasLaunchedCeca
}
