package es.bridavia.tienda.repository.profile

import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.flow

class AutocompletedAddressListRepositoryImpl(
    private val placesDatasource: PlacesDatasource,
    private val client: ApiClient,
    private val endpoints: Endpoints
) {
    /** The Places source, under the name the presenter asks it for suggestions by. */
    @JvmField
    val dataSource: PlacesDatasource = placesDatasource


    fun getSuggestedAddressFromPlaceId(placeId: String) = flow {
        // The endpoint takes the place id as a one-entry map keyed "id".
        val id = mapOf("id" to placeId)
        val header = client.getToken()
        emit(endpoints.getSuggestedAddressForPlaceId(header, id))
    }

}
