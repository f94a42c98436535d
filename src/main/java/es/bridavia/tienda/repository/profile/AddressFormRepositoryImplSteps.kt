package es.bridavia.tienda.repository.profile

import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.RequestExecutor

/** The session the form's requests take the customer's id from, under the name their bodies use. */
internal val AddressFormRepositoryImpl.client: RequestExecutor get() = requestExecutor

// The address's and the map point's values under the getter names the request bodies call.
internal fun SuggestedAddress.getStreet(): String? = street
internal fun SuggestedAddress.getNumber(): String? = number
internal fun SuggestedAddress.getDetail(): String? = detail
internal fun SuggestedAddress.getPostalCode(): String? = postalCode
internal fun SuggestedAddress.getTown(): String? = town
internal fun SuggestedAddress.getComments(): String? = comments
internal fun SuggestedAddress.getLatitude(): Double? = latitude
internal fun SuggestedAddress.getLongitude(): Double? = longitude
internal fun MapCoordinates.getLatitude(): Double = latitude
internal fun MapCoordinates.getLongitude(): Double = longitude

/** getAccuracy's body, under the name the compiler gave it: how well the API locates the address. */
class `AddressFormRepositoryImpl$getAccuracy$1`(
    private val flowId: String,
    private val address: SuggestedAddress,
    private val repository: AddressFormRepositoryImpl,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(repository.accuracyFlow(flowId, address))
}

/** getAddressFromQuery's body, under the name the compiler gave it: the town of a postal code. */
class `AddressFormRepositoryImpl$getAddressFromQuery$1`(
    private val postalCode: String?,
    private val repository: AddressFormRepositoryImpl,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(repository.addressFromQueryFlow(postalCode.orEmpty()))
}

/** getAddressList's body, under the name the compiler gave it: the customer's addresses. */
class `AddressFormRepositoryImpl$getAddressList$1`(
    private val repository: AddressFormRepositoryImpl,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(repository.addressListFlow())
}

/** saveAddress's body, under the name the compiler gave it: POST the address. */
class `AddressFormRepositoryImpl$saveAddress$1`(
    private val repository: AddressFormRepositoryImpl,
    private val flowId: String,
    private val address: SuggestedAddress,
    private val location: MapCoordinates?,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(repository.saveAddressFlow(flowId, address, location))
}
