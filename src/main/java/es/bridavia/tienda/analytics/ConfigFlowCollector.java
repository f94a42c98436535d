/*
 * Applies values emitted by remote-config flows to the MO analytics client owned by a
 * MoEventTracker. Each collector instance handles one setting, chosen by kind. Every branch
 * returns Unit straight away, so emit never suspends.
 */
package es.bridavia.tienda.analytics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Job;

public final class ConfigFlowCollector implements FlowCollector {
    public final int kind;
    public final MoEventTracker owner;

    public ConfigFlowCollector(MoEventTracker moEventTracker, int i) {
        this.kind = i;
        this.owner = moEventTracker;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // 0 takes a Boolean that starts or stops the client; 1 sets the flush interval, used as
        // milliseconds unchanged; 2 sets the batch size; any other kind sets the buffer's maximum
        // size.
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) value).booleanValue();
                MoEventTracker moEventTracker = this.owner;
                if (booleanValue) {
                    moEventTracker.moAnalytics.start();
                    return unit;
                }
                Job flushJob = moEventTracker.moAnalytics.flushJob;
                // A null flush job means there is nothing running to cancel.
                if (flushJob == null) {
                    return unit;
                }
                flushJob.cancel(null);
                return unit;
            case 1:
                this.owner.moAnalytics.flushIntervalMillis = ((Number) value).longValue();
                return unit;
            case 2:
                // Casting long to int keeps only the low 32 bits, so 4294967297 becomes 1.
                this.owner.moAnalytics.batchSize = (int) ((Number) value).longValue();
                return unit;
            default:
                this.owner.moAnalytics.buffer.maxSize = (int) ((Number) value).longValue();
                return unit;
        }
    }
}
