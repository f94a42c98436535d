/*
 * Flow that collects its upstream through a LongRemoteConfigCollector, which gets the manager and
 * the LongRemoteConfig to map each value. Nothing runs until collect is called.
 */
package es.bridavia.tienda.repository.remoteconfig;

import es.bridavia.tienda.manager.remote.LongRemoteConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class LongRemoteConfigFlow implements Flow {
    public final Flow upstream;
    public final UnleashRemoteConfigManager manager;
    public final LongRemoteConfig config;

    public LongRemoteConfigFlow(Flow upstream, UnleashRemoteConfigManager manager, LongRemoteConfig config) {
        this.upstream = upstream;
        this.manager = manager;
        this.config = config;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new LongRemoteConfigCollector(collector, this.manager, this.config), continuation);
        // The suspension marker is passed back as is; otherwise Unit is returned once upstream
        // collection finishes.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
