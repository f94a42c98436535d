package es.bridavia.tienda.repository.home;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.f0_2;

public final class HomeSectionDetailRepositoryImpl {

    public final Endpoints endpoints;

    public HomeSectionDetailRepositoryImpl(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    /**
     * The block gets sectionId and this repository.
     */
    public final f0_2 getHomeSectionDetail(String sectionId) {
        return new f0_2(new HomeSectionDetailRepositoryImpl$getHomeSectionDetail$1(sectionId, this, null));
    }
}
