package es.bridavia.tienda.modules.section.category

import app.cart.model.CarouselDividerRenderable
import app.cart.model.TextTripleRenderable
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.model.category.Category
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.product.renderable.ProductGridOutOfStockRenderable
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// The steps of CategoryDetailPresenter's product flow, under the names the compiler gave them.

/** The category's products loaded or failed: the loading view goes. */
class `CategoryDetailPresenter$getProducts$1`(private val presenter: CategoryDetailPresenter, continuation: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        presenter.sectionView?.hideLoadingView()
    }
}

/** The category as the server sent it: its subcategories' titles and products are shown. */
class `CategoryDetailPresenter$getProducts$2`(private val presenter: CategoryDetailPresenter) : suspend (Any?) -> Unit {
    override suspend fun invoke(category: Any?) {
        presenter.showCategory(category as Category)
    }
}

/**
 * The rows of a category: each subcategory's title (an extended one with its description and image) and
 * then its products, numbered from 0 within the subcategory; a category without subcategories lists its
 * own products. A product that is temporarily unavailable shows as out of stock.
 */
internal fun CategoryDetailPresenter.showCategory(category: Category) {
    val baseProperties = eventTracker.value as EventProperties
    val campaign = config.campaign
    val rows = ArrayList<Any>()
    fun addProducts(section: Category, products: List<Product>) {
        products.forEachIndexed { index, product ->
            val properties = baseProperties.copy(
                productEventProperties = baseProperties.productEventProperties.copy(
                    position = index,
                    sectionId = section.id.toString(),
                    sectionName = section.name,
                ),
            )
            val line = OrderLine(product = product)
            rows += if (product.isTemporarilyUnavailable()) {
                ProductGridOutOfStockRenderable(properties, line, campaign.orEmpty())
            } else {
                ProductGridRenderable(properties, line, campaign)
            }
        }
    }
    val subcategories = category.categoryList.orEmpty()
    if (subcategories.isEmpty()) {
        addProducts(category, category.productList.orEmpty())
    }
    subcategories.forEach { subcategory ->
        rows += if (subcategory.isExtended) {
            TextTripleRenderable(subcategory.name, subcategory.description, subcategory.imageUrl)
        } else {
            CarouselDividerRenderable(subcategory.name, null)
        }
        addProducts(subcategory, subcategory.productList.orEmpty())
    }
    products = rows
    sectionView?.showSuggestions(rows)
}
