package app.solvirix;

import com.sdk.growthbook.utils.SSEConnectionState;

import kotlinx.coroutines.flow.e0;
import kotlinx.coroutines.flow.h_2;
import kotlinx.coroutines.flow.q0_2;

public final class ConnectionStateHolder {
    public final q0_2 state;
    public final e0 stateFlow;

    public ConnectionStateHolder() {
        this.state = h_2.c(SSEConnectionState.STOPPED);
        // stateFlow is built from state, so state must be assigned first. Both start at STOPPED.
        this.stateFlow = new e0(this.state);
    }


}
