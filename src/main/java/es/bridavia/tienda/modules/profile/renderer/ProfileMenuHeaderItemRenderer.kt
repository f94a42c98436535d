/*
 * Renders the profile menu header from a TextRenderable: the title becomes the user name and the
 * subtitle is inserted into the profile_postal_code string. A tap on the postal code text runs
 * callback.
 */
package es.bridavia.tienda.modules.profile.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemProfileHeaderBinding
import app.section.items.TextRenderable

class ProfileMenuHeaderItemRenderer : BaseRenderer<TextRenderable, ItemProfileHeaderBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemProfileHeaderBinding
        get() = ItemProfileHeaderBinding::inflate

    /**
     * This must be assigned before the first tap on the postal code, or the lateinit access
     * throws.
     */
    lateinit var callback: () -> Unit

    override fun bind() {
        binding.tvUserName.text = item.title
        binding.tvPostalCode.text = context.getString(R.string.profile_postal_code, item.subtitle)
    }

    override fun onDetach(view: View) {
        binding.tvPostalCode.setOnClickListener {
            callback()
        }
    }
}
