/*
 * Renders the checkout token-and-authentication header row; bind sets nothing, so the row shows
 * only what its inflated layout already holds.
 */
package es.bridavia.tienda.modules.checkout.renderers

import checkout.CheckoutSpacerRenderable
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemCheckoutTokenAndAuthnBinding

class CheckoutTokenAndAuthnHeaderRenderer : BaseRenderer<CheckoutSpacerRenderable, ItemCheckoutTokenAndAuthnBinding>() {

    override val bindingInflater = ItemCheckoutTokenAndAuthnBinding::inflate

    override fun bind() {}

}
