/*
 * Flow wrapper whose type picks both the class the upstream must have and the collector. Type 0
 * collects another UnitFlowMapper through NonEmptyMapCollector. Any other type collects an l_2
 * upstream through PairSecondCollector.
 */
package es.bridavia.tienda.repository.remoteconfig;

import androidx.datastore.core.l_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnitFlowMapper implements Flow {
    public final int type;
    public final Flow upstream;

    public UnitFlowMapper(Flow upstream, int type) {
        this.type = type;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.type) {
            case 0:
                // The upstream is cast to UnitFlowMapper, so type 0 must be given one; anything
                // else throws ClassCastException.
                Object result = ((UnitFlowMapper) this.upstream).collect(new NonEmptyMapCollector(collector), continuation);
                // Returning the marker lets the coroutine resume this call later; a finished
                // collection falls through to Unit.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            default:
                // Any type other than 0 casts the upstream to l_2 in the same way.
                Object pairResult = ((l_2) this.upstream).collect(new PairSecondCollector(collector), continuation);
                if (pairResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return pairResult;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
