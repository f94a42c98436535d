/*
 * Type-test predicate for Kotlin code: kind 0 checks for ProductRenderable, 1 for CarouselItem,
 * and any other value, not only 2, for VideoItem. A null argument yields false in every case. The
 * three constants are shared instances of these tests, so callers need not build new ones.
 */
package es.bridavia.tienda.modules.section;

import app.cart.model.CarouselItem;
import app.cart.model.VideoItem;

import es.bridavia.tienda.modules.section.renderable.ProductRenderable;

import kotlin.jvm.functions.Function1;

public final class RenderableFilter implements Function1 {
    public final int kind;

    public static final RenderableFilter IS_PRODUCT_RENDERABLE = new RenderableFilter(0);
    public static final RenderableFilter IS_CAROUSEL_ITEM = new RenderableFilter(1);
    public static final RenderableFilter IS_VIDEO_ITEM = new RenderableFilter(2);

    public RenderableFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                return (Boolean) (o instanceof ProductRenderable);
            case 1:
                return (Boolean) (o instanceof CarouselItem);
            default:
                return (Boolean) (o instanceof VideoItem);
        }
    }
}
