package es.bridavia.tienda.repository.places

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope

/** getAutocompletedAddressList's body, under the name the compiler gave it: the Places predictions for the query. */
class `PlacesDatasourceImpl$getAutocompletedAddressListBiasIp$1`(
    private val datasource: PlacesAutocompleteDatasource,
    private val query: String,
    continuation: Continuation<*>?,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) = datasource.getAutocompletedAddressListBiasIp(query, scope)
}
