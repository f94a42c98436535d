package es.bridavia.tienda.model.orderline

import app.product.serializers.PricingVariant
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.product.PriceInstructions
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.model.product.SellingMethod
import java.io.Serializable

/**
 * As a data class, equals and hashCode include the mutable sourceOperationList. Adding sources
 * changes the hash of an existing line.
 */
@kotlinx.serialization.Serializable
data class OrderLine(
    @Expose
    @SerializedName("id")
    val id: Long? = null,
    @Expose
    @SerializedName("product")
    val product: Product,
    @Expose
    @SerializedName("quantity")
    val quantity: Double = 0.0,
    @Expose
    @SerializedName("recommended_quantity")
    val recommendedQuantity: Double? = null,
    @Expose
    @SerializedName("original_price_instructions")
    private val originalPriceInstructions: PriceInstructions? = null,
    @Expose
    @SerializedName("sources")
    var sourceOperationList: MutableList<SourceOperation>? = null,
    @Expose
    @SerializedName("version")
    val version: Int? = null
) : Serializable {

    /** A copy without the recommended quantity (the order edition's my-regulars carousel cards). */
    fun withoutRecommendedQuantity(): OrderLine = copy(recommendedQuantity = null)

    /**
     * The product's current instructions are used only when no original instructions were given.
     */
    val priceInstructions: PriceInstructions
        get() = originalPriceInstructions ?: product.priceInstructions

    val pricingVariant: PricingVariant
        get() = priceInstructions.pricingStrategy

    /**
     * The check is an exact comparison, so any nonzero quantity counts, including negative or tiny
     * values.
     */
    fun hasQuantity(): Boolean = quantity.toDouble() != 0.toDouble()

    fun isSingleUnit(): Boolean {
        val isSoldByUnits = isSoldByUnits()
        // Products not sold by units compare against the minimum bunch amount
        return when (isSoldByUnits) {
            true -> quantity.toDouble() == 1.toDouble()
            // For example, with minBunchAmount 0.5, a quantity of 0.5 is single and 1.0 is not.
            false -> quantity.toDouble() == priceInstructions.minBunchAmount
        }
    }

    fun isSoldByUnits(): Boolean = priceInstructions.sellingMethod == SellingMethod.UNITS

    /** Whether the line is in the cart: it has a quantity. */
    fun isInCart(): Boolean = hasQuantity()

    /**
     * The list is created on the first add. Sources are kept in insertion order, and duplicates
     * are allowed.
     */
    fun addSourceOperation(source: SourceOperation) {
        if (sourceOperationList == null) {
            sourceOperationList = ArrayList()
        }
        sourceOperationList?.add(source)
    }

    /**
     * The passed list is stored by reference, so later changes to it show up here.
     */
    fun replaceSourceOperations(sourceOperationList: ArrayList<SourceOperation>) {
        this.sourceOperationList = sourceOperationList
    }

    // The quantity and the price instructions under the names the analytics events read them by.
    val amount: Double get() = quantity
    val priceInfo: PriceInstructions get() = priceInstructions

    companion object {
        /**
         * copy in the mask form the Java converters call (HybridConverterFactory): each set bit i
         * keeps the line's own value for parameter i, a clear bit takes the one passed.
         */
        @JvmStatic
        fun copyDefault(
            line: OrderLine, id: Long?, product: Product?, quantity: Double, recommendedQuantity: Double?,
            originalPriceInstructions: PriceInstructions?, sourceOperationList: MutableList<SourceOperation>?,
            version: Int?, mask: Int,
        ): OrderLine = line.copy(
            id = if (mask and 1 != 0) line.id else id,
            product = if (mask and 2 != 0) line.product else product!!,
            quantity = if (mask and 4 != 0) line.quantity else quantity,
            recommendedQuantity = if (mask and 8 != 0) line.recommendedQuantity else recommendedQuantity,
            originalPriceInstructions = if (mask and 16 != 0) line.originalPriceInstructions else originalPriceInstructions,
            sourceOperationList = if (mask and 32 != 0) line.sourceOperationList else sourceOperationList,
            version = if (mask and 64 != 0) line.version else version,
        )
    }
}
