/*
 * Exposes repository and session values under the names the flow bodies read, and defines six
 * flow-body classes, three for each add-payment-method repository. Each body takes its repository
 * at construction, and the token-authentication provider bodies also take the checkout. When
 * invoked, a body asks its repository for a flow and re-emits that flow's values into the
 * collector it is given. emitAll makes each body finish only when the repository's flow does.
 */
package es.bridavia.tienda.repository.profile

import es.bridavia.tienda.model.delivery.Checkout
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.RequestExecutor

/** The customer id the API paths take, under the name the add-payment-method requests read it by. */
internal val RequestExecutor.id: String get() = userId

/** The session the requests take the customer's id from, under the name their bodies use. */
internal val AddPaymentMethodRepositoryImpl.client: RequestExecutor get() = requestExecutor
/**
 * Same alias for the token-authentication repository: client reads its requestExecutor.
 */
internal val AddPaymentMethodTokenAuthnRepositoryImpl.client: RequestExecutor get() = requestExecutor

/** Whether the checkout's card is authenticated by token (the constructor's flag). */
internal val AddPaymentMethodTokenAuthnRepositoryImpl.tokenAuthnEnabled: Boolean get() = enabled

// The bodies of the repositories' flows, under the names the compiler gave them.

class `AddPaymentMethodRepositoryImpl$getPaymentTokenAuthnProvider$1`(
    private val repository: AddPaymentMethodRepositoryImpl,
    private val checkout: Checkout,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The checkout given at construction selects the provider flow. emitAll suspends until that
     * flow completes.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(repository.getPaymentTokenAuthnProviderFlow(checkout))
}

/**
 * Body of the plain repository's payment-method list flow.
 */
class `AddPaymentMethodRepositoryImpl$getPaymentMethodList$1`(
    private val repository: AddPaymentMethodRepositoryImpl,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The repository is asked for a new list flow on each invoke, and every value it emits is
     * forwarded.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(repository.getPaymentMethodListFlow())
}

/**
 * Body of the plain repository's payment-method provider flow.
 */
class `AddPaymentMethodRepositoryImpl$getPaymentMethodProvider$1`(
    private val repository: AddPaymentMethodRepositoryImpl,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Forwards every value of the repository's provider flow, finishing when that flow finishes.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(repository.getPaymentMethodProviderFlow())
}

/**
 * Same shape as the first body, but bound to AddPaymentMethodTokenAuthnRepositoryImpl.
 */
class `AddPaymentMethodTokenAuthnRepositoryImpl$getPaymentTokenAuthnProvider$1`(
    private val repository: AddPaymentMethodTokenAuthnRepositoryImpl,
    private val checkout: Checkout,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Asks the token-authentication repository for the provider flow of the checkout passed at
     * construction.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(repository.getPaymentTokenAuthnProviderFlow(checkout))
}

/**
 * List body for the token-authentication repository.
 */
class `AddPaymentMethodTokenAuthnRepositoryImpl$getPaymentMethodList$1`(
    private val repository: AddPaymentMethodTokenAuthnRepositoryImpl,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Forwards every value of the token-authentication repository's list flow.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(repository.getPaymentMethodListFlow())
}

/**
 * Provider body for the token-authentication repository.
 */
class `AddPaymentMethodTokenAuthnRepositoryImpl$getPaymentMethodProvider$1`(
    private val repository: AddPaymentMethodTokenAuthnRepositoryImpl,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * A new provider flow is requested on each invoke and fully re-emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(repository.getPaymentMethodProviderFlow())
}
