/*
 * Binds an out-of-stock shopping list row that shows an image, a name and a fixed out-of-stock
 * status. The delete button is handled according to the ShoppingListDeleteProductFromList remote
 * flag. bindView wires the row tap to sectionFragment for tracking and navigation, and wires the
 * delete button to onDeleteClick. bindData fills the views from the renderable bound at that
 * moment.
 */
package es.bridavia.tienda.modules.sections.renderers

import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.ItemProductListUnavailableBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.modules.section.renderable.ShoppingListDetailProductOutOfStockRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import app.imageview.ImageLoader
import app.config.RemoteConfigManager
import tracking.AnalyticsTracker

class ShoppingListDetailProductOutOfStockRenderer(
        private val imageLoader: ImageLoader,
        private val remoteConfigRepository: RemoteConfigManager,
        private val analyticsTracker: AnalyticsTracker,
        private val onDeleteClick: (ShoppingListDetailProductOutOfStockRenderable) -> Unit,
) :
        BaseRenderer<ShoppingListDetailProductOutOfStockRenderable, ItemProductListUnavailableBinding>() {

    /**
     * Must be set before the row is tapped, or the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sectionFragment: SectionGenericListFragment

    override fun bindView(rootView: View) {
        // The product is tracked before navigating to its detail, with null passed as the second
        // tracking argument.
        b_2.R(rootView) { _ ->
            sectionFragment.trackProductClick(renderable.productTracker, null)
            sectionFragment.navigateToProductDetail(renderable.orderLine.product)
        }

        binding.deleteButton.setOnClickListener {
            // The renderable is read at click time, so a recycled row reports the item currently
            // bound to it.
            onDeleteClick.invoke(renderable)
        }
    }

    override fun bindData() = with(binding) {
        // Shows a transparent drawable while the image loads and the category placeholder if
        // loading fails.
        with(imageLoader.request(context)) {
            load(renderable.orderLine.product.imageUrl)
            placeholder(R.drawable.ic_transparent)
            error(R.drawable.ic_cat_placeholder)
            into(productImage)
        }

        productName.text = renderable.orderLine.product.name
        productStatus.text = getString(R.string.product_stoc_out)

        // The remote flag is read on every bind, so a changed value takes effect on the next bind.
        b_2.Z(binding.deleteButton, remoteConfigRepository.isEnabled(BooleanRemoteConfig.ShoppingListDeleteProductFromList))
        b_2.y(binding.actionButton)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemProductListUnavailableBinding
        get() = ItemProductListUnavailableBinding::inflate
}
