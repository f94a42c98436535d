package images

/** A thumbnail of the zoom gallery, as its tap hands it on. */
typealias ProductImage = renderables.ThumbnailRenderable
