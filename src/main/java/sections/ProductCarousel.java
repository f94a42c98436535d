package sections;

import java.util.List;

import es.bridavia.tienda.modules.section.renderable.ProductRenderable;
import es.bridavia.tienda.modules.section.renderable.Renderable;

/**
 * A product carousel of a sectioned list: a whole row holding its product renderables
 * (com.bumptech.glide.h_2.y collects their order lines). The edition's carousel
 * (renderable2.FullWidthRenderable) is one.
 */
public class ProductCarousel implements Renderable {

    public final List<ProductRenderable> products;

    public ProductCarousel(List<ProductRenderable> products) {
        this.products = products;
    }

    @Override
    public RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
