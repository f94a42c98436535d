/*
 * Each class captures a repository plus one request's arguments and, invoked as a suspend function
 * on a collector, forwards everything the matching extension flow in this package emits, returning
 * once that flow ends. The import aliases pin each call to that top-level extension, since a
 * same-named member of the repository type would otherwise win over it.
 */
package es.bridavia.tienda.repository.order

import app.model.PaginatedList
import app.model.rating.ServiceRating
import app.order.serializers.OrderIncidenceDetailResponse
import app.payment.serializers.PaymentIncidentResolveResponse
import app.payment.serializers.PaymentState
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.delivery.Slot
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.model.order.OrderDraft
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.servicerating.ServiceRatingStep
import es.bridavia.tienda.model.user.User
import es.bridavia.tienda.model.order.Phone
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.model.profile.PaymentMethod
import es.bridavia.tienda.repository.order.cancelOrder as cancelOrderFlow
import es.bridavia.tienda.repository.order.changePaymentToBizum as changePaymentToBizumFlow
import es.bridavia.tienda.repository.order.getCartForOrder as getCartForOrderFlow
import es.bridavia.tienda.repository.order.getCustomerDraft as getCustomerDraftFlow
import es.bridavia.tienda.repository.order.getOrder as getOrderFlow
import es.bridavia.tienda.repository.order.getOrderIncidenceDetail as getOrderIncidenceDetailFlow
import es.bridavia.tienda.repository.order.getOrderLineListToRepeatOrder as getOrderLineListToRepeatOrderFlow
import es.bridavia.tienda.repository.order.getOrderPaymentPollingResult as getOrderPaymentPollingResultFlow
import es.bridavia.tienda.repository.order.getServiceRating as getServiceRatingFlow
import es.bridavia.tienda.repository.order.getServiceRatingStep as getServiceRatingStepFlow
import es.bridavia.tienda.repository.order.getUser as getUserFlow
import es.bridavia.tienda.repository.order.retryPayment as retryPaymentFlow
import es.bridavia.tienda.repository.order.setInvoiceAutomation as setInvoiceAutomationFlow
import es.bridavia.tienda.repository.order.updateDelivery as updateDeliveryFlow
import es.bridavia.tienda.repository.order.updatePaymentMethod as updatePaymentMethodFlow
import es.bridavia.tienda.repository.order.updatePhone as updatePhoneFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// The bodies of OrderDetailRepository's flows, under the names the compiler gave them: each emits
// what the matching extension function (GetOrder.kt, GetUser.kt, ...) emits.

class `OrderDetailRepositoryImpl$getOrder$1`(
    private val repository: OrderDetailRepository,
    private val orderId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Order>) -> Unit {
    /**
     * getOrderFlow must produce Order values for this collector; upstream errors propagate out of
     * invoke.
     */
    override suspend fun invoke(collector: FlowCollector<Order>) =
        collector.emitAll(repository.getOrderFlow(orderId))
}

/**
 * Takes no request arguments, so the flow it forwards depends only on the repository.
 */
class `OrderDetailRepositoryImpl$getUser$1`(
    private val repository: OrderDetailRepository,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<User>) -> Unit {
    /**
     * Each invocation calls getUserFlow again rather than keeping a flow from an earlier call.
     */
    override suspend fun invoke(collector: FlowCollector<User>) =
        collector.emitAll(repository.getUserFlow())
}

/**
 * Captures the order id with the delivery address and slot, all three passed unchanged and in this
 * order to updateDeliveryFlow.
 */
class `OrderDetailRepositoryImpl$updateDelivery$1`(
    private val repository: OrderDetailRepository,
    private val orderId: Int,
    private val address: Address,
    private val slot: Slot,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Order>) -> Unit {
    /**
     * Emits the Order values updateDeliveryFlow produces; an empty upstream emits nothing and
     * returns.
     */
    override suspend fun invoke(collector: FlowCollector<Order>) =
        collector.emitAll(repository.updateDeliveryFlow(orderId, address, slot))
}

/**
 * Captures the order id and the payment method to hand to updatePaymentMethodFlow.
 */
class `OrderDetailRepositoryImpl$updatePaymentMethod$1`(
    private val repository: OrderDetailRepository,
    private val orderId: Int,
    private val paymentMethod: PaymentMethod,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Order>) -> Unit {
    /**
     * Forwards each Order from updatePaymentMethodFlow; a failure there ends this invocation with
     * the same exception.
     */
    override suspend fun invoke(collector: FlowCollector<Order>) =
        collector.emitAll(repository.updatePaymentMethodFlow(orderId, paymentMethod))
}

class `OrderDetailRepositoryImpl$getOrderIncidenceDetail$1`(
    private val repository: OrderDetailRepository,
    private val orderId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<OrderIncidenceDetailResponse>) -> Unit {
    /**
     * Values must be OrderIncidenceDetailResponse, the type the collector is declared with; they
     * pass through unconverted.
     */
    override suspend fun invoke(collector: FlowCollector<OrderIncidenceDetailResponse>) =
        collector.emitAll(repository.getOrderIncidenceDetailFlow(orderId))
}

class `OrderDetailRepositoryImpl$getCartForOrder$1`(
    private val repository: OrderDetailRepository,
    private val orderId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Cart>) -> Unit {
    /**
     * Forwards Cart values built for the captured order id, one emit per upstream value, in
     * upstream order.
     */
    override suspend fun invoke(collector: FlowCollector<Cart>) =
        collector.emitAll(repository.getCartForOrderFlow(orderId))
}

class `OrderDetailRepositoryImpl$getOrderLineListToRepeatOrder$1`(
    private val repository: OrderDetailRepository,
    private val orderId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<PaginatedList<OrderLine>>) -> Unit {
    /**
     * Each emitted item is a whole PaginatedList of order lines, not a single line.
     */
    override suspend fun invoke(collector: FlowCollector<PaginatedList<OrderLine>>) =
        collector.emitAll(repository.getOrderLineListToRepeatOrderFlow(orderId))
}

class `OrderDetailRepositoryImpl$cancelOrder$1`(
    private val repository: OrderDetailRepository,
    private val orderId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Order>) -> Unit {
    /**
     * Forwards the Order values cancelOrderFlow emits for the captured id, with no step of its own
     * before or after.
     */
    override suspend fun invoke(collector: FlowCollector<Order>) =
        collector.emitAll(repository.cancelOrderFlow(orderId))
}

/**
 * The constructor takes the order id and phone before the repository; positional callers must keep
 * that order.
 */
class `OrderDetailRepositoryImpl$changePaymentToBizum$1`(
    private val orderId: Int,
    private val phone: Phone,
    private val repository: OrderDetailRepository,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The collector is typed Any?, so whatever changePaymentToBizumFlow emits, null included,
     * passes straight through.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll(repository.changePaymentToBizumFlow(orderId, phone))
}

class `OrderDetailRepositoryImpl$getOrderPaymentPollingResult$1`(
    private val repository: OrderDetailRepository,
    private val orderId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<PaymentState>) -> Unit {
    /**
     * Forwards each PaymentState emitted for the order; invoke returns only when
     * getOrderPaymentPollingResultFlow completes, fails or is cancelled.
     */
    override suspend fun invoke(collector: FlowCollector<PaymentState>) =
        collector.emitAll(repository.getOrderPaymentPollingResultFlow(orderId))
}

/**
 * Takes the payment method id first, yet retryPaymentFlow receives it second, after the order id;
 * both are Int, so a swapped argument still compiles.
 */
class `OrderDetailRepositoryImpl$retryPayment$1`(
    private val paymentMethodId: Int,
    private val repository: OrderDetailRepository,
    private val orderId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<PaymentIncidentResolveResponse?>) -> Unit {
    /**
     * The collector type is nullable, so a null response from retryPaymentFlow is emitted as a
     * value rather than rejected.
     */
    override suspend fun invoke(collector: FlowCollector<PaymentIncidentResolveResponse?>) =
        collector.emitAll(repository.retryPaymentFlow(orderId, paymentMethodId))
}

class `OrderDetailRepositoryImpl$updatePhone$1`(
    private val orderId: Int,
    private val phone: Phone,
    private val repository: OrderDetailRepository,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Order>) -> Unit {
    /**
     * Forwards each Order that updatePhoneFlow emits for the captured order id and phone.
     */
    override suspend fun invoke(collector: FlowCollector<Order>) =
        collector.emitAll(repository.updatePhoneFlow(orderId, phone))
}

/**
 * Takes no order id: the switch and the document string are the only request arguments, passed to
 * setInvoiceAutomationFlow in that order.
 */
class `OrderDetailRepositoryImpl$setInvoiceAutomation$1`(
    private val isActive: Boolean,
    private val document: String,
    private val repository: OrderDetailRepository,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Typed Any?, so any value, null included, is forwarded without a cast.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll(repository.setInvoiceAutomationFlow(isActive, document))
}

class `OrderDetailRepositoryImpl$getServiceRating$1`(
    private val repository: OrderDetailRepository,
    private val token: String,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<ServiceRating>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ServiceRating>) =
        collector.emitAll(repository.getServiceRatingFlow(token))
}

/**
 * Captures the token with a step id; both reach getServiceRatingStepFlow, token first.
 */
class `OrderDetailRepositoryImpl$getServiceRatingStep$1`(
    private val repository: OrderDetailRepository,
    private val token: String,
    private val stepId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<ServiceRatingStep>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ServiceRatingStep>) =
        collector.emitAll(repository.getServiceRatingStepFlow(token, stepId))
}

/**
 * Takes no arguments besides the repository; the draft forwarded depends on what
 * getCustomerDraftFlow reads from it.
 */
class `OrderDetailRepositoryImpl$getCustomerDraft$1`(
    private val repository: OrderDetailRepository,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<OrderDraft>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<OrderDraft>) =
        collector.emitAll(repository.getCustomerDraftFlow())
}
