/*
 * Binds an unpublished shopping list row that shows an image, a name and a fixed unavailable
 * status. The delete button is handled according to the ShoppingListDeleteProductFromList remote
 * flag. bindView sends taps on both the action button and the delete button to onProductClick with
 * the renderable bound at click time, so the callback cannot tell which button was pressed.
 * bindData reads the current renderable on each bind.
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
import es.bridavia.tienda.modules.section.renderable.ShoppingListDetailProductUnpublishedRenderable
import app.imageview.ImageLoader
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import app.config.RemoteConfigManager

class ShoppingListProductUnpublishedRenderer(
        private val imageLoader: ImageLoader,
        private val remoteConfigRepository: RemoteConfigManager,
        private val onProductClick: (ShoppingListDetailProductUnpublishedRenderable) -> Unit,
) :
        BaseRenderer<ShoppingListDetailProductUnpublishedRenderable, ItemProductListUnavailableBinding>() {
    private var priceFormatter: (Any?) -> Unit = {}

    override fun bindView(rootView: View) {
        // Same callback as the delete button below. A caller that needs to tell delete apart from
        // the action must receive a different handler here.
        binding.actionButton.setOnClickListener {
            onProductClick.invoke(renderable)
        }

        binding.deleteButton.setOnClickListener {
            onProductClick.invoke(renderable)
        }
    }

    override fun bindData() = with(binding) {
        // Price formatters are built here but not used for unpublished products
        val currencyDecimalFormat = context.resources.run {
            val decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale("es", "ES"))

            decimalFormatSymbols.decimalSeparator = ','
            decimalFormatSymbols.groupingSeparator = '.'

            DecimalFormat("#,###,###.###", decimalFormatSymbols)
        }

        val priceResources = context.resources
        val priceFormat = lazy {
            priceResources.getString(R.string.product_price_place_holder)
        }
        val priceUnitFormat = lazy {
            priceResources.getString(R.string.product_price_unit_place_holder)
        }

        // Shows a transparent drawable while the image loads and the category placeholder if
        // loading fails.
        with(imageLoader.request(context)) {
            load(renderable.orderLine.product.imageUrl)
            placeholder(R.drawable.ic_transparent)
            error(R.drawable.ic_cat_placeholder)
            into(productImage)
        }

        productName.text = renderable.orderLine.product.name
        // The status text is always product_unavailable, whatever the order line holds.
        productStatus.text = getString(R.string.product_unavailable)

        // The remote flag is read on every bind, so a changed value applies from the next bind
        // onward.
        b_2.Z(binding.deleteButton, remoteConfigRepository.isEnabled(BooleanRemoteConfig.ShoppingListDeleteProductFromList))
    }

    /**
     * The getter returns the inflate function reference on each access.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemProductListUnavailableBinding
        get() = ItemProductListUnavailableBinding::inflate
}
