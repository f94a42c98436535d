package e.h.a;

import es.bridavia.tienda.common.view.recyclerview.renderers.PositionRenderer;

import rendering.RendererRegistry;

/**
 * The renderer registry under the name the recommendations list builds it by; T is the kind of
 * item the list shows.
 */
public class f_2<T> extends RendererRegistry {

    /** Items of exactly itemClass are drawn by renderer. */
    public final f_2<T> a(Class<? extends T> itemClass, PositionRenderer<?> renderer) {
        register(itemClass, renderer);
        return this;
    }
}
