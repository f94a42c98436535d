package paymentcards

/** Diners cards: no logo of their own, so the placeholder logos. */
object DinersCard : CardBrand() {
    override fun toString(): String = "Diners"
}
