package app.insights

import com.algolia.client.model.insights.ClickEvent
import com.algolia.client.model.insights.ClickedObjectIDsAfterSearch
import com.algolia.client.model.insights.ConversionEvent
import com.algolia.client.model.insights.EventsItems

/**
 * The Algolia Insights events the app sends about a product: built by AlgoliaEventFactory from
 * what the search told about the product, and turned into the client's event when pushed.
 */
interface InsightsEventData {
    fun toEventsItems(): EventsItems
}

/** A product of the results opened after a search. */
class ClickedObjectIDsAfterSearchData(
    val index: String,
    val objectIDs: List<String>,
    @JvmField val positions: List<Int>,
    val queryID: String,
    val userToken: String,
    val timestamp: Long?,
) : InsightsEventData {
    override fun toEventsItems(): EventsItems = ClickedObjectIDsAfterSearch(
        eventName = "Product Clicked After Search",
        eventType = ClickEvent.Click,
        index = index,
        objectIDs = objectIDs,
        positions = positions,
        queryID = queryID,
        userToken = userToken,
        timestamp = timestamp,
    )
}

/** A product added to the cart without a search before it. */
class ConvertedObjectIDs(
    val index: String,
    val objectIDs: List<String>,
    val userToken: String,
    val timestamp: Long?,
) : InsightsEventData {
    override fun toEventsItems(): EventsItems = com.algolia.client.model.insights.ConvertedObjectIDs(
        eventName = "Product Added To Cart",
        eventType = ConversionEvent.Conversion,
        index = index,
        objectIDs = objectIDs,
        userToken = userToken,
        timestamp = timestamp,
    )
}

/** A product added to the cart after a search found it. */
class ConvertedObjectIDsAfterSearch(
    val index: String,
    val objectIDs: List<String>,
    val queryID: String,
    val userToken: String,
    val timestamp: Long?,
) : InsightsEventData {
    override fun toEventsItems(): EventsItems = com.algolia.client.model.insights.ConvertedObjectIDsAfterSearch(
        eventName = "Product Added To Cart After Search",
        eventType = ConversionEvent.Conversion,
        index = index,
        objectIDs = objectIDs,
        queryID = queryID,
        userToken = userToken,
        timestamp = timestamp,
    )
}
