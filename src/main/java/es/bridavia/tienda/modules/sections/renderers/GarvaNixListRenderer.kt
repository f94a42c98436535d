/*
 * Extends the product list row for my-regular products. bind() adds the more-button toggle after
 * the parent's binding. bindQuantityController() first sets the add button's label from the line's
 * suggested quantity and then runs the parent's binding. After that it applies the add button's
 * text and description from the formatter and sets an increase-quantity callback. The secondary
 * constructor drops the remote config and delegates to the primary one.
 */
package es.bridavia.tienda.modules.sections.renderers

import analytics.CompositeAnalyticsTracker
import com.bumptech.glide.e_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupAddButton
import es.bridavia.tienda.common.view.widgets.QuantityState
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.order.view.AddButtonTextMode
import es.bridavia.tienda.modules.section.renderable.MyRegularProductRenderable
import app.imageview.ImageLoader
import quantity.QuantityCallback

public class GarvaNixListRenderer(
    imageLoader: ImageLoader,
    tracker: CompositeAnalyticsTracker
) : ProductListRenderer<MyRegularProductRenderable>(imageLoader, tracker) {
    /** The form the my-regulars home screen builds it by, with the remote config (this row reads none). */
    constructor(imageLoader: ImageLoader, remoteConfig: app.config.RemoteConfigManager, tracker: CompositeAnalyticsTracker) : this(imageLoader, tracker)

    public override fun bind() {
        super.bind()
        e_2.E(binding!!.moreButton, !item!!.showsMoreButton())
    }

    public override fun bindQuantityController(
        line: OrderLine,
        state: QuantityState,
        isMarketplaceOrderLine: Boolean
    ) {
        // Example: a null suggestion gives the plain add-to-cart text, while a suggestion of 3.0
        // is formatted by orderLineFormatter into the add-n-products string.
        val quantity: Double? = line.suggestedQuantity()
        val buttonText: String = if (quantity == null)
            getText(R.string.add_to_cart)
        else
            context()!!.getString(
                R.string.add_n_products_to_cart, orderLineFormatter.formatQuantity(quantity)
            )
        val view = binding!!.quantityController
        view.setBtnAddText(buttonText)

        super.bindQuantityController(line, state, isMarketplaceOrderLine)

        // This runs after the parent call, so this text and description, built in
        // ADD_QUANTITY_TO_CART mode, are the last applied to the add button.
        setupAddButton(
            binding!!.quantityController.getBtnAdd(),
            this.orderLineTextProvider().getAddButtonText(line, AddButtonTextMode.ADD_QUANTITY_TO_CART, true),
            this.orderLineTextProvider().getAddButtonDescription(line, true)
        )

        // This is set after the parent call, so it is the increase handler the controller holds
        // once binding ends.
        binding!!.quantityController.setOnIncreaseQuantityClicked(QuantityCallback(this, 11))
    }

    /** The row's context (null before its view is set). */
    private fun context(): android.content.Context? = rootView?.context

    /** The add button's texts come from the row's price and accessibility formatter. */
    private fun orderLineTextProvider() = textFormatter
}
