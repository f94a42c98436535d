/*
 * Serializable holder for one flag recording whether an action already ran.
 */
package es.bridavia.tienda.modules.order.detail

import java.io.Serializable

data class OrderDetailSavedState(val actionAlreadyExecuted: Boolean) : Serializable
