/*
 * Updates the slots for the given day through updateSlotsForDate.
 */
package es.bridavia.tienda.modules.delivery

import org.joda.time.LocalDate

internal fun DeliveryPresenter.onUnavailableProductsDialogContinueButtonClicked3(selectedDay: LocalDate) {
    updateSlotsForDate(selectedDay)
}
