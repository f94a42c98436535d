package pricing

import app.price.PriceSpanFormatter

/** The amount as a plain price with no unit, the form the order rows show totals in. */
fun PriceSpanFormatter.formatPrice(amount: Double): String =
    PriceSpanFormatter.formatPriceWithDefaults(this, amount, null, null, 6)
