/*
 * Modal dialog that uses its class name as its tag and default request key.
 */
package es.bridavia.tienda.common.view.dialogs

class PayWithBizumFailedDialog : ModalDialog() {

    private val dialogName = "PayWithBizumFailedDialog"

    override val dialogTag get() = dialogName
}
