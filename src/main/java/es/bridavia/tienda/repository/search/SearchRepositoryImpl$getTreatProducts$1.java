/*
 * Supplies the trending-products flow body. invoke hands the collector, together with the held
 * repository and the continuation, to emitTreatProducts, which does the emitting itself.
 */
package es.bridavia.tienda.repository.search;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** The body of SearchRepository.getTreatProducts's flow: emits the trending products (EmitTreatProducts). */
final class SearchRepositoryImpl$getTreatProducts$1 implements Function2<FlowCollector, Continuation, Object> {
    private final SearchRepository repository;

    SearchRepositoryImpl$getTreatProducts$1(SearchRepository repository, Continuation completion) {
        this.repository = repository;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // Returns whatever emitTreatProducts returns. The repository is passed first, then the
        // collector.
        return EmitTreatProductsKt.emitTreatProducts(repository, collector, continuation);
    }
}
