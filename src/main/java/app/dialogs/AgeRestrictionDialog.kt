/*
 * Modal dialog subclass that only supplies a tag equal to its class name.
 */
package app.dialogs

import es.bridavia.tienda.common.view.dialogs.ModalDialog

class AgeRestrictionDialog : ModalDialog() {
    override val dialogTag = "AgeRestrictionDialog"
}
