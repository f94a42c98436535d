package pricing

import app.product.serializers.PricingVariant

/** Priced per unit. */
data object UnitsVariant : PricingVariant
