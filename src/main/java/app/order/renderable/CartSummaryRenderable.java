/*
 * Full-width cart summary row that hands its renderer the cart source, a price formatter and a
 * string-resource context, plus two click callbacks. Nothing is computed at construction, and the
 * renderer pulls data through the getters on demand.
 */
package app.order.renderable;

import app.cart.model.Renderable;
import android.content.ContextWrapper;
import app.order.source.CartSource;
import app.price.PriceSpanFormatter;
import app.session.model.ClickCallback;
import es.bridavia.tienda.model.cart.Summary;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;
import kotlin.jvm.functions.Function0;

public final class CartSummaryRenderable implements Renderable {
    public final CartSource cart;
    public final PriceSpanFormatter summaryRepository;
    public final ContextWrapper strings;
    /**
     * These callbacks are public and not final so the screen can swap in its real retry and
     * confirm actions. Both start as ClickCallback instances built with the same argument.
     */
    public Function0 onRetry;
    public Function0 onConfirm;

    public CartSummaryRenderable(CartSource cart, PriceSpanFormatter summaryRepository, ContextWrapper strings) {
        this.cart = cart;
        this.summaryRepository = summaryRepository;
        this.strings = strings;
        this.onRetry = new ClickCallback(21);
        this.onConfirm = new ClickCallback(21);
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }

    /**
     * The getClass call throws NullPointerException if getString returns null, so callers never
     * receive null.
     */
    public final String getText(int i) {
        String string = this.strings.getString(i);
        string.getClass();
        return string;
    }

    /**
     * Reads through cart.order on each call instead of caching, so it returns whatever order the
     * cart holds at that moment.
     */
    public final Summary getSummary() {
        return this.cart.order.getSummary();
    }

    /** The price formatter, under the name the summary renderer reads it by. */
    public final PriceSpanFormatter getRepository() {
        return this.summaryRepository;
    }
}
