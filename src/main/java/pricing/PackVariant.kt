package pricing

import app.product.serializers.PricingVariant

/** Priced per pack. */
data object PackVariant : PricingVariant
