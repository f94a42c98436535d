/*
 * An AutoCloseModalDialog that only gives itself a dialogTag.
 */
package app.dialogs

import es.bridavia.tienda.common.view.dialogs.AutoCloseModalDialog

class UpdateOrderSuccessAutoCloseDialog : AutoCloseModalDialog() {

    override val dialogTag = "UpdateOrderSuccessAutoCloseDialog"
}
