/*
 * Exposes service-rating operations as cold Flows; each method captures its arguments and this
 * repository into a block that does the work only when collected.
 */
package es.bridavia.tienda.repository.servicerating;

import app.model.rating.ServiceRating;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ServiceRatingRepository {
    public final Endpoints endpoints;

    public ServiceRatingRepository(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    public final Flow editServiceRating(ServiceRating serviceRating) {
        return FlowKt.flow(new ServiceRatingRepositoryImpl$editServiceRating$1(this, serviceRating, null));
    }

    public final Flow getServiceRatingStep(int step, String ratingId) {
        // ratingId is checked at once, so a null id fails at call time rather than on collection.
        ratingId.getClass();
        return FlowKt.flow(new ServiceRatingRepositoryImpl$getServiceRatingStep$1(this, ratingId, step, null));
    }
}
