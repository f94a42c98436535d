package dialog

/** The buttons' callback of the app's confirmation dialogs (the address form's alerts). */
typealias ConfirmDialogListener = h4.d_2
