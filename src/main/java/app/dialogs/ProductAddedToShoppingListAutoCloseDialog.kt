/*
 * Auto-closing modal dialog that adds only a tag equal to its class name.
 */
package app.dialogs

import es.bridavia.tienda.common.view.dialogs.AutoCloseModalDialog

class ProductAddedToShoppingListAutoCloseDialog : AutoCloseModalDialog() {
    override val dialogTag = "ProductAddedToShoppingListAutoCloseDialog"
}
