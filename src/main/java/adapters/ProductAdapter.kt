package adapters

import app.product.ProductUpdateAdapter
import rendering.RendererRegistry

/** The adapter of the order edition's product hub (categories, lists and products in one list). */
class ProductAdapter(registry: RendererRegistry) : ProductUpdateAdapter(registry)
