package formatting

/** An amount in euros, as the cart banner shows its total. */
object CurrencyFormatter {
    @JvmStatic
    fun format(amount: Double): String = PriceFormatter.formatPrice(amount)
}
