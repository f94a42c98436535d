package dialogs

import androidx.fragment.app.FragmentManager
import es.bridavia.tienda.common.view.dialogs.ModalDialog

/**
 * The confirmation asked before a shopping list is deleted: its buttons answer under
 * "ConfirmDeleteShoppingListDialog" (0 delete, 1 go back).
 */
class ConfirmationDialog : ModalDialog() {
    override val dialogTag = "ConfirmDeleteShoppingListDialog"

    /** Shows the dialog even after the manager has saved its state. */
    fun showSafely(manager: FragmentManager, tag: String) = showModal(manager, tag)
}
