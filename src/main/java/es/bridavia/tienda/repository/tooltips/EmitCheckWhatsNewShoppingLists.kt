/*
 * Reads an access token locally, then emits the endpoints' flag for showing the shopping lists
 * tooltip.
 */
package es.bridavia.tienda.repository.tooltips

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TooltipsRepository.emitCheckWhatsNewShoppingLists(collector: FlowCollector<Boolean>) {
    val accessToken = localDataSource.checkWhatsNewShoppingLists()
    collector.emit(endpoints.checkWhatsNewShoppingLists(accessToken).showTooltip)
}
