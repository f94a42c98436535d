/*
 * Serializable choice between redirecting with an order draft or doing nothing.
 */
package es.bridavia.tienda.modules.main.home

import es.bridavia.tienda.model.order.OrderDraft

import java.io.Serializable

sealed class Redirect : Serializable {

    data class Draft(val draft: OrderDraft) : Redirect()

    data object None : Redirect()
}
