/*
 * Scroll listener that passes every scroll event of a carousel RecyclerView to the static
 * HomeCarouselRenderer.onCarouselScrolled handler.
 */
package app.productgrid;

import androidx.recyclerview.widget.RecyclerView;

import es.bridavia.tienda.modules.sections.renderers.HomeCarouselRenderer;

public final class HomeCarouselScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A null view throws NullPointerException here, before the handler runs.
        recyclerView.getClass();
        HomeCarouselRenderer.onCarouselScrolled(recyclerView);
    }
}
