package es.bridavia.tienda.modules.cart.fragment

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.cart.callbacks.HiltReviewOrderLinesBase
import app.cart.callbacks.ReviewOrderLinesCallback
import app.cart.item.CartOrderLineRenderable
import app.cart.model.Renderable
import app.holder.TaggedHolder
import app.reporting.ErrorReporter2
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.databinding.FragmentReviewOrderLinesBinding
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.cart.ReviewOrderLinesPresenter
import es.bridavia.tienda.modules.cart.`ReviewOrderLinesPresenter$Config`
import es.bridavia.tienda.modules.cart.ReviewOrderLinesView
import es.bridavia.tienda.modules.cart.renderers.CartOrderLineRenderer
import es.bridavia.tienda.modules.cart.renderers.SortingRenderer
import es.bridavia.tienda.modules.cart.renderers.UnpublishedCartInfoRenderer
import es.bridavia.tienda.modules.edit.EditOrderNavigationAction
import es.bridavia.tienda.modules.sections.renderers.UnpublishedCartProductRenderer
import es.bridavia.tienda.repository.cart.ReviewOrderLinesDataSource

/**
 * The root of the order edition (inside EditionFloatingFragment): the lines of the order being
 * edited, held in the draft cart, with their quantity controls, and the way to add more products.
 * Its config comes under "arg.CONFIG"; changes to the lines are reported to the parent as
 * "cart_modified", and the wish to add products as a "navigation" request.
 */
@AndroidEntryPoint
class ReviewOrderLinesFragment :
    HiltReviewOrderLinesBase<ReviewOrderLinesPresenter, ReviewOrderLinesView, FragmentReviewOrderLinesBinding>(),
    ReviewOrderLinesView {

    /** The app-wide graph, for the presenter's collaborators. */
    lateinit var componentFactory: app.di.AppComponent

    /** The cart sources of the edition; the draft cart is the one edited. */
    lateinit var cartSummary: TaggedHolder

    lateinit var errorReporter: ErrorReporter2

    val crashReportingTool: ErrorReporter2 get() = errorReporter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReviewOrderLinesBinding =
        FragmentReviewOrderLinesBinding::inflate

    override fun setupPresenter() {
        val arguments = requireArguments()
        val config = if (Build.VERSION.SDK_INT >= 33) {
            checkNotNull(arguments.getSerializable("arg.CONFIG", `ReviewOrderLinesPresenter$Config`::class.java))
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable("arg.CONFIG") as `ReviewOrderLinesPresenter$Config`
        }
        val component = componentFactory
        presenter = ReviewOrderLinesPresenter(
            config,
            cartSummary.cartManager,
            ReviewOrderLinesDataSource(component.sessionManagerProvider.get(), component.endpointsProvider.get()),
            component.sessionManagerProvider.get(),
            component.presenterDependenciesProvider.get(),
        )
    }

    override fun setupViews() {
        binding.cartOrderLineListView.setRenderers(
            CartOrderLineRenderer(
                imageLoader,
                ReviewOrderLinesCallback(this, 0),
                presenter::onIncreaseQuantityClicked,
                presenter::onDecreaseQuantityClicked,
                presenter::onRemoveOrderLineClicked,
            ),
            UnpublishedCartProductRenderer(imageLoader, presenter::onViewSimilarProductListClicked),
            UnpublishedCartInfoRenderer(presenter::onUnpublishedInfoClicked),
            SortingRenderer().apply { onClick = presenter::onSortingClicked },
        )
        binding.cartOrderLineListView.orderLineSwipeListener = presenter::onRemoveOrderLineSwiped
        binding.cartOrderLineListView.unpublishedProductSwipeListener = presenter::onRemoveOrderLineSwiped
        binding.btnAddProducts.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                "navigation",
                bundleOf("navigation_action" to EditOrderNavigationAction.VelriTiaNavigationAction),
            )
        }
    }

    /** Tells the edition that the lines changed (or not), for its save bar. */
    fun notifyCartModified(modified: Boolean) {
        if (modified) parentFragmentManager.setFragmentResult("cart_modified", bundleOf("modified" to true))
    }

    override fun showOrderLines(cartOrderLines: ArrayList<Any?>) {
        @Suppress("UNCHECKED_CAST")
        binding.cartOrderLineListView.setOrderLines(cartOrderLines as ArrayList<Renderable>)
    }

    override fun trackEvent(renderable: CartOrderLineRenderable) {
        binding.cartOrderLineListView.updateProduct(renderable)
        notifyCartModified(true)
    }

    override fun trackCartShown() {
        binding.cartOrderLineListView.scrollToUnpublishedInfo()
    }

    override fun refreshList() {
        binding.cartOrderLineListView.recyclerView.scrollToPosition(0)
    }

    override fun hideLoading() {
        hideLoadingView()
    }

    /** Back from the similar products of an unpublished line: the lines are shown again. */
    override fun handleResult(orderLine: OrderLine?) {
        presenter.reloadSortedLines()
    }
}
