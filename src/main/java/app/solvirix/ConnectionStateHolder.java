/*
 * Holds one MutableStateFlow of SSEConnectionState that starts at STOPPED, plus a read-only
 * StateFlow view of it. Writers set state and observers collect stateFlow.
 */
package app.solvirix;

import com.sdk.growthbook.utils.SSEConnectionState;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ConnectionStateHolder {
    public final MutableStateFlow state;
    public final StateFlow stateFlow;

    public ConnectionStateHolder() {
        this.state = StateFlowKt.MutableStateFlow(SSEConnectionState.STOPPED);
        this.stateFlow = FlowKt.asStateFlow(this.state);
    }


}
