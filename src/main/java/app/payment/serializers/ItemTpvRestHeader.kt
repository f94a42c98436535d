/*
 * Carries an amount as an ItemTpvState, kept as unparsed text.
 */
package app.payment.serializers

data class ItemTpvRestHeader(
    val amount: String
) : ItemTpvState
