package es.bridavia.tienda.common.view.widgets.loading

/** The blocking loading dialog, under the name its delayed show is written for. */
typealias LoadingHUD = LoadingDialog
