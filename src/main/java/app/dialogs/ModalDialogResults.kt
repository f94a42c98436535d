package app.dialogs

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import es.bridavia.tienda.common.view.dialogs.ModalDialog

// How the dialogs of this package hand their result to the screen that listens for it.

/** Sends the dialog's result to the listener registered for requestKey. */
internal fun FragmentManager.c0(result: Bundle, requestKey: String) = setFragmentResult(requestKey, result)

/** The key the dialog's listener is registered under. */
internal val ModalDialog.requestKey: String get() = getRequestKey()
