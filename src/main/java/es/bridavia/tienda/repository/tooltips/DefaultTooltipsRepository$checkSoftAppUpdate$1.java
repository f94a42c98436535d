/*
 * Holds a tooltips repository and, when a flow builder invokes it with its collector, passes both
 * to emitCheckSoftAppUpdate, returning that call's result unchanged.
 */
package es.bridavia.tienda.repository.tooltips;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** The body of TooltipsRepository.checkSoftAppUpdate's flow: emits whether the soft-update tooltip is to be shown (EmitCheckSoftAppUpdate). */
final class DefaultTooltipsRepository$checkSoftAppUpdate$1 implements Function2<FlowCollector, Continuation, Object> {
    private final TooltipsRepository repository;

    DefaultTooltipsRepository$checkSoftAppUpdate$1(TooltipsRepository repository, Continuation completion) {
        this.repository = repository;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // The repository is passed before the collector, and the continuation comes last as in any
        // suspending call.
        return EmitCheckSoftAppUpdateKt.emitCheckSoftAppUpdate(repository, collector, continuation);
    }
}
