/*
 * Dispatches clicks from the order options view to one of four OrderOptionsRenderer callbacks,
 * picking it by the kind number set in the constructor.
 */
package app.order.clicklisteners;

import android.view.View;

import es.bridavia.tienda.modules.order.renderer.OrderOptionsRenderer;

public final class OrderOptionsClickListener implements View.OnClickListener {
    public final int kind;
    public final OrderOptionsRenderer renderer;

    public OrderOptionsClickListener(OrderOptionsRenderer orderOptionsRenderer, int i) {
        this.kind = i;
        this.renderer = orderOptionsRenderer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Kind 0 opens the invoice, 1 help and 2 order cancellation; any other kind, such as 3,
        // runs the disabled-invoice callback.
        switch (this.kind) {
            case 0:
                this.renderer.onInvoiceClick.invoke();
                return;
            case 1:
                this.renderer.onHelpClick.invoke();
                return;
            case 2:
                this.renderer.onCancelOrderClick.invoke();
                return;
            default:
                this.renderer.onInvoiceDisabledClick.invoke();
                return;
        }
    }
}
