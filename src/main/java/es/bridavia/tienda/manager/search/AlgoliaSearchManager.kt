/*
 * Runs a product search against one Algolia index per warehouse and turns each hit into a Product
 * tagged with its 1-based position, query id, index and user token. search builds the index name
 * and user token and hands off to searchSingleIndex, which sends the request and records A/B test
 * data. It then decodes each hit with either Gson or kotlinx serialization, depending on a remote
 * flag. Comparison work runs on searchHitsTracker's scope, so it does not hold up the returned
 * list, and runCatching discards its failures.
 */
package es.bridavia.tienda.manager.search

import analytics.CompositeAnalyticsTracker
import app.category.CategoryBase
import app.category.CategoryItem
import categoryfilter.CategoryShortcut
import com.google.gson.Gson
import app.config.RemoteConfigManager
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.model.product.AlgoliaProductInfo
import es.bridavia.tienda.model.product.Product
import java.util.concurrent.CancellationException
import com.algolia.client.model.search.TypoTolerance
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import app.reporting.ErrorReporter2 as ErrorReporter
import app.search2.SearchClient
import com.algolia.client.model.search.SearchParamsObject
import com.algolia.client.model.search.SearchResponse
import session.SessionManager
import userproperties.KeyValueProperty

class AlgoliaSearchManager(
    val api: SearchClient,
    val indexSuffixProvider: SearchResultHolder,
    val json: Json,
    val gsonHolder: Lazy<Any>,
    val userIdProvider: SessionManager,
    val analytics: CompositeAnalyticsTracker,
    val errorReporter: ErrorReporter,
    val searchHitsTracker: SearchHitsTracker,
    val remoteConfig: RemoteConfigManager
) {

    suspend fun search(query: String, category: CategoryBase?, warehouseCode: String, loadAutocorrectedTerms: Boolean): List<Product>? {
        // For example, warehouse "MAD" with suffix "es" gives "products_prod_MAD_es".
        val indexName = String.format("products_prod_%s_%s", warehouseCode, indexSuffixProvider.indexSuffix.invoke())
        // An empty id becomes "anonymous", and that value is sent as the userToken and stored in
        // each result's algoliaInfo.
        val userId = userIdProvider.currentUserId().ifEmpty { "anonymous" }

        // A null response, which only comes from cancellation, makes the whole search return null
        // rather than an empty list.
        val response = searchSingleIndex(query, category, indexName, userId, loadAutocorrectedTerms) ?: return null
        val queryId = response.queryID ?: ""
        val resultIndex = response.index ?: indexName
        val algoliaResults = mutableListOf<Product>()
        for ((index, hit) in response.hits.withIndex()) {
            val jsonElement = hit.additionalProperties.orEmpty()
            // Empty hits are skipped, but the index still advances, so if the second of three hits
            // is empty the third gets position 3.
            if (jsonElement.isEmpty()) continue

            // With the flag off, the map is encoded to a JSON string and parsed by Gson; with it
            // on, it is decoded directly.
            val productAlgoliaType = if (!remoteConfig.isBooleanEnabled(BooleanRemoteConfig.KtxAlgoliaSearch)) {
                val jsonStr = Json.Default.encodeToString(MapSerializer(String.serializer(), JsonElement.serializer()), jsonElement)
                val gson = gsonHolder.value as Gson
                gson.fromJson(jsonStr, Product::class.java)
            } else json.decodeFromJsonElement(Product.serializer(), JsonObject(jsonElement))
            // A null result from decoding is dropped instead of added.
            productAlgoliaType?.apply {
                algoliaInfo = AlgoliaProductInfo(
                    position = index + 1, queryId = queryId, query = query, objectId = hit.objectID, indexName = resultIndex, userToken = userId
                )
                algoliaResults.add(this)
            }
        }

        // Track search hits comparison
        try {
            // Shortcut categories only fire the secondary request and close its response; no
            // comparison is made.
            if (category is CategoryShortcut) {
                // For shortcuts, just report search hits
                if (searchHitsTracker.config.isBooleanEnabled(BooleanRemoteConfig.SearchHits)) {
                    searchHitsTracker.scope.launch {
                        runCatching {
                            val telemetryResponse = searchHitsTracker.executeSearch(query)
                            telemetryResponse.close()
                        }
                    }
                }
            } else {
                if (!searchHitsTracker.config.isBooleanEnabled(BooleanRemoteConfig.SearchCategoryComparison)) {
                    // When comparison is disabled the method returns here, bypassing the launch
                    // below.
                    return algoliaResults
                }
                searchHitsTracker.scope.launch {
                    // Null and non-item categories end the coroutine without a request.
                    val categoryId = (category as? CategoryItem)?.category?.id ?: return@launch
                    runCatching {
                        val response = searchHitsTracker.executeSearch(query)
                        // use closes the response once the body has been read.
                        val responseBody = response.use { it.body.string() }
                        val telemetryHits = searchHitsTracker.telemetry.decodeFromString(SearchHitsResponse.serializer(), responseBody).hits
                        // A hit counts if the id appears anywhere in its nested category tree.
                        val filteredCategoryHits = telemetryHits.filter { hit ->
                            hit.categories.any { it.containsCategory(categoryId) }
                        }.map { it.id }.toSet()
                        // The list is complete by now, because nothing is added after the loop
                        // above.
                        val algoliaIds = algoliaResults.map { it.id }.toSet()
                        searchHitsTracker.reportFilteringMismatch(
                            query, categoryId, warehouseCode, algoliaIds, filteredCategoryHits
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown synchronously here, such as from flag reads or launch, reach
            // this handler.
            errorReporter.recordException(e)
        }

        return algoliaResults
    }

    suspend fun searchSingleIndex(
        query: String,
        category: CategoryBase?,
        indexName: String,
        userId: String,
        loadAutocorrectedTerms: Boolean
    ): SearchResponse? {
        try {
            val filters = when {
                // For id 42 the filter is "categories.id:42"; an item with no category throws, and
                // only cancellation is caught below.
                category is CategoryItem -> "categories.id:" + category.category!!.id
                else -> null
            }
            val params = SearchParamsObject(query = query, filters = filters, userToken = userId,
                typoTolerance = TypoTolerance.of(loadAutocorrectedTerms), analyticsTags = listOf("android"))
            val response = api.searchSingleIndex(indexName, params)
            // A/B data is tracked only when the response carries a variant id.
            response.abTestVariantID?.let {
                analytics.trackPage(KeyValueProperty("Algolia A/B:$it", response.abTestID?.toString()))
            }
            return response
        } catch (e: CancellationException) {
            return null
        }
    }
}
