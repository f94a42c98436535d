package paymentcards

/** Discover cards: no logo of their own, so the placeholder logos. */
object DiscoverCard : CardBrand() {
    override fun toString(): String = "Discover"
}
