package formatting

import app.formatting.NumberFormatFactory
import java.text.NumberFormat

/** An amount as the app shows prices: euros, two decimals, Spanish notation ("12,50 €"). */
object PriceFormatter {
    private val format: NumberFormat by lazy { NumberFormatFactory(16).invoke() }

    @JvmStatic
    fun formatPrice(amount: Double): String = format.format(amount)
}
