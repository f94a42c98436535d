/*
 * Shows a merged cart's products against an order and lets the user continue with every quantity
 * capped at its product's limit. onAttachReady reads the arguments set by ProductLimitActivity and
 * builds the presenter through the injected factory, so it must run before anything reads the
 * presenter. The call-to-action builds the capped cart and launches order line review for adding
 * to the ongoing order, and the result callback then closes the host activity.
 */
package es.bridavia.tienda.modules.cart.fragment

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapters.RendererAdapter
import com.bumptech.glide.e_2
import com.bumptech.glide.h_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentProductLimitBinding
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.modules.cart.ProductLimitPresenter
import es.bridavia.tienda.modules.cart.ProductLimitView
import es.bridavia.tienda.modules.cart.ReviewOrderLinesPresenter
import es.bridavia.tienda.modules.cart.`ReviewOrderLinesPresenter$Source`
import es.bridavia.tienda.modules.cart.`ReviewOrderLinesPresenter$Config`
import factories.ProductLimitPresenterFactory
import app.imageview.ImageLoader
import javax.inject.Inject
import results.ResultCallback
import app.contracts.EditResultContract
import app.cart.callbacks.HiltProductLimitBase

class ProductLimitFragment : HiltProductLimitBase<ProductLimitPresenter, ProductLimitView, FragmentProductLimitBinding>(), ProductLimitView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProductLimitBinding =
        FragmentProductLimitBinding::inflate

    @Inject
    lateinit var factory: ProductLimitPresenterFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * The result handler ignores both values it receives and only finishes the activity, if one is
     * still attached.
     */
    private val viewModel = h_2.J(this, EditResultContract { _, _ -> activity?.finish() })

    /**
     * Lazy so that imageLoader, injected after construction, is already set when the registry
     * reads it.
     */
    val adapter by lazy {
        RendererAdapter(ProductLimitRows.registry(imageLoader))
    }

    override fun onAttachReady() {
        val arguments = requireArguments()
        // On API 33 and up a missing value fails requireNotNull, and below that the unchecked cast
        // throws, so both arguments are mandatory.
        val order: Order = if (Build.VERSION.SDK_INT >= 33) {
            requireNotNull(arguments.getSerializable("arg.ORDER", Order::class.java))
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable("arg.ORDER") as Order
        }
        val mergedCart: Cart = if (Build.VERSION.SDK_INT >= 33) {
            requireNotNull(arguments.getSerializable("arg.MERGED_CART", Cart::class.java))
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable("arg.MERGED_CART") as Cart
        }

        presenter = factory.create(order, mergedCart)
    }

    override fun setupViews() {
        setupToolbarBack(binding.layoutToolbar.root, null)
        binding.layoutToolbar.root.elevation = 0f
        with(binding.rvProductLimitList) {
            setHasFixedSize(true)
            adapter = this@ProductLimitFragment.adapter
        }
        e_2.c0(binding.btnCta) {
            val order = presenter.order
            // For example, a line of quantity 5.0 with limit 3 is copied with 3.0, while a line of
            // 2.0 stays 2.0; the new cart keeps the merged cart's id and version and takes the
            // order's id.
            val mergedCart = presenter.mergedCart
            // Caps every line's quantity at its product's limit
            val validCart = Cart(
                mergedCart.id,
                ArrayList(mergedCart.lines.map { line ->
                    line.copy(quantity = minOf(line.product.limit.toDouble(), line.quantity))
                }),
                order.id,
                mergedCart.version
            )
            val view = presenter.view
            if (view != null) {
                val fragment = view as ProductLimitFragment
                val source = `ReviewOrderLinesPresenter$Source`.HOME
                // The config carries the order's id, slot start and warehouse together with the
                // capped cart.
                val config = `ReviewOrderLinesPresenter$Config`.AddingToOngoingOrder(order.id, order.slot.start, order.warehouse, validCart)
                fragment.viewModel.launch(config, null)
                fragment.activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation)
            }
        }
    }
}
