package paymentcards

/** American Express cards: no logo of their own, so the placeholder logos. */
object AmericanExpressCard : CardBrand() {
    override fun toString(): String = "American Express"
}
