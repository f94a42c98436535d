package paymentcards

/** Unknown cards: no logo of their own, so the placeholder logos. */
object UnknownCard : CardBrand() {
    override fun toString(): String = "Unknown"
}
