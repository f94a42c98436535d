package es.bridavia.tienda.modules.payments

import es.bridavia.tienda.common.base.BaseView

/** The payment method picker screen (PaymentMethodPickerNewFragment). */
interface PaymentMethodPickerView : BaseView
