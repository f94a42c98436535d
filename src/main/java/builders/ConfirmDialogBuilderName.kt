package builders

// PostalCodeDialog's name for the app's confirmation dialog builder.
typealias ConfirmDialogBuilder = dialogs.ConfirmDialogBuilder
