/*
 * Reports the service_rating_view event with the layout value of the given step as its only
 * property. step and its layout must be non-null, and the map is returned without
 * ChatIntents.filterProperties.
 */
package analytics.events2;

import es.bridavia.tienda.model.servicerating.ServiceRatingStep;

import analytics.NamedProperties;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ServiceRatingViewEvent extends NamedProperties {
    public final ServiceRatingStep step;

    public ServiceRatingViewEvent(ServiceRatingStep step) {
        this.step = step;
    }

    @Override
    public final String name() {
        return "service_rating_view";
    }

    @Override
    public final Map properties() {
        return MapsKt.mapOf(new Pair("layout", this.step.getLayout().getValue()));
    }
}
