/*
 * Sends clicks on the order summary to SummaryRenderer callbacks, chosen by the kind number passed
 * at construction. For kind 2 it looks at the cart inside the renderer's content to decide between
 * retrying and confirming.
 */
package app.order.clicklisteners;

import android.view.View;

import es.bridavia.tienda.modules.order.renderer.SummaryRenderer;

import io.sentry.util.k_2;

import kotlin.jvm.functions.Function0;

import app.order.renderable.CartSummaryRenderable;

public final class SummaryClickListener implements View.OnClickListener {
    public final int kind;
    public final SummaryRenderer renderer;

    public SummaryClickListener(SummaryRenderer summaryRenderer, int i) {
        this.kind = i;
        this.renderer = summaryRenderer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.renderer.onDownloadTicketClick.invoke();
                return;
            case 1:
                this.renderer.onRepeatOrderClick.invoke();
                return;
            case 2: {
                // Kind 2 needs the renderer content to be a CartSummaryRenderable, or the cast
                // throws. When the cart state reports an error the retry callback runs, otherwise
                // the confirm callback runs.
                CartSummaryRenderable content = (CartSummaryRenderable) this.renderer.content;
                boolean hasError = content.cart.state.hasError();
                Function0 function0;
                if (hasError) {
                    function0 = content.onRetry;
                } else {
                    if (hasError) {
                        k_2.b();
                        return;
                    }
                    function0 = content.onConfirm;
                }
                function0.invoke();
                return;
            }
            case 3:
                this.renderer.onSeeProductsClick.invoke();
                return;
            // Any kind above 3 or below 0 opens order editing.
            default:
                this.renderer.onEditOrderClick.invoke();
                return;
        }
    }
}
