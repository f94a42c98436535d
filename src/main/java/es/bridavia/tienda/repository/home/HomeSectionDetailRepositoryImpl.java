/*
 * Exposes the detail of one home section as a cold Flow. The block gets the section id and this
 * repository, reaches endpoints through it, and reruns on each collection.
 */
package es.bridavia.tienda.repository.home;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class HomeSectionDetailRepositoryImpl {

    public final Endpoints endpoints;

    public HomeSectionDetailRepositoryImpl(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    public final Flow getHomeSectionDetail(String sectionId) {
        return FlowKt.flow(new HomeSectionDetailRepositoryImpl$getHomeSectionDetail$1(sectionId, this, null));
    }
}
