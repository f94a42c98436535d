package es.bridavia.tienda.modules.payments

import es.bridavia.tienda.model.payment.UserFlow

/** The analytics user flow of a payment authentication's start point flow. */
object UserFlowMapper {
    @JvmStatic
    fun map(flow: PaymentAuthenticationStartPoint.Flow): UserFlow = flow.toUserFlow()
}
