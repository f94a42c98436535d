package es.bridavia.tienda.modules.order.fragment

/** The payment timing sheet, as ClickDispatcher's default kind knows it (its presenter dismisses it). */
typealias PaymentDialogHost = PaymentTimingBottomSheetDialogFragment
