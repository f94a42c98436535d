package alerts

import androidx.fragment.app.FragmentManager
import es.bridavia.tienda.common.view.dialogs.ModalDialog

/** A plain alert in the modal dialog's look (image, title, text, one button), shown at most once per tag. */
class AlertDialogFragment : ModalDialog() {

    override val dialogTag = "AlertDialogFragment"

    /** Shows the alert unless one with this tag is already attached. */
    fun showOnce(manager: FragmentManager, tag: String) {
        if (manager.findFragmentByTag(tag) == null) {
            showModal(manager, tag)
        }
    }
}
