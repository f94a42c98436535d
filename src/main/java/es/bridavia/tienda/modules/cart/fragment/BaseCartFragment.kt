/*
 * Implements the common CartView callbacks for cart fragments on BaseFragment, so subclasses only
 * decide what handleResult does with a Cart. Presenter updates turn into accessibility
 * announcements on binding.root. Sorting goes through a two-option picker whose choice returns to
 * the presenter, and addLine starts ProductDetailActivity. removeLine launches
 * SimilarCartResultContract, and the returned value is cast to Cart? before reaching handleResult.
 */
package es.bridavia.tienda.modules.cart.fragment

import androidx.viewbinding.ViewBinding
import com.amplitude.android.utilities.f_2
import app.contracts.SimilarCartResultContract
import scheduling.DelayedActions
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.analytics.common.ProductEventProperties
import es.bridavia.tienda.common.view.fragment.BaseFragment
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.cart.SortingMethod
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.cart.CartPresenter
import es.bridavia.tienda.modules.cart.CartView
import es.bridavia.tienda.modules.product.ProductDetailPresenter
import es.bridavia.tienda.modules.products.activity.ProductDetailActivity
import app.formatting.OrderLineAccessibilityFormatter
import app.imageview.ImageLoader
import io.sentry.config.a_2
import javax.inject.Inject
import app.sorting.PickerOption
import org.slf4j.helpers.i

abstract class BaseCartFragment<P : CartPresenter, V : CartView, VB: ViewBinding> : BaseFragment<P, V, VB>(),
  CartView {

  @Inject
  lateinit var imageLoader: ImageLoader

  /**
   * Created as a field because AndroidX requires registerForActivityResult before the fragment is
   * created; a null result is passed on to handleResult unchanged.
   */
  private val resultLauncher = registerForActivityResult(SimilarCartResultContract()) { result ->
    handleResult(result as Cart?)
  }

  /**
   * Built on first use, not at construction, because requireContext throws until the fragment is
   * attached and announcements only happen later.
   */
  private val accessibilityFormatter = lazy {
    OrderLineAccessibilityFormatter(requireContext())
  }

  override fun updateLineTotal(total: Double, orderLine: OrderLine) {
    val accessibilityDescription = accessibilityFormatter.value.quantityIncreasedDescription(total, orderLine)
    binding.root.announceForAccessibility(accessibilityDescription)
  }

  override fun showEmptyState() {
    a_2.P(requireContext(), childFragmentManager)
  }

  override fun showDialog() {
    i.L(requireContext(), childFragmentManager)
  }

  override fun showSortingMethodPickerDialog(sortingMethod: SortingMethod) {
    // Only BY_DATE and BY_CATEGORY are offered, in that order, each with a visible label and an
    // accessibility label; whichever the user picks is cast to SortingMethod and sent to the
    // presenter.
    val dialog = f_2.z(sortingMethod).apply {
      optionCallback = { presenter.onSortingMethodSelected(it as SortingMethod) }
      firstOption = PickerOption(
        SortingMethod.BY_DATE,
        R.string.time_sorting_cart_menu_button,
        R.string.accessibility_time_sorting_cart_menu_button
      )
      secondOption = PickerOption(
        SortingMethod.BY_CATEGORY,
        R.string.categories_sorting_cart_menu_button,
        R.string.accessibility_categories_sorting_cart_menu_button
      )
    }
    dialog.show(childFragmentManager, "es.bridavia.tienda.common.view.picker.a")
  }

  override fun removeLine(orderLine: OrderLine) {
    // While doubleTapBlocker is locked, further calls return early and the contract is not
    // relaunched. This method never unlocks it; the blocker and its pendingJobs are passed to
    // DelayedActions.postDelayed with 700L.
    if (doubleTapBlocker.locked) return
    doubleTapBlocker.locked = true
    resultLauncher.launch(orderLine)
    DelayedActions.postDelayed(doubleTapBlocker, doubleTapBlocker.pendingJobs, 700L)
  }

  override fun addLine(orderLine: OrderLine, cartUsed: CartUsed, position: Int?, analyticsProperties: ProductEventProperties?) {
    // Skipped entirely when context is null. Given analyticsProperties are used as they are;
    // without them, position is wrapped and null becomes 0, so a null position gives
    // ProductEventProperties(0).
    context?.let {
      // The detail opened from the cart shows the products usually bought with this one.
      val productDetailFlowConfig = ProductDetailPresenter.Config(
        orderLine = orderLine,
        cartUsed = cartUsed,
        showCrossSelling = true,
        productEventProperties = analyticsProperties ?: ProductEventProperties(position ?: 0),
        eventSource = EventSource.Cart,
        orderId = null
      )

      it.startActivity(ProductDetailActivity.newIntent(it, productDetailFlowConfig))
    }
  }

  override fun showLoading() {
    val productRemovedDescription = accessibilityFormatter.value.productRemovedDescription()
    binding.root.announceForAccessibility(productRemovedDescription)
  }

  override fun updateTotal(total: Double, orderLine: OrderLine) {
    val accessibilityDescription = accessibilityFormatter.value.quantityDecreasedDescription(total, orderLine)
    binding.root.announceForAccessibility(accessibilityDescription)
  }

  abstract fun handleResult(cart: Cart?)
}
