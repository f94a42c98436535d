package alerts

/** The confirmation dialog builder, under the package the order screens import it from. */
typealias ConfirmDialogBuilder = dialogs.ConfirmDialogBuilder
