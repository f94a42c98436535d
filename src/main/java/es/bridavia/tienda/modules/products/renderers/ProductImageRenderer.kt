/*
 * Shows one zoomable product image. bind fixes the zoom levels on the photo view and attaches a
 * double-tap listener. It then sends the large URL to a c_2 request whose Glide RequestBuilder is
 * adjusted for original size and a cross-fade, and passes the small URL along. onDetach releases
 * nothing.
 */
package es.bridavia.tienda.modules.products.renderers

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.ViewpagerProductImageZoomBinding
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import app.events.callbacks.PhotoGestureListener
import bundles.BundleBuilder
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import io.ktor.client.plugins.api.c_2
import renderables.ProductImageRenderable

class ProductImageRenderer : BaseRenderer<ProductImageRenderable, ViewpagerProductImageZoomBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewpagerProductImageZoomBinding =
        ViewpagerProductImageZoomBinding::inflate

    override fun bind() {
        val noOpListener: () -> Unit = {}

        val photo = binding.photo

        // Zoom range of the photo: 1x minimum, 6x medium, 6.01x maximum
        val attacher = photo.a
        // The same three values are then written to the attacher. They rise strictly, 1 < 6 <
        // 6.01, so only 0.01x lies between medium and maximum.
        BundleBuilder.checkScaleLevels(1.0F, 6.0F, 6.01F)
        attacher.minScale = 1.0F
        attacher.mediumScale = 6.0F
        attacher.maxScale = 6.01F
        photo.setOnDoubleTapListener(PhotoGestureListener(photo, 0))

        val imageRequest = c_2(context)
        imageRequest.W(item.image.largeUrl)
        // Int.MIN_VALUE requests the original image size
        imageRequest.d = (imageRequest.d as RequestBuilder<*>?)?.override(Int.MIN_VALUE, Int.MIN_VALUE)
        imageRequest.d = (imageRequest.d as RequestBuilder<Drawable>?)?.transition(DrawableTransitionOptions.withCrossFade())
        // Both callbacks given with the small URL are the same empty lambda, so nothing runs when
        // either is called.
        imageRequest.Y(item.image.smallUrl, noOpListener, noOpListener)
        imageRequest.R(es.bridavia.tienda.R.drawable.img_placeholder)
        imageRequest.V(binding.photo)
    }

    override fun onDetach(viewDetached: View) {
        // do nothing
    }
}
