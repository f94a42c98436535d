/*
 * Binds a product thumbnail cell that can be drawn highlighted. bind first applies the highlight,
 * scaling the root to 1.1x and raising the card elevation from 4 to 8, and then requests the
 * thumbnail image. getScale returns the same factor as highlightScale, and onDetach sets a click
 * listener that passes the item to searchSection.
 */
package es.bridavia.tienda.modules.products.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ItemThumbnailBinding
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.modules.section.search.SwitchLambda
import app.imageview.ImageLoader
import io.ktor.client.plugins.api.c_2
import renderables.ThumbnailRenderable

class ThumbnailRenderer(
    imageLoader: ImageLoader,
    val searchSection: SwitchLambda
) : BaseRenderer<ThumbnailRenderable, ItemThumbnailBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemThumbnailBinding =
        ItemThumbnailBinding::inflate

    override fun bind() {
        // This runs on every bind, so a view that last showed a highlighted item goes back to 1x
        // and elevation 4 for a plain one.
        applyHighlight()

        val imageRequest = c_2(context)
        imageRequest.W(item.photo.thumbnail)
        imageRequest.R(es.bridavia.tienda.R.drawable.img_placeholder)
        imageRequest.V(binding.ivProduct)
    }


    override fun onDetach(viewDetached: View) {
        viewDetached.setOnClickListener {
            searchSection.invoke(item)
        }
    }

    /**
     * The when has no else branch, so highlighted must be a non-null Boolean.
     */
    fun highlightScale(): Float = when (item.highlighted) {
        true -> 1.1F
        false -> 1F
    }

    fun applyHighlight() = with(binding) {
        root.scaleX = highlightScale()
        root.scaleY = highlightScale()
        cardView.elevation = when (item.highlighted) {
            true -> 8F
            false -> 4F
        }
    }

    /** The scale the thumbnail is drawn at (see highlightScale), as the strip's animator reads it. */
    fun getScale(): Float = highlightScale()
}
