/*
 * Forwards a click to one of the three edit callbacks of an OrderInfoRenderer, selected by the
 * kind number given when the listener is built.
 */
package app.order.clicklisteners;

import android.view.View;

import es.bridavia.tienda.modules.order.renderer.OrderInfoRenderer;

public final class OrderInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final OrderInfoRenderer renderer;

    public OrderInfoClickListener(OrderInfoRenderer orderInfoRenderer, int i) {
        this.kind = i;
        this.renderer = orderInfoRenderer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Kind 0 edits the phone and 1 the delivery; any other value, negatives included, falls to
        // the payment callback.
        switch (this.kind) {
            case 0:
                this.renderer.onEditPhoneClick.invoke();
                return;
            case 1:
                this.renderer.onEditDeliveryClick.invoke();
                return;
            default:
                this.renderer.onEditPaymentClick.invoke();
                return;
        }
    }
}
