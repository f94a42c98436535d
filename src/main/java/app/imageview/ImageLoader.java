package app.imageview;

/**
 * Implements app.images.ImageLoader and declares no members of its own.
 */
public final class ImageLoader implements app.images.ImageLoader {

}
