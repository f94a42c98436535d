/*
 * A flow collector whose emit returns Unit without suspending. A flow collected into it runs only
 * for its side effects, and its values are dropped.
 */
package es.bridavia.tienda.repository.payments;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

// Collector that ignores every emitted value
public final class UnitEmitter implements FlowCollector {
    public final int variant;

    public UnitEmitter(int variant) {
        this.variant = variant;
    }

    /**
     * Returning Unit.INSTANCE rather than the suspended marker tells the caller that emit finished
     * at once.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
