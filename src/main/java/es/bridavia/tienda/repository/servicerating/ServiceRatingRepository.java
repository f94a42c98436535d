package es.bridavia.tienda.repository.servicerating;

import app.model.rating.ServiceRating;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.f0_2;

public final class ServiceRatingRepository {
    public final Endpoints endpoints;

    public ServiceRatingRepository(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    /**
     * serviceRating is not null-checked before it is captured.
     */
    public final f0_2 editServiceRating(ServiceRating serviceRating) {
        return new f0_2(new ServiceRatingRepositoryImpl$editServiceRating$1(this, serviceRating, null));
    }

    /**
     * A null ratingId fails here through getClass(). The step value is passed on unchecked.
     */
    public final f0_2 getServiceRatingStep(int step, String ratingId) {
        ratingId.getClass();
        return new f0_2(new ServiceRatingRepositoryImpl$getServiceRatingStep$1(this, ratingId, step, null));
    }
}
