/*
 * Builds the analytics event for a click on a search result, taking the query id, object id and
 * position from the given product info.
 */
package analytics.events;

import es.bridavia.tienda.model.product.AlgoliaProductInfo;

import java.util.Map;

import analytics.NamedProperties;
import kotlin.Pair;

public final class AlgoliaSearchClickEvent extends NamedProperties {
    public final AlgoliaProductInfo productInfo;

    public AlgoliaSearchClickEvent(AlgoliaProductInfo algoliaProductInfo) {
        this.productInfo = algoliaProductInfo;
    }

    @Override // analytics.NamedProperties
    public String name2() {
        return "algolia_search_click";
    }

    @Override // analytics.NamedProperties
    public Map<String, Object> properties() {
        // Position is sent one lower than stored, so a product info with position 3 reports 2.
        // Keys come out in the order queryID, objectID, position.
        return kotlin.collections.MapsKt.mapOf(new Pair("queryID", this.productInfo.getQueryId()), new Pair("objectID", this.productInfo.getObjectId()), new Pair("position", Integer.valueOf(this.productInfo.getPosition() - 1)));
    }
}
