/*
 * Shows the cart's lines in a RecyclerView and swaps to an empty-cart layout when there are none.
 * setRenderers must run before anything else touches the adapter, because the CartAdapter is built
 * lazily from the four lateinit renderer fields. It also wires the layout manager, dividers,
 * animator and swipe handling. setOrderLines and updateProduct then feed the adapter and call
 * updateEmptyState, which crossfades between the list and the empty layout.
 */
package es.bridavia.tienda.common.view.widgets

import androidx.core.content.ContextCompat
import ui.DividerDecoration
import ui.DividerDrawable
import ui.DividerItemProvider
import ui.DividerMap
import android.content.Context
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import animation.ViewAnimation
import app.adapters.RendererAdapter
import app.cart.item.CartOrderLineRenderable
import app.cart.model.IdentityRenderable
import app.cart.model.Renderable
import app.product.CartAdapter
import app.swipe.SwipeItemTouchCallback
import app.experiment.ExperimentState
import app.text2.ErrorReporter2
import app.ui.binding.ItemBinding
import app.ui.misc.CustomItemAnimator
import com.karumi.dividers.Direction
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.android.extensions.common.recyclerview.layoutmanager.SnappingLinearLayoutManager
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.cart.renderers.CartOrderLineRenderer
import es.bridavia.tienda.modules.cart.renderers.SortingRenderer
import es.bridavia.tienda.modules.cart.renderers.UnpublishedCartInfoRenderer
import es.bridavia.tienda.modules.sections.renderers.UnpublishedCartProductRenderer
import java.util.ArrayList
import java.util.EnumMap

class CartOrderLineListView  : FrameLayout {

  lateinit var orderLineRenderer: CartOrderLineRenderer
  lateinit var unpublishedProductRenderer: UnpublishedCartProductRenderer
  lateinit var unpublishedInfoRenderer: UnpublishedCartInfoRenderer
  lateinit var sortingRenderer: SortingRenderer
  /**
   * The adapter is built on first access from the renderer fields as they stand at that moment.
   * Later setRenderers calls change the fields but not an adapter that already exists.
   */
  private val adapterLazy = lazy {
    CartAdapter(
        orderLineRenderer, unpublishedProductRenderer, unpublishedInfoRenderer, sortingRenderer)
  }
  private val adapter: CartAdapter
    get() = adapterLazy.value
  var orderLineSwipeListener: (
      orderLine: es.bridavia.tienda.model.orderline.OrderLine,
      eventProperties: EventProperties
  ) -> Unit = { _, _ -> }
  var unpublishedProductSwipeListener: (
      orderLine: es.bridavia.tienda.model.orderline.OrderLine,
      eventProperties: EventProperties
  ) -> Unit = { _, _ -> }

  private val binding: ItemBinding

  constructor(context: Context) : this(context, null)
  /**
   * The layout is inflated without attaching and then added, so the returned root is the
   * ConstraintLayout cast below, not this FrameLayout.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_VALUE) {
    val view = LayoutInflater.from(context).inflate(R.layout.view_cart_orderline_list, this, false)
    addView(view)

    // Reports the missing ID through ErrorReporter2 and then throws, so construction fails rather
    // than leaving binding unset.
    fun missingView(id: Int): Nothing {
      ErrorReporter2.throwNullPointer(
          "Missing required view with ID: " + view.resources.getResourceName(id))
      throw NullPointerException()
    }

    val emptyLayout =
        a_2.l(R.id.llEmptyCart, view) as LinearLayout? ?: missingView(R.id.llEmptyCart)
    val recyclerView =
        a_2.l(R.id.recyclerView, view) as RecyclerView? ?: missingView(R.id.recyclerView)
    // The rest of the class reads binding.firstView as the empty layout and binding.secondView as
    // the list.
    binding = ItemBinding(view as ConstraintLayout, emptyLayout, recyclerView, 15)
  }

  fun setRenderers(
      orderLineRenderer: CartOrderLineRenderer,
      unpublishedProductRenderer: UnpublishedCartProductRenderer,
      unpublishedInfoRenderer: UnpublishedCartInfoRenderer,
      sortingRenderer: SortingRenderer
  ) {
    this.orderLineRenderer = orderLineRenderer
    this.unpublishedProductRenderer = unpublishedProductRenderer
    this.unpublishedInfoRenderer = unpublishedInfoRenderer
    this.sortingRenderer = sortingRenderer

    (this.binding.secondView as RecyclerView).let { recyclerView ->
      val layoutManager = SnappingLinearLayoutManager(context)
      recyclerView.setHasFixedSize(true)
      recyclerView.layoutManager = layoutManager

      val dividerDrawable = ContextCompat.getDrawable(context, R.drawable.inset_cart_items_divider)

      // Every Direction maps to a DividerDrawable wrapping the same inset_cart_items_divider
      // drawable.
      val dividers = EnumMap<Direction, DividerDrawable>(Direction::class.java)
      for (direction in Direction.values()) {
        dividers[direction] = DividerDrawable(dividerDrawable, 0)
      }

      val dividerProvider = DividerMap(dividers)
      // Reading adapter here is what first creates the CartAdapter, after the renderer fields were
      // assigned above.
      val decoration = DividerDecoration(DividerItemProvider(adapter, dividerProvider))
      recyclerView.addItemDecoration(decoration)
      recyclerView.adapter = adapter
      recyclerView.itemAnimator = CustomItemAnimator()
      recyclerView.itemAnimator?.removeDuration = 50
      recyclerView.itemAnimator?.moveDuration = 200

      // A swiped line goes to the swipe listener of its kind (SwipeItemTouchCallback mode 1).
      val itemTouchCallback = SwipeItemTouchCallback(ExperimentState(this))

      // Attaching the helper lets the callback receive swipe gestures on the list's rows.
      val itemTouchHelper = ItemTouchHelper(itemTouchCallback)
      itemTouchHelper.attachToRecyclerView(recyclerView)
    }
  }

  /** The list itself, for callers that scroll it. */
  val recyclerView: RecyclerView
    get() = binding.secondView as RecyclerView

  /**
   * Replaces all items, then refreshes which view shows. An empty list fades the empty layout in.
   */
  fun setOrderLines(items: ArrayList<Renderable>) {
    adapter.setItems(items)
    updateEmptyState()
  }

  fun updateProduct(renderable: CartOrderLineRenderable) {
    val productId = renderable.orderLine.product.id
    // The line is matched by product id, not by object identity, so a new renderable for the same
    // product takes the old one's place.
    val position = adapter.items.indexOfFirst { item ->
      item is CartOrderLineRenderable && item.orderLine.product.id == productId
    }
    adapter.updateItem(position, renderable)
    // RecyclerView hands "PRODUCT_CHANGE" to the row's bind as a payload, so the row can tell this
    // update from a full rebind.
    adapter.notifyItemChanged(position, "PRODUCT_CHANGE")
    updateEmptyState()
  }

  fun scrollToUnpublishedInfo() {
    val position = adapter.items.indexOfFirst { it is IdentityRenderable }
    (binding.secondView as RecyclerView).smoothScrollToPosition(position)
  }

  fun updateEmptyState() {
    val state =
        when {
          // Any item of any kind makes the cart FILLED.
          adapter.items.size > 0 -> CartState.FILLED
          else -> CartState.EMPTY
        }
    when (state) {
      CartState.FILLED -> {
        val recyclerView = binding.secondView as RecyclerView
        val emptyLayout = binding.firstView as LinearLayout
        when {
          // This animates only when the list is hidden or the empty layout still shows, so
          // repeated calls with a filled cart do nothing. The list becomes visible before its
          // fade-in, and the empty layout is hidden only after its fade-out, so the two overlap
          // while crossfading.
          recyclerView.visibility != View.VISIBLE || emptyLayout.visibility == View.VISIBLE -> {
            ViewAnimation(
                    animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_medium)!!,
                    beforeAnimation = { recyclerView.visibility = View.VISIBLE })
                .start(recyclerView)

            ViewAnimation(
                    animation = AnimationUtils.loadAnimation(context, R.anim.fade_out_medium)!!,
                    afterAnimation = { emptyLayout.visibility = View.GONE })
                .start(emptyLayout)
          }
        }
      }
      CartState.EMPTY -> {
        val emptyLayout = binding.firstView as LinearLayout
        val recyclerView = binding.secondView as RecyclerView
        when {
          // This mirrors the filled case: the empty layout fades in, and the list is set GONE once
          // its fade-out ends. When the empty layout already shows and the list is hidden, nothing
          // runs.
          emptyLayout.visibility != View.VISIBLE || recyclerView.visibility == View.VISIBLE -> {
            ViewAnimation(
                    animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_medium)!!,
                    beforeAnimation = { emptyLayout.visibility = View.VISIBLE })
                .start(emptyLayout)

            ViewAnimation(
                    animation = AnimationUtils.loadAnimation(context, R.anim.fade_out_medium)!!,
                    afterAnimation = { recyclerView.visibility = View.GONE })
                .start(recyclerView)
          }
        }
      }
    }
  }

  private enum class CartState {
    FILLED,
    EMPTY
  }

  companion object {

    /**
     * Passed as defStyleAttr to FrameLayout, so no theme attribute supplies default styling.
     */
    const val DEFAULT_VALUE = 0

    /** The list's adapter, for the swipe callback, which reads the swiped item from it. */
    @JvmStatic
    fun boundAdapterOf(view: CartOrderLineListView): CartAdapter = view.adapter
  }
}
