package app.search2

import com.algolia.client.api.InsightsClient
import com.algolia.client.configuration.ClientOptions
import com.algolia.client.configuration.Host
import com.algolia.client.model.search.SearchParamsObject
import com.algolia.client.model.search.SearchResponse
import java.net.URI
import com.algolia.client.api.SearchClient as AlgoliaSearchClient

/**
 * The app's Algolia search client: queries one index at a time. It talks to Algolia's hosts for
 * the app id, or to the host in the setting tienda.algolia.url when that is set.
 */
class SearchClient(val appId: String = APP_ID, apiKey: String = API_KEY) {

    private val client = AlgoliaSearchClient(appId, apiKey, clientOptions())

    suspend fun searchSingleIndex(indexName: String, params: SearchParamsObject): SearchResponse =
        client.searchSingleIndex(indexName, params)

    companion object {
        /** The search application's id and its search-only key (not part of the code). */
        const val APP_ID = "ALGOLIA_APP_ID_PLACEHOLDER"
        const val API_KEY = "ALGOLIA_SEARCH_KEY_PLACEHOLDER"

        /** The client of Algolia's insights (click and conversion events), on the same app and host. */
        @JvmStatic
        fun insightsClient(): InsightsClient = InsightsClient(APP_ID, API_KEY, null, clientOptions())

        private fun clientOptions(): ClientOptions {
            val url = System.getProperty("tienda.algolia.url") ?: return ClientOptions()
            val uri = URI(url)
            return ClientOptions(hosts = listOf(Host(uri.host, null, uri.scheme, uri.port.takeIf { it > 0 })))
        }
    }
}
