package es.bridavia.tienda.repository.push.entity;

import kotlinx.coroutines.flow.b_2;
import kotlinx.coroutines.flow.h_2;

public final class PushTokenProvider {
    public final b_2 getPushToken() {
        // The token lookup itself happens inside the FirebaseClient$getPushToken$1 block passed
        // here.
        return h_2.f(new FirebaseClient$getPushToken$1(2, null));
    }
}
