package es.bridavia.tienda.modules.cart.renderers

import android.content.Context
import app.formatting.OrderLineFormatter
import app.imageview.ImageLoader
import app.orderline.OrderLineItem
import es.bridavia.tienda.model.product.Product
import io.ktor.client.plugins.api.c_2
import sectionlayout.LazySpanProvider

// The names ProductLimitRenderer reads its row and product by.

/** The order line a product-limit row shows. */
val LazySpanProvider.productLimit: OrderLineItem get() = dataSource

/** Formats the row's units (its product's limit) in the line's unit; the row builds it once, lazily. */
val LazySpanProvider.spanLookup: ProductLimitUnits get() = `spanSize$delegate`.value as ProductLimitUnits

/** The units of a product-limit row: "6 ud." shown, "6 unidades" read out. */
class ProductLimitUnits(private val formatter: OrderLineFormatter) {
    fun formatUnits(units: Int): String = formatter.formatQuantity(units.toDouble())

    fun formatUnitsContentDescription(units: Int): String = formatter.formatQuantityDescription(units.toDouble())
}

fun Product.getThumbnail(): String = thumbnail

fun Product.getDisplayName(): String = displayName

/** How many units of the product one order may hold (its limit). */
fun Product.getUnits(): Int = limit

/** An image request for the view's context (the thumbnail's). */
fun ImageLoader.newRequest(context: Context): c_2 = c_2(context)
