/*
 * Renders similar-product list items by reusing ProductListRenderer unchanged, fixing its item
 * type to SimilarProductListRenderable and passing both dependencies straight through.
 */
package es.bridavia.tienda.modules.sections.renderers

import analytics.CompositeAnalyticsTracker
import app.imageview.ImageLoader
import es.bridavia.tienda.modules.section.renderable.SimilarProductListRenderable

class SimilarProductListRenderer(
    imageLoader: ImageLoader,
    compositeAnalyticsTracker: CompositeAnalyticsTracker
) : ProductListRenderer<SimilarProductListRenderable>(imageLoader, compositeAnalyticsTracker)
