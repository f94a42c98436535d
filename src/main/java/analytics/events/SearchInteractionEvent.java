/*
 * Describes one click in a search results list: the query, the clicked product, its position and
 * the ids that were shown. The provider is fixed as algolia.
 */
package analytics.events;

import java.util.List;
import java.util.Map;

import analytics.SearchEvent;
import analytics.NamedProperties;
import kotlin.Pair;

public final class SearchInteractionEvent extends NamedProperties implements SearchEvent {
    public final int clickPosition;
    public final String clickedProductId;
    public final String query;
    public final List<String> shownProductIds;

    public SearchInteractionEvent(List<String> shownProductIds, int clickPosition, String query, String clickedProductId) {
        this.query = query;
        this.clickedProductId = clickedProductId;
        this.clickPosition = clickPosition;
        this.shownProductIds = shownProductIds;
    }

    @Override // analytics.NamedProperties
    public String name2() {
        return "search_interaction";
    }

    @Override // analytics.NamedProperties
    public Map<String, Object> properties() {
        // The click position is sent unchanged, unlike AlgoliaSearchClickEvent, which subtracts
        // one. The shown ids list is placed in the map as a single list value.
        return kotlin.collections.MapsKt.mapOf(new Pair("query", this.query), new Pair("search_provider", "algolia"), new Pair("clicked_product_id", this.clickedProductId), new Pair("click_position", Integer.valueOf(this.clickPosition)), new Pair("shown_product_ids", this.shownProductIds));
    }
}
