package sections;

import java.util.List;

import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable;
import es.bridavia.tienda.modules.section.renderable.Renderable;

/**
 * A product grid under a title of a sectioned list: a whole row holding its product renderables
 * (com.bumptech.glide.h_2.y collects their order lines).
 */
public final class TitledProductGrid implements Renderable {

    public final List<ProductGridRenderable> products;

    public TitledProductGrid(List<ProductGridRenderable> products) {
        this.products = products;
    }

    @Override
    public RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
