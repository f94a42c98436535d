/*
 * Drives a grid of home renderables on a GridLayoutManager and tells the carousel swipe logic
 * which items may be swiped and in which directions. Nested carousel rows keep their horizontal
 * scroll position across recycling. onViewRecycled saves the inner layout manager's state under
 * the carousel id, and onBindViewHolder restores it when that carousel is bound again, unless the
 * bind is a product update.
 */
package app.productgrid

import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.RendererViewHolder
import app.cart.model.CarouselDividerRenderable
import app.cart.model.CarouselItem
import app.cart.model.EmptyRenderable
import app.cart.model.ModelRenderable
import app.cart.model.Renderable
import app.module.DefaultCodecSupport
import app.product.BaseAdapter
import rendering.RendererRegistry
import com.karumi.dividers.Direction
import com.pedrogomez.renderers.ListAdapteeCollection
import es.bridavia.tienda.modules.product.renderable.ProductGridOutOfStockRenderable
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import es.bridavia.tienda.modules.section.renderable.ProductRenderable
import es.bridavia.tienda.modules.sections.renderers.HomeCarouselRenderer
import java.util.EnumSet
import ui.CarouselDirectionProvider
import ui.CarouselPosition

class ProductGridAdapter(
  val layoutManager: GridLayoutManager,
  val config: DefaultCodecSupport?,
  rendererRegistry: RendererRegistry,
) : BaseAdapter(rendererRegistry, ListAdapteeCollection()), CarouselDirectionProvider {

  // Scroll state of each carousel, keyed by carousel id, kept while its view is recycled
  val savedStates = mutableMapOf<String, Parcelable?>()

  init {
    // This sets the span size lookup on the layout manager passed in, replacing any lookup the
    // caller had set.
    layoutManager.spanSizeLookup = HomeSpanSizeLookup(this)
  }

  override fun getAllowedDirections(position: CarouselPosition): EnumSet<Direction> {
    // Unlike isSwipeable, this method does no bounds check, so simplePosition must be a valid
    // index into items.
    val context: Renderable = items[position.simplePosition]
    val isSpecialItem =
      context is CarouselDividerRenderable ||
        context is ProductGridRenderable ||
        context is ProductGridOutOfStockRenderable ||
        context is EmptyRenderable ||
        context is ModelRenderable

    // This is true in the first column (spanIndex 0) or when spanIndex equals itemOrFooter; for
    // example, spanIndex 0 on a product yields every direction except WEST.
    val canSwipe = position.spanIndex == 0 || position.spanIndex == position.itemOrFooter
    // Branch order matters: special items get no direction even when they sit in the first column.
    return when {
      isSpecialItem -> {
        EnumSet.noneOf(Direction::class.java)
      }

      canSwipe -> {
        EnumSet.complementOf(EnumSet.of(Direction.WEST))
      }

      else -> {
        EnumSet.allOf(Direction::class.java)
      }
    }
  }

  override fun isSwipeable(position: CarouselPosition): Boolean {
    val adapterPosition = position.simplePosition
    // A position of -1 means no position, so nothing can be swiped there.
    if (adapterPosition == -1) return false

    if (adapterPosition !in items.indices) {
      return false
    }
    val context = items[adapterPosition]

    // Only product and divider rows are swipeable; every other renderable, including the other
    // special kinds, returns false.
    if (context is ProductRenderable || context is CarouselDividerRenderable) {
      return true
    }

    return false
  }

  override fun onViewRecycled(holder: RendererViewHolder) {
    // A holder already detached from the adapter reports -1, and in that case no state is saved.
    val position = holder.bindingAdapterPosition
    val carouselRenderable =
      if (holder.bindingAdapterPosition != -1) {
        items[position] as? CarouselItem
      } else {
        null
      }

    (holder.renderer as? HomeCarouselRenderer)?.let {
      carouselRenderable?.let { renderable ->
        val carouselId = renderable.id ?: return@let
        val parcelable = it.customWidthLinearLayoutManager.onSaveInstanceState()
        // A new save overwrites any earlier entry for the same id, so the map keeps the latest
        // state for each carousel.
        savedStates[carouselId] = parcelable
      }
    }

    // The save runs before super, so the carousel's layout manager still holds its scroll position
    // when it is read.
    super.onViewRecycled(holder)
  }

  override fun onBindViewHolder(holder: RendererViewHolder, position: Int, payloads: MutableList<Any>) {
    // Restoring runs after super, so the saved scroll state is applied to the carousel once it has
    // been bound.
    super.onBindViewHolder(holder, position, payloads)
    val itemPosition = holder.bindingAdapterPosition
    val carouselRenderable =
      if (holder.bindingAdapterPosition != -1) {
        items[itemPosition] as? CarouselItem
      } else {
        null
      }
    (holder.renderer as? HomeCarouselRenderer)?.let {
      carouselRenderable?.let { renderable ->
        val carouselId = renderable.id ?: return@let
        // Rebinds that carry "PRODUCT_UPDATE_PAYLOAD" skip the restore, which leaves the current
        // scroll position as it is instead of jumping back to the saved one.
        if (savedStates.containsKey(carouselId) && !payloads.contains("PRODUCT_UPDATE_PAYLOAD")) {
          it.customWidthLinearLayoutManager.onRestoreInstanceState(savedStates[carouselId])
        }
      }
    }
  }
}
