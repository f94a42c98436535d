/*
 * Renders a fixed row that shows nothing from its SpacerRenderable. Its only behaviour is a tap on
 * the content view, which runs the no-argument callback.
 */
package es.bridavia.tienda.modules.profile.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemProfileLogoutBinding
import app.section.items.SpacerRenderable

class ProfileMenuLogoutItemRenderer : BaseRenderer<SpacerRenderable, ItemProfileLogoutBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemProfileLogoutBinding
        get() = ItemProfileLogoutBinding::inflate

    lateinit var callback: () -> Unit

    override fun bind() {
    }

    override fun onDetach(view: View) {
        // The listener goes on content, not on the root view.
        binding.content.setOnClickListener {
            callback()
        }
    }
}
