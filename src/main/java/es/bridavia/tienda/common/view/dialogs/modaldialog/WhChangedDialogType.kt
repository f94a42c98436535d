package es.bridavia.tienda.common.view.dialogs.modaldialog

/** What changed the serving warehouse: the cart's contents or the delivery address (picks the dialog's text). */
enum class WhChangedDialogType {
    CART,
    ADDRESS
}
