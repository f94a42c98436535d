/*
 * Reports the 18_yearsold_modal_view event with the given price as its only property, boxed as a
 * Double and returned without ChatIntents.filterProperties.
 */
package analytics.events2;

import analytics.NamedProperties;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class EighteenYearsOldModalViewEvent extends NamedProperties {
    public final double price;

    public EighteenYearsOldModalViewEvent(double price) {
        this.price = price;
    }

    @Override
    public final String name() {
        return "18_yearsold_modal_view";
    }

    @Override
    public final Map properties() {
        return MapsKt.mapOf(new Pair("price", Double.valueOf(this.price)));
    }
}
