/*
 * Declares a Retrofit suspend call that POSTs an analytics payload as the request body to a URL
 * the caller supplies.
 */
package es.bridavia.tienda.analytics.moanalytics.api

import analytics3.AnalyticsPayload
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

internal interface ApiService {

    @POST
    suspend fun sendEvents(
        @Url url: String,
        @Body events: AnalyticsPayload,
    )
}
