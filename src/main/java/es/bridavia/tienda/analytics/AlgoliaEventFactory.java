/*
 * Builds one of three Algolia Insights event payloads from a search click event, with the payload
 * type chosen by the kind fixed at construction. As a Function0, it builds nothing until invoke is
 * called, so the timestamp reflects when the payload is built, not when the factory was created.
 */
package es.bridavia.tienda.analytics;

import analytics.events.AlgoliaSearchClickEvent;

import app.insights.ClickedObjectIDsAfterSearchData;
import app.insights.ConvertedObjectIDs;
import app.insights.ConvertedObjectIDsAfterSearch;

import kotlin.jvm.functions.Function0;

import org.slf4j.helpers.i;

public final class AlgoliaEventFactory implements Function0 {
    /**
     * 0 gives a click-after-search payload, 1 a plain conversion, and any other value a
     * conversion-after-search.
     */
    public final int kind;
    public final AlgoliaSearchClickEvent productHolder;

    public AlgoliaEventFactory(AlgoliaSearchClickEvent algoliaSearchClickEvent, int i) {
        this.kind = i;
        this.productHolder = algoliaSearchClickEvent;
    }

    @Override
    public final Object invoke() {
        // All branches read the same product info, but their fields differ: only case 0 carries
        // the position, and case 1 is the only one without the query ID.
        switch (this.kind) {
            case 0:
                AlgoliaSearchClickEvent algoliaSearchClickEvent = this.productHolder;
                // The timestamp is the current wall-clock time in milliseconds, boxed as a Long.
                return new ClickedObjectIDsAfterSearchData(algoliaSearchClickEvent.productInfo.getIndexName(), i.y(algoliaSearchClickEvent.productInfo.getObjectId()), i.y(algoliaSearchClickEvent.productInfo.getPosition()), algoliaSearchClickEvent.productInfo.getQueryId(), algoliaSearchClickEvent.productInfo.getUserToken(), Long.valueOf(System.currentTimeMillis()));
            case 1:
                AlgoliaSearchClickEvent algoliaSearchClickEvent2 = this.productHolder;
                return new ConvertedObjectIDs(algoliaSearchClickEvent2.productInfo.getIndexName(), i.y(algoliaSearchClickEvent2.productInfo.getObjectId()), algoliaSearchClickEvent2.productInfo.getUserToken(), Long.valueOf(System.currentTimeMillis()));
            default:
                AlgoliaSearchClickEvent algoliaSearchClickEvent3 = this.productHolder;
                return new ConvertedObjectIDsAfterSearch(algoliaSearchClickEvent3.productInfo.getIndexName(), i.y(algoliaSearchClickEvent3.productInfo.getObjectId()), algoliaSearchClickEvent3.productInfo.getQueryId(), algoliaSearchClickEvent3.productInfo.getUserToken(), Long.valueOf(System.currentTimeMillis()));
        }
    }
}
