package es.bridavia.tienda.modules.product

import app.bus.EventBus
import app.formatting.OrderLineAccessibilityFormatter
import app.ui.misc.VowelConfig
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.analytics.common.ProductEventProperties
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.bus.Topic
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.product.Details
import es.bridavia.tienda.model.product.Photo
import es.bridavia.tienda.model.product.PriceInstructions
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.products.fragment.ProductDetailFragment
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import es.bridavia.tienda.repository.product.ProductDetailRepositoryImpl
import java.util.Date
import kotlinx.coroutines.flow.Flow
import session.SessionManager

// The product detail's names for what its models, repository, screen and event bus hold under other names.

fun EventProperties.source(): EventSource = source
fun EventProperties.productEventProperties(): ProductEventProperties = productEventProperties

fun OrderLine.quantity(): Double = quantity
fun OrderLine.product(): Product = product
fun OrderLine.priceInstructions(): PriceInstructions = priceInstructions

/** A line sold by weight (not by units). */
fun OrderLine.isWeighted(): Boolean = !isSoldByUnits()

fun PriceInstructions.totalUnits(): Int? = totalUnits
fun PriceInstructions.unitName(): String? = unitName

fun ProductGridRenderable.orderLine(): OrderLine = orderLine

/** The row's event properties, which a replacement row of the same section reuses. */
fun ProductGridRenderable.section(): EventProperties = eventProperties

fun Product.details(): Details? = details
fun Product.name(): String = name
fun Product.thumbnail(): String = thumbnail
fun Product.photos(): List<Photo>? = photoList
fun Product.isNew(): Boolean = newArrival
fun Product.unavailableWeekdays(): List<Int> = unavailableWeekdays
fun Product.unavailableFrom(): Date? = unavailableFrom

/** A seasonal ("blinking") product: it stops being sold from a date. */
fun Product.isBlinking(): Boolean = hasUnavailableFrom()

fun Product.brand(): String? = details?.brand
fun Product.origin(): String? = details?.origin
fun Product.packaging(): String? = packaging
fun Product.storageInstructions(): String? = details?.storageInstructions
fun Product.usageInstructions(): String? = details?.usageInstructions

/** The product's extra information lines. */
fun Product.labels(): List<String>? = extraInfo

/** The product's counter information, shown after its labels. */
fun Product.extraLabel(): String? = details?.counterInfo

/** The name the details give the product (its legal name), if any. */
fun Details.displayName(): String? = legalName

fun OrderLineAccessibilityFormatter.priceText(orderLine: OrderLine, previousPriceSize: Int, priceSize: Int) =
    formatPrice(orderLine, previousPriceSize, priceSize)

fun OrderLineAccessibilityFormatter.priceDescription(orderLine: OrderLine, showPriceDrop: Boolean): String =
    formatPriceDescription(orderLine, showPriceDrop)

/** The months that take the contracted article: those starting with a vowel. */
val VowelConfig.contractedMonths: List<String>
    @Suppress("UNCHECKED_CAST")
    get() = vowels as List<String>

/** The seasonal dates' wording helper of the screen. */
val ProductDetailFragment.blinkingProductDateHelper: VowelConfig get() = dataProvider

/** The accessibility texts of the screen. */
val ProductDetailFragment.accessibilityFormatter: OrderLineAccessibilityFormatter
    get() = OrderLineAccessibilityFormatter(requireContext())

/** The other products of the product detail, for those not already in the cart (excluded ids). */
fun ProductDetailRepositoryImpl.getCrossSellingProducts(productId: String, excluded: String, warehouse: String): Flow<List<Product>> =
    getCrossSellingProductList(productId, excluded, warehouse)

fun EventBus.addListener(presenter: Any, topic: Topic, action: () -> Unit) = subscribe(presenter, topic, action)

fun EventBus.removeListener(presenter: ProductDetailPresenter, topic: Topic) = unsubscribe(presenter, topic)

/** The cart actions (adding to a shopping list) show for the users who have shopping lists. */
fun SessionManager.isEnabled(): Boolean = isShoppingListsEnabled()

/** A step of a product flow (ErrorHandlingFlow kind 6 runs it as a suspending block). */
internal fun <T> step(block: (T) -> Unit): suspend (T) -> Unit = { block(it) }

/** The properties with other product properties (the two-argument form the detail calls). */
fun EventProperties.withProductEventProperties(
    eventProperties: EventProperties,
    productEventProperties: ProductEventProperties,
): EventProperties = eventProperties.copy(productEventProperties = productEventProperties)

/** The cross-selling carousel's adapter, in the call form the detail uses. */
fun ProductDetailFragment.crossSellingAdapter(): crossselling.CrossSellingAdapter = crossSellingAdapter
