/*
 * Holds the nullable phone and authentication UUID as Serializable presenter state.
 */
package es.bridavia.tienda.modules.payments

import es.bridavia.tienda.model.order.Phone
import java.io.Serializable

class PayWithBizumPresenter {

    data class PayWithBizumSavedState(
        val phoneWithoutPlus: Phone?,
        val authenticationUuid: String?
    ) : Serializable
}
