/*
 * Click listener shared by two actions on an unpublished product row; the kind fixed at
 * construction decides whether a click hands the row's order line to the renderer's primary or
 * secondary action callback.
 */
package app.productgrid;

import android.view.View;

import es.bridavia.tienda.modules.section.renderable.MyRegularProductUnpublishedRenderable;
import es.bridavia.tienda.modules.sections.renderers.GarvaNixListUnpublishedRenderer;

public final class GarvaNixUnpublishedClickListener implements View.OnClickListener {
    public final GarvaNixListUnpublishedRenderer renderer;
    /**
     * 0 selects the primary action and any other value the secondary one.
     */
    public final int kind;

    public GarvaNixUnpublishedClickListener(
            GarvaNixListUnpublishedRenderer garvaNixListUnpublishedRenderer, int kind) {
        this.kind = kind;
        this.renderer = garvaNixListUnpublishedRenderer;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Content is read at click time and must be a
                // MyRegularProductUnpublishedRenderable, or the cast throws ClassCastException.
                this.renderer.onPrimaryAction.invoke(((MyRegularProductUnpublishedRenderable) this.renderer.content).getOrderLine());
                return;
            default:
                this.renderer.onSecondaryAction.invoke(((MyRegularProductUnpublishedRenderable) this.renderer.content).getOrderLine());
        }
    }
}
