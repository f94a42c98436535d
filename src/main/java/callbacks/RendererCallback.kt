package callbacks

import es.bridavia.tienda.modules.sections.renderers.HomeVideoRenderer

/** A renderer's card callbacks; kind 17 is the video carousel's "see more": its section opens. */
class RendererCallback(val renderer: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        val video = renderer as HomeVideoRenderer
        val item = video.item ?: return
        // The section's api path, then its title (HomeActionHandler 3).
        video.itemFactory(item.carouselId, item.getTitle())
    }
}
