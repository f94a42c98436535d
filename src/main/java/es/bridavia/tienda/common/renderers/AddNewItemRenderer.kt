/*
 * Renders a list row whose binding comes from AddNewItemRendererBindingInflater; bind copies text
 * into the title view, and the root view gets a click listener that calls clickAction.
 */
package es.bridavia.tienda.common.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.section.actions.FullWidthSpanProvider
import databinding.ConstraintTextBinding

import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer

class AddNewItemRenderer(
    private val text: String,
    @JvmField internal val clickAction: () -> Unit
) : BaseRenderer<FullWidthSpanProvider, ConstraintTextBinding>() {

    /**
     * This can yield null when the layout lacks a required child view, as the inflater reports.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ConstraintTextBinding? =
        AddNewItemRendererBindingInflater

    override fun bind() {
        binding.tvTitle.text = text
    }

    override fun onDetach(view: View) {
        binding.root.setOnClickListener { clickAction() }
    }
}
