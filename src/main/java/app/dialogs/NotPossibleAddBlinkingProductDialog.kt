/*
 * Overrides only the dialogTag of ModalDialog, with no other behaviour.
 */
package app.dialogs

import es.bridavia.tienda.common.view.dialogs.ModalDialog

class NotPossibleAddBlinkingProductDialog : ModalDialog() {

    override val dialogTag = "NotPossibleAddBlinkingProductDialog"
}
