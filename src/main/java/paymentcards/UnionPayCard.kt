package paymentcards

/** UnionPay cards: no logo of their own, so the placeholder logos. */
object UnionPayCard : CardBrand() {
    override fun toString(): String = "UnionPay"
}
