package es.bridavia.tienda.repository.maps

import app.analytics2.FlowType
import app.model.serializers.AddressMini
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** getSuggestedAddressForCoordinates's body, under the name the compiler gave it: the address at a point. */
class `AddressMapRepositoryImpl$getSuggestedAddressForCoordinates$1`(
    private val coordinates: MapCoordinates,
    private val flow: FlowType,
    private val flowId: String?,
    private val repository: AddressMapRepository,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        (collector as FlowCollector<SuggestedAddress>).emitSuggestedAddressForCoordinates(coordinates, flow, flowId.orEmpty(), repository)
}

/** getAddressMiniForCoordinates's body, under the name the compiler gave it: the town and postal code at a point. */
class `AddressMapRepositoryImpl$getAddressMiniForCoordinates$1`(
    private val coordinates: MapCoordinates,
    private val flow: FlowType,
    private val flowId: String?,
    private val repository: AddressMapRepository,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<AddressMini>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AddressMini>) =
        collector.emitAddressMiniForCoordinates(coordinates, flow, flowId.orEmpty(), repository)
}

/** saveAddress's body, under the name the compiler gave it: POST the address placed on the map. */
class `AddressMapRepositoryImpl$saveAddress$1`(
    private val repository: AddressMapRepository,
    private val flowId: String?,
    private val address: SuggestedAddress?,
    private val addressMini: AddressMini?,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        (collector as FlowCollector<Any>).emitSavedAddress(repository, flowId.orEmpty(), address!!, addressMini!!)
}
