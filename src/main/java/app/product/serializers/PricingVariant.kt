package app.product.serializers

/**
 * How a product's price and quantity are shown: per pack, per unit, or in bulk by its size
 * format.
 */
interface PricingVariant : java.io.Serializable
