package paymentcards

/** JCB cards: no logo of their own, so the placeholder logos. */
object JcbCard : CardBrand() {
    override fun toString(): String = "JCB"
}
