/*
 * Immutable screen state for the nearby-shops map and its selection.
 */
package es.bridavia.tienda.features.onboarding.view.nearbyshops

import es.bridavia.tienda.features.onboarding.domain.model.Shop

data class NearbyShopsUiState(
    val shops: List<Shop>,
    val selectedShop: Shop?,
    val isMapReady: Boolean
)
