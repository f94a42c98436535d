/*
 * Keeps the nearby shops screen state in a MutableStateFlow that starts from the given shops and
 * selected shop, with the map not ready. uiState is a read-only view of it, while stateFlow stays
 * public so map listeners can rewrite it.
 */
package es.bridavia.tienda.features.onboarding.view.nearbyshops;

import androidx.lifecycle.ViewModel;

import es.bridavia.tienda.features.onboarding.domain.model.Shop;

import java.util.ArrayList;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NearbyShopsViewModel extends ViewModel {
    public final MutableStateFlow stateFlow;
    public final StateFlow uiState;

    public NearbyShopsViewModel(ArrayList<Shop> shops, Shop shop) {
        MutableStateFlow state = StateFlowKt.MutableStateFlow(new NearbyShopsUiState(shops, shop, false));
        this.stateFlow = state;
        this.uiState = FlowKt.asStateFlow(state);
    }
}
