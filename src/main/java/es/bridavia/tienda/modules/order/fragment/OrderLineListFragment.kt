/*
 * Lists the lines of a past order. onAttachReady reads the Order from the arguments and builds the
 * OrderLineListPresenter. setupViews lays out the RecyclerView with a divider and the lazily built
 * adapter, passes presenter::onRepeatOrderButtonClicked along with the add-to-cart button, and
 * registers lambdas under the "UpdateCartDialog" and "CartUpdatedDialog" keys. A Bundle given to
 * the "UpdateCartDialog" lambda goes to passOrderLinesToPresenter, which hands its lines to
 * addProductsToCart. The presenter calls back into showTooltip through the renderer extension
 * functions to explain incomplete or unavailable lines.
 */
package es.bridavia.tienda.modules.order.fragment

import app.adapters.RendererAdapter
import app.imageview.ImageLoader
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import di.OrderLineListPresenterFactory
import dialog.ConfirmDialogBuilder
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarClose
import app.ui.binding.FragmentOrderLineListBinding
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.order.OrderLineListPresenter
import es.bridavia.tienda.modules.order.OrderLineListView
import app.order.callbacks.InjectedOrderLineListFragmentBase
import rendering.RendererRegistry as RendererBuilder
import java.util.ArrayList

class OrderLineListFragment :
    InjectedOrderLineListFragmentBase<OrderLineListPresenter, OrderLineListView, FragmentOrderLineListBinding>(),
    OrderLineListView {

    lateinit var factory: OrderLineListPresenterFactory

    /**
     * Read only when the menu is created, so a change shows only once the options menu is built
     * again; false keeps the info item hidden.
     */
    var infoVisible = false

    lateinit var rendererBuilder: RendererBuilder

    /**
     * Built once, on first access; setupViews is where the RecyclerView first reads it.
     */
    private val rvAdapter by lazy {
        val preparedOrderLineIncompleteRenderer = presenter::preparedOrderLineIncompleteRenderer
        val preparedOrderLineUnavailableRenderer = presenter::preparedOrderLineUnavailableRenderer
        OrderRvAdapterFactory(this, 1).invoke() as RendererAdapter
    }

    /** The product images' loader, for the prepared lines. */
    lateinit var imageLoader: ImageLoader

    /** The lines' adapter, as the presenter fills it. */
    val adapter: Lazy<RendererAdapter> get() = lazyOf(rvAdapter)

    override val bindingInflater = FragmentOrderLineListBinding::inflate

    override fun onAttachReady() {
        val bundle = requireArguments()
        val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Same argument handling as the order screen, under the key "arg.ORDER":
            // requireNotNull fails on API 33+ and the cast fails below it when the order is
            // missing.
            requireNotNull(bundle.getSerializable("arg.ORDER", Order::class.java))
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("arg.ORDER") as Order
        }
        // The presenter is built from the injected component's providers
        val component = factory.component.singletonComponent
        presenter = OrderLineListPresenter(
            order,
            component.cartManagerProvider.get(),
            component.orderLineRepositoryProvider.get(),
            component.presenterDependenciesProvider.get()
        )
    }

    override fun setupViews() {
        setupToolbarClose(binding.layoutToolbar.toolbar, R.string.purchase_product_list_title)

        // Null when the fragment has no context or the drawable can't be loaded; the decoration
        // then keeps its default divider.
        val divider = context
            ?.let { context -> ContextCompat.getDrawable(context, R.drawable.inset_cart_items_divider) }

        with(binding.rvOrderLine) {
            val manager = LinearLayoutManager(context)
            layoutManager = manager
            // Declares that adapter changes do not alter the RecyclerView's own size, so it can
            // skip relayout of itself on item changes.
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(
                    binding.rvOrderLine.context,
                    manager.orientation
                ).apply {
                    if (divider != null) {
                        setDrawable(divider)
                    }
                }
            )
            adapter = rvAdapter
        }

        com.bumptech.glide.e_2.b0(binding.btnAddProductsToCart, presenter::onRepeatOrderButtonClicked)

        // The lambda casts its argument to Bundle, so any other value throws ClassCastException
        // before the order lines are read.
        com.bumptech.glide.h_2.O(this, "UpdateCartDialog", {
            passOrderLinesToPresenter(this, it as Bundle)
        }, null, 4)
        com.bumptech.glide.h_2.O(this, "CartUpdatedDialog", {
            presenter.onCartUpdated()
        }, null, 4)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_order_lines, menu)
        menu.findItem(R.id.action_info)?.isVisible = infoVisible
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_info -> {
                // The presenter's view is null when none is attached, and then the item does
                // nothing.
                val fragment = presenter.view as OrderLineListFragment?
                if (fragment != null) {
                    val context = fragment.requireContext()
                    val childFragmentManager = fragment.childFragmentManager
                    io.sentry.config.a_2.P(context, childFragmentManager)
                }
            }
        }
        // The superclass result is returned even for the info item, so the selection is not
        // reported as consumed here.
        return super.onOptionsItemSelected(item)
    }

    fun showTooltip(@StringRes titleResId: Int, @StringRes messageResId: Int) {
        // Returns silently when the fragment is not attached to an activity, so no dialog is
        // shown.
        val activity = activity ?: return
        // A dialog with a title, a message and only a positive button.
        ConfirmDialogBuilder(activity).apply {
            setTitle(titleResId)
            setMessage(messageResId)
            setPositiveButton(R.string.confirmation_understood)
        }.show()
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun passOrderLinesToPresenter(orderLineListFragment: OrderLineListFragment, bundle: Bundle) {
            // On API 33+ a missing "order_lines" entry fails requireNotNull; below it, casting
            // null throws. The element type is unchecked, so a wrong element type only fails when
            // a line is used.
            val orderLines = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireNotNull(bundle.getSerializable("order_lines", ArrayList::class.java)) as ArrayList<OrderLine>
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("order_lines") as ArrayList<OrderLine>
            }
            orderLineListFragment.presenter.addProductsToCart(orderLines)
        }
    }
}
