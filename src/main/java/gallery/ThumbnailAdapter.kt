package gallery

import app.adapters.RendererAdapter
import rendering.RendererRegistry
import renderables.ThumbnailRenderable

/** The zoom gallery's thumbnail strip. */
open class ThumbnailAdapter(registry: RendererRegistry) : RendererAdapter(registry) {

    /** The thumbnails shown, in order. */
    val thumbnails: List<ThumbnailRenderable>
        get() = (0 until items.size).map { items[it] as ThumbnailRenderable }

    fun submitThumbnails(thumbnails: List<ThumbnailRenderable>) = setItems(thumbnails)
}
