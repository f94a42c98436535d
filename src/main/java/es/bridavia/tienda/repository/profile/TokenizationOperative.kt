/*
 * Names the flow a card tokenization runs under. AddCard has a fixed flow name and no id, while
 * OrderDetail and Checkout take both values from the caller.
 */
package es.bridavia.tienda.repository.profile

import java.io.Serializable

sealed class TokenizationOperative(val flow: String, val id: Int?) : Serializable {

    data object AddCard : TokenizationOperative(flow = "add-card", id = null)

    class OrderDetail(
        flow: String,
        id: Int?
    ) : TokenizationOperative(flow = flow, id = id)

    class Checkout(
        flow: String,
        id: Int?
    ) : TokenizationOperative(flow = flow, id = id)
}
