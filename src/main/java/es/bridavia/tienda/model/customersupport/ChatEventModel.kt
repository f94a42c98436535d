/*
 * Root of every chat event: each has a string id and is java.io.Serializable.
 */
package es.bridavia.tienda.model.customersupport

import java.io.Serializable

sealed interface ChatEventModel : Serializable {
    val id: String
}
