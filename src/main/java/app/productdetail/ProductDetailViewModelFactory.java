/*
 * Subclasses the gallery ThumbnailAdapter without changes, passing the renderer registry straight
 * to its constructor.
 */
package app.productdetail;

import app.adapters.RendererAdapter;
import rendering.RendererRegistry;

public final class ProductDetailViewModelFactory extends gallery.ThumbnailAdapter {
    public ProductDetailViewModelFactory(RendererRegistry rendererRegistry) {
        super(rendererRegistry);
    }
}
