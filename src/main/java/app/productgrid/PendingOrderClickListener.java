/*
 * Click listener for a pending-order card that reports the click to the renderer's
 * HomeActionHandler along with the card's order summary. The kind fixed at construction picks the
 * action sent with it: the fixed CARD action, the renderable's own action, or its status action.
 * The renderer's content must be an OrderMiniRenderable in every branch.
 */
package app.productgrid;

import android.view.View;

import app.home.HomeActionHandler;
import app.order.renderable.OrderMiniRenderable;

import es.bridavia.tienda.model.order.OrderMini;
import es.bridavia.tienda.modules.sections.renderers.PendingOrderRenderer;

public final class PendingOrderClickListener implements View.OnClickListener {
    public final PendingOrderRenderer renderer;
    public final int kind;

    public PendingOrderClickListener(PendingOrderRenderer pendingOrderRenderer, int kind) {
        this.kind = kind;
        this.renderer = pendingOrderRenderer;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Callback and content are read from the renderer on each click, so a renderer
                // that has been bound to a new item reports that item.
                HomeActionHandler homeActionHandler = this.renderer.callback;
                Object item = this.renderer.content;
                homeActionHandler.invoke(((OrderMiniRenderable) item).orderMini, OrderMini.Action.CARD);
                return;
            case 1:
                HomeActionHandler homeActionHandler2 = this.renderer.callback;
                Object item2 = this.renderer.content;
                // getAction() is read from the same renderable as the order summary, so both
                // always belong to one card.
                homeActionHandler2.invoke(((OrderMiniRenderable) item2).orderMini, ((OrderMiniRenderable) item2).getAction());
                return;
            // Any kind other than 0 or 1 lands here and sends the status action.
            default:
                HomeActionHandler homeActionHandler3 = this.renderer.callback;
                Object item3 = this.renderer.content;
                homeActionHandler3.invoke(((OrderMiniRenderable) item3).orderMini, ((OrderMiniRenderable) item3).getStatusAction());
        }
    }
}
