package renderables

import es.bridavia.tienda.model.product.Photo

/** One page of the zoom gallery: a product photo. */
class ProductImageRenderable(val photo: Photo) {

    /** The photo's addresses as the page loads them: the zoom size, with the regular one shown first. */
    val image: ImageUrls get() = ImageUrls(largeUrl = photo.zoom, smallUrl = photo.regular)
}

/** A photo's large (zoom) and small (preview) addresses. */
data class ImageUrls(val largeUrl: String, val smallUrl: String)
