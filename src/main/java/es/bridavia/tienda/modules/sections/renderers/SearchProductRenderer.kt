/*
 * Renders search-result product items by reusing ProductListRenderer unchanged, fixing its item
 * type to SearchProductRenderable and passing both dependencies straight through.
 */
package es.bridavia.tienda.modules.sections.renderers

import analytics.CompositeAnalyticsTracker
import app.imageview.ImageLoader
import es.bridavia.tienda.modules.section.renderable.SearchProductRenderable

class SearchProductRenderer(
    imageLoader: ImageLoader,
    compositeAnalyticsTracker: CompositeAnalyticsTracker
) : ProductListRenderer<SearchProductRenderable>(imageLoader, compositeAnalyticsTracker)
