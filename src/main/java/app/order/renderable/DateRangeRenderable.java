/*
 * Full-width row that carries a date range with the date formatter and string-resource context
 * used to label it. It formats nothing itself and leaves both to the renderer, which reads the
 * range through getSource.
 */
package app.order.renderable;

import app.cart.model.Renderable;
import android.content.ContextWrapper;
import formatting.DateFormatter;
import app.order.model.DateRange;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public final class DateRangeRenderable implements Renderable {
    /**
     * Stored as given; getSource returns this same instance.
     */
    public final DateRange dateRange;
    public final DateFormatter dateFormatter;
    public final ContextWrapper strings;

    public DateRangeRenderable(DateRange dateRange, DateFormatter dateFormatter, ContextWrapper strings) {
        this.dateRange = dateRange;
        this.dateFormatter = dateFormatter;
        this.strings = strings;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }

    /** The range, under the name the month header renderer reads it by. */
    public final DateRange getSource() {
        return dateRange;
    }
}
