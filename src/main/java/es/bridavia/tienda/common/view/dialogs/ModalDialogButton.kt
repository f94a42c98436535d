package es.bridavia.tienda.common.view.dialogs

/** A modal dialog's buttons; a result's "button_clicked_result" is the ordinal of the one tapped. */
enum class ModalDialogButton {
    PRIMARY,
    SECONDARY,
}
