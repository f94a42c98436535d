/*
 * Renders a full-width "enter manually" row that binds no data and only forwards clicks to the
 * supplied callback.
 */
package es.bridavia.tienda.modules.address.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import fullwidth.FullWidthRenderable
import app.ui.binding.ItemEnterManuallyBinding

class AddressEnterManuallyRenderer(private val onEnterManuallyClick: () -> Unit) :
    BaseRenderer<FullWidthRenderable, ItemEnterManuallyBinding>() {

    override fun bind() {
        // Do Nothing
    }

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemEnterManuallyBinding
        get() = ItemEnterManuallyBinding::inflate

    override fun onDetach(view: View) {
        // The callback takes no arguments, so every row of this type triggers the same action.
        view.setOnClickListener { onEnterManuallyClick() }
    }
}
