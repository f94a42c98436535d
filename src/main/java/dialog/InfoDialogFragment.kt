package dialog

import androidx.fragment.app.FragmentManager
import es.bridavia.tienda.common.view.dialogs.ModalDialog

/**
 * A modal that only informs (image, title, text and one button), as the password change shows
 * once the recovery e-mail is on its way. Its arguments come from f_2.f.
 */
class InfoDialogFragment : ModalDialog() {
    override val dialogTag = "ba.m0"

    fun showDialog(manager: FragmentManager, tag: String) = showModal(manager, tag)

    /** showDialog, under the name the Java callers use (TaggedFunction kind 12). */
    fun display(manager: FragmentManager, tag: String) = showModal(manager, tag)
}
