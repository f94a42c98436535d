/*
 * Asks the endpoints whether the soft app update tooltip should show and emits that flag.
 */
package es.bridavia.tienda.repository.tooltips

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TooltipsRepository.emitCheckSoftAppUpdate(collector: FlowCollector<Boolean>) {
    collector.emit(endpoints.checkSoftAppUpdate().showTooltip)
}
