/*
 * Routes a click to one of two callbacks held by a HelpAndCancelOrderRenderer, chosen by the kind
 * number fixed at construction, so one listener class can serve both buttons.
 */
package app.order.clicklisteners;

import android.view.View;

import es.bridavia.tienda.modules.order.renderer.HelpAndCancelOrderRenderer;

public final class HelpAndCancelOrderClickListener implements View.OnClickListener {
    public final int kind;
    public final HelpAndCancelOrderRenderer renderer;

    public HelpAndCancelOrderClickListener(HelpAndCancelOrderRenderer helpAndCancelOrderRenderer, int i) {
        this.kind = i;
        this.renderer = helpAndCancelOrderRenderer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Kind 0 runs the cancel callback; every other value, not just 1, runs the help callback.
        switch (this.kind) {
            case 0:
                this.renderer.onCancelClick.invoke();
                return;
            default:
                this.renderer.onHelpClick.invoke();
                return;
        }
    }
}
