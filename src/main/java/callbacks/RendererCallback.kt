package callbacks

import es.bridavia.tienda.modules.section.renderable.MyRegularProductOutOfStockRenderable
import es.bridavia.tienda.modules.sections.renderers.GarvaNixListOutOfStockRenderer
import es.bridavia.tienda.modules.sections.renderers.HomeVideoRenderer

/**
 * A renderer's card callbacks. Kind 17 is the video carousel's "see more": its section opens.
 * Kind 18 is a tap on an out-of-stock my-regulars row: the list opens the product's detail.
 */
class RendererCallback(val renderer: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 18) {
            val row = renderer as GarvaNixListOutOfStockRenderer
            val item = row.item as MyRegularProductOutOfStockRenderable
            row.sectionFragment?.onLineClicked(item.orderLine, item.eventProperties)
            return
        }
        val video = renderer as HomeVideoRenderer
        val item = video.item ?: return
        // The section's api path, then its title (HomeActionHandler 3).
        video.itemFactory(item.carouselId, item.getTitle())
    }
}
