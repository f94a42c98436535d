package es.bridavia.tienda.model.product

import app.product.serializers.BadgesSerializer
import app.product.serializers.DetailsSerializer
import app.product.serializers.NutritionInfoSerializer
import app.product.serializers.PhotoSerializer
import app.product.serializers.PriceInstructionsSerializer
import app.product.serializers.ProductSerializer
import app.product.serializers.ProductStatusSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.category.Category
import kotlinx.serialization.Contextual
import kotlinx.serialization.Transient
import java.io.Serializable
import java.util.Date

@kotlinx.serialization.Serializable(with = ProductSerializer::class)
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

    /** A product that can be bought now: published and not temporarily out of stock. */
    fun isAvailable(): Boolean = isPublished() && !isTemporarilyUnavailable()

    /** A product sold to adults only. */
    fun isRestricted(): Boolean = badges.requiresAgeCheck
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

    /** The names Java readers use (com.bumptech.glide.h_2.z and A). */
    fun getIngredients() = nutritionInfo?.ingredients
    fun getAllergens() = nutritionInfo?.allergens
    fun getOrigin() = details?.origin
    fun getUsageInstructions() = details?.usageInstructions
    fun getStorageInstructions() = details?.storageInstructions
    fun getNonAvailableWeekdays(): List<Int> = unavailableWeekdays

    /** A product found through a search carries its search info, so its card views can be traced. */
    fun isTrackable(): Boolean = algoliaInfo != null

    /**
     * Reads the age-check flag, not the water flag that hasBadge uses.
     */
    val isBadgeActive: Boolean
        get() = badges.requiresAgeCheck
    val priceType
        get() = this.priceInstructions.pricingStrategy

    // The same facts under the names the analytics events and renderers read them by.
    val displayName: String get() = name

    /** The product's categories, as the shopping list detail groups its lines by. */
    val categories: List<Category> get() = categoryList

    /** The thumbnail's address, under the name the order edition's product cards call it by. */
    fun imageUrl(): String = thumbnail

    /** The product's photos (none when the server sent no list). */
    val photos: List<Photo>? get() = photoList

    /** The product can't be bought for now (temporarily unavailable): search shows it as out of stock. */
    val isOutOfStock: Boolean get() = isTemporarilyUnavailable()

    /** The product's image (its thumbnail), read as a property by the product rows. */
    val imageUrl: String get() = thumbnail

    /** The display name, under the call form the order edition's product cards use. */
    fun name(): String = name

    /** A prize product is given away: its bulk price is zero. */
    fun isPrizeProduct(): Boolean = priceInstructions.bulkPrice.replace(',', '.').toDoubleOrNull() == 0.0

    /** The Algolia hit the product came from, or null (a product not found through a search). */
    fun algoliaHitOrNull(): AlgoliaProductInfo? = algoliaInfo
    val requiresAgeCheck: Boolean get() = badges.requiresAgeCheck
    fun getPublished(): Boolean = published
    val newArrival: Boolean get() = isNewArrival == true
    fun getIsNewArrival(): Boolean? = isNewArrival

    /** The most of this product one order may hold; a limit of 0 or less means no limit. */
    val maximumQuantity: Double
        get() = if (limit > 0) limit.toDouble() else Double.MAX_VALUE

    /**
     * For ProductSerializer: seen has bit i set for each element i read. Every key but categories
     * (bit 12) is required; without categories the list is empty.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(
        seen: Int, id: String?, thumbnail: String?, photoList: List<Photo>?, name: String?,
        priceInstructions: PriceInstructions?, badges: Badges?, details: Details?, extraInfo: List<String>?,
        packaging: String?, limit: Int, nutritionInfo: NutritionInfo?, shareUrl: String?, categoryList: List<Category>?,
        published: Boolean, status: ProductStatus?, nonAvailableWeekdays: List<Int>?, unavailableFrom: Date?,
        isNewArrival: Boolean?,
    ) : this(
        id.also { if (seen and 0x3EFFF != 0x3EFFF) throwMissingFieldException(seen, 0x3EFFF, ProductSerializer.INSTANCE.descriptor) }!!,
        thumbnail!!, photoList, name!!, priceInstructions!!, badges!!, details, extraInfo, packaging, limit,
        nutritionInfo, shareUrl, if (seen and 0x1000 != 0) categoryList!! else emptyList(), published, status,
        nonAvailableWeekdays, unavailableFrom, null, isNewArrival,
    )

    companion object {
        /**
         * The product as both decoders agree on it (the migration check compares Gson's and
         * kotlinx's results): Gson leaves a missing category list null, kotlinx makes it empty.
         */
        @JvmStatic
        fun resolve(product: Product): Product {
            @Suppress("SENSELESS_COMPARISON")
            return if (product.categoryList == null) product.copy(categoryList = emptyList()) else product
        }

        /** Element serializers by index for ProductSerializer; slots 2, 7, 12, 15 and 16 are used. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<Any?>>?> = arrayOf(
            null, null,
            lazy { ListSerializer(PhotoSerializer.INSTANCE as KSerializer<Photo>) as KSerializer<Any?> },
            null, null, null, null,
            lazy { ListSerializer(String.serializer()) as KSerializer<Any?> },
            null, null, null, null,
            lazy { ListSerializer(Category.serializer()) as KSerializer<Any?> },
            null, null,
            lazy { ListSerializer(Int.serializer()) as KSerializer<Any?> },
            lazy { ContextualSerializer(Date::class) as KSerializer<Any?> },
        )

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        @JvmName("write\$Self")
        fun write(self: Product, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeStringElement(desc, 0, self.id)
            output.encodeStringElement(desc, 1, self.thumbnail)
            output.encodeNullableSerializableElement(desc, 2, lazySerializers[2]!!.value, self.photoList)
            output.encodeStringElement(desc, 3, self.name)
            output.encodeSerializableElement(desc, 4, PriceInstructionsSerializer.INSTANCE as KSerializer<PriceInstructions>, self.priceInstructions)
            output.encodeSerializableElement(desc, 5, BadgesSerializer.INSTANCE as KSerializer<Badges>, self.badges)
            output.encodeNullableSerializableElement(desc, 6, DetailsSerializer.INSTANCE as KSerializer<Details>, self.details)
            output.encodeNullableSerializableElement(desc, 7, lazySerializers[7]!!.value, self.extraInfo)
            output.encodeNullableSerializableElement(desc, 8, String.serializer(), self.packaging)
            output.encodeIntElement(desc, 9, self.limit)
            output.encodeNullableSerializableElement(desc, 10, NutritionInfoSerializer.INSTANCE as KSerializer<NutritionInfo>, self.nutritionInfo)
            output.encodeNullableSerializableElement(desc, 11, String.serializer(), self.shareUrl)
            if (output.shouldEncodeElementDefault(desc, 12) || self.categoryList != emptyList<Category>()) {
                output.encodeSerializableElement(desc, 12, lazySerializers[12]!!.value, self.categoryList)
            }
            output.encodeBooleanElement(desc, 13, self.published)
            output.encodeNullableSerializableElement(desc, 14, ProductStatusSerializer as KSerializer<ProductStatus>, self.status)
            output.encodeNullableSerializableElement(desc, 15, lazySerializers[15]!!.value, self.nonAvailableWeekdays)
            output.encodeNullableSerializableElement(desc, 16, lazySerializers[16]!!.value, self.unavailableFrom)
            output.encodeNullableSerializableElement(desc, 17, Boolean.serializer(), self.isNewArrival)
        }
    }
}
