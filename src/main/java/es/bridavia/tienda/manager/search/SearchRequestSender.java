/*
 * Sends a search query to a telemetry search endpoint over OkHttp. It also logs an analytics event
 * when two id sets returned for the same query disagree. Both operations have a static form that
 * takes the sender and an instance form that forwards to it.
 */
package es.bridavia.tienda.manager.search;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import app.config.RemoteConfigManager;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import reporting.AnalyticsEventReporter;
import app.reporting.ErrorReporter2;
import kotlin.collections.CollectionsKt;

public final class SearchRequestSender {
    public final RemoteConfigManager config;
    public final OkHttpClient httpClient;
    public final CoroutineScope scope;
    public final Json telemetry;
    public final ErrorReporter2 tracker;

    public SearchRequestSender(OkHttpClient okHttpClient, RemoteConfigManager remoteConfigManager, CoroutineScope scope, Json json, ErrorReporter2 errorReporter2) {
        this.httpClient = okHttpClient;
        this.config = remoteConfigManager;
        this.scope = scope;
        this.telemetry = json;
        this.tracker = errorReporter2;
    }

    public static final Response executeSearch(SearchRequestSender sender, String query) throws IOException {
        // The base address comes from the system property tienda.search.telemetry, falling back to
        // a built-in default, with /search appended. The query goes in the q parameter. The call
        // runs synchronously through FirebasePerfOkHttpClient.execute and throws IOException when
        // it fails.
        return FirebasePerfOkHttpClient.execute(sender.httpClient.newCall(new Request.Builder()
                .url(HttpUrl.Companion.get(System.getProperty("tienda.search.telemetry", "https://catalog-search.example") + "/search").newBuilder()
                        .addQueryParameter("q", query).build()).build()));
    }

    /** The telemetry search for query; see the static form. */
    public final Response executeSearch(String query) throws IOException {
        return executeSearch(this, query);
    }

    /** Reports Algolia's and the telemetry service's ids when they differ; see the static form. */
    public final void reportFilteringMismatch(String query, int categoryId, String warehouse, Set algoliaIds, Set newEndpointIds) {
        reportFilteringMismatch(this, query, categoryId, warehouse, algoliaIds, newEndpointIds);
    }

    public static final void reportFilteringMismatch(SearchRequestSender sender, String query, int categoryId, String warehouse, Set algoliaIds, Set newEndpointIds) {
        // Set equality ignores order, so {3, 7} against {7, 3} reports nothing.
        if (algoliaIds.equals(newEndpointIds)) {
            return;
        }
        ErrorReporter2 tracker = sender.tracker;
        Pair queryPair = new Pair<>("query", query);
        Pair warehousePair = new Pair<>("warehouse", warehouse);
        // categoryId is boxed so that it can sit in the same map as the strings and lists.
        Integer categoryIdValue = categoryId;
        Pair categoryPair = new Pair<>("category_id", categoryIdValue);
        // Both sets are turned into lists before they go into the event parameters.
        List algoliaIdList = CollectionsKt.toList(algoliaIds);
        Pair algoliaPair = new Pair<>("algolia_ids", algoliaIdList);
        List newEndpointIdList = CollectionsKt.toList(newEndpointIds);
        // The event search_filtering_mismatch carries five keys: query, warehouse, category_id,
        // algolia_ids and new_endpoint_ids. The tracker must be an AnalyticsEventReporter for the
        // cast below to succeed.
        Map map = kotlin.collections.MapsKt.mapOf(queryPair, warehousePair, categoryPair, algoliaPair, new Pair<>("new_endpoint_ids", newEndpointIdList));
        ((AnalyticsEventReporter) tracker).analytics.logEvent("search_filtering_mismatch", map);
    }
}
