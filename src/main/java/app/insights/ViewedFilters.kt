package app.insights

import com.algolia.client.model.insights.ViewEvent
import kotlinx.serialization.Serializable

/**
 * Two events are equal only when all seven fields match. Filter lists must hold the same names in
 * the same order.
 */
@Serializable
public class ViewedFilters(
    /** Descriptive name of the event. */
    @JvmField public val eventName: String,
    @JvmField val eventType: ViewEvent,
    /** The name of the index. */
    @JvmField public val index: String,
    /**
     * Filters names to which your user has been exposed.
     */
    @JvmField public val filters: List<String>,
    /** A user identifier attached to the event. */
    @JvmField public val userToken: String,
    /** An identifier of the authenticated user. */
    @JvmField public val authenticatedUserToken: String? = null,
    /** The time of the event. */
    @JvmField public val timestamp: Long? = null,
) : InsightsEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewedFilters) return false

        if (eventName != other.eventName) return false
        if (eventType != other.eventType) return false
        if (index != other.index) return false
        // List equality is ordered, so the same filters in a different order count as a different
        // event.
        if (filters != other.filters) return false
        if (userToken != other.userToken) return false
        if (authenticatedUserToken != other.authenticatedUserToken) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Hashes exactly the fields that equals compares, so equal events always share a hash.
     */
    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + filters.hashCode()
        result = 31 * result + userToken.hashCode()
        // A null optional field adds 0 to the hash.
        result = 31 * result + (authenticatedUserToken?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ViewedFilters(eventName=$eventName, eventType=$eventType, index=$index, filters=$filters, userToken=$userToken, authenticatedUserToken=$authenticatedUserToken, timestamp=$timestamp)"
    }
}
