package es.bridavia.tienda.features.onboarding.view.nearbyshops;

import androidx.lifecycle.ViewModel;

import es.bridavia.tienda.features.onboarding.domain.model.Shop;

import java.util.ArrayList;

import kotlinx.coroutines.flow.e0;
import kotlinx.coroutines.flow.h_2;
import kotlinx.coroutines.flow.q0_2;

public final class NearbyShopsViewModel extends ViewModel {
    public final q0_2 stateFlow;
    public final e0 uiState;

    /**
     * The state starts with the given shops and selection, and the third field false. uiState is
     * built over the flow that MapClickListener updates.
     */
    public NearbyShopsViewModel(ArrayList<Shop> shops, Shop shop) {
        q0_2 state = h_2.c(new NearbyShopsUiState(shops, shop, false));
        this.stateFlow = state;
        this.uiState = new e0(state);
    }
}
