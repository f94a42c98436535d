package blocks;

import java.util.List;

import es.bridavia.tienda.modules.section.renderable.ProductRenderable;
import es.bridavia.tienda.modules.section.renderable.Renderable;

/**
 * A product list block of a sectioned list: a whole row holding its product renderables
 * (com.bumptech.glide.h_2.y collects their order lines).
 */
public final class ProductListBlock implements Renderable {

    public final List<ProductRenderable> products;

    public ProductListBlock(List<ProductRenderable> products) {
        this.products = products;
    }

    @Override
    public RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
