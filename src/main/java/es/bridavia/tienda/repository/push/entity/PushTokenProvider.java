/*
 * Exposes the device push token as a cold Flow built with callbackFlow, so each collection runs
 * collectPushToken in its own producer scope, which emits into the flow.
 */
package es.bridavia.tienda.repository.push.entity;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class PushTokenProvider {
    public final Flow<String> getPushToken() {
        // The token lookup itself happens in collectPushToken (PushTokenCallbackBlock.kt).
        return FlowKt.callbackFlow((scope, continuation) -> PushTokenCallbackBlockKt.collectPushToken((ProducerScope) scope, continuation));
    }
}
