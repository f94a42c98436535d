package es.bridavia.tienda.model.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.category.Category
import kotlinx.serialization.Contextual
import kotlinx.serialization.Transient
import java.io.Serializable
import java.util.Date

@kotlinx.serialization.Serializable
data class Product(
    @SerializedName("id") @Expose val id: String,
    @SerializedName("thumbnail") @Expose val thumbnail: String,
    @SerializedName("photos") @Expose val photoList: List<Photo>?,
    @SerializedName("display_name") @Expose val name: String,
    @SerializedName("price_instructions") @Expose val priceInstructions: PriceInstructions,
    @SerializedName("badges") @Expose val badges: Badges,
    @SerializedName("details") @Expose val details: Details?,
    @SerializedName("extra_info") @Expose val extraInfo: List<String>?,
    @SerializedName("packaging") @Expose val packaging: String?,
    @SerializedName("limit") @Expose val limit: Int,
    @SerializedName("nutrition_information") @Expose val nutritionInfo: NutritionInfo?,
    @SerializedName("share_url") @Expose val shareUrl: String?,
    @SerializedName("categories") @Expose val categoryList: List<Category> = emptyList(),
    @SerializedName("published") @Expose private val published: Boolean,
    @SerializedName("status") @Expose val status: ProductStatus?,
    @SerializedName("unavailable_weekdays") @Expose private val nonAvailableWeekdays: List<Int>?,
    @SerializedName("unavailable_from") @Expose @Contextual val unavailableFrom: Date?,
    // Set locally after loading; not part of the serialized form.
    @Transient var algoliaInfo: AlgoliaProductInfo? = null,
    @SerializedName("is_new_arrival") @Expose val isNewArrival: Boolean?
) : Serializable {

    fun isTemporarilyUnavailable(): Boolean = status == ProductStatus.TEMPORARILY_UNAVAILABLE

    fun hasUnavailableFrom(): Boolean = unavailableFrom != null

    /**
     * True once unavailableFrom is on or before the given date, so an equal timestamp already
     * counts as unavailable; with no start date it is always false.
     */
    fun isUnavailableOn(date: Date): Boolean = when {
        unavailableFrom == null -> false
        else -> !unavailableFrom.after(date)
    }

    /**
     * A missing weekday list reads as empty, so callers never handle null.
     */
    val unavailableWeekdays: List<Int>
        get() = nonAvailableWeekdays ?: emptyList()

    fun isPublished(): Boolean = published
    /**
     * An unpublished product stays visible while it is temporarily unavailable; only unpublished
     * products in any other status are hidden.
     */
    fun isHidden(): Boolean = !isPublished() && !isTemporarilyUnavailable()
    fun hasBadge(): Boolean = badges.isWater
    /**
     * Based only on whether a previous unit price is present.
     */
    fun hasUnitPrice(): Boolean = priceInstructions.previousUnitPrice != null

    fun getNutritionSummary() = nutritionInfo?.allergens
    fun getNutritionDetail() = nutritionInfo?.ingredients

    fun getDetailsText() = details?.counterInfo
    fun getDetailsSummary() = details?.storageInstructions
    fun getDetailsTitle() = details?.origin
    fun getDetailsNote() = details?.usageInstructions

    /**
     * Reads the age-check flag, not the water flag that hasBadge uses.
     */
    val isBadgeActive: Boolean
        get() = badges.requiresAgeCheck
    val priceType
        get() = this.priceInstructions.pricingStrategy

    /** The most of this product one order may hold; a limit of 0 or less means no limit. */
    val maximumQuantity: Double
        get() = if (limit > 0) limit.toDouble() else Double.MAX_VALUE
}
