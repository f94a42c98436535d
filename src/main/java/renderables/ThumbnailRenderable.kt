package renderables

import es.bridavia.tienda.model.product.Photo

/** One thumbnail of the zoom gallery's strip; the selected one is drawn highlighted. */
class ThumbnailRenderable(val photo: Photo, var selected: Boolean) {

    val highlighted: Boolean get() = selected
}
