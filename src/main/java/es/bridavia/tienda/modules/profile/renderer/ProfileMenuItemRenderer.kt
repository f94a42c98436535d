/*
 * Renders one profile menu entry: an icon that h_2.v builds from item.index, a label looked up
 * from item.total, and a tap anywhere on the root that passes the item to callback.
 */
package es.bridavia.tienda.modules.profile.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.h_2
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemProfileListBinding
import app.section.items.ProfileMenuRenderable

class ProfileMenuItemRenderer : BaseRenderer<ProfileMenuRenderable, ItemProfileListBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemProfileListBinding
        get() = ItemProfileListBinding::inflate

    lateinit var callback: (ProfileMenuRenderable) -> Unit

    override fun bind() {
        binding.ivIcon.setImageDrawable(h_2.v(context, item.index))
        // total is used as a string resource id, so it must name an existing string or getString
        // throws.
        binding.tvSection.text = context.getString(item.total)
    }

    override fun onDetach(view: View) {
        binding.root.setOnClickListener {
            callback(item)
        }
    }
}
