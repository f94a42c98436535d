/*
 * Wraps an upstream Flow and re-emits it through a collector that maps values with the
 * UnleashRemoteConfigManager. Type 0 uses BooleanConfigCollector and any other type uses
 * RemoteConfigMapCollector. Nothing runs until collect is called, and each call collects the
 * upstream once.
 */
package es.bridavia.tienda.repository.remoteconfig;

import es.bridavia.tienda.manager.remote.BooleanRemoteConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class BooleanRemoteConfigFlow implements Flow {
    public final int type;
    public final Flow upstream;
    public final UnleashRemoteConfigManager manager;

    public BooleanRemoteConfigFlow(Flow upstream, UnleashRemoteConfigManager manager, int type) {
        this.type = type;
        // Both branches store the same fields, so the type only makes a difference in collect.
        switch (type) {
            case 1:
                this.upstream = upstream;
                this.manager = manager;
                break;
            default:
                BooleanRemoteConfig booleanRemoteConfig = BooleanRemoteConfig.DeferredDeeplink;
                this.upstream = upstream;
                this.manager = manager;
                break;
        }
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.type) {
            case 0:
                BooleanRemoteConfig booleanRemoteConfig = BooleanRemoteConfig.DeferredDeeplink;
                Object result = this.upstream.collect(new BooleanConfigCollector(collector, this.manager), continuation);
                // The suspension marker is returned unchanged so the caller suspends too. A
                // completed collection is reported as Unit, because a flow's collect produces no
                // value.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                // Any type other than 0 takes this branch, including type 1.
                Object mapResult = this.upstream.collect(new RemoteConfigMapCollector(collector, this.manager), continuation);
                return mapResult == CoroutineSingletons.COROUTINE_SUSPENDED ? mapResult : Unit.INSTANCE;
        }
    }
}
