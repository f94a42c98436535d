package app.cart.model

import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType

/**
 * A home video section: the video, its title and subtitle, and a carousel of its products. target
 * is the api path of the section (what "see more" opens); featured adds the "see more" card.
 */
class VideoItem(
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val name: String,
    @JvmField val items: List<ProductGridRenderable>,
    @JvmField val target: String,
    @JvmField val videoUrl: String,
    @JvmField val featured: Boolean,
) : Renderable {

    @JvmField val url: String = videoUrl

    val carouselId: String get() = target

    val showSeeMore: Boolean get() = featured

    val products: List<ProductGridRenderable> get() = items

    fun getItemId(): String = target

    fun getTitle(): String = title

    override fun getSpanType(): RenderableSpanType = RenderableSpanType.FULL_WIDTH
}
