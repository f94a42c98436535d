/*
 * Wraps one cloned renderer as a RecyclerView holder and uses its rootView as the item view, so
 * rootView must be set before construction.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import es.bridavia.tienda.common.view.recyclerview.renderers.PositionRenderer;

public final class RendererViewHolder extends RecyclerView.ViewHolder {
    public final PositionRenderer renderer;

    public RendererViewHolder(PositionRenderer renderer) {
        super(renderer.rootView);
        this.renderer = renderer;
    }
}
