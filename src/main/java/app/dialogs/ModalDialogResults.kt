package app.dialogs

import es.bridavia.tienda.common.view.dialogs.ModalDialog

// How the dialogs of this package hand their result to the screen that listens for it.

/** The key the dialog's listener is registered under. */
internal val ModalDialog.requestKey: String get() = getRequestKey()
