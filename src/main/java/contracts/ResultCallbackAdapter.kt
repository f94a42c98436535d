package contracts

import es.bridavia.tienda.model.profile.PaymentMethod

/** What the picker does with the payment method a launched screen hands back (launchers.registerForResult). */
class ResultCallbackAdapter(@JvmField val callback: (PaymentMethod) -> Unit, @JvmField val kind: Int)
