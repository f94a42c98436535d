package es.bridavia.tienda.repository.push.entity;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class PushTokenProvider {
    public final Flow getPushToken() {
        // The token lookup itself happens inside the FirebaseClient$getPushToken$1 block passed
        // here.
        return FlowKt.callbackFlow(new FirebaseClient$getPushToken$1(2, null));
    }
}
