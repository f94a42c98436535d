package es.bridavia.tienda.repository.profile

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.RequestExecutor

/** The session the address requests take the customer's id from, under the name their bodies use. */
internal val AddressListRepositoryImpl.client: RequestExecutor get() = requestExecutor

/** getAddressList's body, under the name the compiler gave it: GET the customer's addresses. */
class `AddressListRepositoryImpl$getAddressList$1`(
    private val repository: AddressListRepositoryImpl,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(repository.addressListFlow())
}

/** deleteAddress's body, under the name the compiler gave it: DELETE the address. */
class `AddressListRepositoryImpl$deleteAddress$1`(
    private val repository: AddressListRepositoryImpl,
    private val addressId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(repository.deleteAddressFlow(addressId))
}

/** setDefaultAddress's body, under the name the compiler gave it: PATCH the address as the default one. */
class `AddressListRepositoryImpl$setDefaultAddress$1`(
    private val repository: AddressListRepositoryImpl,
    private val addressId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(repository.setDefaultAddressFlow(addressId))
}
