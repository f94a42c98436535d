/*
 * Wraps the endpoints call for a home section's detail in a cold flow that fetches once per
 * collection.
 */
package es.bridavia.tienda.repository.home

import app.home.model.HomeSectionDetail
import es.bridavia.tienda.common.api.Endpoints
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HomeSectionDetailRepositoryImpl @Inject constructor(private val endpoints: Endpoints) {

    fun getHomeSectionDetail(
        apiPath: String,
    ): Flow<HomeSectionDetail> {

        return flow {
            // Only one leading slash is removed: "/a/b" becomes "a/b".
            val apiEndpoint = apiPath.removePrefix("/")
            emit(endpoints.getHomeSectionDetail(apiEndpoint))
        }
    }
}
