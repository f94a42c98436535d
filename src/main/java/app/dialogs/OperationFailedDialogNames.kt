package app.dialogs

/** The failed-operation dialog, under the name PaymentAuthFragment builds it by. */
typealias b0 = OperationFailedDialog
